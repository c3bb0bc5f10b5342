/*
 * Robolectric tests that seed a local backend with a payout hard warning limit of 20.0 and a
 * signed-in user whose balance of 23.75 is over it, then open MainActivity with the home switched
 * by ClassicHomeTest.switchNewHome. The private helper bannerReadsAndAsks finds the banner,
 * measures its title and two icons against the banner's plain colour, and taps it to open a
 * dialog. The two short tests run that helper under the day and the night qualifiers. The
 * remaining test follows the dialog's single "terms" link to the legal page. Each path calls
 * switchNewHome once before building the activity and again in a finally block.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Over the payout hard limit the classic home's payout banner says so, its words and icons read, light and at night; its tap asks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ClassicPayoutBannerTest {
    /**
     * Shared by every test in the class, started once before them and stopped once after them.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Keys the configuration to the id "android", with the hard limit set below the seeded
        // balance so the banner has something to warn about.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"payoutHardWarningLimit\":20.0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":8007,\"uaid\":\"sp-8007\",\"email\":\"tamsin@example.org\",\"password\":\"pw-8007\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Tamsin\",\"email\":\"tamsin@example.org\",\"balance\":23.75,"
                + "\"customerSupportKey\":\"CSK-8007\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void bannerReadsAndAsks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // The sign-in helper's returned activity must be finishing, which is the test's sign that
        // the sign-in screen completed.
        assertTrue(TestSignIn.signIn("tamsin@example.org", "pw-8007").isFinishing());
        // Paired with the same call in the finally block below, so that call runs even when an
        // assertion throws.
        ClassicHomeTest.switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            UserSteps.settle();
            View banner = main.findViewById(R.id.tvNavigationHeader);
            TextView title = (TextView) UserSteps.assertOnScreen(UserSteps.find(banner, "Pay out your cashback"));
            // The banner's background must be a plain ColorDrawable; any other drawable fails here
            // with a ClassCastException before any contrast is measured.
            int back = ((ColorDrawable) banner.getBackground()).getColor();
            double words = ColorUtils.calculateContrast(title.getCurrentTextColor(), back);
            // Text must reach 4.5:1, for example white on a mid-grey #666666 gives about 5.7:1 and
            // passes, and the failure message prints both colours in hex with the ratio.
            assertTrue(String.format("the words #%08X on #%08X read %.2f:1", title.getCurrentTextColor(), back, words), words >= 4.5);
            // Both icons are held to the looser 3:1 threshold for shapes rather than the 4.5:1
            // used for words.
            for (int id : new int[]{R.id.cashback_icon, R.id.multi_role_holder_icon_view}) {
                ImageView icon = UserSteps.assertOnScreen((ImageView) banner.findViewById(id));
                // Checked before the cast on the next line, so a missing or differently typed
                // image fails with the resource's name instead of a ClassCastException.
                assertTrue("no image in " + main.getResources().getResourceEntryName(id), icon.getDrawable() instanceof GradientDrawable);
                double shape = ColorUtils.calculateContrast(((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor(), back);
                assertTrue(String.format("%s reads %.2f:1", main.getResources().getResourceEntryName(id), shape), shape >= 3);
            }
            UserSteps.tap(title);
            // The tap must leave a dialog whose alert_text view is on screen; getLatestDialog
            // returns the most recently shown one.
            UserSteps.assertOnScreen(ShadowDialog.getLatestDialog().findViewById(R.id.alert_text));
        } finally {
            ClassicHomeTest.switchNewHome();
        }
    }

    /** Signed in over the limit, the prompt speaks of the balance to pay out; its "terms" opens legal page 102. */
    @Test
    public void thePromptReadsForASignedInUserAndItsTermsOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        assertTrue(TestSignIn.signIn("tamsin@example.org", "pw-8007").isFinishing());
        ClassicHomeTest.switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            UserSteps.settle();
            UserSteps.tap(main, "Pay out your cashback");
            TextView message = (TextView) UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    "Cashback goes to the balance of the account you sign in with, and you can pay it out from there. The terms tell you how it works.");
            Spanned text = (Spanned) message.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            // Yields the linked substring only when exactly one ClickableSpan exists, otherwise
            // null, so zero or several links also fail, with the whole message text as the failure
            // message.
            assertEquals(text.toString(), "terms", links.length == 1 ? text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString() : null);
            // Fires the link directly with the message view as its widget, instead of simulating a
            // touch on the span's position.
            links[0].onClick(message);
            UserSteps.settle();
            Intent next;
            while ((next = Shadows.shadowOf(main).getNextStartedActivity()) != null && !next.hasExtra("target_app_legal_content")) ;
            assertEquals(InAppLegalContentActivity.class.getName(), next.getComponent().getClassName());
            // The default of 0 makes a missing extra fail rather than pass.
            assertEquals(102, next.getIntExtra("target_app_legal_content", 0));
        } finally {
            ClassicHomeTest.switchNewHome();
        }
    }

    @Test
    public void overTheLimitTheClassicHomesBannerReadsInTheLightMode() throws Exception {
        bannerReadsAndAsks();
    }

    /**
     * A method-level qualifier replaces the class-level one, so only the night flag differs from
     * the light-mode run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void overTheLimitTheClassicHomesBannerReadsOnANightDevice() throws Exception {
        bannerReadsAndAsks();
    }
}
