/*
 * Drives the app under Robolectric against a local test backend to check where the debug menu's
 * rows lead. openDebugMenu reaches the menu from the profile with ten toolbar clicks and a tap on
 * "Debug options". Each test then taps rows and checks the intent the menu starts, or opens that
 * intent's activity and looks inside it. The backend is started once before the class's tests and
 * stopped after all of them.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The debug menu, which the profile shows after ten taps on its toolbar: its entries lie one under
 * another and open the feature flag settings, the style guide and the new home test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DebugMainActivityTest {
    /**
     * Shared by every test in the class; set in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any test builds an activity, so the backend's address is in place from the
        // app's first start in this class.
        System.setProperty("velvalix.api.base_url", backend.url());
        // The backend holds a single configuration record with id "android" before the tests run.
        backend.put("configurations", com.google.gson.JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theFeatureFlagsEntryOpensTheFeatureFlagSettings() throws Exception {
        DebugMainActivity activity = openDebugMenu();
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "Feature flags"));
        // getNextStartedActivity removes and returns the oldest started intent not yet read, so
        // this is the one the tap just started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureFlagsSettingsActivity.class.getName(), next.getComponent().getClassName());
        // The system settings' row opens the app's info page there.
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "App info in system settings"));
        // The first intent was already taken off the queue, so this call returns the intent from
        // the second tap.
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        // The data string has to name this app's own package, built from getPackageName rather
        // than written out.
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }

    @Test
    public void theStyleGuideAndTheNewHomeTestOpen() throws Exception {
        DebugMainActivity activity = openDebugMenu();
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "Styleguide"));
        // open turns the started intent into a running activity, so its views can be searched for
        // the sample text.
        GeneralStyleguideActivity styleguide = ProfileScreensTest.open(GeneralStyleguideActivity.class, shadowOf(activity).getNextStartedActivity());
        UserSteps.find(styleguide, "Sample text in this style");

        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "New home test"));
        NewHomeTestActivity home = ProfileScreensTest.open(NewHomeTestActivity.class, shadowOf(activity).getNextStartedActivity());
        // Checks that the fragment has a view before assertOnScreen is given it.
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.new_home_test_fragment).getView());
        UserSteps.assertOnScreen(home.getSupportFragmentManager().findFragmentById(R.id.new_home_test_fragment).getView());
    }

    /** The profile (from the main screen's toolbar), ten taps on its toolbar, then its debug row. */
    private static DebugMainActivity openDebugMenu() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        View toolbar = profile.findViewById(R.id.toolbar);
        UserSteps.assertOnScreen(toolbar);
        // The ten clicks go straight through performClick, one after another, with no settling
        // between them.
        for (int i = 0; i < 10; i++) toolbar.performClick();
        // Lets the work queued by the clicks run before the "Debug options" row is looked up.
        UserSteps.settle();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Debug options"));
        return ProfileScreensTest.open(DebugMainActivity.class, shadowOf(profile).getNextStartedActivity());
    }
}
