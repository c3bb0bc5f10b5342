/*
 * Checks that the new home's leaflets page neither duplicates rows nor loses its scroll position
 * after tab switches and a trip to the background. The backend holds three leaflet flights.
 * Preferences describe a returning user with enough use, and notifications are off, which is the
 * state the notifications prompt row (type 2030) is expected in. count tallies the page's items by
 * row type, and the same tallies are asserted before and after the returns, on the same fragment
 * instance.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import app.ui.HomeLeafletsTabFragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Returns to the home's leaflets page ("Deals"): each flight and the notifications prompt show once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HomeLeafletsReturnTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        String[] names = {"Quarry Hardware", "Willow Linens", "Saffron Spices"};
        // Three flights whose ids (110–112), main leaflet ids (120–122) and advertiser ids
        // (130–132) all step with the array index, so every record is distinct.
        for (int i = 0; i < names.length; i++) {
            backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":" + (110 + i) + ",\"mainLeafletId\":" + (120 + i)
                    + ",\"mainLeafletPageIndex\":0,\"pageCount\":2,\"advertiser\":{\"id\":" + (130 + i) + ",\"name\":\"" + names[i] + "\"},"
                    + "\"validFrom\":\"2026-12-05T00:00:00Z\",\"validTo\":\"2026-12-29T00:00:00Z\"}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Counts the items whose type equals any of the given types; types 1 and 14 are tallied
     * together, so the expected 3 holds whichever of the two each flight row has.
     */
    private static long count(HomeLeafletsTabFragment page, int... types) {
        return page.items.stream().filter(item -> java.util.Arrays.stream(types).anyMatch(type -> type == item.type)).count();
    }

    @Test
    public void theLeafletsPageListsEachFlightAndThePromptOnceAfterReturns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user with notifications off: the feed offers to turn them on.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit()
                .putLong("first_visit_date", System.currentTimeMillis() - 45L * 24 * 3600 * 1000).commit();
        app.getSharedPreferences("in_content_prompt_repository", 0).edit()
                .putInt("app_usage_seconds_total", 6000).putBoolean("leaflet_page_view_used", true).commit();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        UserSteps.settle();
        NewHomeScreenFragment home = (NewHomeScreenFragment) main.findHomeFragment();
        // f0 is the pager's first page, the leaflets tab.
        HomeLeafletsTabFragment leaflets = (HomeLeafletsTabFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        assertEquals(3, count(leaflets, 1, 14));
        assertEquals(1, count(leaflets, 2030));
        // Scrolled down to the list's end, as a user's swipe does.
        leaflets.binding.recyclerView.scrollToPosition(leaflets.items.size() - 1);
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(leaflets.binding.recyclerView, "Saffron Spices"));
        // "Cashback" and back to "Deals", twice; then the app left and opened again.
        for (int round = 0; round < 2; round++) {
            UserSteps.tap(home.binding.tabs, "Cashback");
            UserSteps.tap(home.binding.tabs, "Deals");
        }
        // The activity is stopped and restarted, not finished, so the same fragment and its items
        // are checked again.
        controller.pause().stop();
        UserSteps.settle();
        controller.restart().start().resume();
        UserSteps.settle();
        // The list stays where it was, each flight and the prompt listed once.
        UserSteps.assertOnScreen(UserSteps.find(leaflets.binding.recyclerView, "Saffron Spices"));
        // Exactly one view carries the last flight's advertiser text, not merely at least one.
        assertEquals(1, UserSteps.withText(leaflets.binding.recyclerView, "Saffron Spices").size());
        assertEquals(3, count(leaflets, 1, 14));
        assertEquals(1, count(leaflets, 2030));
    }
}
