/*
 * Opens store 613 through its store link and walks its three tabs against a local backend that the
 * whole class shares. The backend is started once before any test and stopped after all of them.
 * It holds the store with a phone number, one opening interval on each of the next two days, two
 * leaflet flights and two offers, all for advertiser retailers/614. The leaflets tab must list two
 * cards, scroll to the second, and open flight 615 on a tap. The offers tab must show both goods,
 * and the last tab must show Directions, Call and tomorrow's hours once they are expanded.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** A store link for a store with two leaflet flights (advertiser "retailers/614") and two offers: its three tabs and their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class StoreDetailsLeafletsTest {
    private static LocalBackend backend;
    /**
     * Evaluated once when the class loads, so the setup and the final hours check use the same
     * day. LocalDate.toString gives the ISO yyyy-MM-dd form, so appending a time and "Z" yields
     * text that Instant.parse accepts.
     */
    private static final String DAY = LocalDate.now().plusDays(1).toString();

    /**
     * Parses the text and casts it, so a JSON value whose top level is not an object fails here
     * with a ClassCastException.
     */
    private static void put(String collection, String json) {
        backend.put(collection, (JsonObject) JsonParser.parseString(json));
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        put("configurations", "{\"id\":\"android\",\"apiMinorVersion\":0}");
        put("stores", "{\"id\":613,\"storeChainId\":6,\"name\":\"Quayside Larder\",\"isOpen\":true,\"contactData\":{\"telephone\":\"+43 1 6130\"},"
                + "\"location\":{\"latitude\":48.21,\"longitude\":16.36,\"address\":\"Quay 4\",\"name\":\"Harbourtown\",\"zipCodes\":[\"1020\"]}}");
        // Two days, tomorrow and the day after, each stored under noon UTC with one interval from
        // 06:00 to 19:00 UTC.
        for (String day : new String[] {DAY, LocalDate.now().plusDays(2).toString()}) {
            put("openintervals", "{\"storeId\":613,\"date\":\"" + day + "T12:00:00Z\",\"intervals\":[{\"from\":\"" + day + "T06:00:00Z\",\"to\":\"" + day + "T19:00:00Z\"}]}");
        }
        for (int id : new int[] {615, 616}) {
            // Flights 615 and 616 get main leaflets 625 and 626 and the same advertiser name, so
            // both cards carry the same title; the tap below expects flight 615, the first.
            put("leafletflights", "{\"id\":" + id + ",\"storeIds\":[613],\"mainLeafletId\":" + (id + 10) + ",\"mainLeafletPageIndex\":0,\"pageCount\":4,"
                    + "\"advertiser\":{\"id\":\"retailers/614\",\"name\":\"Larder & Loaf\"},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\"}");
        }
        // Offers 619 and 620 get products 621 and 622, named like their descriptions; the offers
        // tab is checked by these texts.
        String[] goods = {"Damson preserve", "Rye crispbread"};
        for (int i = 0; i < 2; i++) {
            put("offers", "{\"id\":" + (619 + i) + ",\"storeIds\":[613],\"description\":\"" + goods[i] + "\",\"price\":2.49,"
                    + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-01-31T00:00:00Z\"}],"
                    + "\"advertisers\":[{\"id\":\"retailers/614\",\"name\":\"Larder & Loaf\"}],\"product\":{\"id\":" + (621 + i) + ",\"name\":\"" + goods[i] + "\"}}");
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theStoresTabsShowItsLeafletsOffersAndHours() throws Exception {
        // The store is reached through the store link rather than a target_store_id extra.
        Intent link = ProfileScreensTest.deepLink("velvalix://store/613");
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, link).setup().get();
        // The leaflets page comes first: the first flight's card shows on screen, the second below it, and a tap opens the leaflet.
        UserSteps.find(activity, "Leaflets (2)");
        TextView card = (TextView) UserSteps.assertOnScreen(UserSteps.find(activity, "Larder & Loaf"));
        assertEquals("a leaflet card's title", "Larder & Loaf", card.getText().toString());
        // The title is taken to sit two levels inside the list (item layout, then RecyclerView),
        // so a change to the card layout breaks this cast.
        RecyclerView cards = (RecyclerView) card.getParent().getParent();
        // Two items, one for each flight put in the backend.
        assertEquals(2, cards.getAdapter().getItemCount());
        // The user scrolls the list down to the second card.
        cards.scrollBy(0, cards.getHeight());
        // The tree is laid out again so that the scrolled positions are in place before position 1
        // is looked up.
        UserSteps.layout(cards.getRootView());
        UserSteps.assertOnScreen(cards.getLayoutManager().findViewByPosition(1));
        // Scrolls up twice the distance; the list stops at its top, so the first card is back in
        // view for the tap.
        cards.scrollBy(0, -cards.getHeight() * 2);
        UserSteps.tap(activity, "Larder & Loaf");
        Intent leaflet = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), leaflet.getComponent().getClassName());
        assertEquals(615, leaflet.getIntExtra("target_flight_id", 0));
        UserSteps.tap(activity, "Offers (2)");
        UserSteps.assertOnScreen(UserSteps.find(activity, "Damson preserve"));
        UserSteps.assertOnScreen(UserSteps.find(activity, "Rye crispbread"));
        UserSteps.tap(activity, "All stores");
        UserSteps.assertOnScreen(UserSteps.find(activity, "Directions"));
        UserSteps.assertOnScreen(UserSteps.find(activity, "Call"));
        UserSteps.tap(activity.findViewById(R.id.store_detail_expand_icon));
        // "kk" counts hours 1 to 24, and the instants are formatted in the JVM's default zone.
        java.text.SimpleDateFormat hours = new java.text.SimpleDateFormat("kk:mm", java.util.Locale.GERMANY);
        UserSteps.assertOnScreen(UserSteps.find(activity, hours.format(java.util.Date.from(java.time.Instant.parse(DAY + "T06:00:00Z"))) + " - "
                + hours.format(java.util.Date.from(java.time.Instant.parse(DAY + "T19:00:00Z")))));
    }
}
