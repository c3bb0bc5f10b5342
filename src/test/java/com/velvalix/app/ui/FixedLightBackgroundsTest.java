/*
 * Checks text contrast on several screens, reached by deep links and taps after signing in a
 * seeded user, against a local backend seeded with stores, a retailer feed without a background
 * colour, a two-page leaflet with two scannable offers, and two promo codes, each tied to its own
 * cashback. Both tests run the same walk through everyScreenReads, one in the default
 * configuration and one with night qualifiers, and each redeems a different code. reads finds a
 * text view, walks up its parents to the first fully opaque background, composites the text colour
 * over it and requires a contrast ratio of at least 4.5. After each test the colour cache is reset
 * through DarkColourModeTest, so colours resolved in one mode are not reused in the next.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import app.ui.PermissionRequestFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store page, the retailer feed on its default colour, the leaflet viewer's bottom label, the promo code
 * field and its "Code redeemed" dialog, and the camera permission dialog: their texts read on what is behind them, in the
 * light mode and on a night device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FixedLightBackgroundsTest {
    /**
     * Started once and shared by both tests, so every seeded record is there for the whole class.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"leaflet_scanner\",\"value\":true}").getAsJsonObject());
        // The seeded user is the account everyScreenReads signs in with; its email and password
        // must match the signIn call.
        backend.put("users", JsonParser.parseString("{\"id\":7109,\"uaid\":\"sp-7109\",\"email\":\"wendeline@example.net\","
                + "\"password\":\"pw-7109\",\"email_verified\":true,\"profile\":{\"firstName\":\"Wendeline\","
                + "\"email\":\"wendeline@example.net\",\"bcspEnabled\":true,\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        // This store carries the zip code and location name that the store page shows joined with
        // a comma, the line the store check waits for.
        backend.put("stores", JsonParser.parseString("{\"id\":7101,\"storeChainId\":7100,\"name\":\"Quarry Market\",\"isOpen\":true,"
                + "\"location\":{\"latitude\":47.07,\"longitude\":15.44,\"address\":\"Quarry Road 4\",\"name\":\"Lindenau\",\"zipCodes\":[\"8020\"]}}").getAsJsonObject());
        backend.put("stores", JsonParser.parseString("{\"id\":7111,\"storeChainId\":7110,\"name\":\"Flint Foods\","
                + "\"location\":{\"latitude\":47.071,\"longitude\":15.441,\"address\":\"Flint Lane 2\"}}").getAsJsonObject());
        // A feed that sends no background colour: it shows on the default one.
        backend.put("retailerfeeds", JsonParser.parseString("{\"id\":7102,\"advertiser\":{\"id\":7112,\"name\":\"Thistle Homeware\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-06-30T00:00:00Z\",\"offerCount\":2,"
                + "\"categories\":[{\"category\":\"Kettles\",\"counter\":1},{\"category\":\"Trays\",\"counter\":1}],"
                + "\"offers\":{\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"id\":7113,\"title\":\"Copper kettle\",\"category\":\"Kettles\",\"price\":31.0,\"link\":\"https://example.org/7113\"},"
                + "{\"id\":7114,\"title\":\"Birch tray\",\"category\":\"Trays\",\"price\":12.5,\"link\":\"https://example.org/7114\"}]}}").getAsJsonObject());
        // The leaflet has two pages, which lets the test turn to the second, and two child offers
        // whose ids match the scannable references in the flight below.
        backend.put("leaflets", JsonParser.parseString("{\"id\":7103,\"leafletFlightId\":7104,\"name\":\"Mill week\",\"remainingScanCount\":2,"
                + "\"advertiser\":{\"id\":7115,\"name\":\"Millstone Bakery\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},{\"height\":1000,\"aspectRatio\":0.7}]},"
                + "\"children\":[{\"id\":\"offers/7105\",\"pageIndex\":0,\"coordinates\":{\"fromX\":0.1,\"fromY\":0.1,\"toX\":0.4,\"toY\":0.4}},"
                + "{\"id\":\"offers/7106\",\"pageIndex\":0,\"coordinates\":{\"fromX\":0.5,\"fromY\":0.5,\"toX\":0.9,\"toY\":0.9}}]}").getAsJsonObject());
        // The flight marks both offers scannable, so the scan list can show more than one row,
        // which the later wait needs.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":7104,\"scannableOffers\":{\"remainingScanCount\":2,"
                + "\"references\":[{\"id\":\"offers/7105\",\"scannable\":true,\"incentive\":0.4,\"pageIndex\":0},"
                + "{\"id\":\"offers/7106\",\"scannable\":true,\"incentive\":0.3,\"pageIndex\":0}]}}").getAsJsonObject());
        backend.put("offers", JsonParser.parseString("{\"id\":7105,\"leafletId\":7103,\"product\":{\"id\":7116,\"name\":\"Spelt loaf\"},\"price\":2.99}").getAsJsonObject());
        backend.put("offers", JsonParser.parseString("{\"id\":7106,\"leafletId\":7103,\"product\":{\"id\":7117,\"name\":\"Oat roll\"},\"price\":0.69}").getAsJsonObject());
        // Two codes, one a mode, that each unlock a cashback.
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":7107,\"code\":\"PEAS-71\",\"name\":\"Pea week\",\"type\":\"cashback\","
                + "\"target\":{\"type\":\"cashback\",\"referenceId\":7108}}").getAsJsonObject());
        // Each code targets its own cashback, whose name the confirmation dialog must show.
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":7118,\"code\":\"BEANS-72\",\"name\":\"Bean week\",\"type\":\"cashback\","
                + "\"target\":{\"type\":\"cashback\",\"referenceId\":7119}}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":7108,\"type\":\"absolute\",\"workflowState\":\"published\",\"cashbackValue\":0.4,"
                + "\"name\":\"Split peas\",\"advertiserName\":\"Pod Farm\",\"validFrom\":\"2026-12-01T00:00:00Z\",\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":7119,\"type\":\"absolute\",\"workflowState\":\"published\",\"cashbackValue\":0.5,"
                + "\"name\":\"Broad beans\",\"advertiserName\":\"Pod Farm\",\"validFrom\":\"2026-12-01T00:00:00Z\",\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void freshColours() throws Exception {
        // Runs after each test so the next test resolves its colours afresh in its own mode.
        DarkColourModeTest.freshColourCache();
    }

    @Test
    public void theTextsReadInTheLightMode() throws Exception {
        everyScreenReads("PEAS-71", "Split peas");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void theTextsReadOnANightDevice() throws Exception {
        everyScreenReads("BEANS-72", "Broad beans");
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Settles up to 40 times, stopping as soon as done returns true; on timeout it returns
        // without failing and leaves the next assertions to catch it.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) UserSteps.settle();
    }

    /**
     * Gives the solid colour a background draws: a ColorDrawable's colour, a GradientDrawable's
     * default fill colour, or, recursively, an InsetDrawable's inner colour; null and any other
     * drawable give 0, fully transparent, so the walk in reads moves on to the parent.
     */
    private static int colourOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) return ((GradientDrawable) drawable).getColor().getDefaultColor();
        if (drawable instanceof InsetDrawable) return colourOf(((InsetDrawable) drawable).getDrawable());
        return 0;
    }

    /** The text shown with these words reads (4.5:1) on the nearest solid colour behind it, up to the window's own. */
    private static void reads(View root, String words) {
        // The cast throws ClassCastException if the view found with these words is not a TextView.
        reads((TextView) UserSteps.find(root, words), words);
    }

    private static void reads(TextView text, String words) {
        // The text must be on screen before its colours are checked.
        UserSteps.assertOnScreen(text);
        // Starting at 0, whose alpha is 0, makes the loop below run at least once.
        int behind = 0;
        // Climbs from the text view through View parents, keeping only the latest background
        // colour, and stops at the first with alpha 255 or when the parent is not a View; a
        // translucent background is replaced by the next one up, not blended with it.
        for (View v = text; v != null && android.graphics.Color.alpha(behind) < 255; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            behind = colourOf(v.getBackground());
        }
        // Fails, naming the words, when the climb reached the top without finding an opaque
        // colour.
        assertEquals(words + ": nothing solid behind it", 255, android.graphics.Color.alpha(behind));
        // Compositing lays a translucent text colour over the background so the ratio is taken on
        // what is seen: black at half alpha over white gives a mid grey of about 4:1, below the
        // threshold, where plain black would give 21:1.
        int shown = ColorUtils.compositeColors(text.getCurrentTextColor(), behind);
        double contrast = ColorUtils.calculateContrast(shown, behind);
        // Fails below 4.5:1, printing the text colour and the background as eight-digit ARGB hex
        // and the ratio to two decimals.
        assertTrue(String.format("%s: #%08X on #%08X reads %.2f:1", words, text.getCurrentTextColor(), behind, contrast), contrast >= 4.5);
    }

    private static void everyScreenReads(String code, String cashback) throws Exception {
        // Signing in must finish the sign-in screen, and every screen below is then opened as this
        // user.
        assertTrue(TestSignIn.signIn("wendeline@example.net", "pw-7109").isFinishing());

        // A store link: the store's page.
        StoreDetailsActivity store = ProfileScreensTest.open(StoreDetailsActivity.class, ProfileScreensTest.deepLink("velvalix://store/7101"));
        // Waits until the store's zip-code and location-name line appears before any contrast
        // check.
        waitFor(() -> !UserSteps.withText(store.getWindow().getDecorView(), "8020, Lindenau").isEmpty());
        reads(store.getWindow().getDecorView(), "Quarry Market");
        reads(store.getWindow().getDecorView(), "8020, Lindenau");

        // A retailer feed link: the feed on its default colour, its title, dates, category, offers and prices.
        RetailerFeedActivity feed = ProfileScreensTest.open(RetailerFeedActivity.class, ProfileScreensTest.deepLink("velvalix://retailerfeed/7102"));
        // The first offer's title showing is the sign that the feed has loaded.
        waitFor(() -> !UserSteps.withText(feed.getWindow().getDecorView(), "Copper kettle").isEmpty());
        View page = feed.getWindow().getDecorView();
        reads(page, "Thistle Homeware");
        // The expected strings are the feed's validity range and, below, the first offer's price,
        // both as the screen formats them.
        reads(page, "01.12.2026 - 30.06.2027");
        reads(page, "Copper kettle");
        reads(page, "31,00 €");

        // A leaflet link: the viewer's bottom label; its button lists the offers to scan, and an offer's scan opens the scanner.
        LeafletPageViewActivity leaflet = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/7103"));
        // The scan button is reached through the info binding's delegate, and the test waits until
        // it is visible before going on.
        View scanButton = (View) ((app.integration.ServiceAdapter) leaflet.getVb().infoBinding).getDelegate();
        waitFor(() -> scanButton.getVisibility() == View.VISIBLE);
        // The user turns to the second page: the bottom bar shows its label on its background.
        ((androidx.viewpager.widget.ViewPager) leaflet.getVb().pager).setCurrentItem(1);
        // Settling after the page change lets the bottom bar update its label before it is read.
        UserSteps.settle();
        TextView label = (TextView) leaflet.getVbBottomToolbar().bottomLabel;
        // The label's current text goes into the message because it depends on the page shown.
        reads(label, "the bottom label " + label.getText());
        UserSteps.tap(leaflet, "Show offers to scan for cashback");
        // The scan list is opened from the intent the leaflet viewer started on the tap.
        LeafletScannerListActivity scanList = ProfileScreensTest.open(LeafletScannerListActivity.class, shadowOf(leaflet).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView offers = scanList.findViewById(R.id.leaflet_scanner_list_list_view);
        // Waits for more than one row, matching the two scannable offers seeded.
        waitFor(() -> offers.getChildCount() > 1);
        // Taps the first row's favorite_button, which must open the sheet that is looked up below
        // by its tag.
        UserSteps.tap(UserSteps.assertOnScreen(offers.getChildAt(0).findViewById(R.id.favorite_button)));
        DialogFragment sheet = (DialogFragment) scanList.getSupportFragmentManager().findFragmentByTag("LeafletScannerTag");
        // The sheet's Scan barcode button starts the scanner activity read from the scan list
        // next.
        UserSteps.tap(sheet.getDialog().getWindow().getDecorView(), "Scan barcode");
        // The camera is not allowed yet: the scanner asks for it.
        BcspScannerActivity scanner = ProfileScreensTest.open(BcspScannerActivity.class, shadowOf(scanList).getNextStartedActivity());
        // The permission fragment is found by its tag, and its dialog's window holds both texts
        // checked below, given by string resource ids.
        PermissionRequestFragment ask = (PermissionRequestFragment) scanner.getSupportFragmentManager().findFragmentByTag("BarcodeScannerActivity");
        View asking = ask.getDialog().getWindow().getDecorView();
        reads(asking, scanner.getString(2132017309));
        reads(asking, scanner.getString(2132017324));

        // The profile's "Redeem code": the code typed in the field, then the dialog that names the cashback.
        ProfileActivity profile = ProfileScreensTest.openProfile();
        // The profile's Redeem code entry is scrolled into view before it is tapped.
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Redeem code"));
        android.content.Intent next;
        // Skips any other intents the profile started until the one for the redeem screen; if none
        // matches, the loop ends on null and open receives null.
        do {
            next = shadowOf(profile).getNextStartedActivity();
        } while (next != null && !PromoCodeRedeemActivity.class.getName().equals(next.getComponent().getClassName()));
        PromoCodeRedeemActivity redeem = ProfileScreensTest.open(PromoCodeRedeemActivity.class, next);
        EditText field = (EditText) redeem.binding.codeInput;
        // Types this test's own code so the field shows it before its colours are checked.
        field.setText(code);
        UserSteps.settle();
        reads(redeem.getWindow().getDecorView(), code);
        // Tapping the action button redeems the code, and after settling the newest dialog is the
        // confirmation read below.
        UserSteps.tap((View) redeem.binding.actionButton);
        UserSteps.settle();
        View redeemed = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        reads(redeemed, "Code redeemed");
        // The confirmation names the cashback tied to the code, which is why each test passes the
        // matching name.
        reads(redeemed, "Your code unlocks this cashback: " + cashback);
    }
}
