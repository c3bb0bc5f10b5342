/*
 * Seeds eight leaflet flights, three industries with three campaigns each, and two offers. This
 * makes the home's leaflets and campaigns lists long enough to scroll, and gives the Offers tab
 * something to show. For each of the two pages, the helper scrolls the list to its end and records
 * the offset. It then taps Offers twice, the second time while Offers is already in front, goes
 * back to Home, and requires the same offset. Both pages are checked within the same MainActivity;
 * the campaigns page is brought in front by switching the home's tabs.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeLeafletsTabFragment;
import app.ui.IndustryCampaignsFragment;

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

/** Offers tapped again while in front scrolls only itself: the hidden home keeps its place on its leaflets and campaigns pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HiddenHomeKeepsItsPlaceTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // The eight flights get ids 470 to 477, main leaflets 480 to 487 and advertisers 460 to
        // 467.
        String[] names = {"Quill Bakery", "Rowan Butcher", "Sorrel Dairy", "Tansy Fishmonger", "Umber Hardware", "Vetch Chemist", "Woad Florist", "Yarrow Tea"};
        for (int i = 0; i < names.length; i++) {
            backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":" + (470 + i) + ",\"mainLeafletId\":" + (480 + i)
                    + ",\"mainLeafletPageIndex\":0,\"pageCount\":2,\"advertiser\":{\"id\":" + (460 + i) + ",\"name\":\"" + names[i] + "\"},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}"));
        }
        // Three industries with three campaigns each, and two retailers with an offer each for the Offers tab.
        String[] industries = {"Bicycles", "Candles", "Knitting"};
        // Industries get ids 440 to 442, campaign ids are 4400 + 10 * i + c, and each industry has
        // a single advertiser with id 4500 + i. For example, industry 1's third campaign gets id
        // 4412.
        for (int i = 0; i < industries.length; i++) {
            int industry = 440 + i;
            backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":" + industry + ",\"name\":\"" + industries[i]
                    + "\",\"uniqueName\":\"" + industries[i].toLowerCase() + "\"}"));
            for (int c = 0; c < 3; c++) {
                String title = industries[i] + " week " + (c + 1);
                backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":" + (4400 + 10 * i + c) + ",\"type\":\"leaflet\",\"name\":\""
                        + title + "\",\"title\":\"" + title + "\",\"images\":{\"count\":1},\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-24T00:00:00Z\","
                        + "\"advertisers\":[{\"id\":" + (4500 + i) + ",\"name\":\"" + industries[i] + " Shop\",\"industryId\":" + industry + "}]}"));
            }
        }
        // Each row holds a retailer id, a name, an industry id and an offer description. The offer
        // and product ids are made by appending the digit 9 to the retailer id as text, for
        // example "451" gives 4519.
        String[][] offers = {{"451", "Spoke Works", "440", "Bell chime"}, {"452", "Wax House", "441", "Beeswax taper"}};
        for (String[] offer : offers) {
            backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/" + offer[0] + "\",\"name\":\"" + offer[1] + "\",\"industryId\":" + offer[2] + "}"));
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + offer[0] + "9,\"description\":\"" + offer[3] + "\",\"price\":3.5,"
                    + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-01-31T00:00:00Z\"}],\"advertisers\":[{\"id\":\"retailers/" + offer[0] + "\"}],"
                    + "\"industries\":[{\"id\":" + offer[2] + "}],\"product\":{\"id\":" + offer[0] + "9,\"name\":\"" + offer[3] + "\"}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Scrolls the page's list down, taps Offers and Offers again, then Home: the list is where it was left. */
    private static void offersTappedTwiceKeepsThePlaceOf(MainActivity main, RecyclerView list) throws Exception {
        // The list is scrolled to its last item so that the recorded offset is above zero.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        UserSteps.settle();
        int place = list.computeVerticalScrollOffset();
        // If the list were too short to scroll, the offset would be zero and the final equality
        // would pass without showing anything, so a positive offset is required here.
        assertTrue(place > 0);
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        // Waiting for an offer's text makes sure the Offers tab is in front before the second tap,
        // which is the case under test.
        UserSteps.find(main, "Bell chime");
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        // Two seconds of main looper time are run, so that any delayed work posted by the repeated
        // tap happens before Home is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.homePageHost));
        // The offset must match exactly in pixels, not just be above zero.
        assertEquals(place, list.computeVerticalScrollOffset());
    }

    @Test
    public void offersTappedAgainLeavesTheHomesPagesWhereTheyWere() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        NewHomeScreenFragment home = (NewHomeScreenFragment) main.findHomeFragment();
        // The Deals page (leaflets).
        HomeLeafletsTabFragment leaflets = (HomeLeafletsTabFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        UserSteps.find(leaflets.getView(), "Quill Bakery");
        offersTappedTwiceKeepsThePlaceOf(main, leaflets.binding.recyclerView);
        // The campaigns page.
        UserSteps.tap(home.binding.tabs, "Favourites");
        IndustryCampaignsFragment campaigns = (IndustryCampaignsFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        // The first campaign of the first industry must be showing before the list is scrolled.
        UserSteps.find(campaigns.getBinding().recyclerView, "Bicycles week 1");
        offersTappedTwiceKeepsThePlaceOf(main, campaigns.getBinding().recyclerView);
    }
}
