/*
 * Seeds a local backend with one list holding an open and a done free-text row. It then drives the
 * main screen into that list and compares the toolbar menu's visible titles in normal mode and in
 * edit mode. The backend is shared by the class: startBackend creates it before the test and
 * stopBackend stops it afterwards. titles reads the menu, actionIcon looks for the drawn bell in
 * the view tree, and choose clicks an item by its current title before calling UserSteps.settle,
 * so each check reads the menu after the click.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list's menu offers, in each mode, only that mode's actions, titled by what they do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListMenuTest {
    /**
     * Shared by the whole class; assigned once in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Template for one free-text item with eight placeholders: item id, sort order, state,
        // creation day digit, data id, text, then the data's created and modified day digits. Each
        // day fills a single-digit slot, so it must be 1 to 9.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"%s\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // List 53 with two rows. String.format(item, 531, 1, "open", 1, 531, "Cupcake liners", 1,
        // 1) gives item 531, sort order 1, state open; the second call gives item 532 "Price tags"
        // in state done.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":53,\"name\":\"Bake sale\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, 531, 1, "open", 1, 531, "Cupcake liners", 1, 1) + "," + String.format(item, 532, 2, "done", 2, 532, "Price tags", 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Keeps only visible items, in menu order, so items hidden in the current mode are left out;
     * the asserted lists depend on both the filter and the order.
     */
    private static List<String> titles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    /**
     * Depth-first search for an ActionMenuItemView whose content description equals the given
     * text; returns the first match, or null when no view in the tree matches.
     */
    private static View actionIcon(View view, String description) {
        if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView && description.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = actionIcon(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The click goes through the activity's shadow using the id of the item that has this title
     * right now, so a title carrying a count, such as "Remove selected (0)", must match exactly.
     */
    private static void choose(MainActivity main, Toolbar toolbar, String title) throws InterruptedException {
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(toolbar.getMenu(), title).getItemId());
        UserSteps.settle();
    }

    @Test
    public void aListsMenuOffersEachModesActionsByWhatTheyDo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both flags are committed before the activity is built, so they are already stored when
        // it starts.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Bake sale");
        UserSteps.assertOnScreen(UserSteps.find(main, "Cupcake liners"));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The list's own actions; the bell shows as an icon in the toolbar.
        assertEquals(Arrays.asList("Shopping list reminders", "Share list", "Edit", "Remove checked items", "Remove all items", "Delete list"), titles(toolbar.getMenu()));
        // The decor view is laid out first; the icon search and the on-screen check then work on
        // the laid-out toolbar.
        UserSteps.layout(main.getWindow().getDecorView());
        UserSteps.assertOnScreen(actionIcon(toolbar, "Shopping list reminders"));
        // Edit mode offers only removing the selection, with its count; with none selected it leaves edit mode.
        choose(main, toolbar, "Edit");
        // Only the one edit-mode item is visible; the count 0 is there because nothing was
        // selected.
        assertEquals(Arrays.asList("Remove selected (0)"), titles(toolbar.getMenu()));
        choose(main, toolbar, "Remove selected (0)");
        // Back in normal mode, the lookup by title finds "Remove all items" again.
        assertEquals("Remove all items", StoreMapMenuTest.titled(toolbar.getMenu(), "Remove all items").getTitle().toString());
    }
}
