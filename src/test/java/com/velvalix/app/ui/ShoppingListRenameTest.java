/*
 * Seeds one list with two open rows, and one test walks it through three steps. It renames the
 * list through the icon described "Rename list", empties it with the delete-all menu item, and
 * opens the delete-list dialog. The rename is checked in the backend's stored list, while the
 * emptied screen and the delete prompt are read from the activity's views and the latest dialog.
 * The final prompt must therefore show the name entered in the first step.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A list is renamed through the icon beside its name; emptied, it says so; its delete dialog names it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListRenameTest {
    /**
     * Shared by the class; created in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // List 538 with items 5381 "Inner tube" and 5382 "Chain oil"; the test later reads it back
        // as entry 0 of the shoppinglist collection, the only list this class puts.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":538,\"name\":\"Bike repair\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-06T10:00:00Z\",\"lastModifiedOn\":\"2026-12-06T10:00:00Z\",\"items\":["
                + "{\"id\":5381,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-06T10:00:00Z\",\"data\":{\"id\":5381,\"freeText\":\"Inner tube\","
                + "\"comment\":null,\"createdOn\":\"2026-12-06T10:00:00Z\",\"lastModifiedOn\":\"2026-12-06T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":5382,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-07T10:00:00Z\",\"data\":{\"id\":5382,\"freeText\":\"Chain oil\","
                + "\"comment\":null,\"createdOn\":\"2026-12-07T10:00:00Z\",\"lastModifiedOn\":\"2026-12-07T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theIconRenamesTheEmptyListSaysSoAndDeleteNamesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Bike repair");
        UserSteps.assertOnScreen(UserSteps.find(main, "Chain oil"));
        // The icon described "Rename list" asks for the new name.
        ArrayList<View> described = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches on the content description, so the icon is
        // found without any visible label; the first match is tapped.
        main.getWindow().getDecorView().findViewsWithText(described, "Rename list", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        UserSteps.tap(described.get(0));
        // The rename prompt is the latest dialog shown; its text field is found by the current
        // name it holds.
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) UserSteps.find(rename, "Bike repair")).setText("Bike workshop");
        UserSteps.tap(rename, "OK");
        // The backend's stored name shows that OK sent the rename.
        assertEquals("Bike workshop", backend.all("shoppinglist").get(0).get("name").getAsString());
        // Emptied by "Delete all", the list shows its two texts.
        shadowOf(main).clickMenuItem(R.id.menu_delete_all);
        UserSteps.settle();
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        UserSteps.assertOnScreen(UserSteps.find(main, "This list is empty"));
        UserSteps.assertOnScreen(UserSteps.find(main, "Tap Add to put items on this list."));
        // Deleting the list asks about it by its name.
        shadowOf(main).clickMenuItem(R.id.menu_delete_list);
        UserSteps.settle();
        Dialog delete = ShadowDialog.getLatestDialog();
        // The question quotes the name set by the rename, not the seeded one.
        UserSteps.assertOnScreen(UserSteps.find(delete.getWindow().getDecorView(), "Delete \"Bike workshop\"?"));
    }
}
