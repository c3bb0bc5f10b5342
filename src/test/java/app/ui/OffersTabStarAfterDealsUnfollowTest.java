/*
 * Checks that unfollowing a retailer on the home screen's deals page updates its star on the
 * Offers tab. The local backend holds two retailers, each followed and each with one offer. The
 * test reads the first retailer's star on the Offers tab and unfollows that retailer from its
 * deals row. It then checks that the backend kept only the second retailer and reads both stars on
 * the Offers tab again. row climbs from a retailer's name to the offer row that shows it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.ui.MainActivity;
import com.velvalix.app.ui.NewHomeScreenFragment;
import com.velvalix.app.ui.OfferGridPartView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A retailer unfollowed on the home's deals page shows unfollowed on the Offers tab when that tab is shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OffersTabStarAfterDealsUnfollowTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        String[] names = {"Thistledown Hardware", "Marrowby Tea House"};
        String[] goods = {"Brass hinges", "Smoked oolong"};
        // Ids 5961 and 5962 are the retailers and favourites, 5971 and 5972 the offers, and 5981
        // and 5982 their products; each offer lists its retailer as its advertiser.
        for (int i = 0; i < names.length; i++) {
            int id = 5961 + i;
            String adv = "{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}";
            backend.put("advertisers", (JsonObject) JsonParser.parseString(adv));
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + (id + 10) + ",\"description\":\"" + goods[i] + "\",\"price\":3.49,"
                    + "\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2027-01-10T00:00:00Z\"}],"
                    + "\"advertisers\":[" + adv + "],\"product\":{\"id\":" + (id + 20) + ",\"name\":\"" + goods[i] + "\"}}"));
            backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theOffersTabShowsTheRetailerUnfollowedOnTheDealsPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // These preferences take the main screen past onboarding and consent and mark the user as
        // not new.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        // The star starts checked because the first retailer is seeded as a favourite.
        assertEquals(true, row(main.findViewById(R.id.nav_host_fragment), "Thistledown Hardware").getFavoriteStarChecked());

        // Home's deals page (its "Cashback" tab): the same retailer's star unfollows it.
        UserSteps.tap(main.findViewById(R.id.homePageHost));
        NewHomeScreenFragment home = (NewHomeScreenFragment) main.findHomeFragment();
        UserSteps.tap(home.binding.tabs, "Cashback");
        // The deals page is the home's child fragment tagged f1, the one shown after tapping the
        // Cashback tab.
        AdCollectionsFragment deals = (AdCollectionsFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        OfferGridPartView dealsRow = row(deals.getView(), "Thistledown Hardware");
        assertEquals(true, dealsRow.getFavoriteStarChecked());
        // The tap on the row's star view must remove the favourite from the backend at once, since
        // the two checks below run with no waiting.
        UserSteps.tap((View) dealsRow.viewBinding.second);
        assertEquals(1, backend.all("favourites").size());
        assertEquals("retailers/5962", backend.all("favourites").get(0).get("advertiserId").getAsString());

        // Back on the Offers tab: the unfollowed retailer's star is off, the other's stays on.
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        // Each lookup starts again from the nav host, so it reads the Offers tab as it is shown
        // now, not a row found earlier.
        assertEquals(false, row(main.findViewById(R.id.nav_host_fragment), "Thistledown Hardware").getFavoriteStarChecked());
        assertEquals(true, row(main.findViewById(R.id.nav_host_fragment), "Marrowby Tea House").getFavoriteStarChecked());
    }

    /** The row (on screen under root) that shows the retailer's name. */
    private static OfferGridPartView row(View root, String name) {
        // Starts at the view showing the name and climbs its parents, returning the first one that
        // is an OfferGridPartView; the loop has no other exit.
        for (View v = UserSteps.find(root, name); ; v = (View) v.getParent()) {
            if (v instanceof OfferGridPartView) return (OfferGridPartView) v;
        }
    }
}
