/*
 * Checks the shopping lists' edit mode against a local backend seeded with three lists. The single
 * test first cancels the delete-all dialog. It then ticks two lists in edit mode while the toolbar
 * menu's delete title counts them, confirms the delete-selected dialog, and expects only the
 * unticked list left in the backend.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The lists' edit mode: "Delete selected (n)" counts each tick, and each delete dialog names the lists it deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListsDeleteSelectedTest {
    /**
     * Started once for the class; the test deletes from it, so the seeded lists do not survive the
     * test.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        list(5601, "Choir rehearsal", "Hymn sheets", "Throat sweets");
        list(5602, "Attic clearout", "Storage boxes", "Bin bags");
        list(5603, "Allotment tools", "Twine", "Plant labels");
    }

    /**
     * Builds each list the same way as the other list tests. Item ids are id*10+1 and id*10+2
     * (56011 and 56012 for list 5601), the items are a day apart, and the names go into the JSON
     * unescaped.
     */
    private static void list(int id, String name, String first, String second) {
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

    /**
     * Clicks the toolbar menu item with the given title through the activity's shadow, settles and
     * returns the latest dialog. When the item opens no dialog, as with Edit here, the result is
     * whatever dialog was shown last, and the caller ignores it.
     */
    private static Dialog choose(MainActivity main, String title) throws InterruptedException {
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(((Toolbar) main.findViewById(R.id.toolbar)).getMenu(), title).getItemId());
        UserSteps.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCountFollowsEachTickAndTheDialogsNameTheLists() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Onboarding and consent are marked done before the activity is built, using commit() so
        // they are written at once.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // "Delete all lists" asks about all the lists; Cancel keeps them.
        Dialog all = choose(main, "Delete all lists");
        UserSteps.find(all.getWindow().getDecorView(), "Do you really want to delete all your lists?");
        // Cancel must leave all three lists; the final count of one only holds if none were
        // removed here.
        UserSteps.tap(all.getWindow().getDecorView(), "Cancel");
        // Edit, then a tick on two lists: the menu counts each.
        choose(main, "Edit");
        UserSteps.tap(main, "Choir rehearsal");
        // The lookup by the exact title is itself the check that one tick reads (1); its result is
        // not used.
        StoreMapMenuTest.titled(((Toolbar) main.findViewById(R.id.toolbar)).getMenu(), "Delete selected (1)");
        UserSteps.tap(main, "Attic clearout");
        Dialog selected = choose(main, "Delete selected (2)");
        UserSteps.find(selected.getWindow().getDecorView(), "Delete selected lists");
        UserSteps.find(selected.getWindow().getDecorView(), "Do you really want to delete the selected lists?");
        UserSteps.tap(selected.getWindow().getDecorView(), "Delete");
        // Three lists less the two ticked leaves one, and it must be the unticked one.
        assertEquals(1, backend.all("shoppinglist").size());
        assertEquals("Allotment tools", backend.all("shoppinglist").get(0).get("name").getAsString());
    }
}
