/*
 * Seeds one list with three open rows and enters edit mode from the toolbar menu. The first row is
 * selected by tapping its text and the second through its selection box. The selection is then
 * removed through the counted menu item and the Delete confirmation. The result is checked in the
 * backend, which must keep only the third item, and on screen, where the first removed row's text
 * must no longer be shown.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

/** In a list's edit mode a row's tap and its selection box select items; "Remove selected (2)" removes those two. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListSelectItemsTest {
    /**
     * Shared by the class; created in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Item template with seven placeholders, state fixed to open: item id, sort order,
        // creation day digit, data id, text, and the data's created and modified day digits.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // List 5611 with items 56111, 56112 and 56113, with sort orders 1 to 3.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":5611,\"name\":\"Pottery class\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, 56111, 1, 1, 56111, "Clay slip", 1, 1) + "," + String.format(item, 56112, 2, 2, 56112, "Glaze brush", 2, 2) + ","
                + String.format(item, 56113, 3, 3, 56113, "Kiln gloves", 3, 3) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aRowAndASelectionBoxSelectAndTheTwoAreRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Pottery class");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Edit mode is entered before the taps below, so tapping a row selects it instead of
        // opening it; assertNull checks that no activity was started.
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Edit").getItemId());
        UserSteps.settle();
        // A row's tap selects it; the next row's selection box selects that one.
        UserSteps.tap(main, "Clay slip");
        // The selection box is looked up inside the text's parent, so it must sit in the same row
        // view as the text.
        View row = (View) UserSteps.find(main, "Glaze brush").getParent();
        UserSteps.tap(UserSteps.assertOnScreen((CheckBox) row.findViewById(R.id.selection_toggle)));
        // No item opened (its search).
        assertNull(shadowOf(main).getNextStartedActivity());
        // "Remove selected (2)" is found by its exact title, so this step depends on both taps
        // counting.
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Remove selected (2)").getItemId());
        UserSteps.settle();
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        UserSteps.settle();
        JsonArray items = backend.all("shoppinglist").get(0).getAsJsonArray("items");
        // Three seeded rows minus the two removed leaves one.
        assertEquals(1, items.size());
        assertEquals("Kiln gloves", items.get(0).getAsJsonObject().getAsJsonObject("data").get("freeText").getAsString());
        UserSteps.assertOnScreen(UserSteps.find(main, "Kiln gloves"));
        // Views with the removed text may remain in the tree, so the check is that none of them is
        // shown.
        for (android.widget.TextView gone : UserSteps.withText(main.getWindow().getDecorView(), "Clay slip")) assertFalse(gone.isShown());
    }
}
