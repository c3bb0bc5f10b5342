/*
 * Signs a user in, marks onboarding and consent as done in shared preferences, opens the main
 * activity on the receipts tab and waits for the cashback list fragment to show its redeem prompt.
 * Tapping the prompt's Redeem must start the promo code screen, which is then built from the
 * recorded intent. There an unknown code is entered and submitted, and the not-valid message has
 * to appear.
 */
package com.velvalix.app.ui;

import static backend.UserSteps.assertOnScreen;
import static backend.UserSteps.find;
import static backend.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cashback tab offers a promo code for a signed-in user while a campaign is available (GET /promocodecampaigns/available); an unknown code is answered as not valid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackRedeemPromptTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // No media host is configured here, unlike the list tests.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":58,\"uaid\":\"sp-5858\",\"email\":\"lotte@example.net\","
                + "\"password\":\"pw-5858\",\"email_verified\":true,\"profile\":{\"firstName\":\"Lotte\",\"email\":\"lotte@example.net\","
                + "\"balance\":0.5,\"customerSupportKey\":\"ck-5858\"}}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":59,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.4,\"name\":\"Plum jam\",\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":57,\"code\":\"PLUM57\",\"type\":\"voucher\","
                + "\"name\":\"Plum welcome\"}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":60,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.6,\"name\":\"Pear jam\",\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":61,\"code\":\"PEAR61\",\"type\":\"voucher\","
                + "\"name\":\"Pear welcome\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Twenty rounds of idle and a 100 ms sleep, about two seconds, with no trailing idle, so
     * anything posted during the last sleep waits for the next settle or tap.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void theTabShowsTheRedeemPromptAndItsButtonOpensTheRedeemScreen() throws Exception {
        // Signed in before MainActivity is built, so the tab already sees the user on its first
        // load.
        assertTrue(TestSignIn.signIn("lotte@example.net", "pw-5858").isFinishing());
        // A returning user (onboarded, consent given).
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes before it returns, so both preferences are stored before
        // MainActivity is built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.receiptsFragment);
        settle();
        // Unlike the search in CashbackListFragmentTest, this loop keeps the last match rather
        // than the first, looking through the children of every top-level fragment.
        CashbackListFragment fragment = null;
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof CashbackListFragment) fragment = (CashbackListFragment) f;
            }
        }
        assertNotNull(fragment);
        // Up to 15 more settles of about two seconds each, stopping as soon as the prompt turns
        // visible.
        for (int i = 0; i < 15 && ((View) fragment.getBinding().redeemPrompt).getVisibility() != View.VISIBLE; i++) settle();
        View prompt = (View) fragment.getBinding().redeemPrompt;
        assertEquals(View.VISIBLE, prompt.getVisibility());
        tap(prompt, "Redeem");
        // The prompt's start is recorded on MainActivity, so the intent is read from that
        // activity's queue.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromoCodeRedeemActivity.class.getName(), started.getComponent().getClassName());
        // An unknown code is answered as not valid.
        PromoCodeRedeemActivity redeem = Robolectric.buildActivity(PromoCodeRedeemActivity.class, started).setup().get();
        settle();
        ((EditText) redeem.binding.codeInput).setText("nope-58");
        // Lets any listener on the input react to the new text before the button is tapped.
        settle();
        tap(redeem, "Redeem");
        // The expected message repeats the entered code nope-58.
        assertOnScreen(find(redeem, "The code nope-58 is not valid."));
    }
}
