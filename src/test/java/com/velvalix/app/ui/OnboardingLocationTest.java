/*
 * Drives a first start up to the onboarding's location page, with the backend holding two places
 * under different zip codes. The zip code screen is built from the intent the onboarding starts,
 * while the onboarding activity is paused over it. After "Lakeside" is picked, the onboarding
 * resumes and the test taps "Done". The test then checks the hub's location card and the location
 * JSON stored in the onboarding preferences.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The onboarding's location page: the place found by zip code is kept by the onboarding, so the
 * personalisation hub shows it instead of the default place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OnboardingLocationTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so the app's requests reach the local backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("locations", JsonParser.parseString(
                "{\"name\":\"Lakeside\",\"state\":\"West\",\"zipCodes\":[\"6020\"],\"latitude\":47.3,\"longitude\":11.4}").getAsJsonObject());
        // A second place with a different zip code, so typing 6020 must match only Lakeside.
        backend.put("locations", JsonParser.parseString(
                "{\"name\":\"Pinewood\",\"state\":\"West\",\"zipCodes\":[\"6021\"],\"latitude\":47.2,\"longitude\":11.3}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePlaceFoundByZipCodeShowsOnTheHub() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // OnboardingTest.settle idles the main looper twenty times, 100 ms apart, so background
        // answers land.
        OnboardingTest.settle();
        // With no consent stored, MainActivity starts the onboarding; that intent is replayed into
        // a real activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<OnboardingIntroActivity> controller = Robolectric.buildActivity(OnboardingIntroActivity.class, next).setup();
        OnboardingIntroActivity onboarding = controller.get();
        OnboardingTest.settle();
        UserSteps.tap(onboarding, "Get started");
        UserSteps.tap(onboarding, "Accept all");

        UserSteps.tap(onboarding, "Set location");
        UserSteps.tap(onboarding, "Enter zip code");
        // The zip code screen opens over the onboarding; the user types a zip code and picks the place.
        controller.pause();
        LocationSetZipActivity place = Robolectric.buildActivity(LocationSetZipActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        ((EditText) place.vb.search).setText("6020");
        // Polls for up to 600 × 50 ms, that is 30 seconds, until the search has filled the result
        // list.
        for (int i = 0; i < 600 && place.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        UserSteps.tap(place, "Lakeside");
        // Picking a place finishes the zip code screen.
        assertTrue(place.isFinishing());
        // Back on the location page, "Done" returns to the hub, which shows the place.
        controller.resume();
        OnboardingTest.settle();
        UserSteps.tap(onboarding, "Done");
        // The hub's location card joins zip code and name, as in "6020 Lakeside".
        UserSteps.find(onboarding.findViewById(R.id.location_part), "6020 Lakeside");
        // The stored JSON must carry the picked zip code; the default is empty, so a missing key
        // fails.
        assertEquals(true, onboarding.getSharedPreferences("onboarding_repository", 0)
                .getString("selected_location_data", "").contains("\"zipCode\":\"6020\""));
    }
}
