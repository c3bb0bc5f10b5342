package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import app.presenter2.PreferencesPageTracker;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Preferences, opened from the profile's preferences row: the start screen and the theme picked are stored and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class PreferencesActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", com.google.gson.JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() {
        // The theme picked is process-wide (AppCompatDelegate); later tests start with the system's.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // So is the language picked: later tests follow the system's.
        androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList());
    }

    /** The preferences' intent among those started (a screen left by an earlier test class in this JVM may start its own first). */
    private static Intent started(android.app.Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !PreferencesActivity.class.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    @Test
    public void thePickedStartScreenAndThemeAreStored() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        Intent opened = started(profile);
        org.robolectric.android.controller.ActivityController<PreferencesActivity> first = Robolectric.buildActivity(PreferencesActivity.class, opened).setup();
        PreferencesActivity activity = first.get();
        assertTrue(((RadioButton) ProfileScreensTest.scrolledTo(activity, "Home")).isChecked());
        // The last start screen option, below the fold: the user scrolls to it.
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "Store map"));
        // Back, then the preferences opened again.
        first.pause().stop().destroy();

        PreferencesActivity again = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        assertTrue(((RadioButton) ProfileScreensTest.scrolledTo(again, "Store map")).isChecked());
        assertFalse(((RadioButton) again.binding.startScreenFirstButton).isChecked());
        assertEquals(4, ((PreferencesPageTracker) again.presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("default_start_screen", 0));

        // The theme: dark is stored and the page starts again from its own intent.
        // Screens that earlier test classes in this JVM left open would be recreated too: only this page takes the change.
        java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != again.getDelegate());
        UserSteps.tap(ProfileScreensTest.scrolledTo(again, "Dark"));
        assertEquals(2, ((PreferencesPageTracker) again.presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("preferences_selected_color_mode", 0));
        assertNotNull(started(again));
    }

    @Test
    @Config(qualifiers = "+de-rAT")
    public void aPickedLanguageIsStoredAndShown() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        org.robolectric.android.controller.ActivityController<PreferencesActivity> page = Robolectric.buildActivity(PreferencesActivity.class, started(profile)).setup();
        PreferencesActivity activity = page.get();
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "Language"));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View languages = sheet.getWindow().getDecorView();
        // Nothing picked yet: the system's language is checked.
        assertTrue(((RadioButton) UserSteps.find(languages, "System language")).isChecked());
        UserSteps.find(languages, "English");
        UserSteps.tap(languages, "Deutsch");
        assertFalse(sheet.isShowing());
        assertEquals("de", ((PreferencesPageTracker) activity.presenterHolder.getPresenter()).getGlobalPrefs().prefs.getString("preferences_selected_language", null));
        assertEquals("Deutsch", ((android.widget.TextView) activity.findViewById(R.id.language_text_view)).getText().toString());
        // Back to "System language" on a de-AT device: the app's locales are the system's again (empty), not a tag "system".
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, "Language"));
        UserSteps.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "System language");
        assertEquals("system", ((PreferencesPageTracker) activity.presenterHolder.getPresenter()).getGlobalPrefs().prefs.getString("preferences_selected_language", null));
        assertTrue(androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags(), androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().isEmpty());
        assertEquals("de-AT", activity.getResources().getConfiguration().getLocales().toLanguageTags());
        // Back: the page closes (a page left open would take the next test's theme change).
        page.pause().stop().destroy();
    }
}
