/*
 * Seeds a local backend with a two-row shopping list and opens it in MainActivity under
 * Robolectric. It renames one row through the title editor that the row's sheet opens. The test
 * checks that the editor's wording and its field's hint both mention a title, and that the sheet
 * shows the typed title at once. It also checks that the backend stores the title after the sheet
 * closes, and that returning to Savings still shows the row under its new name. Each step relies
 * on the dialog or screen that the step before it opened, so their order cannot change.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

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

/** A list row's title editor names the title, and the title typed there is shown and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListRowTitleEditorTest {
    /**
     * Static because the class-level setup and teardown that own it are static; one backend serves
     * the whole class.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Seven placeholders, filled in order: item id, sortOrder, one digit inside createdOn,
        // data id, row text, then that digit again for the data's two timestamps; (8933, 2, 2,
        // 8933, "Kiln gloves", 2, 2) yields the row that gets renamed.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,"
                + "\"freeText\":\"%s\",\"comment\":null,\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":8931,\"name\":\"Pottery class\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, 8932, 1, 1, 8932, "Glaze brushes", 1, 1) + "," + String.format(item, 8933, 2, 2, 8933, "Kiln gloves", 2, 2) + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aRowsTitleEditorNamesTheTitleAndSavesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both flags are set before the activity is built and
        // reads them.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Pottery class");
        // Opens the named list, then taps a row to bring up its sheet.
        UserSteps.tap(main, "Kiln gloves");
        // The row's sheet: its title (the edit icon's row) opens the title editor.
        Dialog sheet = ShadowDialog.getLatestDialog();
        UserSteps.tap(sheet.getWindow().getDecorView(), "Kiln gloves");
        // Tapping the title inside the sheet opens a second dialog; if it opened none, the newest
        // dialog would still be the sheet and this cast would throw.
        R1.k editor = (R1.k) ShadowDialog.getLatestDialog();
        UserSteps.assertOnScreen(editor.f);
        String words = editor.f.getText() + " / " + editor.g.getHint();
        // The joined string must hold "title", in any case, on both sides of " / "; "Edit title /
        // Enter a title" passes, while "Rename / Enter a title" fails because nothing before the
        // separator contains it.
        assertTrue("the title editor reads \"" + words + "\"", words.matches("(?i).*title.* / .*title.*"));
        editor.g.setText("Heat-proof gloves");
        UserSteps.tap(editor.getButton(DialogInterface.BUTTON_POSITIVE));
        // The sheet must show the new title right after confirming, while it is still open.
        UserSteps.assertOnScreen(UserSteps.find(sheet.getWindow().getDecorView(), "Heat-proof gloves"));
        sheet.cancel();
        UserSteps.settle();
        // The quotes in the search require the title as a whole JSON string value in the only
        // stored list's items.
        String stored = backend.all("shoppinglist").get(0).getAsJsonArray("items").toString();
        assertTrue(stored, stored.contains("\"Heat-proof gloves\""));
        // A return to the list (another tab, then Savings) shows the row under its new title.
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.homePageHost);
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // If "Glaze brushes" is not shown, Savings reopened on the overview of lists, so the list
        // is opened again by name.
        if (UserSteps.withText(main.getWindow().getDecorView(), "Glaze brushes").stream().noneMatch(android.view.View::isShown)) UserSteps.tap(main, "Pottery class");
        UserSteps.assertOnScreen(UserSteps.find(main, "Heat-proof gloves"));
    }
}
