/*
 * Seeds a local backend with a theme world, a retailer feed of three offers, one offer, and a
 * leaflet flight with two leaflets. Each test then opens a list screen the way the app reaches it:
 * by deep link, by an intent with a source extra, or through Navigator from a plain host activity.
 * Since Robolectric only records started activities, each intent is read back and opened by the
 * test. Every test waits through waitFor until its list has content, then checks that the list is
 * on screen and matches the seeded counts. The retailer-feed test also follows the favourite menu
 * item into the backend and steps through the offer sheet to the next offer and its buy link. The
 * open, deepLink, onScreen and settle helpers come from ProfileScreensTest.
 */
package com.velvalix.app.ui;

import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.onScreen;
import static com.velvalix.app.ui.ProfileScreensTest.open;
import static com.velvalix.app.ui.ProfileScreensTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;
import app.ui.IntroDialogFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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

import java.util.function.BooleanSupplier;

/** Screens that list things, each opened from where the app opens it, at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ListScreensTest {
    /**
     * Static because the class-level setup and teardown that own it are static; all tests read the
     * same seeded data.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Exactly one world is stored, which is why the worlds test expects one adapter item.
        backend.put("advertisementcollections", JsonParser.parseString("{\"id\":71,\"type\":\"world\","
                + "\"name\":\"Winter sports world\",\"title\":\"Winter sports world\"}").getAsJsonObject());
        // The category counters, 2 and 1, agree with the three offers below, which carry those two
        // categories in the same split.
        backend.put("retailerfeeds", JsonParser.parseString("{\"id\":81,\"advertiser\":{\"id\":23,\"name\":\"Lamp Loft\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\",\"offerCount\":3,"
                + "\"categories\":[{\"category\":\"Desk lamps\",\"counter\":2},{\"category\":\"Floor lamps\",\"counter\":1}],"
                // The feed's offers (GET /retailerfeeds/81/offers), answered as stored.
                + "\"offers\":{\"totalResults\":3,\"skippedResults\":0,\"results\":["
                + "{\"id\":811,\"title\":\"Brass desk lamp\",\"description\":\"Green glass shade, cloth cable\",\"category\":\"Desk lamps\",\"price\":39.9,\"link\":\"https://example.org/811\"},"
                + "{\"id\":812,\"title\":\"Clip-on reading lamp\",\"category\":\"Desk lamps\",\"price\":14.5,\"link\":\"https://example.org/812\"},"
                + "{\"id\":813,\"title\":\"Arc floor lamp\",\"category\":\"Floor lamps\",\"price\":89.0,\"link\":\"https://example.org/813\"}]}}").getAsJsonObject());
        backend.put("offers", JsonParser.parseString("{\"id\":91,\"description\":\"Whistling Kettle\","
                + "\"product\":{\"id\":92,\"name\":\"Whistling Kettle\"},\"price\":19.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":43,\"name\":\"Kettle Barn\"}]}").getAsJsonObject());
        // The flight declares two leaflets, with the first as its main leaflet; the loop below
        // stores exactly those two.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":45,\"mainLeafletId\":46,\"mainLeafletPageIndex\":0,"
                + "\"pageCount\":4,\"leafletFlightStackingBehavior\":\"stacked\",\"spreadLeaflet\":true,\"leafletCount\":2,"
                + "\"advertiser\":{\"id\":\"47\",\"name\":\"Paint Pot\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}").getAsJsonObject());
        // Ids 46 (the flight's mainLeafletId) and 48 both point back to flight 45 under both
        // spellings of the field.
        for (int id : new int[] {46, 48}) {
            // The flight's leaflets (GET /leafletflights/45/disperse).
            backend.put("disperse", JsonParser.parseString("{\"id\":" + id + ",\"leafletflightId\":45,\"leafletFlightId\":45,\"name\":\"Paint week\","
                    + "\"advertiser\":{\"id\":47,\"name\":\"Paint Pot\"},\"pageCount\":4,"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Calls settle() up to 60 times and stops as soon as done holds; on timeout it returns
     * quietly, so the caller's next assertion is the one that fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) settle();
    }

    @Test
    public void theThemeWorldsLinkListsTheWorlds() throws Exception {
        WorldsOfListActivity worlds = open(WorldsOfListActivity.class, deepLink("velvalix://themeworlds"));
        RecyclerView list = worlds.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertTrue(onScreen(list));
        // Matches the single world seeded above.
        assertEquals(1, list.getAdapter().getItemCount());
        // A positive height shows the list was given room on the phone-sized screen and not
        // collapsed.
        assertTrue(list.getHeight() > 0);
    }

    @Test
    public void theRetailerFeedLinkShowsItsCategoriesAndAnOffersSheet() throws Exception {
        RetailerFeedActivity feed = open(RetailerFeedActivity.class, deepLink("velvalix://retailerfeed/81"));
        RecyclerView offers = feed.findViewById(R.id.retailer_feed_recycler_view);
        waitFor(() -> offers.getAdapter() != null && offers.getChildCount() > 0);
        assertTrue(onScreen(offers));
        assertTrue(onScreen(feed.findViewById(R.id.tab_layout)));
        // Finding the category text inside the list confirms that the feed's categories were
        // rendered.
        UserSteps.find(offers, "Desk lamps");
        // The menu's "Add to favorite" follows the feed's retailer: the stand-in stores the favourite.
        android.view.MenuItem follow = shadowOf(feed).getOptionsMenu().findItem(R.id.add_to_favorite);
        // contentEquals is used because the menu title is a CharSequence and may not be a String.
        assertTrue(follow.isVisible() && "Add to favorite".contentEquals(follow.getTitle()));
        shadowOf(feed).clickMenuItem(R.id.add_to_favorite);
        waitFor(() -> !backend.all("favourites").isEmpty());
        // The stored id joins "retailers/" with the feed's advertiser id, 23.
        assertEquals("retailers/23", backend.all("favourites").get(0).get("advertiserId").getAsString());
        UserSteps.tap(offers, "Brass desk lamp");
        // Tapping an offer row must add an IntroDialogFragment to the activity's fragments.
        assertTrue(feed.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IntroDialogFragment));
        // The sheet scrolls to its next-offer row, which opens the next offer; then to its "Buy now", which opens the offer's link.
        IntroDialogFragment sheet = (IntroDialogFragment) feed.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntroDialogFragment).findFirst().get();
        android.view.View window = sheet.getDialog().getWindow().getDecorView();
        // The sheet fills in its next-offer row later, so the test waits until the second offer's
        // text appears in the sheet's window.
        waitFor(() -> !UserSteps.withText(window, "Clip-on reading lamp").isEmpty());
        // Title first, then its text with "Expand" right under it; free shipping, and a note that fits it.
        app.bindings.IntroDialogBinding shown = sheet.getBinding();
        // The title must end at or above the top of the description, and the description's bottom
        // must meet the toggle's top exactly, with no gap.
        assertTrue(shown.title.getBottom() <= shown.description.getTop() && shown.description.getBottom() == shown.toggleView.getTop());
        UserSteps.assertOnScreen(UserSteps.find(window, "Expand"));
        UserSteps.find(window, "Free shipping");
        assertEquals("*Incl. VAT", shown.shippingNoteView.getText().toString());
        android.view.View next = UserSteps.withText(window, "Clip-on reading lamp").get(0);
        // Each row is scrolled into view before it is tapped or checked, so the tap lands on a
        // shown view.
        OnboardingTest.scrollTo(next);
        UserSteps.tap(next);
        // Waits until the sheet's title is the second offer and the first offer has appeared as a
        // row, so the sheet now leads back to it.
        waitFor(() -> "Clip-on reading lamp".contentEquals(sheet.getBinding().title.getText())
                && !UserSteps.withText(window, "Brass desk lamp").isEmpty());
        android.view.View previous = UserSteps.withText(window, "Brass desk lamp").get(0);
        OnboardingTest.scrollTo(previous);
        UserSteps.assertOnScreen(previous);
        android.view.View buy = UserSteps.withText(window, "Buy now").get(0);
        OnboardingTest.scrollTo(buy);
        UserSteps.tap(buy);
        Intent link = shadowOf(feed).getNextStartedActivity();
        assertEquals(WebViewGenActivity.class.getName(), link.getComponent().getClassName());
        // Some extra, whatever its key, must hold in its string form the link stored for offer
        // 812, the offer now shown.
        assertTrue(link.getExtras().keySet().stream().anyMatch(k -> String.valueOf(link.getExtras().get(k)).contains("example.org/812")));
    }
    @Test
    public void theHomesCampaignsAreaOpensTheCampaignsWithTheirFilter() throws Exception {
        // As the home screen's top campaigns area opens it (HomeSectionListener, code 6).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignListByIndustryActivity.class)
                .putExtra("common_source", "Home page top campaigns area");
        CampaignListByIndustryActivity campaigns = open(CampaignListByIndustryActivity.class, intent);
        // Waits on the activity's hasData flag; with no campaigns seeded, it is the empty state
        // that must then show.
        waitFor(() -> campaigns.hasData);
        assertTrue(onScreen(campaigns.findViewById(R.id.industry_campaigns_view_id)));
        // Nothing on the backend: the empty state shows in place of the list.
        assertTrue(onScreen(campaigns.findViewById(R.id.no_offers)));
        assertEquals(campaigns.getString(2132017303), campaigns.getSupportActionBar().getTitle());
    }

    @Test
    public void anAdvertisersOffersOpenInThePlainList() throws Exception {
        // As the home screen's advertiser row opens it (HomeSectionListener): all offers of the advertiser.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.velvalix.app.model.Advertiser advertiser = new com.google.gson.Gson().fromJson(
                "{\"id\":43,\"name\":\"Kettle Barn\"}", com.velvalix.app.model.Advertiser.class);
        // Navigator only starts an activity from host; the next line takes that intent and opens
        // it through the test's own helper.
        Navigator.openOfferList(host, new com.velvalix.app.provider.OffersProvider(3).withAdvertiser(advertiser), false, false);
        OfferListPlainActivity offers = open(OfferListPlainActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        // Waits on the adapter's item count; the check below on child count then needs at least
        // one row to have been laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(onScreen(list));
        assertTrue(list.getChildCount() > 0);
    }
    @Test
    public void aSpreadFlightOpensItsLeafletSelection() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "47" is the advertiser id on the seeded flight; the source text matches the one the home
        // screen passes.
        Navigator.openFlightSelection(null, host, "47", "Home page top leaflets area");
        FlightSelectionActivity flights = open(FlightSelectionActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView grid = (RecyclerView) flights.vb.recyclerView;
        waitFor(() -> grid.getChildCount() > 0);
        // Clicking the first flight starts the leaflet selection; settle lets that start be
        // recorded before it is read.
        grid.getChildAt(0).performClick();
        settle();
        LeafletSelectionActivity selection = open(LeafletSelectionActivity.class, shadowOf(flights).getNextStartedActivity());
        RecyclerView leaflets = selection.findViewById(R.id.leaflet_selection_recycler_view);
        waitFor(() -> leaflets.getAdapter() != null && leaflets.getChildCount() > 0);
        assertTrue(onScreen(leaflets));
        // Two leaflets were seeded for flight 45.
        assertEquals(2, leaflets.getAdapter().getItemCount());
        // The list must be taller than its first row, so more than one row has room.
        assertTrue(leaflets.getHeight() > leaflets.getChildAt(0).getHeight());
    }
}
