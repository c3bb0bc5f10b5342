/*
 * Seeds the backend with an industry, two retailers with two offers each, and two shopping lists
 * of two free-text items. One test then drives MainActivity's bottom tabs. It opens Cashback, then
 * Offers, and checks that the toolbar title follows. Next it puts the lists into edit mode, goes
 * to Offers and taps its title. Finally it returns to the lists and checks that edit mode, shown
 * by the toolbar reading "Cancel", survived.
 */
package com.velvalix.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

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

/** The Offers tab shows its own title after the other tabs; a tap on it leaves the hidden lists' edit mode alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OffersTabTitleTest {
    /**
     * Shared by the whole class and stopped once in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Both retailers below point at this industry id, 5647.
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":5647,\"name\":\"Smokery\",\"uniqueName\":\"smokery\"}"));
        retailer(5645, "Quay Smokehouse", "Smoked mackerel", "Kipper fillets");
        retailer(5646, "Dune Bakery", "Poppy bagel", "Malt loaf");
        list(5643, "Ski chalet", "Lift pass", "Thermal gloves");
        list(5644, "Choir night", "Sheet music", "Throat lozenges");
    }

    /**
     * Each offer's id and product id are the retailer id times ten plus the offer's index. For
     * example, 5645 gives 56450 and 56451.
     */
    private static void retailer(int id, String name, String... offers) {
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"name\":\"" + name + "\",\"industryId\":5647}"));
        for (int i = 0; i < offers.length; i++) {
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + (id * 10 + i) + ",\"description\":\"" + offers[i] + "\",\"price\":3.49,"
                    + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-01-31T00:00:00Z\"}],\"advertisers\":[{\"id\":\"retailers/" + id + "\"}],"
                    + "\"industries\":[{\"id\":5647}],\"product\":{\"id\":" + (id * 10 + i) + ",\"name\":\"" + offers[i] + "\"}}"));
        }
    }

    private static void list(int id, String name, String first, String second) {
        // Placeholders in order: item id, sortOrder, day of month, data id, text, day, day. The
        // day is appended after "2026-12-0", so it must be a single digit.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1) + "," + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theOffersTabShowsItsOwnTitleAndItsTapLeavesTheHiddenListsAlone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // After the cashback tab: the offers under the tab's own title.
        UserSteps.tap(main.findViewById(R.id.receiptsFragment));
        UserSteps.assertOnScreen(UserSteps.find(toolbar, "Cashback"));
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        UserSteps.assertOnScreen(UserSteps.find(main, "Smoked mackerel"));
        UserSteps.assertOnScreen(UserSteps.find(toolbar, "Offers"));
        // The lists left in edit mode (their title reads "Cancel"), then Offers: its title again, and a tap on it does nothing.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // Waits until the lists have loaded before the Edit item is clicked.
        UserSteps.find(main, "Choir night");
        // StoreMapMenuTest.titled picks the toolbar menu item titled "Edit"; clicking it through
        // the shadow runs the activity's menu handler.
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Edit").getItemId());
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(toolbar, "Cancel"));
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        // The tap is on the toolbar's "Offers" text itself, the action that must not reach the
        // lists' edit state.
        UserSteps.tap(toolbar, "Offers");
        // Back on the lists: still in edit mode.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // Still "Cancel", so the tap on the Offers title did not end edit mode.
        UserSteps.assertOnScreen(UserSteps.find(toolbar, "Cancel"));
        UserSteps.assertOnScreen(UserSteps.find(main, "Ski chalet"));
    }
}
