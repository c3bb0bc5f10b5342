package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import app.presenter2.PreferencesPageTracker;
import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Preferences (the profile's preferences row starts it): the start screen and the theme picked are stored and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class PreferencesActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePickedStartScreenAndThemeAreStored() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        assertTrue(((RadioButton) activity.binding.startScreenFirstButton).isChecked());
        ((RadioButton) activity.binding.startScreenFourthButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PreferencesActivity again = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        assertTrue(((RadioButton) again.binding.startScreenFourthButton).isChecked());
        assertFalse(((RadioButton) again.binding.startScreenFirstButton).isChecked());
        assertEquals(3, ((PreferencesPageTracker) again.presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("default_start_screen", 0));

        // The theme: dark is stored and the page starts again from its own intent.
        RadioButton dark = ((android.view.View) again.binding.colorModeRadioGroup).findViewById(R.id.checked_radio_id);
        dark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((PreferencesPageTracker) again.presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("preferences_selected_color_mode", 0));
        Intent restart = shadowOf(again).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), restart.getComponent().getClassName());
    }
}
