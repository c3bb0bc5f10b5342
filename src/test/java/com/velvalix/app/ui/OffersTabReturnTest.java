/*
 * Tests that the main activity's Offers tab keeps showing its offers across tab changes. The
 * backend holds two industries and five retailers, each with one offer. The test opens the Offers
 * tab and drags its list to the end. It then taps Home twice and Offers, and expects the last
 * stored offer in view. After dragging again, it taps Offers while that tab is in front and
 * expects the first offer. assertOfferShows checks both that the offer is on screen and that its
 * top lies above the bottom navigation's top.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdCollectionsFragment;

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

/** The Offers tab, swiped down, still shows its offers after Home is chosen twice or Offers is tapped again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OffersTabReturnTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":81,\"name\":\"Garden\",\"uniqueName\":\"garden\"}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":82,\"name\":\"Pets\",\"uniqueName\":\"pets\"}").getAsJsonObject());
        // The first stored offer is the one expected at the top. Retailer 85 is stored last, after
        // 86 and 87, and its offer is the one expected after the drag to the end.
        retailer(83, "Fern Nursery", 81, "Tulip bulbs");
        retailer(84, "Paw Corner", 82, "Cat litter");
        retailer(86, "Hay Barn", 82, "Bird seed");
        retailer(87, "Root Cellar", 81, "Potting soil");
        retailer(85, "Moss & Stone", 81, "Garden gnome");
    }

    /**
     * Stores an advertiser and its offers. Each offer and product id is id * 100 + i, so retailer
     * 83's first offer is 8300, and ids stay distinct while each retailer has fewer than 100
     * offers.
     */
    private static void retailer(int id, String name, int industry, String... offers) {
        JsonObject advertiser = new JsonObject();
        advertiser.addProperty("id", "retailers/" + id);
        advertiser.addProperty("name", name);
        advertiser.addProperty("industryId", industry);
        backend.put("advertisers", advertiser);
        for (int i = 0; i < offers.length; i++) {
            JsonObject offer = JsonParser.parseString("{\"price\":4.99,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-01-31T00:00:00Z\"}]}").getAsJsonObject();
            offer.addProperty("id", id * 100 + i);
            offer.addProperty("description", offers[i]);
            // The offer's advertiser reference carries only the id, with no name.
            offer.add("advertisers", JsonParser.parseString("[{\"id\":\"retailers/" + id + "\"}]"));
            offer.add("industries", JsonParser.parseString("[{\"id\":" + industry + "}]"));
            JsonObject product = new JsonObject();
            product.addProperty("id", id * 100 + i);
            product.addProperty("name", offers[i]);
            offer.add("product", product);
            backend.put("offers", offer);
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Swipes the list up (as a finger drags it: the app bar collapses first) to its end. */
    private static void swipeDown(RecyclerView rows) {
        // Stops after 30 drags or once the list cannot scroll further down. Each drag is an eighth
        // of the screen height, sent as a nested scroll so the parent app bar takes its share
        // first.
        for (int swipe = 0; swipe < 30 && rows.canScrollVertically(1); swipe++) {
            rows.nestedScrollBy(0, rows.getResources().getDisplayMetrics().heightPixels / 8);
            shadowOf(Looper.getMainLooper()).idle();
            // Lays out after each drag so that canScrollVertically and the view positions reflect
            // the scroll.
            UserSteps.layout(rows.getRootView());
        }
    }

    /** The offer shows inside the window, above the bottom navigation. */
    private static void assertOfferShows(MainActivity activity, AdCollectionsFragment offers, String name) {
        // Advances the main looper by two seconds so delayed posts and scroll work finish before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View offer = UserSteps.assertOnScreen(UserSteps.find(offers.getView(), name));
        Rect at = new Rect(), bar = new Rect();
        offer.getGlobalVisibleRect(at);
        activity.getVb().bottomNav.getGlobalVisibleRect(bar);
        // Compares global tops: an offer drawn behind the bar would have its top at or below the
        // bar's top.
        assertTrue(at + " under the bottom bar " + bar, at.top < bar.top);
    }

    @Test
    public void theOffersShowAfterHomeIsChosenAgainAndAfterOffersIsTappedAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(activity.findViewById(R.id.menu_offers));
        // The fragment that the nav host shows at this moment, which is the Offers tab after the
        // tap.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        AdCollectionsFragment offers = (AdCollectionsFragment) shown;
        UserSteps.find(offers.getView(), "Tulip bulbs");
        RecyclerView rows = offers.getView().findViewById(R.id.offers);
        swipeDown(rows);

        // Home, Home again (the home's scroll to the top), then Offers: the tab shows its offers where it was left.
        UserSteps.tap(activity.findViewById(R.id.homePageHost));
        // The second tap lands while Home is already in front.
        UserSteps.tap(activity.findViewById(R.id.homePageHost));
        UserSteps.tap(activity.findViewById(R.id.menu_offers));
        // The last stored offer, expected because the tab comes back at the end where the drag
        // left it.
        assertOfferShows(activity, offers, "Garden gnome");

        // Swiped down again, Offers tapped while in front goes back to the top with its offers.
        swipeDown(rows);
        // Offers is tapped while it is already the tab in front.
        UserSteps.tap(activity.findViewById(R.id.menu_offers));
        // Back at the top, the first stored offer shows again.
        assertOfferShows(activity, offers, "Tulip bulbs");
    }
}
