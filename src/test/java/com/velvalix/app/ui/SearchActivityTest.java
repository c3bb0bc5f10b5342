package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Search: opened for a term (as Navigator.openSearchWithDescription does), it shows the matching offers and campaigns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void searchForATermShowsTheMatchingOffers() throws Exception {
        // The offer search answers at /offers/search.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":\"search\",\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"id\":41,\"description\":\"Roast Coffee 500 g\",\"product\":{\"id\":5,\"name\":\"Roast Coffee\"},\"price\":4.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("target_search_term", "Coffee");
        intent.putExtra("target_search_source", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        List<String> shown = OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Roast Coffee");
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Roast Coffee")));
    }

    @Test
    public void aFilterChipOpensTheRetailerFilterWithTheSearchsRetailers() throws Exception {
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":\"search\",\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"id\":43,\"description\":\"Green Tea 20 bags\",\"product\":{\"id\":7,\"name\":\"Green Tea\"},\"price\":2.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":4,\"name\":\"Tea House\"}]}],"
                + "\"filters\":{\"retailers\":[{\"id\":4,\"name\":\"Tea House\",\"count\":1}],\"brands\":[],\"categories\":[]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("target_search_term", "Tea");
        intent.putExtra("target_search_source", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Green Tea");
        View chip = activity.findViewById(com.velvalix.app.R.id.retailers_filter);
        chip.performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        app.ui.FilterSheetFragment sheet = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_RETAILER");
        assertTrue(sheet != null);
        // The sheet lists the search's retailers to choose from.
        androidx.recyclerview.widget.RecyclerView list = sheet.getView().findViewById(com.velvalix.app.R.id.recycler_view);
        List<String> shown = new java.util.ArrayList<>();
        ShoppingListFragmentTest.texts(list, shown);
        assertTrue(shown.toString(), shown.contains("Tea House"));
        // Confirming the filter reloads the results pager.
        sheet.getView().findViewById(com.velvalix.app.R.id.button_confirm).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        List<String> reloaded = OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Green Tea");
        assertTrue(reloaded.toString(), reloaded.stream().anyMatch(s -> s.contains("Green Tea")));
    }

    @Test
    public void aSearchWithoutResultsOffersToFollowIt() throws Exception {
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":\"search\",\"totalResults\":0,\"skippedResults\":0,\"results\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("target_search_term", "Quince");
        intent.putExtra("target_search_source", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && activity.getSupportFragmentManager().findFragmentByTag("SERP") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SERP") instanceof app.ui.FavoriteSearchFragment);
    }

    @Test
    public void theFollowToggleFollowsTheSearch() throws Exception {
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":\"search\",\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"id\":44,\"description\":\"Plum jam 450 g\",\"product\":{\"id\":11,\"name\":\"Plum jam\"},\"price\":1.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":5,\"name\":\"Jam Corner\"}]}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("target_search_term", "Plum");
        intent.putExtra("target_search_source", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Plum jam");
        activity.vb.notificationToggle.performClick();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // The search is saved for the user's zip code, and the toggle shows it followed.
        assertEquals("Plum", backend.all("searchsubscriptions").get(0).get("searchTerm").getAsString());
        assertTrue(activity.vb.notificationToggle.isSelected());
    }

    @Test
    public void campaignResultsShowInTheirTabAndOpen() throws Exception {
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":\"search\",\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"id\":45,\"description\":\"Cider 1 l\",\"product\":{\"id\":12,\"name\":\"Cider\"},\"price\":2.79,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":6,\"name\":\"Orchard Hall\"}]}]}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":91,\"type\":\"leaflet\","
                + "\"name\":\"Cider harvest\",\"title\":\"Cider harvest\",\"images\":{\"count\":1},"
                + "\"command\":{\"type\":\"leaflet\",\"leafletId\":93,\"pageIndex\":2},"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2027-01-24T00:00:00Z\","
                + "\"advertisers\":[{\"id\":6,\"name\":\"Orchard Hall\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("target_search_term", "Cider");
        intent.putExtra("target_search_source", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Cider 1 l");
        // The results have a campaigns tab beside the offers; it lists the campaign found.
        assertEquals(2, activity.vb.tabLayout.getTabCount());
        int campaignsTab = activity.resultsAdapter.headerTypes.indexOf(2);
        activity.vb.tabLayout.getTabAt(campaignsTab).select();
        List<String> shown = OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Cider harvest");
        assertTrue(shown.toString(), shown.contains("Cider harvest"));
        // Tapping it opens the leaflet page that the campaign names.
        View campaign = OfferAddToListTest.withText(activity.vb.viewPager, "Cider harvest");
        while (!campaign.hasOnClickListeners()) campaign = (View) campaign.getParent();
        campaign.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(93, next.getIntExtra("target_leaflet_id", 0));
        assertEquals(2, next.getIntExtra("page_number", 0));
    }

    @Test
    public void aFailedSearchShowsTheErrorState() throws Exception {
        // Without the search resource the offer search answers 404.
        HttpURLConnection delete = (HttpURLConnection) new URL(backend.url() + "/offers/search").openConnection();
        delete.setRequestMethod("DELETE");
        delete.getResponseCode();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("target_search_term", "Coffee");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}
