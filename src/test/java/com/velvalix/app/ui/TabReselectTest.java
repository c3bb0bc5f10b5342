/*
 * Checks what happens when a bottom-navigation item is chosen again on the main screen. The
 * backend serves eight leaflet flights, plus two industries that each have a campaign, a retailer
 * and an offer. Each test first marks onboarding and consent as done in shared preferences, then
 * builds MainActivity and settles. The first test scrolls the home's leaflet list to its end and
 * chooses home again, expecting the list back at its top. The second picks a campaigns page and
 * chip, cycles through Offers, Savings and Home twice, and expects the page, the filter, the back
 * handling and the leaflet rows to stay as they were.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.HomeLeafletsTabFragment;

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

/** Home chosen again in the bottom navigation: the home's list goes back to its top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class TabReselectTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        String[] names = {"Amber Market", "Brook Foods", "Cedar Shop", "Dune Grocer", "Elm Corner", "Fern Store", "Grove Mart", "Heath Deli"};
        for (int i = 0; i < names.length; i++) {
            // Flight i has id 70+i, main leaflet 80+i and advertiser 60+i: ids 70 to 77, 80 to 87
            // and 60 to 67 across the eight names.
            backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":" + (70 + i) + ",\"mainLeafletId\":" + (80 + i)
                    + ",\"mainLeafletPageIndex\":0,\"pageCount\":2,\"advertiser\":{\"id\":" + (60 + i) + ",\"name\":\"" + names[i] + "\"},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}"));
        }
        // The campaigns page's industries with a campaign each, and the Offers tab's retailers with an offer each.
        String[][] shops = {{"12", "Lighting", "Lantern nights", "Wick Lamps", "Brass lantern"}, {"13", "Pottery", "Clay studio", "Kiln Works", "Glazed bowl"}};
        // Each shop holds an industry id, an industry name, a campaign name, a retailer name and
        // an offer's product.
        for (String[] shop : shops) {
            backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":" + shop[0] + ",\"name\":\"" + shop[1] + "\",\"uniqueName\":\"" + shop[1].toLowerCase() + "\"}"));
            // Ids are built by appending a digit to the industry's id: industry 12 gives campaign
            // 120, campaign advertiser 121, retailer "retailers/122", and offer and product 123.
            backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":" + shop[0] + "0,\"type\":\"leaflet\",\"name\":\"" + shop[2]
                    + "\",\"title\":\"" + shop[2] + "\",\"images\":{\"count\":1},\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-24T00:00:00Z\","
                    + "\"advertisers\":[{\"id\":" + shop[0] + "1,\"name\":\"" + shop[3] + "\",\"industryId\":" + shop[0] + "}]}"));
            backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/" + shop[0] + "2\",\"name\":\"" + shop[3] + "\",\"industryId\":" + shop[0] + "}"));
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + shop[0] + "3,\"description\":\"" + shop[4] + "\",\"price\":4.5,"
                    + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-01-31T00:00:00Z\"}],\"advertisers\":[{\"id\":\"retailers/" + shop[0] + "2\"}],"
                    + "\"industries\":[{\"id\":" + shop[0] + "}],\"product\":{\"id\":" + shop[0] + "3,\"name\":\"" + shop[4] + "\"}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void choosingHomeAgainScrollsItsListToTheTop() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flags are stored before the activity is built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnboardingTest.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, so
        // "f0" is the first page here.
        HomeLeafletsTabFragment leaflets = (HomeLeafletsTabFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = leaflets.binding.recyclerView;
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // One row for each of the eight leaflets, shown once.
        int rows = 0;
        // Items of type 1 are the leaflet rows; there must be eight, one per flight, so none is
        // repeated.
        for (section.SectionItem item : leaflets.items) if (item.type == 1) rows++;
        assertEquals(8, rows);
        // Scrolls to the last item; a first visible position above 0 then shows that the list has
        // moved.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        OnboardingTest.settle();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        // Home is already the selected item, so this selects it again.
        main.getVb().bottomNav.setSelectedItemId(R.id.homePageHost);
        OnboardingTest.settle();
        // Two seconds of delayed main-thread work run between the settles before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        OnboardingTest.settle();
        // The list must be back at its first item, with navigation still on home.
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals(R.id.homePageHost, main.getMNavController().getCurrentDestination().getId());
    }

    @Test
    public void aTabChosenAgainKeepsItsPageAndChipAndShowsItsItemsOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnboardingTest.settle();
        NewHomeScreenFragment home = (NewHomeScreenFragment) main.findHomeFragment();
        // The home's campaigns page, its Pottery chip.
        UserSteps.tap(home.binding.tabs, "Favourites");
        app.ui.IndustryCampaignsFragment campaigns = (app.ui.IndustryCampaignsFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        UserSteps.tap(campaigns.getBinding().filterView, "Pottery");
        // Offers (its offers show), Savings, Home, twice; then Offers again.
        for (int round = 0; round < 2; round++) {
            UserSteps.tap(main.findViewById(R.id.menu_offers));
            UserSteps.assertOnScreen(UserSteps.find(main, "Brass lantern"));
            UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
            UserSteps.tap(main.findViewById(R.id.homePageHost));
            // The same page, its list still narrowed to the chip's campaign.
            assertEquals(2, ((ViewPager2) home.binding.pager).getCurrentItem());
            UserSteps.assertOnScreen(UserSteps.find(campaigns.getBinding().recyclerView, "Clay studio"));
            // "Lantern nights" is the Lighting campaign, so its absence shows that the Pottery
            // chip still filters the list.
            assertTrue(UserSteps.withText(campaigns.getBinding().recyclerView, "Lantern nights").isEmpty());
        }
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        UserSteps.assertOnScreen(UserSteps.find(main, "Brass lantern"));
        // The lists' back handling is off while their tab is not shown.
        assertFalse(((ShoppingListFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.shopping_list))).getBackPressedCallback().isEnabled());
        // The leaflets page lists each of the eight flights once.
        HomeLeafletsTabFragment leaflets = (HomeLeafletsTabFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        // Counted again after the rounds; still eight, so returning to home added no duplicate
        // rows.
        int rows = 0;
        for (section.SectionItem item : leaflets.items) if (item.type == 1) rows++;
        assertEquals(8, rows);
    }
}
