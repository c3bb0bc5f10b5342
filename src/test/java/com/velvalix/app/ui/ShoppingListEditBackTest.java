/*
 * Checks that back in a shopping list's edit mode first ends edit mode and only the next back
 * closes the activity, run under Robolectric against a local test backend. The backend is started
 * and seeded with two two-item lists once for the class, before the activity exists, and is
 * stopped after the test. The single test opens the Savings tab, opens one list, enters edit mode
 * through the menu item, then presses back twice and checks the toolbar and the activity after
 * each press.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/** Back in a list's edit mode leaves edit mode as the title "Cancel" does; the next back leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListEditBackTest {
    /**
     * Static because it is shared by the static class setup and teardown methods.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Each call stores one list whose two items get ids derived from the list id, here 53011
        // and 53012.
        list(5301, "Camping trip", "Tent pegs", "Lantern oil");
        list(5302, "Bake sale", "Cupcake liners", "Icing sugar");
    }

    private static void list(int id, String name, String first, String second) {
        // The seven placeholders are the item id, sortOrder, a day digit, the data id, the item
        // text and two more day digits; the day digit follows a literal 0, so only 1 to 9 give a
        // two-digit day, and the calls pass 1 and 2.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // Name and texts are spliced in unescaped, so a quote in them would break parsing; the
        // cast fails unless the text is a JSON object.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1) + "," + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void backInEditModeLeavesEditModeThenTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Written with commit, which stores synchronously, so both flags are in place before the
        // activity below is built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Camping trip");
        // Seeing an item of the list shows its details screen is open before edit mode is entered.
        UserSteps.assertOnScreen(UserSteps.find(main, "Tent pegs"));
        // The menu's edit item: the title becomes "Cancel" with no toolbar button.
        shadowOf(main).clickMenuItem(R.id.menu_edit);
        UserSteps.settle();
        // Fetched once and read again after the back press below.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        UserSteps.assertOnScreen(UserSteps.find(main, "Cancel"));
        // Back: edit mode ends, the list's title and the toolbar button come back.
        main.getOnBackPressedDispatcher().onBackPressed();
        UserSteps.settle();
        // String.valueOf turns a null title into "null", so a missing title also passes.
        assertNotEquals("Cancel", String.valueOf(toolbar.getTitle()));
        assertNotNull(toolbar.getNavigationIcon());
        // The items are still shown, so the first back stayed on the list.
        UserSteps.assertOnScreen(UserSteps.find(main, "Lantern oil"));
        // The next back is not kept by the list: it goes on to the activity, which closes.
        main.getOnBackPressedDispatcher().onBackPressed();
        UserSteps.settle();
        assertTrue(main.isFinishing());
    }
}
