/*
 * Tests the popular-leaflets footer on the favourites tab against a local backend that is seeded
 * once per class. The seed has one favourite retailer plus leaflet flights and retailer feeds
 * whose validity windows are set in hours relative to the current time, so the urgency checks hold
 * whenever the tests run. Each test calls openFavourites, which delivers the favourites link and
 * stores the activity controller in a field. footerCard then scrolls the tab's list and the
 * footer's card row until a card showing the given text appears. Most taps are checked through the
 * next started activity's intent. The leaflet selection screen is also built from its intent, and
 * its list is inspected.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FavoritesFragment;
import backend.LocalBackend;
import backend.TestBackend;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A user with one favourite retailer opens the favourites link: below the favourite's row the
 * footer lists the popular leaflets (the top leaflet flights and the retailer feeds); a flight
 * that ends today carries the urgency marker, and tapping a leaflet opens it in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesPopularLeafletsTest {
    /**
     * Started once per class; every test reads the same seeded records.
     */
    private static LocalBackend backend;

    /**
     * The parse result is cast, so text that is not a JSON object fails with a ClassCastException.
     */
    private static JsonObject json(String text) {
        return (JsonObject) JsonParser.parseString(text);
    }

    /**
     * Formats now plus the given hours as UTC with a literal Z, so at(-48) is two days ago and
     * at(10) is ten hours ahead. The long constant keeps the millisecond product from overflowing
     * int, and Locale.US keeps the digits ASCII.
     */
    private static String at(long hoursFromNow) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + hoursFromNow * 3600_000L));
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so the app's API calls go to the local backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", json("{\"id\":\"android\",\"topStackedLeafletsOnHomeScreen\":5}"));
        backend.put("favourites", json("{\"id\":1,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/41\","
                + "\"data\":{\"id\":41,\"name\":\"Quayside Grocer\",\"shortName\":null,\"industryId\":null}}"));
        // The favourite's own flight runs from two days ago to ten days ahead.
        backend.put("flights", json("{\"id\":51,\"advertiserId\":\"retailers/41\",\"mainLeafletId\":52,\"pageCount\":4,"
                + "\"validFrom\":\"" + at(-48) + "\",\"validTo\":\"" + at(240) + "\",\"advertiser\":{\"id\":\"retailers/41\",\"name\":\"Quayside Grocer\"}}"));
        // The popular leaflets: one flight that ends within the day, one running for days yet.
        backend.put("leafletflights", json("{\"id\":61,\"mainLeafletId\":62,\"pageCount\":6,\"validFrom\":\"" + at(-120) + "\","
                + "\"validTo\":\"" + at(10) + "\",\"advertiser\":{\"id\":\"retailers/42\",\"name\":\"Millbrook Pantry\"}}"));
        // This flight ends 200 hours ahead, well past today, so its card must not show the urgency
        // marker.
        backend.put("leafletflights", json("{\"id\":63,\"mainLeafletId\":64,\"pageCount\":2,\"validFrom\":\"" + at(-120) + "\","
                + "\"validTo\":\"" + at(200) + "\",\"advertiser\":{\"id\":\"retailers/44\",\"name\":\"Tallow Lane Market\"}}"));
        // Two stacked leaflets of one advertiser, both ending within the day.
        for (int id = 65; id <= 66; id++) {
            // Flight 65 ends in 6 hours and flight 66 in 14, with main leaflets 75 and 76. Both
            // are stacked under retailers/45, and the test expects one card for them with a count
            // of 2.
            backend.put("leafletflights", json("{\"id\":" + id + ",\"mainLeafletId\":" + (id + 10) + ",\"pageCount\":3,\"leafletFlightStackingBehavior\":\"stacked\","
                    + "\"validFrom\":\"" + at(-100) + "\",\"validTo\":\"" + at(id == 65 ? 6 : 14) + "\",\"advertiser\":{\"id\":\"retailers/45\",\"name\":\"Beacon Hill Deli\"}}"));
        }
        // A spread leaflet flight of two leaflets, and a spread retailer feed whose card shows the
        // front page of its first dispersed leaflet (GET /leafletflights/{id}/disperse).
        backend.put("leafletflights", json("{\"id\":67,\"mainLeafletId\":97,\"pageCount\":3,\"spreadLeaflet\":true,\"leafletCount\":2,"
                + "\"validFrom\":\"" + at(-30) + "\",\"validTo\":\"" + at(300) + "\",\"advertiser\":{\"id\":\"retailers/46\",\"name\":\"Saltmarsh Bakery\"}}"));
        // Serves leaflets 95 and 96 under flight 67's disperse path. The selection test expects 95
        // first.
        for (int id = 95; id <= 96; id++) {
            backend.put("leafletflights/67/disperse", json("{\"id\":" + id + ",\"name\":\"Bakery leaflet " + id + "\",\"pageCount\":3,"
                    + "\"validFrom\":\"" + at(-30) + "\",\"validTo\":\"" + at(300) + "\",\"advertiser\":{\"id\":46,\"name\":\"Saltmarsh Bakery\"}}"));
        }
        // Feed 73 is spread, so its card takes its image from the leaflet that its disperse path
        // returns.
        backend.put("retailerfeeds", json("{\"id\":73,\"spreadLeaflet\":true,\"validFrom\":\"" + at(-30) + "\",\"validTo\":\"" + at(300) + "\","
                + "\"advertiser\":{\"id\":\"retailers/47\",\"name\":\"Ferrygate Fishmonger\"}}"));
        // Leaflet 93 is the only dispersed leaflet, and its page 0 image is served below.
        backend.put("leafletflights/73/disperse", json("{\"id\":93,\"name\":\"Fish week\",\"pageCount\":2,"
                + "\"validFrom\":\"" + at(-30) + "\",\"validTo\":\"" + at(300) + "\",\"advertiser\":{\"id\":47,\"name\":\"Ferrygate Fishmonger\"}}"));
        // A blank 60 by 90 PNG built in memory. It only has to decode into a bitmap for the
        // thumbnail check.
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(60, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(page, "png", png);
        backend.putImage("leaflets/93/images/pages/0", png.toByteArray());
        // Feed 71 is plain. The first test uses its card to confirm that the footer loaded.
        backend.put("retailerfeeds", json("{\"id\":71,\"validFrom\":\"" + at(-120) + "\",\"validTo\":\"" + at(200) + "\","
                + "\"advertiser\":{\"id\":\"retailers/43\",\"name\":\"Orchard Row\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Thirty rounds of running due main-looper tasks and sleeping 100 ms, about three seconds of
     * real time, let background calls to the backend post their results. The final idleFor
     * advances the main clock one second so delayed tasks fire.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Depth-first search that skips any view that is not VISIBLE, together with its whole subtree.
     * It returns the first TextView whose text matches exactly, and the match is case-sensitive,
     * which is why the first test searches for the favourite's name in capitals.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from a view to the RecyclerView item that holds it, which may be a row of the tab's
     * list or a card of the footer.
     */
    private static View card(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Assigned by openFavourites; the tests read started-activity intents from its activity.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the favourites link on the main screen and returns the favourites tab's view. */
    private View openFavourites() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // The activity is set up and settled before the link arrives, so the link lands on a
        // running main screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Pausing, then delivering the link as a new intent and resuming, follows the lifecycle of
        // a link sent to an activity that is already open.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        settle();
        // The nav host's primary navigation fragment is the overview. The favourites tab is the
        // overview's child fragment tagged "f0", and the assert fails if it is absent.
        Fragment overview = controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        FavoritesFragment favorites = (FavoritesFragment) overview.getChildFragmentManager().findFragmentByTag("f0");
        assertNotNull(favorites);
        return favorites.getView();
    }

    /** The footer's card that shows text, as the user finds it: scrolling down to the footer and along its row. */
    private static View footerCard(View list, String text) throws Exception {
        // Up to 15 rounds. Each round settles, scrolls the tab's list to its last row, where the
        // footer sits, then steps the footer's card list one position at a time. The loop stops as
        // soon as the text is found.
        for (int i = 0; i < 15 && find(list, text) == null; i++) {
            settle();
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            settle();
            // The footer or its adapter may not be bound yet, and the null checks let the outer
            // loop retry after the next settle.
            View footer = list.findViewById(R.id.leaflet_stacked_sushi_part_view);
            RecyclerView cards = footer == null ? null : footer.findViewById(R.id.sushi_part_list);
            for (int p = 0; cards != null && cards.getAdapter() != null && p < cards.getAdapter().getItemCount() && find(list, text) == null; p++) {
                cards.scrollToPosition(p);
                settle();
            }
        }
        // The searched text is the failure message, so a failure names the card that never
        // appeared.
        assertNotNull(text, find(list, text));
        return card(find(list, text));
    }

    @Test
    public void theFooterListsThePopularLeafletsAndOpensOne() throws Exception {
        View list = openFavourites();
        // The favourite's own row, then the footer below it.
        assertNotNull(footerCard(list, "QUAYSIDE GROCER"));
        assertNotNull(footerCard(list, "Orchard Row"));
        // The flight that ends today shows its urgency marker; the one running for days does not.
        assertEquals(View.GONE, footerCard(list, "Tallow Lane Market").findViewById(R.id.urgency_marker).getVisibility());
        View pantry = footerCard(list, "Millbrook Pantry");
        // Millbrook Pantry's flight 61 ends 10 hours ahead, so its marker is VISIBLE.
        assertEquals(View.VISIBLE, pantry.findViewById(R.id.urgency_marker).getVisibility());

        // The idle runs the work the click posted before the started intent is read.
        pantry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LeafletPageViewActivity.class.getName(), next.getComponent().getClassName());
        // The viewer gets the flight id, 61, not the main leaflet id, 62.
        assertEquals(61, next.getIntExtra("target_flight_id", -1));
    }

    @Test
    public void aSpreadFeedShowsItsFirstLeafletAndASpreadFlightOpensItsLeafletSelection() throws Exception {
        View list = openFavourites();
        // The spread feed's card shows the front page of the leaflet its first dispersed page gives.
        android.widget.ImageView fish = footerCard(list, "Ferrygate Fishmonger").findViewById(R.id.shopping_list_adapter_thumbnail);
        // The image loads asynchronously, so this settles up to 20 times until the thumbnail holds
        // a BitmapDrawable.
        for (int i = 0; i < 20 && !(fish.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        assertTrue(fish.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // The spread flight's card tells its two leaflets; a tap lists them to choose from.
        View bakery = footerCard(list, "Saltmarsh Bakery");
        // The "2" comes from flight 67's leafletCount.
        assertEquals("2", ((TextView) bakery.findViewById(R.id.leaflet_representation_adapter_view_4)).getText().toString());
        bakery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LeafletSelectionActivity.class.getName(), next.getComponent().getClassName());
        // Starts the selection screen from the captured intent, so it loads flight 67's dispersed
        // leaflets from the backend.
        LeafletSelectionActivity selection = Robolectric.buildActivity(LeafletSelectionActivity.class, next).setup().get();
        RecyclerView leaflets = selection.findViewById(R.id.leaflet_selection_recycler_view);
        // Waits until the list has an adapter and at least one bound child, settling up to 20
        // times.
        for (int i = 0; i < 20 && (leaflets.getAdapter() == null || leaflets.getChildCount() == 0); i++) settle();
        assertNotNull(leaflets.getAdapter());
        assertEquals(2, selection.items.size());
        // The first item is leaflet 95, the first one seeded under the disperse path.
        assertEquals(95, ((com.velvalix.app.model.Leaflet) selection.items.get(0)).getId());
        assertTrue(leaflets.getChildCount() > 0);
    }

    @Test
    public void stackedLeafletsShowAsOneCardThatSearchesTheirAdvertiser() throws Exception {
        View list = openFavourites();
        // Two stacked leaflets of one advertiser make one card with their count; the first ends today.
        View deli = footerCard(list, "Beacon Hill Deli");
        // The count of 2 covers stacked flights 65 and 66. The marker is VISIBLE because flight 65
        // ends in 6 hours.
        assertEquals("2", ((TextView) deli.findViewById(R.id.offer_view_holder_view_2)).getText().toString());
        assertEquals(View.VISIBLE, deli.findViewById(R.id.urgency_marker).getVisibility());

        deli.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The search is started with the advertiser's id string rather than its name.
        assertEquals("retailers/45", next.getStringExtra("target_search_term"));
    }
}
