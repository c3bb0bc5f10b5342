/*
 * Seeds four lists of two rows each, one list per test. Each test checks how an open list fares
 * when the main screen is rebuilt: a plain recreate, dark picked in the settings, a recreate in
 * landscape, and a second tap on Savings, which goes back to the overview instead. listOpen drives
 * the launcher into a list, sameListBack checks the rows and the stored last-engaged id, and
 * dragUp scrolls with synthetic touches. Onboarding flags are set before each test; after each
 * test the night mode is reset and the colour cache refreshed.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A list open on the Savings tab comes back with its rows when the main screen is recreated: a rotation, "Dark" picked in the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ShoppingListRecreateTest {
    /**
     * Shared by all tests in the class; created in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Each test opens its own list, so no test relies on what another opened or engaged.
        list(6611, "Ferry crossing", "Ferry tickets", "Dry bag");
        list(6612, "Alpine hut", "Head torch", "Wool socks");
        list(6613, "Canal barge", "Lock key", "Rope fenders");
        list(6614, "Desert camp", "Sun hat", "Water jug");
    }

    /**
     * Puts one list with two open free-text rows whose ids come from the list id: 6611 gives items
     * 66111 and 66112, with sort orders 1 and 2. The name and texts are pasted into the JSON
     * unescaped, so they must not contain quotes or backslashes.
     */
    private static void list(int id, String name, String first, String second) {
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,\"freeText\":\"%s\",\"comment\":null,"
                + "\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,\"sortOrderType\":\"dateDesc\","
                + "\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1) + ","
                + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs before every test, so each newly built MainActivity finds onboarding done and consent
     * given.
     */
    @Before
    public void onboarded() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
    }

    /**
     * setDefaultNightMode is static and process-wide, so without this reset the dark mode chosen
     * in one test would carry into the tests that follow; the colour cache is then refreshed to
     * match.
     */
    @After
    public void followTheSystemThemeAgain() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        DarkColourModeTest.freshColourCache();
    }

    /** The launcher's main screen, Savings, then the list: its rows shown. */
    private static ActivityController<MainActivity> listOpen(String name, String row) throws Exception {
        // UserSteps.settle is called after building and after each tap, before the next step looks
        // at the screen; the controller is returned so callers can recreate and destroy the
        // activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        UserSteps.tap(main.get().findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        UserSteps.tap(main.get(), name);
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), row));
        return main;
    }

    /** The same list back, its two rows shown, and its id kept as the one last engaged. */
    private static void sameListBack(MainActivity main, int id, String first, String second) {
        UserSteps.assertOnScreen(UserSteps.find(main, first));
        UserSteps.assertOnScreen(UserSteps.find(main, second));
        // getInt falls back to 0 when nothing was stored, so a 0 here means no list was recorded.
        assertEquals(id, main.getSharedPreferences("global_prefs", 0).getInt("last_engaged_shopping_list_id", 0));
    }

    @Test
    public void theScreenStartedAgainBringsTheOpenListBack() throws Exception {
        ActivityController<MainActivity> main = listOpen("Ferry crossing", "Dry bag");
        // The screen started again from its saved state, as a rotation does.
        MainActivity before = main.get();
        // recreate keeps the controller but rebuilds the activity from its saved state, so
        // main.get() now returns a new instance.
        main.recreate();
        UserSteps.settle();
        // A different instance shows the rows checked next come from the restored state, not from
        // the old views.
        assertEquals(true, before != main.get());
        sameListBack(main.get(), 6611, "Ferry tickets", "Dry bag");
        // Destroyed at the end so this activity does not stay alive into later tests.
        main.pause().stop().destroy();
    }

    @Test
    public void darkPickedInTheSettingsBringsTheOpenListBack() throws Exception {
        ActivityController<MainActivity> main = listOpen("Alpine hut", "Wool socks");
        // The profile from the Home tab's toolbar, then Settings.
        UserSteps.tap(main.get().findViewById(R.id.homePageHost));
        UserSteps.settle();
        androidx.appcompat.widget.Toolbar toolbar = main.get().findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is tapped; the profile is then found among the started
        // intents, not from which button was tapped.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) UserSteps.tap(toolbar.getChildAt(i));
        }
        Intent next;
        // Pops started intents until the one aimed at ProfileActivity, skipping any others.
        do {
            next = shadowOf(main.get()).getNextStartedActivity();
        } while (!ProfileActivity.class.getName().equals(next.getComponent().getClassName()));
        // Robolectric does not launch started activities by itself, so the profile is built by
        // hand from the captured intent; the settings page is built the same way below.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        do {
            next = shadowOf(profile).getNextStartedActivity();
        } while (!PreferencesActivity.class.getName().equals(next.getComponent().getClassName()));
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, next).setup();
        // Only this main screen and this page take the change (screens that earlier test classes left open would be recreated too).
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != settings.get().getDelegate()
                && ((java.lang.ref.WeakReference<?>) ref).get() != main.get().getDelegate());
        // Kept to show below that the theme change replaced the main activity.
        MainActivity before = main.get();
        UserSteps.tap(ProfileScreensTest.scrolledTo(settings.get(), "Dark"));
        // Refreshed right after "Dark" is tapped, so colours read from here on are fetched again.
        DarkColourModeTest.freshColourCache();
        // The settings page is closed before settling, leaving the main screen in front.
        settings.pause().stop().destroy();
        UserSteps.settle();
        // Back on the main screen, recreated dark: the Savings tab shows the list again.
        assertEquals(true, before != main.get());
        UserSteps.tap(main.get().findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        sameListBack(main.get(), 6612, "Head torch", "Wool socks");
        main.pause().stop().destroy();
    }

    /** A finger's drag upwards over the view's part on screen, by the given dp. */
    private static void dragUp(View view, float dp) throws Exception {
        Rect at = new Rect();
        assertTrue("the list is not on screen", view.getGlobalVisibleRect(at) && at.height() > 0);
        View window = view.getRootView();
        // by converts dp to pixels with the screen density; for example, 120 dp at a density of 2
        // gives 240 px.
        float x = at.exactCenterX(), y = at.exactCenterY(), by = dp * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 50 ms apart, each a tenth further. With by = 240 the finger rises 24 px per
        // step and ends 240 px above where it started.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, x, y - by * step / 10, 0));
        }
        // Held still a moment before the finger lifts: no fling.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, y - by, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, y - by, 0));
        UserSteps.settle();
    }

    @Test
    public void turnedToLandscapeTheOpenListShowsItsNameAndAfterADragBothRows() throws Exception {
        ActivityController<MainActivity> main = listOpen("Canal barge", "Rope fenders");
        // Turned to landscape: 640x360 dp.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        // The new qualifiers take effect on the screen only once it is recreated.
        main.recreate();
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Canal barge"));
        // The list is dragged up 120 dp before both rows are checked in the landscape height.
        dragUp(main.get().findViewById(R.id.shoppingList), 120);
        sameListBack(main.get(), 6613, "Lock key", "Rope fenders");
        main.pause().stop().destroy();
    }

    @Test
    public void savingsTappedAgainOnAnOpenListShowsTheLists() throws Exception {
        ActivityController<MainActivity> main = listOpen("Desert camp", "Water jug");
        // Savings tapped again on the list at its top: the lists overview (scrolled down, the list would go back to its top).
        UserSteps.tap(main.get().findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Ferry crossing"));
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Desert camp"));
        // withText finds no view at all with the list's row text, so the overview replaced the
        // list rather than covering it.
        assertEquals(0, UserSteps.withText(main.get().getWindow().getDecorView(), "Water jug").size());
        main.pause().stop().destroy();
    }
}
