/*
 * Checks that two success messages stay readable on their dialog: one for removing a campaign from
 * a shopping list and one for adding a leaflet page to one. Each is checked in a light start, a
 * night start, and after the user picks "Dark" in settings. The backend holds one industry, two
 * campaigns, three leaflets with a one-page image each, and two empty shopping lists. For each
 * mode the test sets the configuration qualifiers or goes through pickDark, then clears the colour
 * cache and runs campaignRemoved and pageAdded, both of which end in reads. After each test,
 * followTheSystemThemeAgain undoes the global night-mode and qualifier changes.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LeafletPageFragment;
import app.ui.NotificationReminderSheet;
import app.ui.OfferActionsSheet;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The success messages of a campaign's remove and a leaflet page's add read on their dialog, light, on a night start and after Settings → "Dark". */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class SuccessMessagesAtNightTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":7701,\"name\":\"Kitchen\",\"uniqueName\":\"kitchen\"}").getAsJsonObject());
        for (String[] c : new String[][]{{"7702", "Spice racks"}, {"7703", "Tea tins"}}) {
            backend.put("advertisementcollections", JsonParser.parseString("{\"id\":" + c[0] + ",\"type\":\"leaflet\",\"name\":\"" + c[1] + "\",\"title\":\"" + c[1]
                    + "\",\"images\":{\"count\":1},\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-24T00:00:00Z\","
                    + "\"command\":{\"type\":\"leafletFlight\",\"leafletFlightId\":7704},\"advertisers\":[{\"id\":7705,\"name\":\"Pepper Mill\",\"industryId\":7701}]}").getAsJsonObject());
        }
        // A blank 300 by 400 RGB image encoded as PNG and served as each leaflet's only page, so
        // the page view gets a drawable to hold.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // A leaflet for each mode: a page already in the list offers its remove instead.
        for (String[] l : new String[][]{{"7706", "Herb week"}, {"7710", "Salt days"}, {"7711", "Oil fair"}}) {
            backend.put("leaflets", JsonParser.parseString("{\"id\":" + l[0] + ",\"leafletFlightId\":7707,\"name\":\"" + l[1] + "\",\"advertiser\":{\"id\":7705,\"name\":\"Pepper Mill\"},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\",\"pageImages\":{\"count\":1,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]}}").getAsJsonObject());
            backend.putImage("leaflets/" + l[0] + "/images/pages/0", png.toByteArray());
        }
        // Two empty lists, Pantry (7708) and Larder (7709); campaignRemoved reads the second entry
        // of all("shoppinglist") and expects the campaign to appear there.
        for (String list : new String[]{"{\"id\":7708,\"name\":\"Pantry\"", "{\"id\":7709,\"name\":\"Larder\""}) {
            backend.put("shoppinglist", JsonParser.parseString(list + ",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"items\":[]}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The default night mode and the qualifiers are global, so they are set back and the colour
     * cache is cleared, and no night colour outlives this test.
     */
    @After
    public void followTheSystemThemeAgain() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.setQualifiers("+notnight");
        DarkColourModeTest.freshColourCache();
    }

    /** The message, in a shown dialog, inside the window, reads 4.5:1 on the first opaque surface behind it. */
    private static void reads(String text) throws Exception {
        TextView view = (TextView) UserSteps.assertOnScreen(HomeCampaignsPageTest.shownDialog(text));
        // Starts fully transparent, alpha 0, so the walk continues until it finds a colour with
        // alpha 255.
        int back = 0;
        // Walks from the text view up through its parents and stops at the first opaque background
        // or at the top. Only gradient and colour drawables count, and a translucent one is
        // overwritten by the next parent's colour rather than blended.
        for (View v = view; v != null && android.graphics.Color.alpha(back) < 255; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.GradientDrawable) back = ((android.graphics.drawable.GradientDrawable) v.getBackground()).getColor().getDefaultColor();
            else if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) back = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
        }
        // The text colour is first composited over the background, so a translucent text is judged
        // as drawn. For example, black at 50% alpha over white gives a grey of about 3.9:1, which
        // fails the 4.5 threshold.
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(view.getCurrentTextColor(), back), back);
        assertTrue(String.format("\"%s\" #%08X on #%08X reads %.2f:1", text, view.getCurrentTextColor(), back, contrast), contrast >= 4.5);
        // Its spinner, tinted or in the theme's accent, reads 3:1 there.
        android.widget.ProgressBar spinner = view.getRootView().findViewById(R.id.dialog_progress);
        android.util.TypedValue accent = new android.util.TypedValue();
        spinner.getContext().getTheme().resolveAttribute(android.R.attr.colorControlActivated, accent, true);
        // Uses the indeterminate tint when one is set, otherwise the theme's
        // colorControlActivated; against the same background it needs at least 3:1.
        int tint = spinner.getIndeterminateTintList() != null ? spinner.getIndeterminateTintList().getDefaultColor() : accent.data;
        assertTrue(String.format("the spinner #%08X reads %.2f:1", tint, ColorUtils.calculateContrast(tint, back)), ColorUtils.calculateContrast(tint, back) >= 3);
    }

    /** The campaigns page's link, a campaign's "Add to list" into "Larder", "Not now", then its second tap: the remove's message. */
    private static void campaignRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://leafletcampaigns"), app, MainActivity.class)).setup().get();
        UserSteps.settle();
        // One second of delayed main-thread work runs between the two settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();
        // The first tap on the row's button asks which list to use, and "Larder" is picked.
        UserSteps.tap(saveButton(main));
        UserSteps.tap(HomeCampaignsPageTest.shownDialog("Larder"));
        // Up to 30 settles, stopping once the second list in the backend mentions "Spice racks".
        for (int i = 0; i < 30 && !backend.all("shoppinglist").get(1).toString().contains("Spice racks"); i++) UserSteps.settle();
        // Closes the notify prompt, if it is shown, before the same button is tapped again.
        notNowIfAsked();
        assertTrue(backend.all("shoppinglist").get(1).toString().contains("Spice racks"));
        // The second tap removes the campaign; the message must read well, and the list's items
        // must end up empty.
        UserSteps.tap(saveButton(main));
        reads("Removed from your shopping list");
        assertEquals("[]", backend.all("shoppinglist").get(1).getAsJsonArray("items").toString());
    }

    /** The first add to a list asks to notify about it: "Not now". */
    private static void notNowIfAsked() throws Exception {
        UserSteps.settle();
        // Looks only at the latest dialog; if that dialog has no "Not now", nothing is tapped.
        View window = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (!UserSteps.withText(window, "Not now").isEmpty()) UserSteps.tap(window, "Not now");
    }

    /**
     * Climbs from the "Spice racks" text to the row that sits directly in the RecyclerView, then
     * returns that row's logo view, which must be on screen.
     */
    private static View saveButton(MainActivity main) {
        View row = UserSteps.find(main, "Spice racks");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return UserSteps.assertOnScreen(row.findViewById(R.id.offer_list_adapter_logo_view));
    }

    /** The leaflet's link, the page held, its sheet's "Add to list" into "Pantry" (then "Not now" if asked): the add's message. */
    private static void pageAdded(String leaflet) throws Exception {
        LeafletPageViewActivity activity = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/" + leaflet));
        LeafletPageFragment page = null;
        // Up to 100 settles until a page fragment exists with a binding and a drawable on its
        // image. The fragments are searched again each round because the page fragment can appear
        // only after some settles.
        for (int i = 0; i < 100 && (page == null || page.binding == null || page.binding.imageView.getDrawable() == null); i++) {
            UserSteps.settle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof LeafletPageFragment) page = (LeafletPageFragment) f;
        }
        // A down event at (150, 200), inside the 300 by 400 page. No up event follows, and 600 ms
        // of looper time then pass, so the touch is held.
        page.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        UserSteps.settle();
        OfferActionsSheet sheet = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof OfferActionsSheet) sheet = (OfferActionsSheet) f;
        assertNotNull("holding the page opened no sheet", sheet);
        // The number of leaflet pages in Pantry's list before the add; it must be one higher
        // afterwards.
        int added = backend.all("shoppinglist/7708/leaflet").size();
        UserSteps.tap(sheet.getDialog().getWindow().getDecorView(), "Add to list");
        UserSteps.tap(HomeCampaignsPageTest.shownDialog("Pantry"));
        UserSteps.settle();
        assertEquals(added + 1, backend.all("shoppinglist/7708/leaflet").size());
        notNowIfAsked();
        reads("Page added to your list");
    }

    /** Profile → Settings → "Dark", as a user picks it (only the settings page takes the theme's recreate). */
    static void pickDark() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        Intent next;
        // Drains the activities started from the profile until it reaches the settings intent; any
        // started before it are skipped.
        do next = shadowOf(profile).getNextStartedActivity(); while (!PreferencesActivity.class.getName().equals(next.getComponent().getClassName()));
        org.robolectric.android.controller.ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, next).setup();
        // Through reflection, removes from AppCompatDelegate's static sActivityDelegates every
        // weak reference except the one to the settings page's delegate, including references
        // already cleared.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != settings.get().getDelegate());
        UserSteps.tap(ProfileScreensTest.scrolledTo(settings.get(), "Dark"));
        // The settings page is taken down after the pick, and the global default night mode must
        // then be MODE_NIGHT_YES.
        settings.pause().stop().destroy();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void bothMessagesReadLightOnANightStartAndAfterDark() throws Exception {
        String[] leaflets = {"7706", "7710", "7711"};
        // In the night round the system qualifier is night. The dark round sets it back to
        // notnight first, so dark comes only from the setting picked in pickDark.
        for (String mode : new String[]{"light", "night", "dark"}) {
            if (mode.equals("night")) RuntimeEnvironment.setQualifiers("+night");
            if (mode.equals("dark")) {
                RuntimeEnvironment.setQualifiers("+notnight");
                pickDark();
            }
            // Cleared in every round so that colours resolved in the previous mode are not reused.
            DarkColourModeTest.freshColourCache();
            campaignRemoved();
            // Light uses 7706, night uses 7710 and dark uses 7711.
            pageAdded(leaflets[mode.equals("light") ? 0 : mode.equals("night") ? 1 : 2]);
        }
    }
}
