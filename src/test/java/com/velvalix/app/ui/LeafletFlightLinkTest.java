/*
 * Checks that the leafletflight deep link opens the leaflet viewer on the flight's best leaflet.
 * The backend record for flight 62 nests a two-page bestleaflet record.
 * ProfileScreensTest.deepLink turns the link into the started intent, and the viewer is built from
 * it. The test polls until the viewer's page list is filled, then checks the page count, the
 * advertiser name and the page counter.
 */
package com.velvalix.app.ui;

import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A leaflet flight's link sent to MainActivity opens the viewer on the flight's best leaflet (GET /leafletflights/{id}/bestleaflet). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletFlightLinkTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // The nested bestleaflet holds one metadata entry per page, matching its page count of 2,
        // which the later checks of two pages and "1 / 2" expect.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":62,\"mainLeafletId\":63,\"pageCount\":2,"
                + "\"advertiser\":{\"id\":\"64\",\"name\":\"Tile Depot\"},"
                + "\"bestleaflet\":{\"id\":63,\"leafletFlightId\":62,\"name\":\"Tile fortnight\","
                + "\"advertiser\":{\"id\":64,\"name\":\"Tile Depot\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},"
                + "{\"height\":1000,\"aspectRatio\":0.7}]}}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void flightLinkShowsTheBestLeaflet() throws Exception {
        Intent open = deepLink("velvalix://leafletflight/62");
        assertEquals(LeafletPageViewActivity.class.getName(), open.getComponent().getClassName());
        LeafletPageViewActivity viewer = Robolectric.buildActivity(LeafletPageViewActivity.class, open).setup().get();
        // Up to 600 rounds of 50 ms each, about 30 seconds, until getChewedPages() stops returning
        // null.
        for (int i = 0; i < 600 && viewer.getChewedPages() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, viewer.getChewedPages().size());
        assertEquals("Tile Depot", ((TextView) viewer.getVb().advertiserName).getText().toString());
        // The counter shows the first of two pages, so the viewer opens on page one.
        assertEquals("1 / 2", ((TextView) viewer.getVb().pageNumberText).getText().toString());
    }
}
