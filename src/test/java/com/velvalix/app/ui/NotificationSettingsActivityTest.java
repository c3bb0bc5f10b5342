/*
 * Checks that with notifications disabled, the profile's Notifications row leads to
 * NotificationSettingsActivity. It also checks that this screen's button starts the system's
 * per-app notification settings for this package. Opening the profile, scrolling to the row and
 * building the started activity go through ProfileScreensTest helpers. The backend serves only a
 * bare android configuration and lives for the whole class.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notification settings (the profile's notifications row, notifications off): its row opens the system's notification settings of this app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class NotificationSettingsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        // A configuration holding only its id is all this screen needs from the backend.
        backend.put("configurations", com.google.gson.JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theRowOpensTheSystemNotificationSettings() throws Exception {
        // Notifications are off: the profile's notifications row opens the app's own settings screen.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Switched off before the profile opens, so the row's target is chosen with notifications
        // already disabled.
        shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Notifications"));
        // The intent the profile started is built into a running activity through the shared
        // helper, so the screen gets exactly the extras the row put in.
        NotificationSettingsActivity activity = ProfileScreensTest.open(NotificationSettingsActivity.class, shadowOf(profile).getNextStartedActivity());
        UserSteps.tap(activity, "Open notification settings");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());
        // The package travels under Settings.EXTRA_APP_PACKAGE, written out as its string value,
        // and it must equal this app's own package.
        assertEquals(activity.getPackageName(), next.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
