/*
 * Seeds one list with three open rows, enters its edit mode and ticks the middle row's selection
 * box. After a switch to Offers and back to Savings, only that box must still be ticked and the
 * menu title must count one. The selection is then removed, and the backend must have lost that
 * item and kept the other two. box looks up a row's selection box from its text, so each check
 * reads the rows shown after the tab switch.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** An item ticked in a list's edit mode is still ticked after Offers → Savings, and "Remove selected (1)" removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListSelectionTabReturnTest {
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
        // List 5991 with items 59911, 59912 and 59913, with sort orders 1 to 3.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":5991,\"name\":\"Bird feeder\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, 59911, 1, 1, 59911, "Sunflower seeds", 1, 1) + "," + String.format(item, 59912, 2, 2, 59912, "Suet balls", 2, 2) + ","
                + String.format(item, 59913, 3, 3, 59913, "Millet spray", 3, 3) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Takes the row text's parent as the row and returns that row's selection box; it is looked up
     * again on every call, so checks after the tab switch read the rows shown then.
     */
    private static CheckBox box(MainActivity main, String name) {
        return (CheckBox) ((View) UserSteps.find(main, name).getParent()).findViewById(R.id.selection_toggle);
    }

    @Test
    public void theTickedItemComesBackWithItsCountAndIsRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Bird feeder");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Edit").getItemId());
        UserSteps.settle();
        // assertOnScreen hands back the box it checked, which is then tapped directly.
        UserSteps.tap(UserSteps.assertOnScreen(box(main, "Suet balls")));
        // Offers, then Savings: the list in edit mode with the same item ticked and counted.
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        assertTrue("Suet balls ticked again", UserSteps.assertOnScreen(box(main, "Suet balls")).isChecked());
        assertFalse(box(main, "Sunflower seeds").isChecked());
        assertFalse(box(main, "Millet spray").isChecked());
        // The lookup uses the title with count 1, so this step also depends on the count surviving
        // the tab switch.
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), "Remove selected (1)").getItemId());
        UserSteps.settle();
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        UserSteps.settle();
        JsonArray items = backend.all("shoppinglist").get(0).getAsJsonArray("items");
        // Three seeded rows minus the one removed leaves two.
        assertEquals(2, items.size());
        // Every remaining item's text is compared, so the check does not depend on the order of
        // items.
        for (int i = 0; i < items.size(); i++) {
            assertFalse("Suet balls".equals(items.get(i).getAsJsonObject().getAsJsonObject("data").get("freeText").getAsString()));
        }
    }
}
