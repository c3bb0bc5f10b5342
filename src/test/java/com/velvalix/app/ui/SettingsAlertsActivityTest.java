package com.velvalix.app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The alert settings: switching off favourite alerts saves the preference. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SettingsAlertsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void switchingOffFavoriteAlertsSavesThePreference() {
        SettingsAlertsActivity activity = Robolectric.buildActivity(SettingsAlertsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchCompat favorites = (SwitchCompat) activity.binding.firstView;
        assertTrue(favorites.isChecked());
        favorites.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("global_prefs", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("favorite_alerts_enabled", true));
    }
}
