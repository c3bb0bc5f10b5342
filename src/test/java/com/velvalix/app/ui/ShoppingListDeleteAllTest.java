/*
 * Seeds one list with two open items, then opens it from the shopping-list tab and runs "Delete
 * all" from the menu, confirming in its dialog. It then checks three things: the backend's copy
 * has no items left, no dialog shown from the menu tap onward is still showing, and the screen in
 * front shows the empty-list view with no visible item text. Dialogs shown before the menu tap are
 * counted first, so only the later ones are inspected.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

/** A list's "Delete all": the items go, the spinner closes and the list shows empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListDeleteAllTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Only the android configuration and one shopping list are served; the list, id 43, holds
        // two open free-text items, "Masking tape" and "Paint roller".
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":43,\"name\":\"Paint job\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\",\"items\":["
                + "{\"id\":431,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"data\":{\"id\":431,\"freeText\":\"Masking tape\","
                + "\"comment\":null,\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":432,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-05T10:00:00Z\",\"data\":{\"id\":432,\"freeText\":\"Paint roller\","
                + "\"comment\":null,\"createdOn\":\"2026-12-05T10:00:00Z\",\"lastModifiedOn\":\"2026-12-05T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void deleteAllClosesTheSpinnerAndTheListShowsEmpty() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both flags are written with commit(), which writes synchronously, so they are stored
        // before the activity below is built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        // Tapping the shopping-list tab, then the list by name, opens its details; "Paint roller"
        // on screen shows the items have loaded.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Paint job");
        UserSteps.assertOnScreen(UserSteps.find(main, "Paint roller"));
        // The menu's "Delete all", then "Delete" in its dialog.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        shadowOf(main).clickMenuItem(R.id.menu_delete_all);
        UserSteps.settle();
        // The confirmation dialog is the latest one shown after the menu tap, and "Delete" is
        // found by its text in that dialog's window.
        Dialog confirm = ShadowDialog.getLatestDialog();
        UserSteps.tap(confirm.getWindow().getDecorView(), "Delete");
        UserSteps.settle();
        // The deletion reached the backend: the one list's items array is empty.
        assertEquals(0, backend.all("shoppinglist").get(0).getAsJsonArray("items").size());
        // No dialog shown since stays open (the spinner closed), and the list shows empty.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Only dialogs shown from the menu tap onward are checked, which covers the confirmation
        // and any progress dialog; the message lists a still-open dialog's class and texts.
        for (Dialog dialog : shown.subList(shownBefore, shown.size())) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            if (dialog.getWindow() != null) ShoppingListFragmentTest.texts(dialog.getWindow().getDecorView(), texts);
            assertFalse("a dialog stays open: " + dialog.getClass().getName() + " " + texts, dialog.isShowing());
        }
        // The primary navigation fragment of the nav host is the screen in front; the other tabs
        // keep their views, hidden, so searching the whole activity could match hidden text.
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment().getView();
        UserSteps.assertOnScreen(screen.findViewById(R.id.shoppingListEmpty));
        // Any leftover "Masking tape" view must be hidden, so finding one is allowed, but seeing
        // it is not.
        for (TextView item : UserSteps.withText(screen, "Masking tape")) assertFalse(item.isShown());
    }
}
