/*
 * Seeds two shopping lists, opens "Ski trip" from the shopping-list tab and deletes it through the
 * toolbar's "Delete list" item and its confirmation. Success means the backend keeps one list and
 * "Boat day" is on screen. Every dialog shown from the menu tap onward must also be closed by
 * then, which is how a leftover spinner would show up.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** "Delete list": the list goes, the lists show and no spinner stays up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListDeleteListTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        list(5621, "Ski trip", "Goggles", "Wax block");
        list(5622, "Boat day", "Sun cream", "Mooring rope");
    }

    /**
     * Puts one active list with two open free-text items; the item ids are derived from the list
     * id, for example 5621 gives items 56211 and 56212, so the two lists never share an item id.
     */
    private static void list(int id, String name, String first, String second) {
        // One item template fills seven placeholders: item id, sortOrder, a digit in createdOn,
        // data id, text, and the digits in the data's two timestamps; item 1 passes 1 for all
        // three digits and item 2 passes 2, so the second item is the newer one.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // The name and item texts are spliced in unescaped, so they must not contain quotes or
        // backslashes.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1) + "," + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void deletingAListShowsTheListsWithNoSpinner() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Written with commit(), which writes synchronously, so the flags are stored before the
        // activity below reads its preferences.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Ski trip");
        UserSteps.assertOnScreen(UserSteps.find(main, "Goggles"));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        int shownBefore = ShadowDialog.getShownDialogs().size();
        // The menu item is looked up by its title in the toolbar's menu, and its id is what gets
        // clicked.
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Delete list").getItemId());
        UserSteps.settle();
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        UserSteps.settle();
        // Two lists were seeded, so one left means only "Ski trip" was removed.
        assertEquals(1, backend.all("shoppinglist").size());
        UserSteps.assertOnScreen(UserSteps.find(main, "Boat day"));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Only dialogs shown from the menu tap onward are checked, so earlier ones cannot fail the
        // test.
        for (Dialog dialog : shown.subList(shownBefore, shown.size())) assertFalse("a dialog stays up: " + dialog, dialog.isShowing());
    }
}
