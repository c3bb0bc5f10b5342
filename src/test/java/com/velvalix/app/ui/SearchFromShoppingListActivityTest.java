/*
 * Checks that an item typed as free text on a shopping list's search screen is saved into that
 * list alone. The backend holds lists 7 and 12, each with two free-text items built by item. The
 * test opens "Weekend groceries" from the Savings tab and checks that the add button's Intent
 * targets SearchFromShoppingListActivity. It builds that activity from the Intent, types "Tahini"
 * and clicks the chip offered in free_text_chip_group. The assertions index
 * backend.all("shoppinglist") by the order the lists were put: 0 for list 7 and 1 for list 12.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

/** Adding a free-text item to a shopping list from the list's search screen (its add button) saves it in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchFromShoppingListActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The app reads the API address once per test JVM, so a later test class serves on the same port.
        String url = System.getProperty("velvalix.api.base_url");
        backend = TestBackend.start();
        // The backend's address goes into the system property before any activity is built.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // List 7 gets items 1 and 2, so a successful add makes its item count 3.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":[" + item(1, "Rice cakes") + "," + item(2, "Lemons") + "]}"));
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":12,\"name\":\"Garden party\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-02T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"items\":[" + item(1, "Paper plates") + "," + item(2, "Charcoal") + "]}"));
    }

    /** A free-text item as the list service holds it. */
    private static String item(int id, String text) {
        // The id fills the item id, sortOrder and data id alike; text is pasted into the JSON
        // unescaped, so it must hold no quote or backslash.
        return "{\"id\":" + id + ",\"type\":\"freeText\",\"sortOrder\":" + id + ",\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":" + id
                + ",\"freeText\":\"" + text + "\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the first TextView in depth-first child order whose whole text equals the string
     * exactly, or null.
     */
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
    public void freeTextItemIsAddedToTheList() throws Exception {
        // The list opened from the shopping-list tab; its add button opens the list's search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(main);
        View row = withText(main.getWindow().getDecorView(), "Weekend groceries");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(main);
        main.findViewById(R.id.addButton).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The target is checked before the activity is built, so a wrong screen fails here with
        // its class name.
        assertEquals(SearchFromShoppingListActivity.class.getName(), intent.getComponent().getClassName());
        SearchFromShoppingListActivity activity = Robolectric.buildActivity(SearchFromShoppingListActivity.class, intent).setup().get();
        // Before anything is typed the screen says what the search is for.
        UserSteps.assertOnScreen(UserSteps.find(activity, "Search for a product or an offer to add it to your list."));
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("Tahini");
        ShoppingListFragmentTest.settle(activity);
        // The chip is searched for inside the chip group only, so a "Tahini" text elsewhere, such
        // as in the search field, is not picked up.
        ViewGroup chips = activity.findViewById(R.id.free_text_chip_group);
        View chip = withText(chips, "Tahini");
        while (chip != null && chip.getParent() != chips) chip = (View) chip.getParent();
        chip.performClick();
        ShoppingListFragmentTest.settle(activity);
        JsonArray items = backend.all("shoppinglist").get(0).getAsJsonArray("items");
        assertEquals(3, items.size());
        // The new item is expected after the two seeded ones, at index 2, with the typed text as
        // its freeText.
        assertEquals("Tahini", items.get(2).getAsJsonObject().getAsJsonObject("data").get("freeText").getAsString());
        // The picked list holds it, the other list only its own two; the screen says it was added.
        assertEquals(2, backend.all("shoppinglist").get(1).getAsJsonArray("items").size());
        OfferAddToListTest.inShownDialog("\"Tahini\" added to your shopping list");
    }
}

