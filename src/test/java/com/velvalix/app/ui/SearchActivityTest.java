package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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

/** Search: opened from the home screen's search action, a term typed and sent shows the matching offers and campaigns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The remote configuration offers the search's sorting.
        backend.put("featureflags", (JsonObject) JsonParser.parseString("{\"id\":\"search_sorting\",\"name\":\"search_sorting\",\"value\":true}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Stores each offer of the JSON list; the offer search answers with those that hold its term. */
    static void offers(String list) {
        for (com.google.gson.JsonElement o : JsonParser.parseString(list).getAsJsonArray()) backend.put("offers", o.getAsJsonObject());
    }

    /** As a user searches: the home screen's search action, then the term typed and sent from the keyboard. */
    static SearchActivity searchFromHome(String term) throws Exception {
        dropEarlierSearchScreens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingListFragmentTest.settle(main);
        shadowOf(main).clickMenuItem(com.velvalix.app.R.id.action_search);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // The user types once the screen has loaded its history and followed keywords.
        UserSteps.settle();
        activity.vb.searchInput.setText(term);
        activity.vb.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** The offers' names in the results list, top to bottom, read while scrolling it through. */
    private static List<String> offersInOrder(SearchActivity activity) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(com.velvalix.app.R.id.search_filter_recycler_view);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new java.util.ArrayList<>();
        for (int step = 0; step < 15; step++) {
            List<String> shown = new java.util.ArrayList<>();
            ShoppingListFragmentTest.texts(list, shown);
            for (String text : shown) if (text.endsWith(" Tea") && !names.contains(text)) names.add(text);
            list.scrollBy(0, 40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return names;
    }

    @Test
    public void searchForATermShowsTheMatchingOffers() throws Exception {
        // The offer search answers with the stored offers that hold the term.
        StringBuilder offers = new StringBuilder("[");
        String[] names = {"Roast Coffee", "Espresso Beans", "Decaf Coffee", "Coffee Pads", "Iced Coffee"};
        for (int i = 0; i < names.length; i++) {
            offers.append(i == 0 ? "" : ",").append("{\"id\":").append(41 + i * 100).append(",\"description\":\"").append(names[i])
                    .append(" 500 g\",\"product\":{\"id\":").append(5 + i * 100).append(",\"name\":\"").append(names[i]).append("\"},\"price\":4.99,"
                    + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                    + "\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}");
        }
        offers(offers.append("]").toString());
        SearchActivity activity = searchFromHome("Coffee");
        List<String> shown = OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Roast Coffee");
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Roast Coffee")));
        // At a phone's size the results list takes the rest of the screen: several rows are laid out in it.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(com.velvalix.app.R.id.search_filter_recycler_view);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getTop() < list.getHeight()) rows++;
        assertTrue("rows on screen: " + rows + " in " + list.getHeight() + " px", rows >= 3);
    }

    @Test
    public void theFilterChipsFilterByRetailerAndSort() throws Exception {
        offers("["
                + "{\"id\":42,\"description\":\"Black Tea 40 bags\",\"product\":{\"id\":6,\"name\":\"Black Tea\"},\"price\":3.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":4,\"name\":\"Tea House\"}]},"
                + "{\"id\":43,\"description\":\"Green Tea 20 bags\",\"product\":{\"id\":7,\"name\":\"Green Tea\"},\"price\":2.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":4,\"name\":\"Tea House\"}]},"
                + "{\"id\":49,\"description\":\"Mint Tea 20 bags\",\"product\":{\"id\":16,\"name\":\"Mint Tea\"},\"price\":2.19,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":8,\"name\":\"Leaf & Kettle\"}]}]");
        SearchActivity activity = searchFromHome("Tea");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Black Tea");
        View chip = activity.findViewById(com.velvalix.app.R.id.retailers_filter);
        chip.performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        app.ui.FilterSheetFragment sheet = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_RETAILER");
        assertTrue(sheet != null);
        // The sheet lists the search's retailers to choose from, sorted by name.
        androidx.recyclerview.widget.RecyclerView list = sheet.getView().findViewById(com.velvalix.app.R.id.recycler_view);
        List<String> shown = new java.util.ArrayList<>();
        ShoppingListFragmentTest.texts(list, shown);
        assertTrue(shown.toString(), shown.contains("Tea House  Results:2"));
        assertTrue(shown.toString(), shown.contains("Leaf & Kettle  Results:1"));
        // Ticking it reloads the results with that retailer (the sheet's other button resets the
        // filter); once the sheet is closed, the chip counts one retailer.
        View teaHouse = OfferAddToListTest.withText(list, "Tea House  Results:2");
        while (!teaHouse.hasOnClickListeners()) teaHouse = (View) teaHouse.getParent();
        teaHouse.performClick();
        sheet.getView().findViewById(com.velvalix.app.R.id.button_cancel).performClick();
        assertEquals(java.util.Arrays.asList("Black Tea", "Green Tea"), offersInOrder(activity));
        assertEquals("1", ((android.widget.TextView) activity.findViewById(com.velvalix.app.R.id.retailers_filter)
                .findViewById(com.velvalix.app.R.id.filter_count)).getText().toString());
        // The sort chip opens the sort sheet; its first order (price, lowest first) sorts the offers shown.
        assertEquals(View.VISIBLE, activity.findViewById(com.velvalix.app.R.id.sorting_filter).getVisibility());
        activity.findViewById(com.velvalix.app.R.id.sorting_filter).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        app.ui.FilterSheetFragment sort = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_SORT");
        // Its rows name the orders that the presenter sorts by.
        for (String order : new String[] {"Price: high to low", "Highest discount", "Most relevant"}) UserSteps.find(sort.getView(), order);
        UserSteps.tap(sort.getView(), "Price: low to high");
        // A sort is one choice: another order replaces the ticked one, and a tap on the ticked one keeps it.
        UserSteps.tap(sort.getView(), "Price: high to low");
        UserSteps.tap(sort.getView(), "Price: high to low");
        assertEquals(false, ticked(sort.getView(), "Price: low to high"));
        assertEquals(true, ticked(sort.getView(), "Price: high to low"));
        sort.getView().findViewById(com.velvalix.app.R.id.button_cancel).performClick();
        assertEquals(java.util.Arrays.asList("Black Tea", "Green Tea"), offersInOrder(activity));
        // Once the sheet is closed, the sort chip names the order picked, for each of the sheet's rows.
        for (String order : new String[] {"Highest discount", "Price: low to high", "Most relevant", "Price: high to low"}) {
            activity.findViewById(com.velvalix.app.R.id.sorting_filter).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            sort = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_SORT");
            UserSteps.tap(sort.getView(), order);
            sort.getView().findViewById(com.velvalix.app.R.id.button_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The results are bound again after a sort, so the chip is looked up anew.
            android.widget.TextView title = activity.findViewById(com.velvalix.app.R.id.sorting_filter).findViewById(com.velvalix.app.R.id.filter_part_view_title);
            assertEquals(order, UserSteps.assertOnScreen(title).getText().toString());
        }
    }

    private static boolean ticked(View sheet, String order) {
        View row = UserSteps.find(sheet, order);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return ((android.widget.CompoundButton) row.findViewById(com.velvalix.app.R.id.filter_checkbox)).isChecked();
    }

    /**
     * Earlier tests' search screens (this class's, and other classes' search results pages in the same JVM) are never
     * stopped: their presenters stay on the shared event bus, answer this screen's filter events, and their late
     * answers replace its offers page.
     */
    private static void dropEarlierSearchScreens() throws Exception {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet())) {
            if (subscriber instanceof app.presenter2.SearchPresenter2 || subscriber instanceof app.presenter2.SearchResultsPresenter
                    || subscriber instanceof app.presenter2.SearchResultsPresenter2) bus.unregister(subscriber);
        }
    }

    @Test
    public void aFilterThatLeavesNoOffersCanBeReset() throws Exception {
        offers("["
                + "{\"id\":47,\"description\":\"Apple Juice 1 l\",\"product\":{\"id\":14,\"name\":\"Apple Juice\"},\"brand\":{\"id\":73,\"name\":\"Hollybrook\"},\"price\":1.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":12,\"name\":\"Bramble Farm\"}]},"
                + "{\"id\":48,\"description\":\"Cherry Juice 1 l\",\"product\":{\"id\":15,\"name\":\"Cherry Juice\"},\"brand\":{\"id\":73,\"name\":\"Hollybrook\"},\"price\":1.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":12,\"name\":\"Bramble Farm\"}]},"
                + "{\"id\":50,\"description\":\"Pear Juice 1 l\",\"product\":{\"id\":17,\"name\":\"Pear Juice\"},\"brand\":{\"id\":74,\"name\":\"Millrace\"},\"price\":1.79,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":13,\"name\":\"Quayside Grocer\"}]}]");
        SearchActivity activity = searchFromHome("Juice");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Apple Juice");
        // A brand that one retailer's offers are of, then a retailer none of its offers is from.
        View brands = activity.findViewById(com.velvalix.app.R.id.brands_filter);
        ((android.widget.HorizontalScrollView) activity.findViewById(com.velvalix.app.R.id.search_filter_view)).scrollTo(brands.getLeft(), 0);
        UserSteps.tap(brands);
        UserSteps.tap(((app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_BRAND")).getView(), "Hollybrook");
        UserSteps.tap(((app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_BRAND")).getView(), "Close");
        ((android.widget.HorizontalScrollView) activity.findViewById(com.velvalix.app.R.id.search_filter_view)).scrollTo(0, 0);
        activity.findViewById(com.velvalix.app.R.id.retailers_filter).performClick();
        UserSteps.settle();
        app.ui.FilterSheetFragment sheet = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_RETAILER");
        // A retailer none of those offers is from: its reload finds nothing, and the list gives way to the empty view.
        UserSteps.tap(sheet.getView(), "Quayside Grocer");
        UserSteps.tap(sheet.getView(), "Close");
        UserSteps.assertOnScreen(UserSteps.find(activity, "No offers match these filters."));
        assertTrue(UserSteps.withText(activity.vb.viewPager, "Apple Juice").isEmpty());
        // Its button drops the filters: the search's offers show again.
        UserSteps.tap(activity, "Reset filters");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Cherry Juice");
        UserSteps.find(activity, "Apple Juice");
        UserSteps.find(activity, "Cherry Juice");
        assertTrue(UserSteps.withText(activity.vb.viewPager, "No offers match these filters.").isEmpty());
        // The reset dropped the retailer: with another one picked, the Stores chip names that one alone.
        activity.findViewById(com.velvalix.app.R.id.retailers_filter).performClick();
        UserSteps.settle();
        sheet = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SEARCH_RETAILER");
        UserSteps.tap(sheet.getView(), "Bramble Farm");
        UserSteps.tap(sheet.getView(), "Close");
        UserSteps.assertOnScreen(UserSteps.find(activity.findViewById(com.velvalix.app.R.id.retailers_filter), "Bramble Farm"));
    }

    @Test
    public void aRetailerOrBrandUntickedShowsAllOffersAgain() throws Exception {
        offers("["
                + "{\"id\":51,\"description\":\"Olive Oil 500 ml\",\"product\":{\"id\":21,\"name\":\"Olive Oil\"},\"brand\":{\"id\":71,\"name\":\"Grovewood\"},\"price\":5.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":31,\"name\":\"Harbor Pantry\"}]},"
                + "{\"id\":52,\"description\":\"Olive Tapenade 180 g\",\"product\":{\"id\":22,\"name\":\"Olive Tapenade\"},\"brand\":{\"id\":72,\"name\":\"Sunmead\"},\"price\":2.29,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":32,\"name\":\"Millbrook Store\"}]}]");
        SearchActivity activity = searchFromHome("Olive");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Olive Tapenade");
        String[][] picks = {{"SEARCH_RETAILER", "Harbor Pantry", "Olive Tapenade"}, {"SEARCH_BRAND", "Sunmead", "Olive Oil"}};
        for (String[] pick : picks) {
            int chip = pick[0].equals("SEARCH_RETAILER") ? com.velvalix.app.R.id.retailers_filter : com.velvalix.app.R.id.brands_filter;
            // Ticked in its chip's sheet, the stand-in keeps the search to that one's offer; ticked off in the sheet
            // opened again, the next search sends it no longer and both offers show again.
            for (int tap = 0; tap < 2; tap++) {
                View shown = activity.findViewById(chip);
                // The chips' row scrolls sideways to the chip, as a user swipes it.
                ((android.widget.HorizontalScrollView) activity.findViewById(com.velvalix.app.R.id.search_filter_view)).scrollTo(shown.getLeft(), 0);
                UserSteps.tap(shown);
                app.ui.FilterSheetFragment sheet = (app.ui.FilterSheetFragment) activity.getSupportFragmentManager().findFragmentByTag(pick[0]);
                UserSteps.tap(sheet.getView(), pick[1]);
                UserSteps.tap(sheet.getView(), "Close");
                assertEquals(tap == 1, !UserSteps.withText(activity.vb.viewPager, pick[2]).isEmpty());
            }
        }
    }

    @Test
    public void aRetailersNameShowsItsLeaflets() throws Exception {
        // Two retailers of like names and a leaflet feed of each; no offer matches the term.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":61,\"name\":\"Tidewater Deli\"}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":62,\"name\":\"Tidewater Bakery\"}"));
        backend.put("retailerfeeds", (JsonObject) JsonParser.parseString("{\"id\":181,\"advertiser\":{\"id\":61,\"name\":\"Tidewater Deli\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\",\"offerCount\":0,\"categories\":[]}"));
        backend.put("retailerfeeds", (JsonObject) JsonParser.parseString("{\"id\":182,\"advertiser\":{\"id\":62,\"name\":\"Tidewater Bakery\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\",\"offerCount\":0,\"categories\":[]}"));
        SearchActivity activity = searchFromHome("Tidewater Deli");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Leaflets (1)");
        // The search ends: the retailer's leaflet feed shows in the leaflets tab.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        UserSteps.find(activity, "Leaflets (1)");
        assertTrue(UserSteps.withText(activity.vb.viewPager, "Tidewater Deli").size() > 0);
        assertTrue(UserSteps.withText(activity.vb.viewPager, "Tidewater Bakery").isEmpty());
    }

    @Test
    public void aSearchWithoutResultsOffersToFollowIt() throws Exception {
        SearchActivity activity = searchFromHome("Quince");
        for (int i = 0; i < 600 && activity.getSupportFragmentManager().findFragmentByTag("SERP") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        androidx.fragment.app.Fragment serp = activity.getSupportFragmentManager().findFragmentByTag("SERP");
        assertTrue(serp instanceof app.ui.FavoriteSearchFragment);
        // Its keyword action follows the search that found nothing.
        shadowOf(Looper.getMainLooper()).idle();
        UserSteps.settle();
        UserSteps.tap(serp.getView(), "Follow this search");
        for (int i = 0; i < 600 && backend.all("searchsubscriptions").stream().noneMatch(o -> o.toString().contains("Quince")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(backend.all("searchsubscriptions").toString(), backend.all("searchsubscriptions").stream().anyMatch(o -> "Quince".equals(o.get("searchTerm").getAsString())));
    }

    @Test
    public void aRetailerFoundByItsNameIsFollowedFromItsRow() throws Exception {
        // Two retailers of like names; no offer or leaflet matches the term, which is the first one's whole name.
        // The retailers as GET /advertisers lists them (an id and its data); another test's retailers, stored without data, go first.
        for (String id : new String[] {"61", "62"}) {
            HttpURLConnection delete = (HttpURLConnection) new URL(backend.url() + "/advertisers/" + id).openConnection();
            delete.setRequestMethod("DELETE");
            delete.getResponseCode();
        }
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/63\",\"data\":{\"id\":63,\"name\":\"Saffron Spices\"}}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/64\",\"data\":{\"id\":64,\"name\":\"Saffron Mill\"}}"));
        SearchActivity activity = searchFromHome("Saffron Spices");
        for (int i = 0; i < 100 && UserSteps.withText(activity.getWindow().getDecorView(), "Follow this retailer").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The retailer's row follows it (the stand-in stores the favourite), and then says so; a second tap unfollows it.
        UserSteps.tap(activity, "Follow this retailer");
        for (int i = 0; i < 50 && backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        assertEquals(1, backend.all("favourites").size());
        assertEquals("retailers/63", backend.all("favourites").get(0).get("advertiserId").getAsString());
        UserSteps.tap(activity, "You follow this retailer");
        for (int i = 0; i < 50 && !backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        assertEquals(0, backend.all("favourites").size());
    }

    @Test
    public void theFollowToggleFollowsTheSearch() throws Exception {
        offers("["
                + "{\"id\":44,\"description\":\"Plum jam 450 g\",\"product\":{\"id\":11,\"name\":\"Plum jam\"},\"price\":1.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":5,\"name\":\"Jam Corner\"}]}]");
        SearchActivity activity = searchFromHome("Plum");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Plum jam");
        activity.vb.notificationToggle.performClick();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // The search is saved for the user's zip code, and the toggle shows it followed.
        assertTrue(backend.all("searchsubscriptions").stream().anyMatch(o -> "Plum".equals(o.get("searchTerm").getAsString())));
        assertTrue(activity.vb.notificationToggle.isSelected());
    }

    @Test
    public void campaignResultsShowInTheirTabAndOpen() throws Exception {
        offers("["
                + "{\"id\":45,\"description\":\"Cider 1 l\",\"product\":{\"id\":12,\"name\":\"Cider\"},\"price\":2.79,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":6,\"name\":\"Orchard Hall\"}]},"
                + "{\"id\":46,\"description\":\"Pear cider 0.5 l\",\"product\":{\"id\":13,\"name\":\"Pear cider\"},\"price\":1.89,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":6,\"name\":\"Orchard Hall\"}]}]");
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":92,\"type\":\"leaflet\","
                + "\"name\":\"Cider cellar\",\"title\":\"Cider cellar\",\"images\":{\"count\":1},"
                + "\"command\":{\"type\":\"leaflet\",\"leafletId\":94,\"pageIndex\":1},"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2027-01-24T00:00:00Z\","
                + "\"advertisers\":[{\"id\":6,\"name\":\"Orchard Hall\"}]}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":91,\"type\":\"leaflet\","
                + "\"name\":\"Cider harvest\",\"title\":\"Cider harvest\",\"images\":{\"count\":1},"
                + "\"command\":{\"type\":\"leaflet\",\"leafletId\":93,\"pageIndex\":2},"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2027-01-24T00:00:00Z\","
                + "\"advertisers\":[{\"id\":6,\"name\":\"Orchard Hall\"}]}"));
        SearchActivity activity = searchFromHome("Cider");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Cider 1 l");
        // The results have a campaigns tab beside the offers; it lists the campaign found.
        assertEquals(2, activity.vb.tabLayout.getTabCount());
        // Both tabs show on screen at a phone's width, the offers tab with its label.
        android.widget.TextView offersLabel = (android.widget.TextView) UserSteps.assertOnScreen(UserSteps.find(activity, "Offers (2)"));
        assertTrue("offers tab label " + offersLabel.getWidth() + " px wide", offersLabel.getWidth() >= offersLabel.getPaint().measureText("Offers (2)"));
        // The campaigns tab says what it holds.
        UserSteps.tap(activity, "Campaigns (2)");
        List<String> shown = OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Cider harvest");
        assertTrue(shown.toString(), shown.contains("Cider harvest"));
        // Tapping it opens the leaflet page that the campaign names.
        UserSteps.tap(activity.vb.viewPager, "Cider harvest");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(93, next.getIntExtra("target_leaflet_id", 0));
        assertEquals(2, next.getIntExtra("page_number", 0));
    }

    @Test
    public void aFailedSearchShowsTheErrorState() throws Exception {
        // The offer search fails (the stand-in answers it 500, once).
        backend.refuseOnce("GET offers/search");
        SearchActivity activity = searchFromHome("Coffee");
        for (int i = 0; i < 300 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}
