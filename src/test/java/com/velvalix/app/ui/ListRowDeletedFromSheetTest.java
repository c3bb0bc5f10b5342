/*
 * Seeds a backend with a leaflet, two offers, a cashback and two lists, then deletes three rows of
 * one list through their bottom sheets and checks both the screen and the items the backend holds.
 * The test then leaves the list and returns to it, adds a comment to the remaining offer, and
 * reads the backend again through held(). Each stage runs on the state the previous stage left, so
 * the stages depend on their order.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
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

/** An offer, a page and a cashback row deleted from their sheets stay deleted; the next edit still saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListRowDeletedFromSheetTest {
    private static LocalBackend backend;
    /**
     * Spliced into each row's data: a null comment, one creation and modification time, and no
     * categories; held() reads the comment back.
     */
    private static final String DATES = "\"comment\":null,\"createdOn\":\"2026-12-06T10:00:00Z\",\"lastModifiedOn\":\"2026-12-06T10:00:00Z\",\"categories\":[]";

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // A leaflet with a numeric advertiser id, three pages but one page-size entry; its title,
        // not its name, is the text the test taps.
        String leaflet = "{\"id\":9533,\"leafletFlightId\":9534,\"name\":\"Glazier week\",\"title\":\"Glazier week, page 2\",\"advertiser\":{\"id\":9536,"
                + "\"name\":\"Pane and Putty\"},\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":3,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]}}";
        backend.put("leaflets", (JsonObject) JsonParser.parseString(leaflet));
        String offer = "{\"id\":%d,\"product\":{\"id\":%d,\"name\":\"%s\"},\"price\":3.5,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\","
                + "\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[]}";
        backend.put("offers", (JsonObject) JsonParser.parseString(String.format(offer, 9531, 9531, "Linseed putty")));
        backend.put("offers", (JsonObject) JsonParser.parseString(String.format(offer, 9532, 9532, "Sash cord")));
        // The cashback's name, "Glazing points", is the row text the test taps and later expects
        // to be gone.
        String cashback = "{\"id\":9535,\"type\":\"absolute\",\"workflowState\":\"published\",\"cashbackValue\":0.4,\"name\":\"Glazing points\","
                + "\"detailTitle\":\"Glazing points\",\"detailSubtitle\":\"Box of 100\",\"description\":\"Any glazing points\",\"conditionsDescription\":\"One per receipt\","
                + "\"advertiserName\":\"Pane and Putty\",\"validFrom\":\"2026-12-01T00:00:00Z\",\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}";
        backend.put("cashbacks", (JsonObject) JsonParser.parseString(cashback));
        // Placeholders: item id, type, sortOrder, then the raw data JSON.
        String item = "{\"id\":%d,\"type\":\"%s\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-06T10:00:00Z\",\"data\":%s}";
        // Offers get DATES inserted before their "advertisers" key. The leaflet and cashback lose
        // their final brace (substring to length minus one), so DATES and the row fields can be
        // appended before the brace is restored. Rows 1 to 5 get sortOrder 0 to 4.
        String items = String.format(item, 1, "offer", 0, String.format(offer, 9531, 9531, "Linseed putty").replace("\"advertisers\"", DATES + ",\"advertisers\""))
                + "," + String.format(item, 2, "leaflet", 1, leaflet.substring(0, leaflet.length() - 1) + "," + DATES + ",\"pageIndex\":1,\"quantity\":1,\"advertisers\":[]}")
                + "," + String.format(item, 3, "cashbackCampaign", 2, cashback.substring(0, cashback.length() - 1) + "," + DATES + ",\"advertisers\":[]}")
                + "," + String.format(item, 4, "offer", 3, String.format(offer, 9532, 9532, "Sash cord").replace("\"advertisers\"", DATES + ",\"advertisers\""))
                + "," + String.format(item, 5, "freeText", 4, "{\"id\":5,\"freeText\":\"Sanding block\"," + DATES + ",\"advertisers\":[]}");
        // List 9541 holds the five rows, and list 9542 holds two free-text rows.
        for (String[] list : new String[][] {{"9541", "Window frames", items}, {"9542", "Porch door", String.format(item, 1, "freeText", 0,
                "{\"id\":1,\"freeText\":\"Hinge pins\"," + DATES + ",\"advertisers\":[]}") + "," + String.format(item, 2, "freeText", 1,
                "{\"id\":2,\"freeText\":\"Door stop\"," + DATES + ",\"advertisers\":[]}")}}) {
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + list[0] + ",\"name\":\"" + list[1] + "\",\"state\":\"active\","
                    + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-06T10:00:00Z\",\"lastModifiedOn\":\"2026-12-06T10:00:00Z\","
                    + "\"items\":[" + list[2] + "]}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Lays the window out first so visibility reflects the latest changes, then returns true if
     * any view UserSteps.withText finds for the text is shown.
     */
    private static boolean shows(MainActivity main, String text) {
        UserSteps.layout(main.getWindow().getDecorView());
        return UserSteps.withText(main.getWindow().getDecorView(), text).stream().anyMatch(View::isShown);
    }

    /** The list's items at the backend, as "type:comment;". */
    private static String held() {
        StringBuilder held = new StringBuilder();
        // Finds list 9541 among the stored lists (get() throws if it is absent) and appends each
        // item's type and comment as JSON. A null comment prints as null and a string prints with
        // its quotes, as in offer:"Waxed, two lengths";.
        for (JsonElement item : backend.all("shoppinglist").stream().filter(l -> l.get("id").getAsInt() == 9541).findFirst().get().getAsJsonArray("items")) {
            held.append(item.getAsJsonObject().get("type").getAsString()).append(':').append(item.getAsJsonObject().getAsJsonObject("data").get("comment")).append(';');
        }
        return held.toString();
    }

    @Test
    public void anOfferAPageAndACashbackRowDeletedFromTheirSheetsStayDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Window frames");
        // Each row: its sheet, "−" at quantity 1, "Delete item" asked, "Delete".
        for (String row : new String[] {"Linseed putty", "Glazier week, page 2", "Glazing points"}) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a row takes one tap per 500 ms
            UserSteps.tap(main, row);
            // The sheet is taken as the latest dialog, so the tap must have opened it before any
            // other dialog.
            View minus = ShadowDialog.getLatestDialog().findViewById(R.id.decrease_button);
            assertNotNull("the sheet of " + row + " shows no \"−\"", minus);
            UserSteps.tap(minus);
            // After "−" the latest dialog is the confirmation, and finding "Delete item" in it
            // fails the test if it did not appear.
            View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            UserSteps.find(confirm, "Delete item");
            UserSteps.tap(confirm, "Delete");
            // The row must vanish from the screen right after the confirmation, before any
            // navigation.
            assertFalse("the open list still shows " + row, shows(main, row));
        }
        // Only the second offer and the free text remain, in stored order and with null comments.
        assertEquals("the list's items at the backend", "offer:null;freeText:null;", held());

        // A return to the list (another tab, then Savings): the deleted rows stay off.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.homePageHost);
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        // Returning to Savings may already show the list; seeing "Sanding block" decides whether
        // the list still needs a tap.
        if (!shows(main, "Sanding block")) UserSteps.tap(main, "Window frames");
        // Sash cord on screen confirms the list is showing before the deleted rows are checked for
        // absence.
        UserSteps.assertOnScreen(UserSteps.find(main, "Sash cord"));
        for (String row : new String[] {"Linseed putty", "Glazier week, page 2", "Glazing points"}) assertFalse("after a return the list shows " + row, shows(main, row));

        // The next edit still saves: a comment on the remaining offer row.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        UserSteps.tap(main, "Sash cord");
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping the sheet's bottom_layout opens the next dialog, which is then read as the
        // latest one.
        UserSteps.tap(sheet.findViewById(R.id.bottom_layout));
        R1.k input = (R1.k) ShadowDialog.getLatestDialog();
        input.g.setText("Waxed, two lengths");
        UserSteps.tap(input.getButton(DialogInterface.BUTTON_POSITIVE));
        // The sheet is cancelled and the UI settled, so the save reaches the backend before held()
        // reads it.
        sheet.cancel();
        UserSteps.settle();
        // The same two items remain and only the offer now has the typed comment, which shows the
        // deletions did not stop later saves.
        assertEquals("the list's items at the backend after the edit", "offer:\"Waxed, two lengths\";freeText:null;", held());
    }
}
