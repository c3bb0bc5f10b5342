/*
 * Drives MainActivity under Robolectric against a local test backend to check the location prompt
 * that a returning user sees at start. Each test marks onboarding and consent as done in shared
 * preferences, builds the activity, lets the main looper settle, then finds the prompt dialog by
 * its message view and presses one of its buttons. Results are read from the activity's shadow
 * (permission requests and started intents), from the location preferences and from the
 * presenter's global preferences. The backend starts once for the class, and its URL is published
 * as a system property before any activity is built.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import app.presenter2.LaunchPresenter;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's location prompt (LaunchPresenter hands it MainActivityActions 2-7): on a
 * start without a location it asks for the permission (or the default zip code); with the
 * permission but still no location it tells of the trouble. Each button runs its action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class MainLocationTest {
    /**
     * These are the two permissions a grant or denial is applied to; only FINE is checked as the
     * first requested permission.
     */
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // This is set before any activity is built so the app's API calls reach the local backend;
        // the configurations record gives the app a configuration to load at start.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":6,\"publicTracking\":false}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Alternates idling the main looper with real 100 ms sleeps for ten rounds, then idles once
     * more, so callbacks posted by background work such as backend calls get run; each call takes
     * about one second.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A returning user (onboarded, consent given) starts the app. */
    private static MainActivity start() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both flags are stored before the activity reads them
        // during setup.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // setup() runs create, start, resume and visible, so a dialog opened during launch is
        // already shown once settle returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The location prompt (layout_action_delegate) showing, if any. */
    private static Dialog prompt() {
        // Keeps the last dialog that is still showing and has the message view, so dismissed
        // dialogs and dialogs without that view are skipped; it returns null when none matches,
        // which tests use to assert that no prompt is shown.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.action_delegate_message_view) != null) found = d;
        }
        return found;
    }

    /**
     * Drains the shadow's queue of started intents. A call before an action clears earlier starts,
     * and a call after it returns only that action's starts; each entry is the target class name,
     * or the action string for an implicit intent.
     */
    private static List<String> started(MainActivity activity) {
        List<String> out = new ArrayList<>();
        ShadowActivity shadow = shadowOf(activity);
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            out.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        return out;
    }

    /**
     * 100 is the fallback when the key is absent, so reading 100 also covers a mode that was never
     * written.
     */
    private static int locationMode() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("location_repository_prefs", 0).getInt("location_mode", 100);
    }

    private static long postponedAt(MainActivity activity) {
        // The cast holds only while MainActivity's presenter holder carries a LaunchPresenter; 0
        // is the fallback, so a non-zero value shows that a postpone time was stored.
        LaunchPresenter presenter = (LaunchPresenter) activity.presenterHolder.getPresenter();
        return presenter.getGlobalPrefs().prefs.getLong("location_init_postponed_at", 0L);
    }

    @Test
    public void firstStartAsksForLocationAndGrantingUsesTheDevicesLocation() throws Exception {
        MainActivity activity = start();
        Dialog dialog = prompt();
        assertEquals("1010, Wien", ((TextView) dialog.findViewById(R.id.action_delegate_message_view)).getText().toString());

        dialog.findViewById(R.id.primary_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(FINE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE, COARSE);
        // The result is delivered by hand with the request's own code; 0 is
        // PackageManager.PERMISSION_GRANTED for each of the two entries, matching the grant just
        // made on the shadow application.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(102, locationMode());
    }

    @Test
    public void refusingThePermissionKeepsTheDefaultLocation() throws Exception {
        MainActivity activity = start();
        prompt().findViewById(R.id.primary_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE, COARSE);
        // -1 is PackageManager.PERMISSION_DENIED for both entries, matching the denial on the
        // shadow application.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});
        settle();
        assertEquals(100, locationMode());
    }

    @Test
    public void theZipCodeButtonOpensTheZipScreen() throws Exception {
        MainActivity activity = start();
        // Clears the intents started during launch, so the check below sees only the button's
        // start.
        started(activity);
        prompt().findViewById(R.id.secondary_button).performClick();
        assertTrue(started(activity).contains(LocationSetZipActivity.class.getName()));
    }

    @Test
    public void laterPutsThePromptOffAtTheNextStart() throws Exception {
        MainActivity activity = start();
        prompt().findViewById(R.id.action_delegate_close_view).performClick();
        assertNotEquals(0L, postponedAt(activity));
        // The close view both dismisses the prompt and stores a non-zero postpone time.
        assertNull(prompt());

        // A second start in the same test keeps the application's preferences, including the
        // stored postpone time, so no prompt may show.
        start();
        assertNull(prompt());
    }

    /** With the permission but no location after the retry, the trouble prompt shows. */
    private static MainActivity startWithPermission() throws InterruptedException {
        // The grant comes before start so that the first-start prompt asking for the permission
        // does not show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE, COARSE);
        MainActivity activity = start();
        assertNull(prompt());
        // Advances the looper clock by six seconds without real waiting, so timed location retries
        // run out and the trouble prompt comes up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    @Test
    public void troublePromptOpensTheLocationSettings() throws Exception {
        MainActivity activity = startWithPermission();
        Dialog dialog = prompt();
        // The trouble prompt hides the message view and carries its own texts, which are found by
        // text below.
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.action_delegate_message_view).getVisibility());
        // It says that no location was found, and its button that it opens the location settings.
        View root = dialog.getWindow().getDecorView();
        UserSteps.assertOnScreen(UserSteps.find(root, "No location found"));
        UserSteps.assertOnScreen(UserSteps.find(root, "We could not find where you are. Check that location is turned on in the device settings."));
        started(activity);
        UserSteps.tap(root, "Open location settings");
        assertTrue(started(activity).contains("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @Test
    public void troublePromptZipCodeAndLater() throws Exception {
        MainActivity activity = startWithPermission();
        started(activity);
        prompt().findViewById(R.id.secondary_button).performClick();
        assertTrue(started(activity).contains(LocationSetZipActivity.class.getName()));

        // This is a fresh start in the same test; the preferences and granted permissions carry
        // over, so the trouble prompt shows again.
        activity = startWithPermission();
        prompt().findViewById(R.id.action_delegate_close_view).performClick();
        assertNotEquals(0L, postponedAt(activity));
    }
}
