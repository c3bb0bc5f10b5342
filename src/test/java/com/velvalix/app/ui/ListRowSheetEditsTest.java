/*
 * Seeds a local backend with two offers and a two-row shopping list, then drives MainActivity
 * under Robolectric into that list through the Savings tab. The first test renames one row five
 * times through the title editor its sheet opens. After each close it checks that the new title
 * shows both before and after the backend answers. At the end it checks that the backend stores
 * the last title and that leaving and returning to Savings still shows it. The second test checks
 * that a row no stored offer names gets a "Search offers" button that starts SearchActivity with
 * the row's text. Both tests share one backend, started once for the class, so edits stay in it
 * for later tests.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** The open list shows a row's edit when its sheet closes; the sheet's button always has a word. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListRowSheetEditsTest {
    /**
     * Static because the JUnit class-level setup and teardown that start and stop it are static.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Two stored offers, neither holding a row's title.
        for (String[] o : new String[][] {{"9761", "Brass thimble"}, {"9762", "Pin cushion"}}) {
            // Each offer reuses its id as its product id; the JSON is built by concatenation, so a
            // name holding a double quote would make the parse fail.
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + o[0] + ",\"product\":{\"id\":" + o[0] + ",\"name\":\"" + o[1] + "\"},"
                    + "\"price\":1.5,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":9763,\"name\":\"Hemline Haberdashery\"}],"
                    + "\"brand\":{\"id\":9764,\"name\":\"Selvedge\"},\"categories\":[{\"id\":9765,\"name\":\"Sewing\"}]}"));
        }
        // Seven placeholders, filled in order: item id, sortOrder, one digit inside createdOn,
        // data id, row text, then the same digit for the data's two timestamps; e.g. (9768, 2, 2,
        // 9768, "Tacking thread", 2, 2) gives the second row, and a digit above 9 would produce a
        // malformed timestamp.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // Both rows are open free-text rows with empty categories and advertisers, and their texts
        // match neither offer name.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":9766,\"name\":\"Sewing basket\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, 9767, 1, 1, 9767, "Felt squares", 1, 1) + "," + String.format(item, 9768, 2, 2, 9768, "Tacking thread", 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The preferences are written with commit(), so they are on disk before the activity is built
     * and reads them; the list is then reached by tapping Savings and the list's name.
     */
    private static MainActivity openTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Sewing basket");
        return main;
    }

    /**
     * Lays the window out first so isShown reflects current state, then needs a shown view whose
     * whole text equals the given text; a hidden view or a longer text does not count.
     */
    private static boolean shows(MainActivity main, String text) {
        UserSteps.layout(main.getWindow().getDecorView());
        return UserSteps.withText(main.getWindow().getDecorView(), text).stream().anyMatch(v -> v.isShown() && v.getText().toString().equals(text));
    }

    @Test
    public void theOpenListShowsEachTitleWhenTheSheetCloses() throws Exception {
        MainActivity main = openTheList();
        String title = "Tacking thread";
        // Each pass renames the row now titled title to next, then carries next forward as title,
        // so after five passes the row reads "Nylon thread"; a failing message names both the old
        // and the new title.
        for (String next : new String[] {"Basting thread", "Silk thread", "Cotton thread", "Linen thread", "Nylon thread"}) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a row takes one tap per 500 ms
            UserSteps.tap(main, title);
            // Tapping the row opens its sheet as the newest dialog; tapping the title inside it
            // opens another dialog, which becomes the newest in turn.
            Dialog sheet = ShadowDialog.getLatestDialog();
            UserSteps.tap(sheet.getWindow().getDecorView(), title);
            R1.k editor = (R1.k) ShadowDialog.getLatestDialog();
            editor.g.setText(next);
            UserSteps.tap(editor.getButton(DialogInterface.BUTTON_POSITIVE));
            // The first check follows only a main-looper idle, the second follows settle(), so the
            // new title must show as soon as the sheet closes and must still show once the save is
            // answered.
            sheet.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the open list shows \"" + next + "\" when the sheet closes (was \"" + title + "\")", shows(main, next));
            UserSteps.settle();
            assertTrue("the open list shows \"" + next + "\" once the save is answered", shows(main, next));
            title = next;
        }
        // get(0) is the single list seeded for this class; its serialized items must hold the
        // final title as a full JSON string.
        String stored = backend.all("shoppinglist").get(0).getAsJsonArray("items").toString();
        assertTrue(stored, stored.contains("\"Nylon thread\""));
        // A return to the list (another tab, then Savings) shows the last title.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.homePageHost);
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // Savings may reopen on the list itself or on the overview of lists; a shown "Felt
        // squares" row means the list is already open, otherwise it is opened by name.
        if (!shows(main, "Felt squares")) UserSteps.tap(main, "Sewing basket");
        UserSteps.assertOnScreen(UserSteps.find(main, "Nylon thread"));
    }

    @Test
    public void theSheetsButtonSaysItSearchesForARowNoOfferHolds() throws Exception {
        MainActivity main = openTheList();
        UserSteps.tap(main, "Felt squares");
        // The sheet is the newest dialog; the view found by its "Search offers" text must carry
        // the action_button id, so the word sits on the button itself.
        View button = UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Search offers");
        assertEquals("the button showing \"Search offers\"", R.id.action_button, button.getId());
        UserSteps.tap(button);
        // Started intents queue up; the loop drains them until one names SearchActivity, skipping
        // any other activities that were started, and ends at null if none does.
        Intent search = shadowOf(main).getNextStartedActivity();
        while (search != null && !search.getComponent().getClassName().equals(SearchActivity.class.getName())) {
            search = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("no search opened", search);
        // "Felt squares" matches no seeded offer name, so the search term must be the row's own
        // text.
        assertEquals("the search's term", "Felt squares", search.getStringExtra("target_search_term"));
    }
}
