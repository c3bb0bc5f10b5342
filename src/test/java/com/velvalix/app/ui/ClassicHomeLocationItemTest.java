/*
 * Follows the classic home's location menu item through a first prompt dismissed with Later, a
 * round trip through the tabs, a five-minute stop and restart, and a zip-code pick in
 * LocationSetZipActivity. The backend holds two places, each with one zip code, so typing 6183
 * matches one place. ClassicHomeTest.switchNewHome flips the new-home flag at the start and again
 * in finally. prompt finds the location dialog by its message view, and locationItemShown reads
 * the toolbar menu.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The classic home's "Set location" item shows whenever no location is known (after "Later", after
 * the tabs, after a return within minutes) and hides once a location is set by zip code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ClassicHomeLocationItemTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Only this place lists 6183, and the other lists 7394, so the search below has a single
        // match.
        backend.put("locations", JsonParser.parseString("{\"name\":\"Tarnwick\",\"state\":\"North\",\"zipCodes\":[\"6183\"],"
                + "\"latitude\":47.21,\"longitude\":15.62}").getAsJsonObject());
        backend.put("locations", JsonParser.parseString("{\"name\":\"Olsmere\",\"state\":\"South\",\"zipCodes\":[\"7394\"],"
                + "\"latitude\":46.71,\"longitude\":14.12}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Scans every dialog Robolectric saw shown and keeps the last one still showing that holds the
     * message view. It returns null when none does, so a caller that reaches for its window then
     * fails with a NullPointerException.
     */
    private static Dialog prompt() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.action_delegate_message_view) != null) found = d;
        }
        return found;
    }

    private static boolean locationItemShown(MainActivity main) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // An item missing from the menu counts as hidden, the same as one present but invisible.
        return menu.findItem(R.id.menu_item_I_last_visited) != null && menu.findItem(R.id.menu_item_I_last_visited).isVisible();
    }

    @Test
    public void theLocationItemShowsWithoutALocationAndHidesOnceOneIsSet() throws Exception {
        ClassicHomeTest.switchNewHome();
        try {
            // A device that has been on for a while (its home data is refreshed by the boot clock).
            ShadowSystemClock.advanceBy(Duration.ofHours(3));
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
            app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
            // The controller is kept so the same MainActivity can be paused, stopped and restarted
            // later while its menu is checked.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            UserSteps.settle();
            // The Later button is matched by its string resource inside the prompt's window.
            UserSteps.tap(prompt().getWindow().getDecorView(), main.getString(R.string.location_init_dialog_button_later));
            assertTrue("after Later", locationItemShown(main));

            // The Offers tab and Home again.
            UserSteps.tap(main.findViewById(R.id.menu_offers));
            UserSteps.tap(main.findViewById(R.id.homePageHost));
            assertTrue("after the tabs", locationItemShown(main));

            // Back in the app five minutes later.
            controller.pause().stop();
            // Idling the main looper for five minutes moves Robolectric's clock on and runs
            // anything due in that time while the activity is stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            controller.restart().start().resume();
            UserSteps.settle();
            assertTrue("after a return within minutes", locationItemShown(main));

            // The item's prompt → "Enter zip code": the place picked there is the location.
            shadowOf(main).clickMenuItem(R.id.menu_item_I_last_visited);
            UserSteps.settle();
            // Empties the started-activity queue, so the next read returns only what the manual
            // button starts.
            while (shadowOf(main).getNextStartedActivity() != null) { }
            UserSteps.tap(prompt().getWindow().getDecorView(), main.getString(R.string.location_init_dialog_button_manual));
            Intent zipIntent = shadowOf(main).getNextStartedActivity();
            assertEquals(LocationSetZipActivity.class.getName(), zipIntent.getComponent().getClassName());
            // Main is paused and stopped, as when the zip screen covers it, before the zip
            // activity is built.
            controller.pause().stop();
            LocationSetZipActivity zip = Robolectric.buildActivity(LocationSetZipActivity.class, zipIntent).setup().get();
            ((EditText) zip.vb.search).setText("6183");
            UserSteps.settle();
            // This is the place whose zip codes hold 6183; picking it must finish the zip screen.
            UserSteps.tap(zip, "Tarnwick");
            assertTrue(zip.isFinishing());
            // Main comes back to the front only after the zip screen has finished, and then the
            // item is checked once more.
            controller.restart().start().resume();
            UserSteps.settle();
            assertFalse("after the location is set", locationItemShown(main));
        } finally {
            // In finally, so the second flip also runs when an assertion above fails.
            ClassicHomeTest.switchNewHome();
        }
    }
}
