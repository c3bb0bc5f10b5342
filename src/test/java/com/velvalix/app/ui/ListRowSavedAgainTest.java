/*
 * Stores a leaflet, two offers and two lists, then comments on one offer row once and one page row
 * twice through their sheets. It checks that the backend keeps a single page item holding the
 * later comment and exactly one commented offer. A return to the list via another tab then checks
 * that one row shows the page's title and that the offer's sheet shows its saved comment.
 * comment() drives each sheet and held() reads list 9261 back from the backend.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A page row's and an offer row's sheet save the row again: the list keeps one row each, with the last comment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListRowSavedAgainTest {
    private static LocalBackend backend;
    /**
     * Spliced into each row's data: a null comment, one creation and modification time, and no
     * categories.
     */
    private static final String DATES = "\"comment\":null,\"createdOn\":\"2026-12-05T10:00:00Z\",\"lastModifiedOn\":\"2026-12-05T10:00:00Z\",\"categories\":[]";

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Three pages declared; the page row below points at pageIndex 2.
        String leaflet = "{\"id\":9281,\"leafletFlightId\":9282,\"name\":\"Pantry week\",\"title\":\"Pantry week, page 3\",\"advertiser\":{\"id\":9283,"
                + "\"name\":\"Corner Larder\"},\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":3,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]}}";
        backend.put("leaflets", (JsonObject) JsonParser.parseString(leaflet));
        String offer = "{\"id\":%d,\"product\":{\"id\":%d,\"name\":\"%s\"},\"price\":4.5,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\","
                + "\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[]}";
        backend.put("offers", (JsonObject) JsonParser.parseString(String.format(offer, 9271, 9271, "Walnut oil")));
        backend.put("offers", (JsonObject) JsonParser.parseString(String.format(offer, 9272, 9272, "Rye flour")));
        // Placeholders: item id, type, sortOrder, then the raw data JSON.
        String item = "{\"id\":%d,\"type\":\"%s\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-05T10:00:00Z\",\"data\":%s}";
        // The leaflet record loses its final brace to take DATES, pageIndex 2, quantity 1 and
        // advertisers, and each offer gets DATES before its "advertisers" key. Rows 1 to 4 get
        // sortOrder 0 to 3.
        String items = String.format(item, 1, "leaflet", 0, leaflet.substring(0, leaflet.length() - 1) + "," + DATES + ",\"pageIndex\":2,\"quantity\":1,\"advertisers\":[]}")
                + "," + String.format(item, 2, "offer", 1, String.format(offer, 9271, 9271, "Walnut oil").replace("\"advertisers\"", DATES + ",\"advertisers\""))
                + "," + String.format(item, 3, "offer", 2, String.format(offer, 9272, 9272, "Rye flour").replace("\"advertisers\"", DATES + ",\"advertisers\""))
                + "," + String.format(item, 4, "freeText", 3, "{\"id\":4,\"freeText\":\"Jar lids\"," + DATES + ",\"advertisers\":[]}");
        // List 9261 holds the four rows, and list 9262 holds two free-text rows.
        for (String[] list : new String[][] {{"9261", "Larder shelf", items}, {"9262", "Cellar rack", String.format(item, 1, "freeText", 0,
                "{\"id\":1,\"freeText\":\"Apple crates\"," + DATES + ",\"advertisers\":[]}") + "," + String.format(item, 2, "freeText", 1,
                "{\"id\":2,\"freeText\":\"Straw\"," + DATES + ",\"advertisers\":[]}")}}) {
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + list[0] + ",\"name\":\"" + list[1] + "\",\"state\":\"active\","
                    + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-05T10:00:00Z\",\"lastModifiedOn\":\"2026-12-05T10:00:00Z\","
                    + "\"items\":[" + list[2] + "]}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Searches depth first through each fragment and its child manager, returning the first
     * ShoppingListItemDialogFragment or null.
     */
    private static app.ui.ShoppingListItemDialogFragment sheet(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof app.ui.ShoppingListItemDialogFragment) return (app.ui.ShoppingListItemDialogFragment) f;
            app.ui.ShoppingListItemDialogFragment found = sheet(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the row's sheet in the open list, types the comment under "Comment", confirms it and closes the sheet. */
    private static void comment(MainActivity main, String row, String comment) throws Exception {
        // A row takes a tap half a second after the last one (the list's click guard).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        UserSteps.tap(main, row);
        // The sheet is found as a fragment rather than as the latest dialog, so the test can reach
        // its binding.
        app.ui.ShoppingListItemDialogFragment sheet = sheet(main.getSupportFragmentManager());
        assertNotNull("no sheet for " + row + "; latest dialog: " + ShadowDialog.getLatestDialog(), sheet);
        // Tapping "Comment" within the sheet's bottom layout opens the dialog that is then read as
        // the latest one.
        UserSteps.tap(sheet.getBinding().bottomLayout, "Comment");
        R1.k input = (R1.k) ShadowDialog.getLatestDialog();
        input.g.setText(comment);
        UserSteps.tap(input.getButton(DialogInterface.BUTTON_POSITIVE));
        // Cancelling the sheet's dialog closes it, and settling lets the save reach the backend
        // before the next call.
        sheet.requireDialog().cancel();
        UserSteps.settle();
    }

    /** The list's items of that type at the backend, as their comments. */
    private static String held(String type) {
        StringBuilder comments = new StringBuilder();
        // Keeps only items of the given type, in stored order, and prints comments as JSON: a
        // string keeps its quotes and a null prints null. get() throws if list 9261 is absent.
        for (JsonElement item : backend.all("shoppinglist").stream().filter(l -> l.get("id").getAsInt() == 9261).findFirst().get().getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("type").getAsString().equals(type)) comments.append(item.getAsJsonObject().getAsJsonObject("data").get("comment")).append(';');
        }
        return comments.toString();
    }

    @Test
    public void aPageRowAndAnOfferRowSavedAgainKeepOneRowWithTheLastComment() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Larder shelf");
        comment(main, "Walnut oil", "Cold-pressed, the small bottle");
        comment(main, "Pantry week, page 3", "Top shelf, left");
        // The second comment on the same page row must replace the first rather than add a second
        // page item.
        comment(main, "Pantry week, page 3", "Top shelf, right");
        // Exactly one leaflet item, holding the second comment.
        assertEquals("the list's page items' comments", "\"Top shelf, right\";", held("leaflet"));
        // Walnut oil's comment comes first, then Rye flour's null, in stored order.
        assertEquals("the list's offer items' comments", "\"Cold-pressed, the small bottle\";null;", held("offer"));

        // A return to the list (another tab, then Savings): one page row, and the offer row's sheet shows its comment.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.homePageHost);
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // If returning to Savings did not reopen the list, the list is tapped by name.
        if (UserSteps.withText(main.getWindow().getDecorView(), "Jar lids").stream().noneMatch(View::isShown)) UserSteps.tap(main, "Larder shelf");
        UserSteps.find(main, "Jar lids");
        Set<View> rows = new HashSet<>();
        // Each text view with the title is climbed to its row under the RecyclerView, stopping at
        // the root if there is none. The set counts rows rather than text views, so two shown
        // texts in one row count once, and hidden ones are skipped.
        for (TextView shown : UserSteps.withText(main.getWindow().getDecorView(), "Pantry week, page 3")) {
            View row = shown;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            if (shown.isShown()) rows.add(row);
        }
        // One row means the repeated save left no duplicate on screen.
        assertEquals("rows showing \"Pantry week, page 3\"", 1, rows.size());
        // A second of idle time lets the list's click guard accept the next tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        UserSteps.tap(main, "Walnut oil");
        // The offer's sheet, as the latest dialog, must show the comment saved before leaving the
        // list.
        UserSteps.assertOnScreen(UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cold-pressed, the small bottle"));
    }
}
