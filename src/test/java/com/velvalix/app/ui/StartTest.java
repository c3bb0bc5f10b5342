package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the application (VelvalixApp) comes up, MainActivity shows its bottom navigation and
 * opens the home screen with the seeded teaser and leaflet; the tabs, back and the toolbar button;
 * the tab links (on create and as a new intent) and the start-screen setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class StartTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // The home screen's teaser collection (GET /advertisementcollections?type=teaser).
        backend.put("advertisementcollections", JsonParser.parseString("{\"id\":7,\"type\":\"teaser\","
                + "\"name\":\"Weekly teaser\",\"title\":\"Weekly teaser\"}").getAsJsonObject());
        // Leaflets nearby for the leaflets tab (GET /leafletflights): two of one retailer stacked
        // into one card, one of another on a card of its own.
        leaflet(5, 9, "Corner Market", "stacked");
        leaflet(6, 9, "Corner Market", "stacked");
        leaflet(8, 11, "Green Grocer", null);
        // A shopping list for the shopping-list tab (GET /shoppinglist, /shoppinglist/23).
        backend.put("shoppinglist", JsonParser.parseString("{\"id\":23,\"name\":\"Party snacks\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-02T09:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-02T09:00:00Z\",\"items\":[{\"id\":4,\"type\":\"freeText\",\"sortOrder\":0,"
                + "\"state\":\"open\",\"createdOn\":\"2026-12-02T09:00:00Z\",\"data\":{\"id\":4,\"freeText\":\"Salted crisps\","
                + "\"comment\":null,\"createdOn\":\"2026-12-02T09:00:00Z\",\"lastModifiedOn\":\"2026-12-02T09:00:00Z\","
                + "\"categories\":[],\"advertisers\":[]}}]}").getAsJsonObject());
        // The offers tab's retailers with their offers (GET /advertisers/advertisers) and its industry chips (GET /industries).
        backend.put("industries", JsonParser.parseString("{\"id\":71,\"name\":\"Bakery\",\"uniqueName\":\"bakery\"}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":72,\"name\":\"Hardware\",\"uniqueName\":\"hardware\"}").getAsJsonObject());
        backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/73\",\"name\":\"Tide Bakery\",\"industryId\":71}").getAsJsonObject());
        backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/74\",\"name\":\"Bolt Hardware\",\"industryId\":72}").getAsJsonObject());
        offer(7301, "Rye loaf", "retailers/73", 71);
        offer(7302, "Seeded rolls", "retailers/73", 71);
        offer(7401, "Claw hammer", "retailers/74", 72);
    }

    private static void offer(int id, String name, String advertiser, int industry) {
        JsonObject offer = JsonParser.parseString("{\"price\":2.49,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-01-31T00:00:00Z\"}]}").getAsJsonObject();
        offer.addProperty("id", id);
        offer.addProperty("description", name);
        offer.add("advertisers", JsonParser.parseString("[{\"id\":\"" + advertiser + "\"}]"));
        offer.add("industries", JsonParser.parseString("[{\"id\":" + industry + "}]"));
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("name", name);
        offer.add("product", product);
        backend.put("offers", offer);
    }

    private static void leaflet(int id, int advertiserId, String advertiser, String stacking) {
        JsonObject flight = JsonParser.parseString("{\"mainLeafletId\":3,\"mainLeafletPageIndex\":0,\"pageCount\":3,"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}").getAsJsonObject();
        flight.addProperty("id", id);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", advertiserId);
        owner.addProperty("name", advertiser);
        flight.add("advertiser", owner);
        if (stacking != null) flight.addProperty("leafletFlightStackingBehavior", stacking);
        backend.put("leafletflights", flight);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lets the background requests answer and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentManager navHost(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    private static Intent link(String uri) {
        Context context = RuntimeEnvironment.getApplication();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri), context, MainActivity.class);
    }

    /** The screen in front: the nav host's primary fragment, shown (attached, not hidden). */
    private static Fragment shown(MainActivity activity) {
        Fragment fragment = navHost(activity).getPrimaryNavigationFragment();
        assertNotNull(fragment);
        assertFalse(String.valueOf(fragment), fragment.isDetached() || fragment.isHidden());
        return fragment;
    }

    /** As the platform delivers a link to the running screen: paused, the new intent, resumed. */
    private static void deliver(ActivityController<MainActivity> controller, String uri) throws InterruptedException {
        controller.pause().newIntent(link(uri)).resume();
        settle();
        // Screens with pages select the page 400 ms after their content shows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void mainActivityStartsWithItsBottomNavigationAndTheHomeScreen() throws Exception {
        MainActivity activity = start();
        assertFalse(activity.isFinishing());

        Menu menu = activity.getVb().bottomNav.getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i).getTitle().toString());
        assertEquals(List.of("Receipts", "Home", "Offers", "Savings"), items);
        assertEquals(R.id.homePageHost, activity.getMNavController().getCurrentDestination().getId());

        Fragment home = navHost(activity).getPrimaryNavigationFragment();
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenFragment);
        // The launch presenter reaches the home screen under its destination id.
        assertTrue(activity.findHomeFragment() == home);
        assertTrue(((NewHomeScreenFragment) home).hasData);
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        // The teaser collection loaded: the home tabs are there, the leaflets tab lists the leaflet.
        assertTrue(shown.toString(), shown.contains("Deals"));
        assertTrue(shown.toString(), shown.contains("Corner Market"));
        assertTrue(shown.toString(), shown.contains("Green Grocer"));
        // Both cards' names show on screen; the single leaflet's card shows its dates on a line of their own
        // under its name (the stacked card shows its count instead).
        View stacked = UserSteps.find(activity, "Corner Market");
        View name = UserSteps.find(activity, "Green Grocer");
        View dates = UserSteps.find(activity, "01.12. - 31.12.");
        Rect nameAt = new Rect(), datesAt = new Rect();
        name.getGlobalVisibleRect(nameAt);
        dates.getGlobalVisibleRect(datesAt);
        assertTrue(nameAt + " " + datesAt, datesAt.top >= nameAt.bottom);
        // The stacked card's name and its count of leaflets ("2") sit apart.
        View count = UserSteps.find((View) stacked.getParent(), "2");
        Rect stackedAt = new Rect(), countAt = new Rect();
        stacked.getGlobalVisibleRect(stackedAt);
        count.getGlobalVisibleRect(countAt);
        assertFalse(stackedAt + " " + countAt, Rect.intersects(stackedAt, countAt));
    }

    @Test
    public void theOffersTabListsTheRetailersOffersAndAnIndustryChipNarrowsThem() throws Exception {
        MainActivity activity = start();
        // The tab's item (its label shows once it is selected, as the bar shows four tabs).
        UserSteps.tap(activity.findViewById(R.id.menu_offers));
        UserSteps.find(activity.getVb().bottomNav, "Offers");
        app.ui.AdCollectionsFragment offers = (app.ui.AdCollectionsFragment) shown(activity);
        // Both retailers with their offers; the first row shows on screen.
        assertEquals(2, offers.adCollections.size());
        UserSteps.find(offers.getView(), "Rye loaf");
        // Each retailer's row takes its own height: swiped up until the second retailer's name shows whole, the first
        // one's show-all still shows, and opens its offers.
        RecyclerView rows = offers.getView().findViewById(R.id.offers);
        View second = UserSteps.withText(rows, "Bolt Hardware").get(0);
        Rect shown = new Rect();
        for (int swipe = 0; swipe < 20 && !(second.getGlobalVisibleRect(shown) && shown.height() == second.getHeight()); swipe++) {
            rows.scrollBy(0, rows.getHeight() / 8);
            shadowOf(Looper.getMainLooper()).idle();
            UserSteps.layout(rows.getRootView());
        }
        UserSteps.assertOnScreen(second);
        UserSteps.tap(rows.getChildAt(0), "Show all");
        Intent retailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferListPlainActivity.class.getName(), retailer.getComponent().getClassName());
        assertEquals("retailers/73", ((com.velvalix.app.provider.OffersProvider) retailer.getParcelableExtra("target_offer_provider"))
                .getAdvertiser().getId());

        // The Hardware chip: only that industry's retailer stays.
        UserSteps.tap(offers.getView(), "Hardware");
        assertEquals(1, offers.adCollections.size());
        UserSteps.find(offers.getView(), "Claw hammer");
        assertTrue(UserSteps.withText(offers.getView(), "Rye loaf").isEmpty());
    }

    @Test
    public void tabsBackAndTheToolbarButtonBehave() throws Exception {
        MainActivity activity = start();
        // The close icon at the start goes back as the back key does: to the receipts tab.
        clickToolbarButton(activity);
        settle();
        assertEquals(R.id.receiptsFragment, activity.getVb().bottomNav.getSelectedItemId());

        activity.findViewById(R.id.savingsHostFragment).performClick();
        settle();
        assertTrue(shown(activity) instanceof ShoppingListFragment);

        // Home again: the home screen is in front, the list screen kept aside.
        activity.findViewById(R.id.homePageHost).performClick();
        settle();
        assertEquals(R.id.homePageHost, activity.getMNavController().getCurrentDestination().getId());
        assertTrue(shown(activity) instanceof NewHomeScreenFragment);
        assertTrue(navHost(activity).findFragmentByTag(String.valueOf(R.id.shopping_list)).isHidden());

        // Back from a tab goes to the receipts tab.
        activity.onBackPressed();
        settle();
        assertEquals(R.id.receiptsFragment, activity.getVb().bottomNav.getSelectedItemId());
        assertTrue(shown(activity) instanceof CashbackListFragment);

        // The toolbar button that a tab sets opens the profile.
        started(activity);
        clickToolbarButton(activity);
        assertEquals(List.of(ProfileActivity.class.getName()), started(activity));

        // Back on the receipts tab closes the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The screens that the app started since the last call. */
    private static List<String> started(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    private static void clickToolbarButton(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no toolbar button");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theListTabReopensTheLastOpenedListAndTheToolbarButtonGoesBackToTheLists() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.savingsHostFragment).performClick();
        settle();
        View row = withText(activity.getWindow().getDecorView(), "Party snacks");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle();
        assertTrue(shown(activity) instanceof ShoppingListDetailsFragment);

        // Another tab, then the list tab again: the list opened last comes back.
        activity.findViewById(R.id.homePageHost).performClick();
        settle();
        activity.findViewById(R.id.savingsHostFragment).performClick();
        settle();
        assertEquals(R.id.shoppingListDetailsFragment, activity.getMNavController().getCurrentDestination().getId());
        assertTrue(shown(activity) instanceof ShoppingListDetailsFragment);
        List<String> texts = new ArrayList<>();
        texts(shown(activity).getView(), texts);
        assertTrue(texts.toString(), texts.contains("Party snacks"));

        // The toolbar button leads from a list back to the lists.
        clickToolbarButton(activity);
        settle();
        assertEquals(R.id.shopping_list, activity.getMNavController().getCurrentDestination().getId());
        assertTrue(shown(activity) instanceof ShoppingListFragment);
    }

    @Test
    public void tabLinksOpenTheirTabOrScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link("velvalix://cashback")).setup();
        settle();
        MainActivity activity = controller.get();
        assertEquals(R.id.receiptsFragment, activity.getVb().bottomNav.getSelectedItemId());
        assertTrue(shown(activity) instanceof CashbackListFragment);

        deliver(controller, "velvalix://shoppinglist");
        assertTrue(shown(activity) instanceof ShoppingListFragment);

        deliver(controller, "velvalix://searchsubscriptions");
        assertTrue(shown(activity) instanceof FavoritesOverviewFragment);
        assertEquals(2, activity.getMNavController().getCurrentDestination().getArguments().get("target_tab").getDefaultValue());

        deliver(controller, "https://shop.example/favorites");
        assertTrue(shown(activity) instanceof FavoritesOverviewFragment);
        assertEquals(1, activity.getMNavController().getCurrentDestination().getArguments().get("target_tab").getDefaultValue());

        deliver(controller, "velvalix://leafletcampaigns");
        Fragment home = shown(activity);
        assertTrue(home instanceof NewHomeScreenFragment);
        assertEquals(2, ((ViewPager2) ((NewHomeScreenFragment) home).binding.pager).getCurrentItem());

        // None of them started the main screen again.
        assertFalse(started(activity).contains(MainActivity.class.getName()));
    }

    @Test
    public void theStartScreenSettingOpensItsTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("global_prefs", Context.MODE_PRIVATE).edit().putInt("default_start_screen", 3).commit();
        MainActivity activity = start();
        assertEquals(R.id.savingsHostFragment, activity.getVb().bottomNav.getSelectedItemId());
        assertTrue(shown(activity) instanceof ShoppingListFragment);
    }
}
