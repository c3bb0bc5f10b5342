/*
 * Seeds a local backend with one leaflet, a 300 by 400 PNG for that leaflet's page 1, and two
 * shopping lists, then drives the app from launch to an open list under Robolectric. The leaflet,
 * row and list helpers build the JSON strings that the class-level setup stores. openList and
 * sheet serve both tests: one opens a page row's bottom sheet and waits for its image, the other
 * shares a list and checks the shared text line by line. The backend starts once before all tests
 * and stops after them, so both tests read the same seeded data.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.ShoppingListItemDialogFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page row whose leaflet names "retailers/<n>" opens its sheet; the shared list puts each part on its own line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListPageRowAndSharedLinesTest {
    /**
     * Shared by every test in the class; set in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    /**
     * Trailing fields that row() appends to each row's data object after the comment; the string
     * starts without a comma, so row() supplies one.
     */
    private static final String DAY = "\"createdOn\":\"2026-12-05T10:00:00Z\",\"lastModifiedOn\":\"2026-12-05T10:00:00Z\",\"categories\":[]";

    /**
     * Returns the leaflet's fields without enclosing braces, so a caller either wraps them in
     * braces (a stored leaflet) or splices them into a row's data. The flight id is the leaflet id
     * plus one, so 9243 gives 9244, and every leaflet built here declares two page images of the
     * same size.
     */
    private static String leaflet(int id, String title, String advertiserId, String advertiser) {
        return "\"id\":" + id + ",\"leafletFlightId\":" + (id + 1) + ",\"name\":\"" + title + "\",\"title\":\"" + title + "\","
                + "\"advertiser\":{\"id\":\"" + advertiserId + "\",\"name\":\"" + advertiser + "\"},"
                + "\"validFrom\":\"2026-12-02T12:00:00Z\",\"validTo\":\"2027-04-30T12:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75},{\"height\":800,\"aspectRatio\":0.75}]}";
    }

    /**
     * Builds one list item in which sortOrder is the id's last digit and the creation day's last
     * digit is 9 minus that digit. Row 9242 gets sortOrder 2 and digit 7, and row 9244 gets 4 and
     * 5, so a higher last digit means both a later sort position and an earlier creation.
     */
    private static String row(int id, String type, String data) {
        return "{\"id\":" + id + ",\"type\":\"" + type + "\",\"sortOrder\":" + id % 10 + ",\"state\":\"open\",\"createdOn\":\"2026-12-0" + (9 - id % 10)
                + "T10:00:00Z\",\"data\":{" + data + ",\"comment\":null," + DAY + "}}";
    }

    /**
     * Stores one list whose items array is the given row strings joined by commas; passing no rows
     * gives an empty items array.
     */
    private static void list(int id, String name, String... rows) {
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\",\"items\":["
                + String.join(",", rows) + "]}"));
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        backend.put("leaflets", (JsonObject) JsonParser.parseString("{" + leaflet(9243, "Baking aisle", "retailers/21420", "Crumb & Kettle") + "}"));
        // A blank page 300 px wide, whose width the first test reads back to tell the stored page
        // from any other drawable.
        BufferedImage page = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(page, "png", png);
        // Only page 1 of leaflet 9243 gets an image, and the page row below points at pageIndex 1.
        backend.putImage("leaflets/9243/images/pages/1", png.toByteArray());
        // "Pantry restock" holds the page row the first test taps and the free-text row it waits
        // for.
        list(9241, "Pantry restock", row(9242, "leaflet", leaflet(9243, "Baking aisle", "retailers/21420", "Crumb & Kettle") + ",\"pageIndex\":1"),
                row(9244, "freeText", "\"id\":9244,\"freeText\":\"Oat flakes\",\"advertisers\":[]"));
        // An offer without a price (with a retailer), one with a price and no retailer, a leaflet page and a free text.
        String validity = "\"validityDates\":[{\"from\":\"2026-12-03T12:00:00Z\",\"to\":\"2027-05-31T12:00:00Z\"}]";
        // Three of these rows carry a detail id (offers 9253 and 9255, leaflet 9257), and the
        // second test expects a detail line for each of them.
        list(9251, "Winter market",
                row(9252, "offer", "\"id\":9253,\"product\":{\"id\":9253,\"name\":\"Mulled cider\"}," + validity
                        + ",\"advertisers\":[{\"id\":\"retailers/21421\",\"name\":\"Frost Fair\"}]"),
                row(9254, "offer", "\"id\":9255,\"product\":{\"id\":9255,\"name\":\"Roast chestnuts\"},\"price\":3.5," + validity + ",\"advertisers\":[]"),
                row(9256, "leaflet", leaflet(9257, "Lantern page", "retailers/21422", "Candle Row") + ",\"pageIndex\":0"),
                row(9258, "freeText", "\"id\":9258,\"freeText\":\"Wool mittens\",\"advertisers\":[]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Both flags are committed synchronously before the activity is built, so setup() starts past
     * onboarding and consent; the Savings tab is then tapped, followed by the list's name.
     */
    private static MainActivity openList(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, name);
        return main;
    }

    /**
     * Searches depth first through the manager's fragments and each fragment's child manager,
     * returning the first ShoppingListItemDialogFragment found or null. The recursion still finds
     * the sheet when a nested fragment hosts it.
     */
    private static ShoppingListItemDialogFragment sheet(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ShoppingListItemDialogFragment) return (ShoppingListItemDialogFragment) f;
            ShoppingListItemDialogFragment found = sheet(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aPageRowWhoseLeafletNamesARetailersIdOpensItsSheet() throws Exception {
        MainActivity main = openList("Pantry restock");
        // Finding the free-text row first shows the list has loaded before the page row is tapped.
        UserSteps.assertOnScreen(UserSteps.find(main, "Oat flakes"));
        UserSteps.tap(main, "Baking aisle");
        UserSteps.settle();
        // After the tap the sheet must exist as a fragment and its dialog must be showing.
        ShoppingListItemDialogFragment sheet = sheet(main.getSupportFragmentManager());
        assertNotNull(sheet);
        assertTrue(sheet.requireDialog().isShowing());
        // The sheet shows the stored page (300 px wide), not the placeholder.
        ImageView image = (ImageView) sheet.getBinding().headerPartView.binding.imageView;
        // Time passes while the page loads (its image is delivered after a short delay).
        for (int i = 0; i < 10 && image.getDrawable().getIntrinsicWidth() != 300; i++) {
            // Up to ten rounds of 300 ms of main-looper time (3 s at most), stopping as soon as
            // the drawable's intrinsic width is 300; if it never gets there, the assertion below
            // fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            UserSteps.settle();
        }
        assertEquals(300, image.getDrawable().getIntrinsicWidth());
        // The leaflet's title must also appear inside the sheet's own window.
        UserSteps.assertOnScreen(UserSteps.find(sheet.requireDialog().getWindow().getDecorView(), "Baking aisle"));
    }

    @Test
    public void eachPartOfTheSharedListStandsOnItsOwnLine() throws Exception {
        MainActivity main = openList("Winter market");
        UserSteps.assertOnScreen(UserSteps.find(main, "Mulled cider"));
        // Clicks the toolbar item whose id StoreMapMenuTest.titled returns for the title "Share
        // list".
        shadowOf(main).clickMenuItem(StoreMapMenuTest.titled(((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu(), "Share list").getItemId());
        UserSteps.settle();
        // The share starts a chooser; its EXTRA_INTENT holds the send intent whose EXTRA_TEXT is
        // the shared list.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Comparing whole lines rather than substrings is what shows each part stands alone,
        // because two parts joined on one line would match neither.
        List<String> lines = Arrays.asList(text.split("\n"));
        for (String part : new String[] {"- 1x Mulled cider", "Valid 03.12. – 31.05.2027", "Frost Fair", "Details: https://shop.example/offers/9253",
                "- 1x Roast chestnuts", "Price: 3,50 €", "Details: https://shop.example/offers/9255",
                "- 1x Lantern page", "Valid 02.12. – 30.04.2027", "Candle Row", "Details: https://shop.example/leaflets/9257", "- 1x Wool mittens"}) {
            // The price 3.5 is expected as "3,50 €", with a comma and two decimals, while the
            // offer without a price gets no price line and only its retailer's name. On failure
            // the message prints the whole text so the actual line breaks can be seen.
            assertTrue("\"" + part + "\" is not a line of its own in:\n" + text, lines.contains(part));
        }
    }
}
