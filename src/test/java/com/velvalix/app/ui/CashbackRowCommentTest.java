/*
 * This Robolectric test adds a cashback to a shopping list from the cashback details screen. It
 * then opens that list under Savings and twice opens the cashback row's sheet, enters a comment,
 * confirms it and closes the sheet. It checks that the backend's list holds the cashback exactly
 * once, with the second comment. It also checks that after leaving the tab and returning, exactly
 * one shown row carries the cashback's name. The backend is seeded once per class with one user,
 * two cashbacks and two lists, each list holding one free-text item.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A cashback added to a list from the cashback tab, its row's comment saved twice: the list holds the one row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class CashbackRowCommentTest {
    /**
     * Shared across the class; it is started and seeded before the test and stopped after it.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"bcsp\",\"value\":true}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":8951,\"uaid\":\"sp-8951\",\"email\":\"tove@example.org\",\"password\":\"pw-8951\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Tove\",\"email\":\"tove@example.org\",\"balance\":1.5,"
                + "\"customerSupportKey\":\"ck-8951\",\"bcspEnabled\":true}}").getAsJsonObject());
        // Each entry is an id, a name used as both the name and the detail title, and a
        // description.
        String[][] cashbacks = {{"8931", "Barley drink", "Any barley drink"}, {"8932", "Spelt crackers", "Any spelt crackers"}};
        for (String[] c : cashbacks) {
            backend.put("cashbacks", JsonParser.parseString("{\"id\":" + c[0] + ",\"type\":\"absolute\",\"workflowState\":\"published\","
                    + "\"cashbackValue\":0.6,\"name\":\"" + c[1] + "\",\"detailTitle\":\"" + c[1] + "\",\"detailSubtitle\":\"Shelf\",\"description\":\"" + c[2]
                    + "\",\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Millbrook\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                    + "\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        }
        // Each entry is an id, a list name and the text of the list's one free-text item; "Paper
        // cups" later marks that the first list is open.
        String[][] lists = {{"8941", "Workshop snacks", "Paper cups"}, {"8942", "Garden shed", "Twine"}};
        for (String[] l : lists) {
            backend.put("shoppinglist", JsonParser.parseString("{\"id\":" + l[0] + ",\"name\":\"" + l[1] + "\",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\",\"items\":["
                    + "{\"id\":1,\"type\":\"freeText\",\"sortOrder\":0,\"state\":\"open\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"data\":{\"id\":1,"
                    + "\"freeText\":\"" + l[2] + "\",\"comment\":null,\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\","
                    + "\"categories\":[],\"advertisers\":[]}}]}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Searches depth-first through each fragment and its child fragments, returning the first
     * sheet found, or null if there is none.
     */
    private static app.ui.ShoppingListItemDialogFragment sheet(androidx.fragment.app.FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof app.ui.ShoppingListItemDialogFragment) return (app.ui.ShoppingListItemDialogFragment) f;
            app.ui.ShoppingListItemDialogFragment found = sheet(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aCashbackRowsCommentSavedTwiceLeavesOneRow() throws Exception {
        assertTrue(TestSignIn.signIn("tove@example.org", "pw-8951").isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.receiptsFragment);
        UserSteps.settle();
        UserSteps.tap(main, "Barley drink");
        Intent details = shadowOf(main).getNextStartedActivity();
        // Any other screens started by the tap are skipped until the details intent turns up, or
        // the queue runs out and leaves null.
        while (details != null && !details.getComponent().getClassName().equals(CashbackDetailsActivity.class.getName())) {
            details = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(details);
        CashbackDetailsActivity cashback = Robolectric.buildActivity(CashbackDetailsActivity.class, details).setup().get();
        UserSteps.settle();
        UserSteps.tap(cashback, "Add to list");
        app.ui.NotificationReminderSheet lists = null;
        // The sheet opened by "Add to list" is picked from the details screen's fragments; if
        // there is more than one, the last is kept.
        for (Fragment f : cashback.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.NotificationReminderSheet) lists = (app.ui.NotificationReminderSheet) f;
        }
        // The list names are inside the sheet's dialog window, not the activity's, so that
        // window's views are searched.
        UserSteps.tap(lists.getDialog().getWindow().getDecorView(), "Workshop snacks");
        // The dialog that follows adding to a list is dismissed through its "Not now" button.
        UserSteps.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not now");

        // Savings -> the list -> the cashback's row -> its sheet -> comment -> OK, the sheet closed; then once more.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Workshop snacks");
        for (String comment : new String[] {"Two cartons, Friday", "Three cartons, Saturday"}) {
            // The main looper clock moves forward one second so that delayed work from the
            // previous round runs before the row is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            UserSteps.tap(main, "Barley drink");
            app.ui.ShoppingListItemDialogFragment sheet = sheet(main.getSupportFragmentManager());
            // If the sheet is missing, the message shows the next started screen and the lists the
            // backend holds.
            assertNotNull("no sheet; next started: " + shadowOf(main).getNextStartedActivity() + "; held: " + backend.all("shoppinglist"), sheet);
            UserSteps.tap(sheet.getBinding().bottomLayout, "Comment");
            R1.k input = (R1.k) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.EditText) input.g).setText(comment);
            // The positive button confirms the comment entered in the latest dialog.
            UserSteps.tap(input.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            // The sheet is closed so that the next round's tap on the row opens a new one.
            sheet.requireDialog().cancel();
            UserSteps.settle();
        }
        // The backend holds the cashback once, with the last comment.
        StringBuilder held = new StringBuilder();
        // The cashbackCampaign items of list 8941 each add their comment as raw JSON; one item
        // gives "\"Three cartons, Saturday\"", while a duplicate item would add a second quoted
        // comment and fail the check.
        for (JsonElement item : backend.all("shoppinglist").stream().filter(l -> l.get("id").getAsInt() == 8941).findFirst().get().getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("type").getAsString().equals("cashbackCampaign")) held.append(item.getAsJsonObject().getAsJsonObject("data").get("comment"));
        }
        assertEquals("the list's cashback items' comments", "\"Three cartons, Saturday\"", held.toString());

        // A return to the list: another tab, then Savings again (it shows the list last opened, or the lists to pick it from).
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Switching to another tab and back makes Savings show the list again.
        tabs.setSelectedItemId(R.id.homePageHost);
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // If "Paper cups" is not shown, Savings is showing the lists to choose from, so the list
        // is opened by its name.
        if (UserSteps.withText(main.getWindow().getDecorView(), "Paper cups").stream().noneMatch(View::isShown)) UserSteps.tap(main, "Workshop snacks");
        UserSteps.find(main, "Paper cups");
        Set<View> rows = new HashSet<>();
        for (TextView shown : UserSteps.withText(main.getWindow().getDecorView(), "Barley drink")) {
            View row = shown;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // Only shown texts count, so views that are attached but hidden don't add rows.
            if (shown.isShown()) rows.add(row);
        }
        assertEquals("rows showing \"Barley drink\"", 1, rows.size());
    }
}
