/*
 * Checks the toolbar's first menu item on both home variants against a backend seeded with two
 * favourite retailers that have alerts on. Both tests call start, which writes the onboarding,
 * consent and not-new-user preferences and then builds and settles MainActivity. The first test
 * taps Favourites and expects the favourites fragment in the nav host, titled like the item,
 * listing both retailers and starting no activity. The second switches to the classic home,
 * postpones the location prompt, comes back after 31 minutes and reopens the prompt from Set
 * location. It calls the switch a second time in finally, so that call runs even when an assertion
 * fails.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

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

import java.time.Duration;

/**
 * The home's first menu item: on the new home "Favourites" opens the favourites overview with the
 * followed retailers; on the classic home, shown while no location is known (here after "Later" and
 * half an hour away), "Set location" offers the location prompt's choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HomeFirstMenuItemTest {
    /**
     * Shared by the class: started before the first test and stopped after the last.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Two favourites, ids 8731 and 8732; each id is also used as the retailer's id and in
        // advertiserId, and the ternary picks the name by id.
        for (int id = 8731; id <= 8732; id++) {
            String name = id == 8731 ? "Quillbrook Fishmonger" : "Ambergate Spices";
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static ActivityController<MainActivity> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        return controller;
    }

    /**
     * Returns the last dialogue in the shown list that is still showing and holds the location
     * prompt's message view, or null; scanning every shown dialogue keeps another dialogue from
     * hiding it.
     */
    private static Dialog prompt() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.action_delegate_message_view) != null) found = d;
        }
        return found;
    }

    /**
     * Item 0 of the toolbar menu; its title and visibility are asserted before any click, so a
     * wrong home variant fails here.
     */
    private static MenuItem firstItem(MainActivity main, String title) {
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0);
        assertEquals(title, item.getTitle().toString());
        assertTrue(item.isVisible());
        return item;
    }

    @Test
    public void theNewHomesFavouritesItemOpensTheFavouritesOverview() throws Exception {
        MainActivity main = start().get();
        // clickMenuItem dispatches the item id through the activity's options handling, as a
        // toolbar tap does.
        shadowOf(main).clickMenuItem(firstItem(main, "Favourites").getItemId());
        UserSteps.settle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof FavoritesOverviewFragment);
        // The screen is titled as the item that opened it.
        assertEquals("Favourites", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        UserSteps.assertOnScreen(UserSteps.find(shown.getView(), "Ambergate Spices"));
        UserSteps.assertOnScreen(UserSteps.find(shown.getView(), "Quillbrook Fishmonger"));
        // Nothing is queued to start: the favourites open as a fragment inside the same activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theClassicHomesLocationItemOffersTheLocationChoices() throws Exception {
        ClassicHomeTest.switchNewHome();
        try {
            ActivityController<MainActivity> controller = start();
            MainActivity main = controller.get();
            // The button text comes from the app's string resource, so it matches whatever the
            // resources resolve to.
            UserSteps.tap(prompt().getWindow().getDecorView(), main.getString(R.string.location_init_dialog_button_later));
            assertNull(prompt());
            // Back in the app half an hour later, still without a location: the home shows its location item.
            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
            controller.restart().start().resume();
            UserSteps.settle();
            // The return by itself brings no prompt; the prompt reappears only through the menu
            // item below.
            assertNull(prompt());
            shadowOf(main).clickMenuItem(firstItem(main, "Set location").getItemId());
            UserSteps.settle();
            Dialog again = prompt();
            assertNotNull(again);
            // Drains every activity start recorded so far, so the next read returns only what the
            // Manual button starts.
            while (shadowOf(main).getNextStartedActivity() != null) { }
            UserSteps.tap(again.getWindow().getDecorView(), main.getString(R.string.location_init_dialog_button_manual));
            assertEquals(LocationSetZipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ClassicHomeTest.switchNewHome();
        }
    }
}
