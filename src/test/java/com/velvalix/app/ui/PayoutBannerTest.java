/*
 * Seeds a configuration with a payout hard warning limit of 20 and a signed-in user whose balance
 * is 23.75. The test builds MainActivity once under the day qualifier and once under the night
 * qualifier. Each time it finds the warning text, measures it at 4.5:1 against its parent's
 * background, and checks that the payout bar's text is absent. An @After method puts the day
 * qualifier back.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signed in with 23.75 over a payout hard limit of 20, the new home shows a payout warning that reads, light and at night. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class PayoutBannerTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The limit the user's balance is compared against.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"payoutHardWarningLimit\":20.0}").getAsJsonObject());
        // A balance of 23.75 is 3.75 over the limit of 20, so the warning must show.
        backend.put("users", JsonParser.parseString("{\"id\":8006,\"uaid\":\"sp-8006\",\"email\":\"tamsin@example.org\",\"password\":\"pw-8006\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Tamsin\",\"email\":\"tamsin@example.org\",\"balance\":23.75,"
                + "\"customerSupportKey\":\"CSK-8006\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void dayAgain() throws Exception {
        // Runs even if the loop fails at night, so later tests start in day mode with fresh
        // colours.
        RuntimeEnvironment.setQualifiers("+notnight");
        DarkColourModeTest.freshColourCache();
    }

    @Test
    public void overTheHardLimitTheNewHomeWarnsInWords() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        TestSignIn.signIn("tamsin@example.org", "pw-8006");
        // The qualifier is set before each activity is built, and the colour cache is cleared so
        // night colours are read anew.
        for (String qualifier : new String[]{"+notnight", "+night"}) {
            RuntimeEnvironment.setQualifiers(qualifier);
            DarkColourModeTest.freshColourCache();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            UserSteps.settle();
            TextView words = (TextView) UserSteps.assertOnScreen(UserSteps.find(main, "reached the payout limit"));
            // The warning's parent must have a ColorDrawable background; that colour is the one
            // measured against.
            int back = ((ColorDrawable) ((android.view.View) words.getParent()).getBackground()).getColor();
            double contrast = ColorUtils.calculateContrast(words.getCurrentTextColor(), back);
            // 4.5:1 is the usual minimum for body text.
            assertTrue(String.format("%s: #%08X on #%08X reads %.2f:1", qualifier, words.getCurrentTextColor(), back, contrast), contrast >= 4.5);
            // The message names the failure: the "Pay out your cashback" text must not appear
            // anywhere in the window while the warning shows.
            assertTrue("the payout bar shows too", UserSteps.withText(main.getWindow().getDecorView(), "Pay out your cashback").isEmpty());
        }
    }
}
