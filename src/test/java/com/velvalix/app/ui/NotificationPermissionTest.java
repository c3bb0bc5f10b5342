/*
 * Drives the favourites tab's notifications item through the whole permission flow against a local
 * backend seeded with an android configuration and two retailer favourites. A deep link opens
 * MainActivity on the favourites tab, and the test finds the FavoritesFragment and taps the bell.
 * It accepts the app's prompt, then denies the system request. It then checks that a stored
 * preference flag was switched off and that a second tap opens the system notification settings
 * without asking again.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.FavoritesFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The favourites tab's notifications item on Android 13 on: the app's prompt, then the system's
 * POST_NOTIFICATIONS request; refused for good, the bell then opens the app's notification settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class NotificationPermissionTest {
    /**
     * Spelled out as the platform's permission string so the requested-permission array can be
     * compared with it directly.
     */
    private static final String POST = "android.permission.POST_NOTIFICATIONS";
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Points the app's API base URL at the local backend before any activity is built in the
        // test.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("favourites", JsonParser.parseString("{\"id\":7,\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/12\","
                + "\"data\":{\"id\":12,\"name\":\"Lantern Grocers\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
        backend.put("favourites", JsonParser.parseString("{\"id\":8,\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/14\","
                + "\"data\":{\"id\":14,\"name\":\"Harbour Bakery\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
    }

    /**
     * The backend is shared by the whole class: started once before the test and stopped once
     * after it.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper twenty times with a 100 ms real sleep after each, about 2 s of wall
     * time for work off the main thread to finish and post back. It then advances the looper clock
     * by 1 s so delayed messages due within that second also run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Reaches the favourites tab through two fragment levels: the nav host's primary navigation
     * fragment, then that fragment's children. It returns the first FavoritesFragment found there,
     * or null when none is attached.
     */
    private static FavoritesFragment favorites(MainActivity activity) {
        Fragment overview = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment f : overview.getChildFragmentManager().getFragments()) {
            if (f instanceof FavoritesFragment) return (FavoritesFragment) f;
        }
        return null;
    }

    @Test
    public void theNotificationsItemAsksForThePermission() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both flags are written before the activity is built; commit writes them synchronously,
        // so they are in place when MainActivity starts.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        FavoritesFragment favorites = favorites(activity);
        assertNotNull(favorites);

        // The bell: the app's own prompt first; its "yes" asks the system for the permission.
        favorites.onOptionsItemSelected(new RoboMenuItem(R.id.notifications));
        UserSteps.settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt says what it asks for; its close button is on screen too.
        View window = prompt.getWindow().getDecorView();
        UserSteps.assertOnScreen(UserSteps.find(window, "Stay up to date"));
        UserSteps.assertOnScreen(UserSteps.find(window, "Not now"));
        UserSteps.tap(window, "Turn on notifications");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Arrays compare by identity, so both sides are wrapped in lists to compare the permission
        // names element by element.
        assertEquals(java.util.List.of(POST), java.util.List.of(request.requestedPermissions));

        // Refused without a rationale (for good): the app stops asking the system.
        shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // -1 is PackageManager.PERMISSION_DENIED, delivered straight to the activity as the system
        // would deliver it after a refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        settle();
        // The lookup default is true, so this assertion only passes if the app has written false.
        assertFalse(app.getSharedPreferences("global_prefs", 0).getBoolean("should_show_notification_system_dialog", true));

        // The prompt was answered: the bell now opens the app's notification settings.
        shadowOf(activity).clearNextStartedActivities();
        favorites.onOptionsItemSelected(new RoboMenuItem(R.id.notifications));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // Still the very same request object, so the second tap made no new permission request.
        assertEquals(request, shadowOf(activity).getLastRequestedPermission());
    }
}
