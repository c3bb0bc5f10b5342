/*
 * Starts a local backend seeded with three stacked leaflet flights, two for advertiser "9" and one
 * for advertiser "12", and points the app at it through a system property. The test opens the
 * flight selection screen for advertiser "9" through the navigator and checks that the grid lists
 * exactly that advertiser's two flights. The backend is started once before the class runs and
 * stopped after it, so its data is shared by the whole class.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import app.navigation.Navigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stacked leaflets of one advertiser: only that advertiser's stacked flights are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FlightSelectionActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The URL is only known once the backend runs, so the property is set here, before any
        // activity is built in the test.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // The template fields are, in order: flight id, main leaflet id, stacking behaviour,
        // advertiser id and advertiser name. For example, (5, 3, "stacked", "9", ...) gives flight
        // 5 with main leaflet 3 for advertiser 9.
        String flight = "{\"id\":%d,\"mainLeafletId\":%d,\"mainLeafletPageIndex\":0,\"pageCount\":4,"
                + "\"leafletFlightStackingBehavior\":\"%s\",\"advertiser\":{\"id\":\"%s\",\"name\":\"%s\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}";
        backend.put("leafletflights", JsonParser.parseString(String.format(flight, 5, 3, "stacked", "9", "Corner Market")).getAsJsonObject());
        backend.put("leafletflights", JsonParser.parseString(String.format(flight, 6, 4, "stacked", "9", "Corner Market")).getAsJsonObject());
        // Flight 7 belongs to advertiser 12, so it must stay out of the grid; this is why the
        // expected count is 2 and not 3.
        backend.put("leafletflights", JsonParser.parseString(String.format(flight, 7, 8, "stacked", "12", "Town Bakery")).getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsTheStackedLeafletsOfTheAdvertiser() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openFlightSelection(null, host, "9", "Home page top leaflets area");
        // Under Robolectric a started activity is only recorded, so the recorded intent is read
        // back here and used to build the screen under test.
        Intent intent = shadowOf(host).getNextStartedActivity();
        FlightSelectionActivity activity = Robolectric.buildActivity(FlightSelectionActivity.class, intent).setup().get();
        // Flights are fetched on background threads; the grid is filled on the main looper.
        for (int i = 0; i < 600 && !activity.hasData; i++) {
            // The loop polls at most 600 rounds of 50 ms, about 30 s, and stops as soon as hasData
            // is true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs any work posted in the same round that set the flag, before the asserts
        // read the grid.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.hasData);
        RecyclerView grid = (RecyclerView) activity.vb.recyclerView;
        // The two items are flights 5 and 6, which belong to advertiser 9.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
