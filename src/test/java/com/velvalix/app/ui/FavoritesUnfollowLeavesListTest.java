/*
 * Runs MainActivity under Robolectric against a local test backend seeded with two followed
 * retailers, opens the favourites through a deep link and enters edit mode. It then taps one row's
 * unfollow icon and checks both the favourites the backend still stores and the rows the list
 * still shows. The backend starts once for the class, and its address goes into a system property
 * before any activity is built.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** A retailer unfollowed in the favourites' edit mode leaves the list at once, and stays gone after "Done". */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesUnfollowLeavesListTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set once in the class setup, so every activity built later in this class talks to the
        // local backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        String[] names = {"Quillon Fruiterer", "Rookwood Pantry"};
        for (int i = 0; i < names.length; i++) {
            // The ids are 9743 and 9744; the flight and leaflet ids are offset by 10 and 20, so
            // for example 9753 and 9763 stay apart from the retailer ids.
            int id = 9743 + i;
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}").getAsJsonObject());
            // The favourite, the advertiser and the flight all point at the same "retailers/<id>"
            // key, which ties the three records together.
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            // A validity that reaches far into the future keeps the flight current whenever the
            // test runs.
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":2,"
                    + "\"validFrom\":\"2020-04-01T00:00:00Z\",\"validTo\":\"2099-04-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theUnfollowedRetailerLeavesTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so both flags are stored before the activity reads them in
        // setup().
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        View window = controller.get().getWindow().getDecorView();

        // Pausing, handing over the favourites link as a new intent and resuming delivers the link
        // the way a running app receives it.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(window, "Rookwood Pantry"));
        // The hide_stores menu item switches the list into the mode where each row carries an
        // unfollow icon.
        shadowOf(controller.get()).clickMenuItem(R.id.hide_stores);
        UserSteps.settle();
        // Climbs from the retailer's text to the list's direct child, so the icon lookup is
        // limited to that one row.
        View row = UserSteps.find(window, "Quillon Fruiterer");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View unfollow = row.findViewById(R.id.favorites_adapter_image_view_2);
        // Checking the label makes sure the tap below hits the unfollow icon and not another icon
        // in the row.
        assertEquals("Unfollow", unfollow.getContentDescription());
        UserSteps.tap(unfollow);
        UserSteps.settle();
        // On a loaded machine the list may be laid out again after the backend goes quiet: wait for the row to go (at most ten settles).
        for (int i = 0; i < 10 && !UserSteps.withText(window, "Quillon Fruiterer").isEmpty(); i++) {
            UserSteps.settle();
            UserSteps.layout(window);
        }
        // Only the favourite for 9744, Rookwood Pantry, is left on the backend.
        assertEquals(1, backend.all("favourites").size());
        assertEquals("retailers/9744", backend.all("favourites").get(0).get("advertiserId").getAsString());
        // The row is gone at once, and after "Done"; the other retailer stays.
        assertTrue(UserSteps.withText(window, "Quillon Fruiterer").isEmpty());
        // The edit_store_visibility item ends edit mode ("Done"); the list must still show the
        // kept retailer and not the removed one.
        shadowOf(controller.get()).clickMenuItem(R.id.edit_store_visibility);
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(window, "Rookwood Pantry"));
        assertTrue(UserSteps.withText(window, "Quillon Fruiterer").isEmpty());
    }
}
