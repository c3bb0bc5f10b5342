package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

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

/** A retailer filter picked on one list is not carried to another list opened next; the same list opened again, or shown again by Home -> Savings, keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListFilterNextListTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        list(163, "Baking day", "Spelt loaf", "Cinnamon rolls");
        list(164, "Pantry refill", "Sea salt", "Olive oil");
    }

    /** A list of two free-text items, the first of retailer Corner Mill, the second of Harbour Grocer. */
    private static void list(int id, String name, String first, String second) {
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],"
                + "\"advertisers\":[{\"id\":\"retailers/%d\",\"name\":\"%s\"}]}}";
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1, 71, "Corner Mill") + ","
                + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2, 72, "Harbour Grocer") + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static boolean onScreen(MainActivity main, String text) {
        for (TextView view : UserSteps.withText(main.getWindow().getDecorView(), text)) if (view.isShown()) return true;
        return false;
    }

    private static void toolbarBack(MainActivity main) throws InterruptedException {
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                UserSteps.tap(toolbar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no toolbar button");
    }

    /** Swipes the retailer chips along, as a user does, until the chip shows, and taps it. */
    private static void pickRetailer(MainActivity main, String chip) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView chips = main.findViewById(R.id.advertiser_filter_list);
        for (int i = 0; i < 5 && !onScreen(main, chip); i++) {
            chips.scrollBy(chips.getWidth() / 2, 0);
            UserSteps.layout(chips.getRootView());
        }
        UserSteps.tap(main, chip);
    }

    @Test
    public void anotherListOpensUnfilteredAndTheSameListAgainKeepsItsFilter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Baking day");
        // The first list filtered to one retailer: only its item of that retailer.
        pickRetailer(main, "Corner Mill – 1");
        UserSteps.assertOnScreen(UserSteps.find(main, "Spelt loaf"));
        assertTrue(!onScreen(main, "Cinnamon rolls"));
        // Back to the lists and the same list again: still filtered.
        toolbarBack(main);
        UserSteps.tap(main, "Baking day");
        UserSteps.assertOnScreen(UserSteps.find(main, "Spelt loaf"));
        assertTrue("the same list lost its filter", !onScreen(main, "Cinnamon rolls"));
        // Home -> Savings shows the same list again, twice: still filtered, one details screen kept.
        for (int round = 0; round < 2; round++) {
            UserSteps.tap(main.findViewById(R.id.homePageHost));
            UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
            assertTrue("Home -> Savings lost the filter", !onScreen(main, "Cinnamon rolls"));
            UserSteps.assertOnScreen(UserSteps.find(main, "Spelt loaf"));
        }
        assertEquals("details screens under the tag", 1, main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ShoppingListDetailsFragment).count());
        // Back to the lists, then the other list: both of its items, not only its Corner Mill one.
        toolbarBack(main);
        UserSteps.tap(main, "Pantry refill");
        UserSteps.assertOnScreen(UserSteps.find(main, "Olive oil"));
        assertTrue(onScreen(main, "Sea salt"));
    }
}
