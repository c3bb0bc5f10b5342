/*
 * Exercises the classic home against a backend seeded once with three leaflet flights of two
 * retailers and two cashbacks; a test adds campaigns, industries and shopping lists as it needs
 * them. Each test writes the onboarded, consent and not-new preferences and calls switchNewHome
 * before and again in finally. It then works on the HomeFragment's recycler, locating sections
 * with find, row and view-type scans. The backend is static and shared by the class's tests, so
 * delete removes added records over HTTP. The tests cover the campaigns' show-all with its list by
 * industry, a leaflet card, and the leaflet, cashback and retailer sections.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.HomeRecyclerHolder;
import app.leaflet.HomeFeedAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.FeatureFlag;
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

/** The classic home (the new home switched off on the flag screen): its sections, show-all links and follow star; the campaigns' show-all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ClassicHomeTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // A retailer's leaflet flights: the home's leaflets and the retailer's row. (No offers: the row draws their
        // images through a blend transformation that Robolectric's legacy graphics can't draw on RGB_565 bitmaps.)
        backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":31,\"mainLeafletId\":32,\"mainLeafletPageIndex\":0,\"pageCount\":2,"
                + "\"advertiser\":{\"id\":\"retailers/41\",\"name\":\"Birch Grocers\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}"));
        backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":33,\"mainLeafletId\":34,\"mainLeafletPageIndex\":0,\"pageCount\":2,"
                + "\"advertiser\":{\"id\":\"retailers/42\",\"name\":\"Cedar Market\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}"));
        // Flight 35 is a second leaflet of retailers/41, so that retailer has two flights and
        // retailers/42 one.
        backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":35,\"mainLeafletId\":36,\"mainLeafletPageIndex\":0,\"pageCount\":4,"
                + "\"advertiser\":{\"id\":\"retailers/41\",\"name\":\"Birch Grocers\"},"
                + "\"validFrom\":\"2026-12-02T00:00:00Z\",\"validTo\":\"2026-12-30T00:00:00Z\"}"));
        // Cashbacks for the home's cashback section (it shows the first).
        backend.put("cashbacks", (JsonObject) JsonParser.parseString("{\"id\":61,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":2,\"name\":\"Birch honey\",\"advertiserName\":\"Birch Grocers\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}"));
        // The second cashback is of type percent; the section's first card is the absolute one, id
        // 61 with value 2.
        backend.put("cashbacks", (JsonObject) JsonParser.parseString("{\"id\":62,\"type\":\"percent\",\"workflowState\":\"published\","
                + "\"cashbackValue\":10,\"name\":\"Cedar tea\",\"advertiserName\":\"Cedar Market\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Opens the flag screen and clicks the container of each laid-out row whose title equals the
     * new-home flag's description. Only rows present as RecyclerView children are checked, so a
     * row not laid out is not clicked.
     */
    static void switchNewHome() {
        FeatureFlagsSettingsActivity activity = Robolectric.buildActivity(FeatureFlagsSettingsActivity.class).setup().get();
        // This idle lets the list bind its rows before they are read; the idle after the loop runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.binding.list;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.shopping_list_adapter_title_view);
            if (FeatureFlag.FF_NEW_HOME_SCREEN.getDescription().equals(title.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.shopping_list_adapter_container_view).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first with the parent before its children, this returns the first shown view of the
     * type, or null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void delete(String path) throws java.io.IOException {
        // The URL is the backend's base, a slash and the given path, such as
        // advertisementcollections/521.
        java.net.HttpURLConnection delete = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/" + path).openConnection();
        delete.setRequestMethod("DELETE");
        // getResponseCode sends the DELETE and waits for the reply; the code it returns is not
        // checked.
        delete.getResponseCode();
    }

    @Test
    public void theCampaignsShowAllListsTheLeafletCampaignsByIndustry() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        // Two worlds for the home's campaigns section; two leaflet campaigns of retailers in two of three industries.
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":14,\"name\":\"Tools\",\"uniqueName\":\"tools\"}"));
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":15,\"name\":\"Pets\",\"uniqueName\":\"pets\"}"));
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":16,\"name\":\"Toys\",\"uniqueName\":\"toys\"}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":521,\"type\":\"world\",\"name\":\"Workshop world\",\"title\":\"Workshop world\",\"images\":{\"count\":1}}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":522,\"type\":\"world\",\"name\":\"Pet world\",\"title\":\"Pet world\",\"images\":{\"count\":1}}"));
        // In each row c[0] is the collection id, c[1] its name and title, c[2] and c[3] the
        // advertiser and c[4] the advertiser's industry. The flight id is 53 followed by the id's
        // third character, so 523 gives 533 and 524 gives 534.
        for (String[] c : new String[][] {{"523", "Drill days", "541", "Bolt Depot", "14"}, {"524", "Kibble week", "542", "Paw Pantry", "15"}}) {
            backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":" + c[0] + ",\"type\":\"leaflet\",\"name\":\"" + c[1]
                    + "\",\"title\":\"" + c[1] + "\",\"images\":{\"count\":1},\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2027-01-24T00:00:00Z\","
                    + "\"command\":{\"type\":\"leafletFlight\",\"leafletFlightId\":53" + c[0].charAt(2) + "},"
                    + "\"advertisers\":[{\"id\":" + c[2] + ",\"name\":\"" + c[3] + "\",\"industryId\":" + c[4] + "}]}"));
        }
        // Two shopping lists: the save asks which.
        for (String list : new String[] {"{\"id\":71,\"name\":\"Garage\"", "{\"id\":72,\"name\":\"Pet supplies\""}) {
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString(list + ",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"items\":[]}"));
        }
        // The flag is switched only around MainActivity. next is declared outside the try, so the
        // campaigns activity can be built from it after the flag has been switched back.
        switchNewHome();
        Intent next;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;
            // The campaigns section (its view type 6), scrolled to; its show-all opens the campaigns by industry.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Every position of view type 6 is scrolled to, so with several the list ends at
                // the last one.
                if (((HomeFeedAdapter) list.getAdapter()).viewTypeAt(i) == 6) list.scrollToPosition(i);
            }
            UserSteps.settle();
            // Show all is tapped inside the first shown TapCampaignPartView.
            UserSteps.tap(find(list, TapCampaignPartView.class), "Show all");
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(CampaignListByIndustryActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            switchNewHome();
        }
        try {
            CampaignListByIndustryActivity campaigns = Robolectric.buildActivity(CampaignListByIndustryActivity.class, next).setup().get();
            UserSteps.settle();
            // Both campaigns, under their industries.
            UserSteps.find(campaigns, "Drill days");
            UserSteps.find(campaigns, "Kibble week");
            // A campaign's save icon, on screen with its label, saves it to a shopping list (its button takes the tap).
            View kibble = UserSteps.find(campaigns, "Kibble week");
            while (!(kibble.getParent() instanceof RecyclerView)) kibble = (View) kibble.getParent();
            // The walk above stops at the RecyclerView's direct child, the whole row; the save
            // icon is looked up in that row and must be on screen.
            View save = UserSteps.assertOnScreen(kibble.findViewById(R.id.offer_list_adapter_logo_view));
            assertEquals("Add to list", save.getContentDescription());
            UserSteps.tap(save);
            UserSteps.settle();
            // The second list, picked in the sheet, takes it; no error shows after.
            UserSteps.tap(OfferAddToListTest.inShownDialog("Pet supplies"));
            // Polls up to thirty settles. Index 1 of the shopping lists is read as the list picked
            // in the sheet, and index 0, the other list, must keep an empty items array.
            for (int i = 0; i < 30 && !backend.all("shoppinglist").get(1).toString().contains("Kibble week"); i++) UserSteps.settle();
            assertTrue(backend.all("shoppinglist").toString(), backend.all("shoppinglist").get(1).toString().contains("Kibble week"));
            assertEquals("[]", backend.all("shoppinglist").get(0).getAsJsonArray("items").toString());
            // The sheet's answer: the notification prompt, and no error.
            HomeCampaignsPageTest.shownDialog("Not now");
            // Every dialog seen shown must either be closed or hold no view with the generic error
            // text.
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                assertTrue(!d.isShowing() || UserSteps.withText(d.getWindow().getDecorView(), app.getString(R.string.error_generic)).isEmpty());
            }
            // An industry without campaigns shows the empty view's text; its button shows all categories again.
            UserSteps.tap(campaigns, "Toys");
            // Industry 16 has no campaign, since the two campaigns' advertisers are in industries
            // 14 and 15.
            UserSteps.find(campaigns, "No campaigns in this category.");
            UserSteps.tap(campaigns, "Show all categories");
            UserSteps.find(campaigns, "Drill days");
            // A campaign's tap opens its leaflet flight.
            UserSteps.tap(campaigns, "Kibble week");
            Intent leaflet = shadowOf(campaigns).getNextStartedActivity();
            assertEquals(LeafletPageViewActivity.class.getName(), leaflet.getComponent().getClassName());
            // 534 is the flight id built for collection 524; the default -1 makes a missing extra
            // fail.
            assertEquals(534, leaflet.getIntExtra("target_flight_id", -1));
        } finally {
            // The other test's home has none of these.
            for (String id : new String[] {"521", "522", "523", "524"}) delete("advertisementcollections/" + id);
            for (String id : new String[] {"14", "15", "16"}) delete("industries/" + id);
            for (String id : new String[] {"71", "72"}) delete("shoppinglist/" + id);
        }
    }

    /** Swipes the home's list up, as a user does, until the retailer's row with that name shows whole (or the list ends). */
    private static AdvertiserSushiPartView row(RecyclerView list, String name) throws InterruptedException {
        // At most 40 swipes of an eighth of the list's height, five list heights in all. A row
        // counts when it shows the name and its visible rect is its full height, or when the list
        // can scroll down no further.
        for (int swipe = 0; swipe < 40; swipe++) {
            // Laying out the root before each check updates the children and their positions after
            // the last scroll.
            UserSteps.layout(list.getRootView());
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                Rect shown = new Rect();
                if (child instanceof AdvertiserSushiPartView && !UserSteps.withText(child, name).isEmpty()
                        && child.getGlobalVisibleRect(shown) && (shown.height() == child.getHeight() || !list.canScrollVertically(1))) {
                    return (AdvertiserSushiPartView) child;
                }
            }
            // With an 800-pixel list each swipe is 100 pixels; idling the main looper afterwards
            // runs what the scroll posted.
            list.scrollBy(0, list.getHeight() / 8);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached only after 40 swipes without a match.
        throw new AssertionError("no retailer row shows " + name);
    }

    @Test
    public void aLeafletCardOfTheClassicHomeOpensItsLeaflet() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            // Takes the first shown leaflets section in the home's recycler.
            LeafletStackedSushiPartView leaflets = find(((HomeRecyclerHolder) home.getBinding().third).recycler, LeafletStackedSushiPartView.class);
            // The retailer's second leaflet (its card shows the dates it runs): its tap opens that leaflet.
            UserSteps.tap(leaflets, "02.12. - 30.12.");
            android.content.Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(LeafletPageViewActivity.class.getName(), page.getComponent().getClassName());
            // 35 is the flight id of the retailer's second leaflet, the card whose run dates were
            // tapped; the default -1 makes a missing extra fail.
            assertEquals(35, page.getIntExtra("target_flight_id", -1));
        } finally {
            switchNewHome();
        }
    }

    @Test
    public void theClassicHomeShowsItsSectionsTheirShowAllLinksAndTheRetailerStar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user who switched the new home off on the flag screen.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;

            // The leaflets section: each retailer's leaflet card shows with its room; its show-all link opens the leaflet list.
            LeafletStackedSushiPartView leaflets = find(list, LeafletStackedSushiPartView.class);
            for (String name : new String[] {"Birch Grocers", "Cedar Market"}) {
                View card = UserSteps.find(leaflets, name);
                // Each card must be at least 100 dp wide, computed as 100 times the display
                // density in pixels; at density 2 that is 200 pixels.
                assertTrue(card.getWidth() >= card.getResources().getDisplayMetrics().density * 100);
            }
            UserSteps.tap(leaflets, "Show all");
            assertEquals(LeafletListByIndustryActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // The cashback section: its first cashback's name and amount show in the card, whose tap opens the cashback.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // View type 3 marks the cashback section; each match is scrolled to the top with
                // offset 0, so the last match wins.
                if (((HomeFeedAdapter) list.getAdapter()).viewTypeAt(i) == 3) {
                    ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                }
            }
            UserSteps.settle();
            TapCashbackPartView cashback = find(list, TapCashbackPartView.class);
            // The card must show the amount text for cashback 61, absolute with value 2, before
            // its name is tapped.
            UserSteps.find(cashback, "\u20ac 2");
            UserSteps.tap(cashback, "Birch honey");
            android.content.Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(CashbackDetailsActivity.class.getName(), details.getComponent().getClassName());
            // 61 is the first cashback's id; the default -1 makes a missing extra fail.
            assertEquals(61, details.getIntExtra("cashback_id", -1));

            // The retailers' rows, below it: each takes its own height, so with the first at the top both retailers show.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // The first item of view type 7 goes to the top, and the loop stops there, so both
                // retailer rows follow it.
                if (((HomeFeedAdapter) list.getAdapter()).viewTypeAt(i) == 7) {
                    ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
            UserSteps.settle();
            // Layout after settling places the rows, so their titles can be tested for being on
            // screen.
            UserSteps.layout(list.getRootView());
            for (String name : new String[] {"Birch Grocers", "Cedar Market"}) {
                View title = null;
                for (int i = 0; i < list.getChildCount(); i++) {
                    // When several rows match, the title of the last one is kept.
                    if (list.getChildAt(i) instanceof AdvertiserSushiPartView && !UserSteps.withText(list.getChildAt(i), name).isEmpty()) {
                        title = UserSteps.withText(list.getChildAt(i), name).get(0);
                    }
                }
                UserSteps.assertOnScreen(title);
            }
            // row() swipes on until the retailers/41 row shows whole, so its star is fully on
            // screen before the tap.
            AdvertiserSushiPartView retailer = row(list, "Birch Grocers");

            // Its star follows the retailer (the stand-in stores the favourite), a second tap unfollows it.
            UserSteps.tap((View) retailer.binding.fifthView);
            // One tap adds exactly one favourite, stored under the advertiser id retailers/41.
            assertEquals(1, backend.all("favourites").size());
            assertEquals("retailers/41", backend.all("favourites").get(0).get("advertiserId").getAsString());
            // The row is looked up again before the star's state is read, rather than reusing the
            // earlier view reference.
            retailer = row(list, "Birch Grocers");
            assertTrue(retailer.getFavoriteStarChecked());
            UserSteps.tap((View) retailer.binding.fifthView);
            // The second tap removes it, leaving no favourites.
            assertEquals(0, backend.all("favourites").size());

            // Its show-all link opens the retailer's offers.
            UserSteps.tap(row(list, "Birch Grocers"), "Show all");
            // The retailer's show-all starts the plain offers list, whose OffersProvider extra
            // names retailers/41 as the advertiser.
            android.content.Intent offers = shadowOf(main).getNextStartedActivity();
            assertEquals(OfferListPlainActivity.class.getName(), offers.getComponent().getClassName());
            assertEquals("retailers/41", ((com.velvalix.app.provider.OffersProvider) offers.getParcelableExtra("target_offer_provider"))
                    .getAdvertiser().getId());
        } finally {
            // Flips the flag back even when an assertion above fails.
            switchNewHome();
        }
    }
}
