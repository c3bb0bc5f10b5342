/*
 * Checks that opening a second shopping list shows only that list's items and that returning to
 * Savings reopens the list opened last. Lists 41 and 42 each get two free-text items from list.
 * Onboarding and consent flags are written to SharedPreferences before MainActivity is built. The
 * test opens "Picnic basket", goes back with the toolbar's image button and opens "Garden chores".
 * It then checks that the first list's items are not shown, taps Home and then Savings, and
 * expects the second list again. onScreen counts only views that are actually shown, so views held
 * in hidden fragments do not count.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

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

/** A second list opened from the lists shows its own items, and Savings after another tab reopens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SecondShoppingListTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        list(41, "Picnic basket", "Paper plates", "Lemonade");
        list(42, "Garden chores", "Seed packets", "Garden twine");
    }

    /**
     * The format's placeholders are, in order: item id, sortOrder, created digit, data id, text,
     * created digit and modified digit. For list 41 this gives items 411 and 412 with sortOrder 1
     * and 2. The same digit completes both timestamps, so the second item is the newer one; an id
     * over 9 there would give a malformed timestamp.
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

    private static boolean onScreen(MainActivity main, String text) {
        // isShown is true only if the view and every ancestor are visible and attached, so a match
        // inside a hidden container does not count.
        for (TextView view : UserSteps.withText(main.getWindow().getDecorView(), text)) if (view.isShown()) return true;
        return false;
    }

    /**
     * Taps the toolbar's first ImageButton child, which is where a Toolbar places its navigation
     * button; with no such child the test fails.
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
    public void eachListOpenedShowsItsItemsAndSavingsReopensTheLastOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flags are stored before MainActivity is built on the
        // next line.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Picnic basket");
        UserSteps.assertOnScreen(UserSteps.find(main, "Paper plates"));
        // The toolbar button back to the lists, then the other list: its own items, not the first list's.
        toolbarBack(main);
        UserSteps.tap(main, "Garden chores");
        UserSteps.assertOnScreen(UserSteps.find(main, "Seed packets"));
        // Neither of the first list's items may be shown, so the screen was rebuilt for list 42
        // and does not keep list 41's rows.
        assertTrue(!onScreen(main, "Paper plates") && !onScreen(main, "Lemonade"));
        // Home, then Savings: the list opened last comes back.
        UserSteps.tap(main.findViewById(R.id.homePageHost));
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.assertOnScreen(UserSteps.find(main, "Garden twine"));
        // Seeing "Garden twine" after Home and Savings shows the last opened list coming back, not
        // the overview of lists or the first list.
        assertTrue(!onScreen(main, "Picnic basket") && !onScreen(main, "Paper plates"));
    }
}
