/*
 * Runs one end-to-end scenario against a local test backend: the class setup seeds two followed
 * retailers, and each has alerts on and two flights. The test runs the favourite-leaflet check
 * job, adds a flight, then runs the check again and the notify job so that an alert is posted. It
 * then opens the favourites overview from the intent saved on that alert's tap, enters edit mode
 * and taps one retailer's remove control. Finally it waits until the backend holds a single
 * favourite, the other retailer. The backend is static state, started once before the test and
 * stopped after it.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.schedule.PlatformJobs;

import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The older favourites page, opened by the new-leaflets alert's tap: in edit mode a row's remove control removes that retailer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FavoritesOverviewRemoveTest {
    /**
     * Shared by setup and test: the screens read these records, and the assertions check them
     * after the tap.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        String[] names = {"Bramblecote Grocer", "Hollowmere Fishmonger"};
        // Seeds ids 5541 and 5542, in the same order as the names array, so names[i] belongs to
        // 5541 + i.
        for (int i = 0; i < 2; i++) {
            int id = 5541 + i;
            // The advertiser object is embedded in each flight record of the same retailer.
            String advertiser = "{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}";
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"advertiserId\":\"retailers/" + id + "\",\"type\":\"retailer\",\"alert\":true,"
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
            for (int flight = 0; flight < 2; flight++) {
                // Flight ids are id * 10 + flight, for example 55410 and 55411 for retailer 5541,
                // so they never collide with the 55419 added later.
                backend.put("flights", JsonParser.parseString("{\"id\":" + (id * 10 + flight) + ",\"advertiserId\":\"retailers/" + id + "\",\"name\":\"Week " + flight + "\","
                        + "\"leafletCount\":1,\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\",\"advertiser\":" + advertiser + "}").getAsJsonObject());
            }
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void editModesRemoveControlRemovesTheRetailer() throws Exception {
        PlatformJobs.newProcess();
        Context app = RuntimeEnvironment.getApplication();
        // Both preferences are committed before the activity is built, so the app reads them on
        // its first start.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        // The morning check runs each day: the first notes the favourites' leaflets; a new one comes in, the next finds it.
        TimeZone zone = PlatformJobs.localTimeIs(5, 30);
        // The finally block restores the zone that localTimeIs handed back, even if a job run
        // throws, so later code does not run under the shifted clock.
        try {
            MgJobManager.scheduleFavoriteLeafletCheckDefault();
            PlatformJobs.run("favorite_new_leaflet_check_job");
            UserSteps.settle();
            // Flight 55419 for retailer 5541 was absent at the first check, so the second check
            // can find it as new.
            backend.put("flights", JsonParser.parseString("{\"id\":55419,\"advertiserId\":\"retailers/5541\",\"name\":\"Week 9\",\"leafletCount\":1,"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/5541\",\"name\":\"Bramblecote Grocer\"}}").getAsJsonObject());
            PlatformJobs.run("favorite_new_leaflet_check_job");
            PlatformJobs.run("favorite_new_leaflet_notify_job");
        } finally {
            TimeZone.setDefault(zone);
        }
        // The alert's tap opens the page.
        Intent[] tapped = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(501).contentIntent).getSavedIntents();
        // Starts the page with the last intent saved on notification 501's content PendingIntent,
        // which is the intent a tap would deliver.
        FavoritesOverviewActivity page = Robolectric.buildActivity(FavoritesOverviewActivity.class, tapped[tapped.length - 1]).setup().get();
        UserSteps.settle();
        // Confirms that the favourites loaded before edit mode is entered.
        UserSteps.assertOnScreen(UserSteps.find(page, "Hollowmere Fishmonger"));

        androidx.appcompat.widget.Toolbar toolbar = page.findViewById(R.id.toolbar_main);
        // Uses StoreMapMenuTest's helper to find the toolbar menu item by its title.
        shadowOf(page).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Edit").getItemId());
        UserSteps.settle();
        View row = UserSteps.find(page, "Bramblecote Grocer");
        while (row.findViewById(R.id.remove_sushi) == null) row = (View) row.getParent();
        View remove = row.findViewById(R.id.remove_sushi);
        // A layout pass gives the control real bounds, so assertOnScreen can judge it.
        UserSteps.layout(page.getWindow().getDecorView());
        UserSteps.assertOnScreen(remove);
        assertEquals("Unfollow", remove.getContentDescription());
        UserSteps.tap(remove);
        // The removal reaches the backend asynchronously, so this settles up to 30 times and stops
        // as soon as only one favourite is left.
        for (int i = 0; i < 30 && backend.all("favourites").size() > 1; i++) UserSteps.settle();
        assertEquals(1, backend.all("favourites").size());
        // The favourite that is left must be the retailer that was not removed.
        assertEquals("retailers/5542", backend.all("favourites").get(0).get("advertiserId").getAsString());
    }
}
