/*
 * Seeds keywords (one enabled, one disabled), two shopping lists, a retailer feed and a leaflet.
 * Three helpers then visit the Savings tab, the keywords page, and the leaflet viewer with the
 * retailer feed, in that order, tearing down or undoing what each leaves behind. Each helper
 * measures icon colours against what is drawn behind them. Readings under 3:1 are added to a
 * shared list rather than failing at once. Both tests run the same sequence, one under default
 * qualifiers and one on a night device, and fail with every reading that was added.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Placeholder icons show (3:1 or better) on what is behind them, on a light and on a night device: the Savings tab's
 * "Shopping list reminders" on its toolbar, the keywords
 * page's "Refresh alerts" on its toolbar and each keyword's alert bell (on and off) on its row, the retailer feed's
 * followed star on its toolbar, and the leaflet viewer's follow star and info button on their buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class PlaceholderIconContrastTest {
    /**
     * Shared by both tests, so helpers remove any favourite they add.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":8841,\"searchTerm\":\"Quillwort jam\",\"isEnabled\":true}").getAsJsonObject());
        // One keyword enabled and one disabled, so the page shows a bell in each state.
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":8842,\"searchTerm\":\"Sorrel soup\",\"isEnabled\":false}").getAsJsonObject());
        // Placeholders in order: item id, sortOrder, day, data id, text, day, day.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        String[] lists = {"Kiln supplies", "Glaze testing"};
        for (int i = 0; i < 2; i++) {
            // Lists get ids 8850 and 8860. Their items are 8851 and 8852 ("Kiln pegs", "Kiln
            // tongs") and 8861 and 8862 ("Glaze pegs", "Glaze tongs"), named from the list's first
            // word.
            int id = 8850 + 10 * i;
            backend.put("shoppinglist", JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + lists[i] + "\",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-0" + (i + 1) + "T10:00:00Z\",\"lastModifiedOn\":\"2026-12-0" + (i + 1) + "T10:00:00Z\",\"items\":["
                    + String.format(item, id + 1, 1, 1, id + 1, lists[i].split(" ")[0] + " pegs", 1, 1) + "," + String.format(item, id + 2, 2, 2, id + 2, lists[i].split(" ")[0] + " tongs", 2, 2) + "]}").getAsJsonObject());
        }
        // Feed 8843, opened by deep link in viewerAndFeed.
        backend.put("retailerfeeds", JsonParser.parseString("{\"id\":8843,\"advertiser\":{\"id\":8844,\"name\":\"Hobblethwaite Hardware\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\",\"offerCount\":2,"
                + "\"categories\":[{\"category\":\"Hinges\",\"counter\":1},{\"category\":\"Latches\",\"counter\":1}],"
                + "\"offers\":{\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"id\":8845,\"title\":\"Brass butt hinge\",\"category\":\"Hinges\",\"price\":3.5,\"link\":\"https://example.org/8845\"},"
                + "{\"id\":8846,\"title\":\"Thumb latch\",\"category\":\"Latches\",\"price\":12.0,\"link\":\"https://example.org/8846\"}]}}").getAsJsonObject());
        // Leaflet 8847 with two page images, opened by deep link in viewerAndFeed.
        backend.put("leaflets", JsonParser.parseString("{\"id\":8847,\"leafletFlightId\":8848,\"name\":\"Frost fair\","
                + "\"advertiser\":{\"id\":\"retailers/8849\",\"name\":\"Quenby Outfitters\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},"
                + "{\"height\":1000,\"aspectRatio\":0.7}]}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Depth-first search for the first ActionMenuItemView whose content description equals the
     * text; returns null if none matches.
     */
    private static View actionIcon(View view, String description) {
        if (view instanceof ActionMenuItemView && description.contentEquals(view.getContentDescription())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = actionIcon(((ViewGroup) view).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * getCurrent resolves state-list drawables to the shown layer. The colour is then picked for
     * the view's current drawable state, falling back to the default colour. The cast requires a
     * GradientDrawable.
     */
    private static int colourOf(Drawable icon, View view) {
        assertNotNull("no icon on " + view, icon);
        ColorStateList fill = ((GradientDrawable) icon.getCurrent()).getColor();
        return fill.getColorForState(view.getDrawableState(), fill.getDefaultColor());
    }

    /** What a button draws under its icon: its background's fill (AppCompat tints a button's shape with colorButtonNormal). */
    private static int buttonColour(ImageButton button) {
        // An explicit background tint wins; otherwise the theme's colorButtonNormal is resolved.
        ColorStateList tint = androidx.core.view.ViewCompat.getBackgroundTintList(button);
        if (tint == null) {
            android.util.TypedValue value = new android.util.TypedValue();
            assertTrue(button.getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorButtonNormal, value, true));
            // A nonzero resourceId means the attribute points to a colour resource, possibly a
            // state list; otherwise the raw colour sits in data.
            tint = value.resourceId != 0 ? androidx.core.content.ContextCompat.getColorStateList(button.getContext(), value.resourceId) : ColorStateList.valueOf(value.data);
        }
        return tint.getColorForState(button.getDrawableState(), tint.getDefaultColor());
    }

    /** Notes in seen each icon that shows under 3:1 on what is behind it. */
    private static void assertShows(String what, int icon, int back, List<String> seen) {
        double contrast = ColorUtils.calculateContrast(icon, back);
        String line = what + String.format(" #%08X on #%08X: %.2f:1", icon, back, contrast);
        // Only failures are noted; for example, 2.8:1 is added, and 3.0:1 passes.
        if (contrast < 3) seen.add(line);
    }

    /** The Savings tab: its lists' "Shopping list reminders" icon on the toolbar. */
    private static void savingsTab(List<String> seen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // The controller is kept so the activity can be torn down at the end, before the next
        // helper builds its own.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.assertOnScreen(UserSteps.find(main, "Glaze testing"));
        // Laid out so the toolbar's action items exist and are measured before they are searched.
        UserSteps.layout(main.getWindow().getDecorView());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ActionMenuItemView reminders = (ActionMenuItemView) UserSteps.assertOnScreen(actionIcon(toolbar, "Shopping list reminders"));
        // Index 0 of the compound drawables is the icon drawn at the item's start.
        assertShows("\"Shopping list reminders\"", colourOf(reminders.getCompoundDrawables()[0], reminders), ((ColorDrawable) toolbar.getBackground()).getColor(), seen);
        controller.pause().stop().destroy();
    }

    /** The keywords page opened by its link, the app's notifications turned off: the toolbar's icon (off) and each keyword's bell, on and off. */
    private static void keywordsPage(List<String> seen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before the activity starts, so the page shows its toolbar
        // icon in the off state.
        shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        MainActivity main = controller.get();
        // The deep link reaches the running activity through onNewIntent; the pause before and
        // resume after follow the usual lifecycle order.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://searchsubscriptions"), app, MainActivity.class)).resume();
        UserSteps.settle();
        // Advances the clock a second for work posted with a delay, then settles again for what
        // that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();
        View window = main.getWindow().getDecorView();
        UserSteps.layout(window);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ActionMenuItemView refresh = (ActionMenuItemView) UserSteps.assertOnScreen(actionIcon(toolbar, "Refresh alerts"));
        assertShows("\"Refresh alerts\"", colourOf(refresh.getCompoundDrawables()[0], refresh), ((ColorDrawable) toolbar.getBackground()).getColor(), seen);
        int[] bells = new int[2];
        // Upper case, as the rows show the search terms.
        String[] keywords = {"QUILLWORT JAM", "SORREL SOUP"};
        for (int i = 0; i < 2; i++) {
            // The row is the ancestor that is a direct child of the RecyclerView; its toggle_icon
            // is the bell.
            View row = UserSteps.find(main, keywords[i]);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            ImageView bell = UserSteps.assertOnScreen((ImageView) row.findViewById(R.id.toggle_icon));
            bells[i] = colourOf(bell.getDrawable(), bell);
            assertShows(keywords[i] + "'s bell", bells[i], DarkColourModeTest.behind(bell), seen);
        }
        // The enabled and disabled bells must differ in colour, not only both read 3:1.
        assertNotEquals("the on and off bells look the same", bells[0], bells[1]);
        controller.pause().stop().destroy();
    }

    /** The leaflet viewer's follow star and info button on their buttons, and the retailer feed's followed star on its toolbar. */
    private static void viewerAndFeed(List<String> seen) throws Exception {
        LeafletPageViewActivity viewer = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/8847"));
        // Up to 100 settles, until the viewer has its pages.
        for (int i = 0; i < 100 && viewer.getChewedPages() == null; i++) UserSteps.settle();
        UserSteps.layout(viewer.getWindow().getDecorView());
        ImageButton star = UserSteps.assertOnScreen((ImageButton) viewer.getVbBottomToolbar().pageButton);
        int unfollowed = colourOf(star.getDrawable(), star);
        assertShows("the viewer's star", unfollowed, buttonColour(star), seen);
        UserSteps.tap(star);
        // Waits up to 30 settles for the follow to reach the backend before the followed colour is
        // read.
        for (int i = 0; i < 30 && backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        int followed = colourOf(star.getDrawable(), star);
        assertShows("the viewer's star, followed", followed, buttonColour(star), seen);
        assertNotEquals("the star looks the same followed", unfollowed, followed);
        UserSteps.tap(star);
        // Unfollows and waits until favourites are empty again, so the feed starts unfollowed.
        for (int i = 0; i < 30 && !backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        // The info button opens the page's offers and closes them again; its icon tells which.
        ImageButton info = UserSteps.assertOnScreen((ImageButton) viewer.getVbBottomToolbar().infoButton);
        // The first tap opens the page's offers and the second closes them; each state is read
        // after its tap.
        UserSteps.tap(info);
        int open = colourOf(info.getDrawable(), info);
        assertShows("the viewer's info button, offers open", open, buttonColour(info), seen);
        UserSteps.tap(info);
        int closed = colourOf(info.getDrawable(), info);
        assertShows("the viewer's info button", closed, buttonColour(info), seen);
        assertNotEquals("the info button looks the same open and closed", open, closed);

        RetailerFeedActivity feed = ProfileScreensTest.open(RetailerFeedActivity.class, ProfileScreensTest.deepLink("velvalix://retailerfeed/8843"));
        UserSteps.assertOnScreen(UserSteps.find(feed, "Brass butt hinge"));
        // After tapping, the star is looked up again further down rather than reused, and measured
        // once the follow has reached the backend.
        UserSteps.tap(actionIcon(feed.getWindow().getDecorView(), "Add to favorite"));
        for (int i = 0; i < 30 && backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        View window = feed.getWindow().getDecorView();
        UserSteps.layout(window);
        ActionMenuItemView follow = (ActionMenuItemView) UserSteps.assertOnScreen(actionIcon(window, "Add to favorite"));
        Toolbar toolbar = feed.findViewById(R.id.toolbar);
        assertShows("the feed's followed star", colourOf(follow.getCompoundDrawables()[0], follow), ((ColorDrawable) toolbar.getBackground()).getColor(), seen);
        // Removes the favourite so the next test sees an unfollowed viewer and feed.
        UserSteps.tap(follow);
        for (int i = 0; i < 30 && !backend.all("favourites").isEmpty(); i++) UserSteps.settle();
    }

    @Test
    public void theIconsShowInTheLightMode() throws Exception {
        List<String> seen = new ArrayList<>();
        savingsTab(seen);
        keywordsPage(seen);
        viewerAndFeed(seen);
        // A single failure lists every reading under 3:1, joined by semicolons.
        assertTrue(String.join("; ", seen), seen.isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void theIconsShowOnANightDevice() throws Exception {
        List<String> seen = new ArrayList<>();
        savingsTab(seen);
        keywordsPage(seen);
        viewerAndFeed(seen);
        assertTrue(String.join("; ", seen), seen.isEmpty());
    }
}
