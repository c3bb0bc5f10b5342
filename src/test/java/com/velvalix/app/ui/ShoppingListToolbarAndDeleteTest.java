/*
 * Drives the main screen against a local backend seeded once with two shopping lists of two
 * free-text items each. Both tests start through start() and then tap through the Savings tab as a
 * user would. One checks that after a recreate the toolbar button leads from an open list back to
 * the lists, and opens the profile on another tab. The other deletes an item from its sheet and
 * checks both the backend's stored lists and the screen.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;

/** The toolbar's button after a recreate does what it did before it; an item deleted from its sheet stays off the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ShoppingListToolbarAndDeleteTest {
    /**
     * One backend serves both tests and is started and stopped once for the class. The delete test
     * removes an item from the first list, and the recreate test never checks that item, so the
     * tests pass in either order.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        list(7441, "Weaving shed", "Loom oil", "Shuttle bobbins");
        list(7442, "Dye works", "Madder root", "Alum crystals");
    }

    /**
     * Seeds one list whose two items get ids id*10+1 and id*10+2 (74411 and 74412 for list 7441),
     * so no two seeded items share an id. The single digit in each timestamp comes from the format
     * arguments, which makes the second item a day newer than the first. Names go into the JSON
     * unescaped, so they must not contain quotes or backslashes.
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

    private static ActivityController<MainActivity> start() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so both flags are stored before setup() runs the activity
        // through create, start and resume.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        return main;
    }

    /**
     * Taps the first ImageButton found among the toolbar's direct children; a toolbar with none
     * fails the test.
     */
    private static void toolbarButton(MainActivity main) throws InterruptedException {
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
    public void afterARecreateTheToolbarButtonLeavesAnOpenListForTheListsAndElsewhereOpensTheProfile() throws Exception {
        ActivityController<MainActivity> main = start();
        UserSteps.tap(main.get().findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main.get(), "Dye works");
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Alum crystals"));
        // The recreate must keep the open list in place, so the list's other item is looked for
        // afterwards.
        main.recreate();
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Madder root"));
        toolbarButton(main.get());
        // The lists, both of them, on the Savings tab.
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Weaving shed"));
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Dye works"));
        assertEquals(R.id.savingsHostFragment, main.get().getVb().bottomNav.getSelectedItemId());
        // On another tab, recreated: the button opens the profile.
        UserSteps.tap(main.get().findViewById(R.id.menu_offers));
        main.recreate();
        UserSteps.settle();
        toolbarButton(main.get());
        Intent next;
        // getNextStartedActivity removes intents from a queue one at a time, so the loop skips any
        // screens started earlier and fails if the queue empties before the profile's intent.
        do {
            next = shadowOf(main.get()).getNextStartedActivity();
            assertNotNull("the profile did not open", next);
        } while (!ProfileActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(R.id.menu_offers, main.get().getVb().bottomNav.getSelectedItemId());
        main.pause().stop().destroy();
    }

    @Test
    public void anItemDeletedFromItsSheetWithACommentTypedStaysOffTheList() throws Exception {
        ActivityController<MainActivity> main = start();
        UserSteps.tap(main.get().findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main.get(), "Weaving shed");
        UserSteps.tap(main.get(), "Loom oil");
        // The sheet is kept here because each later dialog becomes the latest one, and the sheet's
        // rows are still tapped after the comment dialog closes.
        android.app.Dialog sheetDialog = ShadowDialog.getLatestDialog();
        // The comment row asks for the comment; then the bin beside the quantity, and the dialog's Delete.
        UserSteps.tap(sheetDialog.findViewById(R.id.bottom_layout));
        R1.k input = (R1.k) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.g).setText("Unscented");
        // Settling after the positive button lets any work it starts finish before the sheet is
        // used again.
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        UserSteps.settle();
        UserSteps.tap(sheetDialog.findViewById(R.id.decrease_button));
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        UserSteps.settle();
        // The stored lists are checked as a whole: the deleted item must be gone and its neighbour
        // must remain, and a failure message shows the stored JSON.
        String stored = backend.all("shoppinglist").toString();
        assertTrue(stored, !stored.contains("Loom oil") && stored.contains("Shuttle bobbins"));
        UserSteps.assertOnScreen(UserSteps.find(main.get(), "Shuttle bobbins"));
        // Zero matches anywhere in the window means no row still shows the deleted item.
        assertEquals(0, UserSteps.withText(main.get().getWindow().getDecorView(), "Loom oil").size());
        main.pause().stop().destroy();
    }
}
