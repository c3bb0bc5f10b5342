/*
 * Tests the follow star on offer rows in two places of the main activity: the Offers tab and the
 * new home's deals page. The preferences for an onboarded, consenting, returning user are
 * committed before MainActivity is built. In each place the row that holds the first retailer's
 * name is found by walking up from the name's view. followAndUnfollowTwice then taps that row's
 * star four times, checking the backend's favourites store and the row's checked state after each
 * tap. The first place ends with no favourites, so the second place's counts start from zero
 * again.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The retailer star on the Offers tab's rows and on the home's deals page follows and unfollows, more than once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OffersTabRetailerStarTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Two retailers, each with one offer; only the first one's star is tapped, and its id is
        // the one the favourite must name.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/46\",\"name\":\"Quarry Garden\"}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/47\",\"name\":\"Lantern Books\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":641,\"description\":\"Potting soil\",\"price\":4.29,"
                + "\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2027-01-10T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/46\",\"name\":\"Quarry Garden\"}],\"product\":{\"id\":88,\"name\":\"Soil\"}}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":642,\"description\":\"Pocket atlas\",\"price\":9.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2027-01-10T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/47\",\"name\":\"Lantern Books\"}],\"product\":{\"id\":89,\"name\":\"Atlas\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theStarFollowsAndUnfollowsTheRetailerOnTheOffersTabAndTheHomeDealsPage() throws Exception {
        // Each preference is written with commit, which writes synchronously, so the values are in
        // place before the activity's setup reads them.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        // Switches to the bottom navigation's Offers tab.
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        followAndUnfollowTwice(UserSteps.find(main, "Quarry Garden"));

        // The home's deals page (its "Cashback" tab): the same star on its first retailer's row.
        UserSteps.tap(main.findViewById(R.id.homePageHost));
        // The cast expects the new home screen to be the active home fragment.
        NewHomeScreenFragment home = (NewHomeScreenFragment) main.findHomeFragment();
        UserSteps.tap(home.binding.tabs, "Cashback");
        // ViewPager2's FragmentStateAdapter tags its fragments "f" followed by the item id, so
        // this is the page of item 1, opened by the tab tap above.
        AdCollectionsFragment deals = (AdCollectionsFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        followAndUnfollowTwice(UserSteps.find(deals.getView(), "Quarry Garden"));
    }

    /** Taps the star of the row that shows the retailer's name: followed (stored, star ticked), unfollowed, twice. */
    private static void followAndUnfollowTwice(View name) throws InterruptedException {
        OfferGridPartView row = null;
        // Climbs the parents from the name's view until it reaches the enclosing row.
        for (View v = name; row == null; v = (View) v.getParent()) {
            if (v instanceof OfferGridPartView) row = (OfferGridPartView) v;
        }
        View star = (View) row.viewBinding.second;
        // Two rounds show the star still follows after an unfollow, not only on the first tap.
        for (int round = 0; round < 2; round++) {
            UserSteps.tap(star);
            // The store is read right after the tap with no polling, so the follow request must
            // have reached the backend by the time tap returns.
            assertEquals("round " + round, 1, backend.all("favourites").size());
            assertEquals("retailers/46", backend.all("favourites").get(0).get("advertiserId").getAsString());
            // The row's own state must agree with the backend after every tap.
            assertEquals(true, row.getFavoriteStarChecked());
            UserSteps.tap(star);
            assertEquals("round " + round, 0, backend.all("favourites").size());
            assertEquals(false, row.getFavoriteStarChecked());
        }
    }
}
