/*
 * Robolectric tests of the leaflet selection for a flight whose leaflets are spread, where each
 * leaflet row carries a star for its closest store. openSelection walks from a flight selection to
 * the leaflet selection, building each screen from the intent the previous one started. The tests
 * then tap a row's star and check three things: the model's favourite flag, the count of entries
 * the local backend holds under that store's favourites path, and the dialog shown. The backend is
 * seeded once per class and shared by both tests, and each test runs openSelection on its own.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Leaflet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The leaflet selection of a spread flight: a leaflet's closest-store star follows the store (POST) and unfollows it (DELETE). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletStoreFollowTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Flight 73 spreads over two leaflets, with 74 as its main leaflet; its advertiser id "76"
        // is the string that openSelection passes to the navigator.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":73,\"mainLeafletId\":74,\"mainLeafletPageIndex\":0,"
                + "\"pageCount\":2,\"leafletFlightStackingBehavior\":\"stacked\",\"spreadLeaflet\":true,\"leafletCount\":2,"
                + "\"advertiser\":{\"id\":\"76\",\"name\":\"Bike Barn\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}").getAsJsonObject());
        // Each leaflet's closest store id is its own id plus one, and its address is Mill Lane
        // followed by its id. So leaflet 74 gets store 75 at Mill Lane 74, and leaflet 77 gets
        // store 78. Both stores start unfollowed.
        for (int id : new int[] {74, 77}) {
            backend.put("disperse", JsonParser.parseString("{\"id\":" + id + ",\"leafletFlightId\":73,\"leafletflightId\":73,"
                    + "\"name\":\"Bike week " + id + "\",\"advertiser\":{\"id\":76,\"name\":\"Bike Barn\"},\"pageCount\":2,"
                    + "\"closestStore\":{\"id\":" + (id + 1) + ",\"name\":\"Bike Barn\",\"address\":\"Mill Lane " + id + "\","
                    + "\"zipCode\":\"1010\",\"distanceInMeters\":800,\"favorite\":false},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls up to 600 rounds, idling the main looper and sleeping 50 ms per round, and idles once
     * more at the end; it does not fail on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the leaflet selection once its list has rows. On the way it opens a flight selection
     * for advertiser 76, clicks the first flight tile and builds the leaflet selection from the
     * intent that click started.
     */
    private static LeafletSelectionActivity openSelection() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openFlightSelection(null, host, "76", "Home page top leaflets area");
        FlightSelectionActivity flights = Robolectric.buildActivity(FlightSelectionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView grid = (RecyclerView) flights.vb.recyclerView;
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // The condition is never true, so this runs all 600 rounds, about 30 seconds of sleeping
        // with the looper idled each round, before the started activity is read.
        waitFor(() -> false);
        LeafletSelectionActivity selection = Robolectric.buildActivity(LeafletSelectionActivity.class, shadowOf(flights).getNextStartedActivity()).setup().get();
        RecyclerView leaflets = selection.findViewById(R.id.leaflet_selection_recycler_view);
        waitFor(() -> leaflets.getChildCount() > 0);
        return selection;
    }

    /** Each tap's dialog says what was done to which store and closes itself a second later. */
    @Test
    public void theStarFollowsAndUnfollowsTheClosestStore() throws Exception {
        LeafletSelectionActivity selection = openSelection();
        RecyclerView leaflets = selection.findViewById(R.id.leaflet_selection_recycler_view);
        // The first leaflet is expected to be 74, whose store is 75; the backend paths and the
        // Mill Lane 74 check below depend on that order.
        Leaflet first = selection.adapter.getLeaflets().get(0);

        leaflets.getChildAt(0).findViewById(R.id.leaflet_store_favorite).performClick();
        waitFor(() -> first.getClosestStore().isFavorite());
        assertTrue(first.getClosestStore().isFavorite());
        // One follow shows as one stored entry under store 75's favourites.
        assertEquals(1, backend.all("stores/75/favourites").size());
        assertDialogSaysAndCloses("Retailer followed");

        leaflets.getChildAt(0).findViewById(R.id.leaflet_store_favorite).performClick();
        waitFor(() -> !first.getClosestStore().isFavorite());
        assertTrue(!first.getClosestStore().isFavorite());
        // Unfollowing empties that collection again.
        assertEquals(0, backend.all("stores/75/favourites").size());
        assertDialogSaysAndCloses("Retailer unfollowed");
    }

    /**
     * Checks that the latest dialog names the action and the address of store 75, then moves the
     * main looper's clock ahead one second and expects the dialog closed. Because it looks for
     * Mill Lane 74, it fits only the first leaflet's store.
     */
    private static void assertDialogSaysAndCloses(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        UserSteps.assertOnScreen(UserSteps.find(dialog.getWindow().getDecorView(), message));
        UserSteps.assertOnScreen(UserSteps.find(dialog.getWindow().getDecorView(), "Mill Lane 74"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(message + " stays open", dialog.isShowing());
    }

    /** A follow the backend refuses shows the app's error dialog, leaves the star off, and goes through when tapped again. */
    @Test
    public void aRefusedFollowSaysSoAndWorksWhenTappedAgain() throws Exception {
        LeafletSelectionActivity selection = openSelection();
        RecyclerView leaflets = selection.findViewById(R.id.leaflet_selection_recycler_view);
        Leaflet second = selection.adapter.getLeaflets().get(1);
        // Only the next POST for store 78, the second leaflet's store, is refused; the later tap
        // is not.
        backend.refuseOnce("POST stores/78/favourites");
        UserSteps.tap(leaflets.getChildAt(1).findViewById(R.id.leaflet_store_favorite));
        // The error dialog is read right after the tap, with no wait in between.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserSteps.assertOnScreen(UserSteps.find(dialog, "Something went wrong. Please try again."));
        UserSteps.tap(dialog, "OK");
        // After the refusal the star stays off and the backend holds no favourite for store 78.
        assertTrue(!second.getClosestStore().isFavorite());
        assertEquals(0, backend.all("stores/78/favourites").size());
        UserSteps.tap(leaflets.getChildAt(1).findViewById(R.id.leaflet_store_favorite));
        // The second tap posts again and now goes through, leaving one favourite for store 78.
        waitFor(() -> second.getClosestStore().isFavorite());
        assertTrue(second.getClosestStore().isFavorite());
        assertEquals(1, backend.all("stores/78/favourites").size());
    }
}
