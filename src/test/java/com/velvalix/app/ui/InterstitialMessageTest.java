/*
 * Runs a returning user's launch against a local backend that holds one configuration and one
 * interstitial message. Preferences written before MainActivity is built decide the start path.
 * The test advances the main looper in one-second steps until MainActivity starts
 * InterstitialMessageActivity, then builds that screen from the same intent. It checks the title,
 * body and button text against the stored record and clicks the button to get a browser view
 * intent. The final check reads the shown-message list that the click leaves in preferences.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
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
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A returning user's start: the launch flow fetches the interstitial message stored in the backend,
 * MainActivity opens it after its delay, and its button opens the message's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class InterstitialMessageTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Points the app's API base address at the local backend. It is set in class setup, before
        // any activity is built.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":120,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("interstitials", JsonParser.parseString("{\"id\":57,\"title\":\"Winter market week\","
                + "\"body\":\"Stalls open late every Friday\",\"buttonText\":\"See the stalls\","
                + "\"actionUrl\":\"https://market.example.org/winter\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aStoredInterstitialShowsAndItsButtonOpensItsLink() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user: onboarded two weeks ago, consent given in the consent SDK.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit()
                .putLong("first_visit_date", System.currentTimeMillis() - Duration.ofDays(14).toMillis()).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = null;
        // Up to 60 rounds, each advancing the looper clock by one second, so a delay of under a
        // minute on the message is covered. Each round also sleeps 100 ms of real time for work
        // off the main thread. Intents started for other screens are drained and dropped.
        for (int i = 0; i < 60 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            opened = shadowOf(main).getNextStartedActivity();
            while (opened != null && !InterstitialMessageActivity.class.getName().equals(opened.getComponent().getClassName())) {
                opened = shadowOf(main).getNextStartedActivity();
            }
        }
        assertNotNull("no interstitial opened", opened);

        InterstitialMessageActivity message = Robolectric.buildActivity(InterstitialMessageActivity.class, opened).setup().get();
        // Lets the new screen finish loading before its views are read.
        OnboardingTest.settle();
        assertEquals("Winter market week", ((TextView) message.findViewById(R.id.interstitial_message_missing_view_id)).getText().toString());
        assertEquals("Stalls open late every Friday", ((TextView) message.findViewById(R.id.interstitial_message_text_view)).getText().toString());
        TextView button = message.findViewById(R.id.app_compat_button);
        assertEquals("See the stalls", button.getText().toString());
        button.performClick();
        OnboardingTest.settle();
        Intent link = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // startsWith rather than equals, so the check allows anything appended after the stored
        // actionUrl.
        assertTrue(link.getDataString(), link.getDataString().startsWith("https://market.example.org/winter"));
        // The message counts as shown, so it is not offered again.
        assertTrue(app.getSharedPreferences("interstitial_message_repository", 0).getString("shown_message_ids", "").contains("57"));
    }
}
