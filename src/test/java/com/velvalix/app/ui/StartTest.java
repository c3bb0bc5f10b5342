package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import backend.LocalBackend;
import backend.TestBackend;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the application (VelvalixApp) comes up, MainActivity shows its bottom navigation and
 * opens the home screen with the seeded teaser and leaflet; a bottom navigation tab opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h1600dp")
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

    @Test
    public void mainActivityStartsWithItsBottomNavigationAndTheHomeScreen() throws Exception {
        MainActivity activity = start();
        assertFalse(activity.isFinishing());

        Menu menu = activity.getVb().bottomNav.getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i).getTitle().toString());
        assertEquals(List.of("Receipts menu title", "Home menu title", "Offers menu title", "Menu savings"), items);
        assertEquals(R.id.homePageHost, activity.getMNavController().getCurrentDestination().getId());

        Fragment home = navHost(activity).getPrimaryNavigationFragment();
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenFragment);
        assertTrue(((NewHomeScreenFragment) home).hasData);
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        // The teaser collection loaded: the home tabs are there, the leaflets tab lists the leaflet.
        assertTrue(shown.toString(), shown.contains("Localized page title deals"));
        assertTrue(shown.toString(), shown.contains("Corner Market"));
        assertTrue(shown.toString(), shown.contains("Green Grocer"));
    }

    @Test
    public void aBottomNavigationTabOpensItsScreen() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.savingsHostFragment).performClick();
        settle();

        assertEquals(R.id.savingsHostFragment, activity.getMNavController().getCurrentDestination().getId());
        Fragment shown = navHost(activity).getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof ShoppingListFragment);
        assertNotNull(shown.getView());
        // The home screen is kept (detached) for when its tab comes back.
        assertTrue(navHost(activity).findFragmentByTag(String.valueOf(R.id.homePageHost)).isDetached());
    }
}
