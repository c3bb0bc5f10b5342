/*
 * Checks that the hint of an emptied text field in a dialog reads at 4.5:1 against the first
 * opaque background behind the field. hintReads taps an opener, takes the latest dialog, empties
 * its field and measures the hint colour. heldPage reaches the title and comment editors of the
 * sheet a held leaflet page opens. myData reaches the first-name and phone rows of My data. The
 * single test signs in and runs both flows twice, the second time after choosing "Dark". The
 * colour cache is reset before each pass, and follow-system night mode is restored after the test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import app.ui.LeafletPageFragment;
import app.ui.OfferActionsSheet;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** An emptied dialog field's hint reads 4.5:1 on its dialog: a held page's title and comment, My data's first name and phone number, light and after "Dark". */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class DialogFieldHintsTest {
    /**
     * Shared by the class; started in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // The profile holds both a first name and a phone number, whose values myData looks for on
        // screen.
        backend.put("users", JsonParser.parseString("{\"id\":8601,\"uaid\":\"sp-8601\",\"email\":\"rowan@example.org\",\"password\":\"pw-8601\",\"email_verified\":true,"
                + "\"profile\":{\"firstName\":\"Rowan\",\"lastName\":\"Tarn\",\"email\":\"rowan@example.org\",\"phoneNumber\":\"+43 660 8601\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 300 by 400 RGB image as PNG to serve as the leaflet's only page.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // aspectRatio 0.75 matches the 300 by 400 image, since 300 / 400 = 0.75.
        backend.put("leaflets", JsonParser.parseString("{\"id\":8602,\"leafletFlightId\":8603,\"name\":\"Loom week\",\"advertiser\":{\"id\":8604,\"name\":\"Weft Mill\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\",\"pageImages\":{\"count\":1,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]}}").getAsJsonObject());
        // Served under page index 0, the leaflet's first and only page.
        backend.putImage("leaflets/8602/images/pages/0", png.toByteArray());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        // The default night mode is process-wide, so it is set back here, or later tests would
        // start in the mode chosen by "Dark".
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Also resets the cached colours, so the next test resolves colours for the restored mode.
        DarkColourModeTest.freshColourCache();
    }

    /** Taps the view; its dialog's field, emptied, shows its hint on screen at 4.5:1 on the first opaque surface behind it. */
    private static void hintReads(View opener) throws Exception {
        UserSteps.tap(opener);
        R1.k dialog = (R1.k) ShadowDialog.getLatestDialog();
        // The field is emptied because an EditText shows its hint only while its text is empty.
        dialog.g.setText("");
        UserSteps.assertOnScreen(dialog.g);
        int back = 0;
        // Climbs from the field to the root and stops at the first opaque colour. A background of
        // another kind leaves back unchanged, and the climb goes on.
        for (View v = dialog.g; v != null && Color.alpha(back) < 255; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) back = ((GradientDrawable) d).getColor().getDefaultColor();
            else if (d instanceof ColorDrawable) back = ((ColorDrawable) d).getColor();
        }
        // Taken after the field is emptied, so it is the colour the hint is actually drawn in.
        int hint = dialog.g.getCurrentHintTextColor();
        double ratio = ColorUtils.calculateContrast(ColorUtils.compositeColors(hint, back), back);
        // Also requires a non-empty hint, so a field without a hint fails even at a high ratio. If
        // nothing opaque was found, calculateContrast throws on the translucent background and the
        // test fails.
        assertTrue(String.format("hint \"%s\" #%08X on #%08X reads %.2f:1", dialog.g.getHint(), hint, back, ratio), dialog.g.getHint().length() > 0 && ratio >= 4.5);
        // Dismissed so that the next opener's dialog is the latest one.
        dialog.dismiss();
    }

    /** The leaflet's link, its page held: the sheet's title and comment editors. */
    private static void heldPage() throws Exception {
        // Opens the leaflet page view through its deep link.
        LeafletPageViewActivity activity = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/8602"));
        LeafletPageFragment page = null;
        // Settles up to 100 times. It rescans the fragments each pass, until a LeafletPageFragment
        // is found, bound and showing its image.
        for (int i = 0; i < 100 && (page == null || page.binding == null || page.binding.imageView.getDrawable() == null); i++) {
            UserSteps.settle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof LeafletPageFragment) page = (LeafletPageFragment) f;
        }
        // Sends only a down event at (150, 200), with no up.
        page.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 200, 0));
        // Advances the main looper by 600 ms with the touch still down, so it counts as a hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        UserSteps.settle();
        OfferActionsSheet sheet = null;
        // The sheet is looked for among the page fragment's child fragments, not the activity's.
        for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof OfferActionsSheet) sheet = (OfferActionsSheet) f;
        for (View edit : new View[]{sheet.get_binding().titleEdit, sheet.get_binding().commentEdit}) {
            // Scrolled into view first, because hintReads taps it.
            OnboardingTest.scrollTo(edit);
            hintReads(edit);
        }
    }

    /** Signed in, the profile's "My data": the first name's and the phone number's rows. */
    private static void myData() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "My data"));
        Intent next;
        // Drains started intents until it finds the one for UserDataOverviewActivity.
        do next = shadowOf(profile).getNextStartedActivity(); while (!UserDataOverviewActivity.class.getName().equals(next.getComponent().getClassName()));
        UserDataOverviewActivity data = ProfileScreensTest.open(UserDataOverviewActivity.class, next);
        for (String value : new String[]{"Rowan", "+43 660 8601"}) {
            // Waits for the value to be shown before scrolling to its row and tapping it.
            UserSteps.find(data, value);
            hintReads(ProfileScreensTest.scrolledTo(data, value));
        }
    }

    @Test
    public void eachFieldsHintReadsLightAndAfterDark() throws Exception {
        // Signs in once; both passes use the same session.
        assertTrue(TestSignIn.signIn("rowan@example.org", "pw-8601").isFinishing());
        for (int i = 0; i < 2; i++) {
            // Only the second pass switches to "Dark"; the first runs in the light mode.
            if (i == 1) SuccessMessagesAtNightTest.pickDark();
            // Reset on each pass, so the second pass does not reuse colours resolved in the light
            // mode.
            DarkColourModeTest.freshColourCache();
            heldPage();
            myData();
        }
    }
}
