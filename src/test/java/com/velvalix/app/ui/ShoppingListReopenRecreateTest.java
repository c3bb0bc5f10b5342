/*
 * Seeds three lists of two rows each. The test opens the first list, returns to the overview with
 * the toolbar's button, and opens the second. It then recreates the main screen and checks that
 * the second list comes back with its own rows and with its id stored as the last engaged. No view
 * may carry the first list's row text. toolbarBack performs the back step between the two lists.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A list opened after another one comes back as itself, not as the first one, when the main screen is recreated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ShoppingListReopenRecreateTest {
    /**
     * Shared by the class; created in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        list(7031, "Loft insulation", "Roof felt", "Staple gun");
        list(7032, "Bicycle repair", "Tyre levers", "Chain lube");
        list(7033, "Tea party", "Scones", "Clotted cream");
    }

    /**
     * One list with two open rows whose ids come from the list id: 7031 gives items 70311 and
     * 70312 with sort orders 1 and 2. Texts go into the JSON unescaped, so they must hold no
     * quotes.
     */
    private static void list(int id, String name, String first, String second) {
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,\"freeText\":\"%s\",\"comment\":null,"
                + "\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,\"sortOrderType\":\"dateDesc\","
                + "\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1) + ","
                + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Taps the first ImageButton among the toolbar's children and returns at once; fails the test
     * if the toolbar has no such button. The test relies on this tap leading from the open list
     * back to the overview.
     */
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

    @Test
    public void theListOpenedSecondComesBackAfterARecreate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        // Savings, one list, back to the lists, then another list.
        UserSteps.tap(main.get().findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        UserSteps.tap(main.get(), "Loft insulation");
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Staple gun"));
        // Going back to the overview before the second list is opened means the recreate below has
        // to restore the list opened last, not the first.
        toolbarBack(main.get());
        UserSteps.settle();
        UserSteps.tap(main.get(), "Bicycle repair");
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Chain lube"));
        // The screen started again from its saved state, as a rotation does: the list opened last, with its own rows and id.
        main.recreate();
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Tyre levers"));
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Chain lube"));
        // No view anywhere carries the first list's row text.
        assertEquals(0, UserSteps.withText(main.get().getWindow().getDecorView(), "Roof felt").size());
        // 7032 is the second list's id; 0 would mean no id was stored.
        assertEquals(7032, main.get().getSharedPreferences("global_prefs", 0).getInt("last_engaged_shopping_list_id", 0));
        // Destroyed so the activity does not stay alive past this test.
        main.pause().stop().destroy();
    }
}
