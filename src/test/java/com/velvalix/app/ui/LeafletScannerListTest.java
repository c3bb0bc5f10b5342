/*
 * Robolectric test of the leaflet scanner flow against a local backend. The backend is seeded with
 * the scanner feature flag, a user, a one-page leaflet with three placed offers, and the
 * scannable-offer references of that leaflet's flight. The test signs in, opens the leaflet by
 * deep link and follows its scan button to LeafletScannerListActivity. There it checks the
 * advertiser, the row count and one row's layout. It then taps a row's button to reach the info
 * sheet, and from the sheet the barcode scanner.
 */
package com.velvalix.app.ui;

import static com.velvalix.app.ui.ListScreensTest.waitFor;
import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.onScreen;
import static com.velvalix.app.ui.ProfileScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.integration.ServiceAdapter;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A signed-in user opens a leaflet whose flight has scannable offers, lists them in the leaflet scanner and, through the info sheet, opens the barcode scanner for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletScannerListTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"leaflet_scanner\",\"value\":true}").getAsJsonObject());
        // These email and password values are the ones the test signs in with; the profile also
        // sets bcspEnabled.
        backend.put("users", JsonParser.parseString("{\"id\":66,\"uaid\":\"sp-6666\",\"email\":\"odile@example.org\","
                + "\"password\":\"pw-6666\",\"email_verified\":true,\"profile\":{\"firstName\":\"Odile\","
                + "\"email\":\"odile@example.org\",\"bcspEnabled\":true}}").getAsJsonObject());
        // Leaflet 61 belongs to flight 62, which is seeded below; its three children place offers
        // 63, 64 and 65 on page 0.
        backend.put("leaflets", JsonParser.parseString("{\"id\":61,\"leafletFlightId\":62,\"name\":\"Bakery week\",\"remainingScanCount\":3,"
                + "\"advertiser\":{\"id\":67,\"name\":\"Crumb Corner\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":1,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7}]},"
                + "\"children\":[{\"id\":\"offers/63\",\"pageIndex\":0,\"coordinates\":{\"fromX\":0.1,\"fromY\":0.1,\"toX\":0.4,\"toY\":0.4}},"
                + "{\"id\":\"offers/64\",\"pageIndex\":0,\"coordinates\":{\"fromX\":0.5,\"fromY\":0.5,\"toX\":0.9,\"toY\":0.9}},"
                + "{\"id\":\"offers/65\",\"pageIndex\":0,\"coordinates\":{\"fromX\":0.5,\"fromY\":0.1,\"toX\":0.9,\"toY\":0.4}}]}").getAsJsonObject());
        // The flight's scannable offers (GET /leafletflights/62/scannableOffers): the rye loaf and the seed bun may be scanned.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":62,\"scannableOffers\":{\"remainingScanCount\":3,"
                + "\"references\":[{\"id\":\"offers/63\",\"scannable\":true,\"incentive\":0.5,\"pageIndex\":0},"
                + "{\"id\":\"offers/64\",\"scannable\":false,\"incentive\":0.2,\"pageIndex\":0},"
                + "{\"id\":\"offers/65\",\"scannable\":true,\"incentive\":0.3,\"pageIndex\":0}]}}").getAsJsonObject());
        // All three offers are seeded, but the flight marks 64 as not scannable: 3 references with
        // 2 scannable gives the item count of 2 asserted in the test.
        for (String offer : new String[] {"{\"id\":63,\"leafletId\":61,\"product\":{\"id\":631,\"name\":\"Rye loaf\"},\"price\":2.49}",
                "{\"id\":64,\"leafletId\":61,\"product\":{\"id\":641,\"name\":\"Poppy roll\"},\"price\":0.59}",
                "{\"id\":65,\"leafletId\":61,\"product\":{\"id\":651,\"name\":\"Seed bun\"},\"price\":0.89}"}) {
            backend.put("offers", JsonParser.parseString(offer).getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theLeafletsAddToListButtonListsTheFlightsScannableOffers() throws Exception {
        // Sign-in must finish its activity before the leaflet is opened as this user.
        assertTrue(TestSignIn.signIn("odile@example.org", "pw-6666").isFinishing());
        LeafletPageViewActivity leaflet = open(LeafletPageViewActivity.class, deepLink("velvalix://leaflet/61"));
        // The info binding is a ServiceAdapter whose delegate is the button view; it becomes
        // visible only after loading, so the test waits for that.
        View button = (View) ((ServiceAdapter) leaflet.getVb().infoBinding).getDelegate();
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        // Tapping starts the scanner list activity, whose intent is read back from the viewer's
        // next started activity.
        UserSteps.tap(leaflet, "Show offers to scan for cashback");
        LeafletScannerListActivity scanner = open(LeafletScannerListActivity.class, shadowOf(leaflet).getNextStartedActivity());
        RecyclerView offers = scanner.findViewById(R.id.leaflet_scanner_list_list_view);
        // Rows bind only after the offers load, so the wait is on the RecyclerView having
        // children.
        waitFor(() -> offers.getChildCount() > 0);
        assertEquals("Crumb Corner", ((TextView) scanner.findViewById(R.id.advertiser_name_text_view)).getText().toString());
        assertTrue(onScreen(offers));
        // The two rows are offers 63 and 65, the scannable references; 64 is left out.
        assertEquals(2, offers.getAdapter().getItemCount());
        // A row shows the product's name and price above its scan button.
        View name = UserSteps.assertOnScreen(offers.getChildAt(0).findViewById(R.id.name_view));
        // The first row is offer 63, the rye loaf.
        assertTrue(((TextView) name).getText().toString().contains("Rye loaf"));
        // The name's bottom at or above the button's top is what places the text above the button.
        assertTrue(name.getBottom() <= offers.getChildAt(0).findViewById(R.id.favorite_button).getTop());
        // The offer's scan button: before a first scan the info sheet explains it; its button opens the scanner.
        UserSteps.tap(UserSteps.assertOnScreen(offers.getChildAt(0).findViewById(R.id.favorite_button)));
        // The info sheet is looked up by its fragment tag in the scanner's fragment manager.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("LeafletScannerTag");
        UserSteps.find(sheet.getDialog().getWindow().getDecorView(), "Your IP address is not stored. Our privacy policy tells you more.");
        UserSteps.tap(sheet.getDialog().getWindow().getDecorView(), "Scan barcode");
        // The sheet's button must start BcspScannerActivity from the scanner list activity.
        assertEquals(BcspScannerActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }
}
