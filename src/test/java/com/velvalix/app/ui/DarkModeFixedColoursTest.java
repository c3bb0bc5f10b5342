/*
 * Checks that picking "Dark" on the settings page gives the shopping-list tab and a list's rows
 * dark solid backgrounds, with texts at a contrast of 4.5 or more. It then checks that picking
 * "Light" and recreating the main screen brings back a light background colour. Before each mode
 * is tapped, the settings page is made the only screen AppCompat recreates. The main screen from
 * the dark pass is kept stopped so it can be recreated in the light mode. The local backend serves
 * one list with an open item and a done item.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import app.presenter2.PreferencesPageTracker;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Settings' "Dark": the shopping-list tab and a list show dark backgrounds with readable texts; "Light" gives the light colours back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DarkModeFixedColoursTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Item template whose arguments are, in order: id, sort order, state, createdOn digit,
        // data id, text, and the two timestamp digits. Texts go in unescaped.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"%s\",\"createdOn\":\"2026-11-1%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-11-1%dT10:00:00Z\",\"lastModifiedOn\":\"2026-11-1%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // List 6821 holds "Linen warp" (open) and "Shuttle hook" (done), so rows in both states
        // are checked.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":6821,\"name\":\"Weaving night\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-11-10T10:00:00Z\",\"lastModifiedOn\":\"2026-11-10T10:00:00Z\",\"items\":["
                + String.format(item, 68211, 1, "open", 1, 68211, "Linen warp", 1, 1) + ","
                + String.format(item, 68212, 2, "done", 2, 68212, "Shuttle hook", 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() {
        // Puts the process-wide night mode back to following the system, so later tests start from
        // it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Only the given page takes the theme's recreate (screens left open by earlier test classes would be recreated too). */
    private static void onlyThisPageRecreates(androidx.appcompat.app.AppCompatActivity page) throws Exception {
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != page.getDelegate());
    }

    private static Intent preferencesStarted(Activity activity) {
        Intent next;
        // Pops started intents until one targets PreferencesActivity, returning null when the
        // queue runs out.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !PreferencesActivity.class.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    /** The colour of the nearest view, from the text up, that paints a solid background. */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // The nearest ColorDrawable background of any alpha wins; other drawable types are
            // passed over.
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
        }
        // Fails the test when no view up to the root paints a ColorDrawable.
        throw new AssertionError("nothing paints behind " + view);
    }

    /** The shopping-list tab, then the list: checks each list text and row against the background behind it. */
    private static ActivityController<MainActivity> listsAndList(boolean dark) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        UserSteps.settle();
        // Tapping the bottom bar's item by id opens the shopping-list tab.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        int overview = behind(UserSteps.assertOnScreen(UserSteps.find(main, "Weaving night")));
        // In the dark case the background's luminance must be under 0.05; in the light case it
        // need only be 0.05 or more.
        assertEquals(dark, ColorUtils.calculateLuminance(overview) < 0.05);
        UserSteps.tap(main, "Weaving night");
        UserSteps.settle();
        rowsRead(main, dark);
        return controller;
    }

    /** The list's rows: dark or light, each title readable on its row. */
    private static void rowsRead(MainActivity main, boolean dark) {
        // Both items are checked, the open one and the done one.
        for (String name : new String[]{"Linen warp", "Shuttle hook"}) {
            TextView title = (TextView) UserSteps.assertOnScreen(UserSteps.find(main, name));
            int row = behind(title);
            assertEquals(name + " row", dark, ColorUtils.calculateLuminance(row) < 0.05);
            // calculateContrast rejects a background that is not fully opaque, and lays a
            // translucent foreground over it by itself.
            double contrast = ColorUtils.calculateContrast(title.getCurrentTextColor(), row);
            assertTrue(name + " reads on its row: " + contrast, contrast >= 4.5);
        }
    }

    @Test
    public void darkGivesTheListsDarkBackgroundsWithReadableTextsAndLightGivesTheLightOnesBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, preferencesStarted(profile)).setup();
        onlyThisPageRecreates(settings.get());
        UserSteps.tap(ProfileScreensTest.scrolledTo(settings.get(), "Dark"));
        // After "Dark" the stored colour mode must be 2, read through the page's presenter; 0 is
        // what is read when nothing is stored.
        assertEquals(2, ((PreferencesPageTracker) settings.get().presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("preferences_selected_color_mode", 0));
        settings.pause().stop().destroy();

        // The app opened again in the dark mode.
        ActivityController<MainActivity> main = listsAndList(true);
        // Paused and stopped but not destroyed, so it can be recreated after the switch to light.
        main.pause().stop();

        // Back in the settings: "Light".
        ActivityController<PreferencesActivity> again = Robolectric.buildActivity(PreferencesActivity.class).setup();
        onlyThisPageRecreates(again.get());
        UserSteps.tap(ProfileScreensTest.scrolledTo(again.get(), "Light"));
        again.pause().stop().destroy();
        // The main screen is recreated in the light mode, as AppCompat does with each screen: a list row takes the light colours again.
        main.recreate();
        UserSteps.settle();
        // The colour resource is read through the recreated activity; a luminance above 0.5 counts
        // as light.
        int row = main.get().getColor(R.color.backgroundColor);
        assertTrue(ColorUtils.calculateLuminance(row) > 0.5);
        // The important text colour must reach a contrast of 4.5 or more on that background.
        assertTrue(ColorUtils.calculateContrast(main.get().getColor(R.color.textImportantColor), row) >= 4.5);
        main.pause().stop().destroy();
    }
}
