/*
 * Checks that bell, unfollow and follow requests the backend refuses leave the followed retailers
 * unchanged, and that a second try succeeds. The class setup seeds two followed retailers with
 * alerts on; each has a running flight and a recommended retailer whose id is its own plus 10. The
 * test opens the favourites link. For each action it makes the backend refuse the next matching
 * request once, checks that the error dialog appears and that the state is unchanged, then repeats
 * the action. Helpers read the followed ids from the backend, scroll a retailer's row into view,
 * and advance the main clock through the delayed follow.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A follow, unfollow or bell that the backend refuses (500) says so, keeps the retailer followed, and works when tried again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesRefusedTest {
    /**
     * Static and shared with the helpers, which read the stored favourites directly.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        String[] names = {"Gorsebrook Deli", "Pennock Butchery"};
        String[] recommended = {"Sallowfield Dairy", "Wexcombe Bakery"};
        for (int i = 0; i < names.length; i++) {
            // Retailers 6227 and 6228 are followed, and their recommended retailers are 6237 and
            // 6238. Their flights are id + 20 and their main leaflets id + 30, for example flight
            // 6247 and leaflet 6257 for 6227.
            int id = 6227 + i;
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}").getAsJsonObject());
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + (id + 10) + "\",\"name\":\"" + recommended[i] + "\"}").getAsJsonObject());
            backend.put("recommendedfavourites", JsonParser.parseString("{\"id\":\"retailers/" + (id + 10) + "\",\"name\":\"" + recommended[i] + "\"}").getAsJsonObject());
            // The validity window is wide enough that both flights count as running whenever the
            // test runs.
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 20) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 30) + ",\"pageCount\":2,"
                    + "\"validFrom\":\"2020-04-01T00:00:00Z\",\"validTo\":\"2099-04-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() { backend.stop(); }

    private static List<String> followed() {
        // Sorted advertiser ids, so the equality checks do not depend on the order the backend
        // stores favourites in.
        return backend.all("favourites").stream().map(f -> f.get("advertiserId").getAsString()).sorted().collect(Collectors.toList());
    }

    /** The app's error dialog is up; the user reads it and taps OK. */
    private static void errorShownAndClosed() throws Exception {
        // The most recently shown dialog; the test expects the app's error text in it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserSteps.assertOnScreen(UserSteps.find(dialog, "Something went wrong. Please try again."));
        UserSteps.tap(dialog, "OK");
    }

    /**
     * Finds the retailer's name, climbs to its RecyclerView item, and scrolls that position to the
     * top with offset 0. After a layout pass, it returns whatever view now holds the position,
     * because scrolling may rebind the row to another view. Callers therefore call it again after
     * each action instead of keeping the view.
     */
    private static View rowOf(View window, String retailer) {
        View row = UserSteps.find(window, retailer);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        int at = list.getChildAdapterPosition(row);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        UserSteps.layout(window);
        return list.getLayoutManager().findViewByPosition(at);
    }

    /** Taps a recommended retailer's card: its follow goes out after the card's own delay on the main clock. */
    private static void follow(View card) throws Exception {
        UserSteps.tap(card);
        // Advances the main clock in 100 ms steps, 30 times, with short real sleeps, so the card's
        // delayed follow fires and its request gets time to return before the final settle.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        UserSteps.settle();
    }

    @Test
    public void refusedActionsKeepTheRetailerAndWorkWhenTriedAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        View window = controller.get().getWindow().getDecorView();
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();

        // Bell: refused once, then switched.
        backend.refuseOnce("PUT favourites/6227/disable");
        // The first bell tap goes out as the disable request, which the backend refuses.
        UserSteps.tap(rowOf(window, "Gorsebrook Deli").findViewById(R.id.toggle_icon));
        errorShownAndClosed();
        // The icon's Boolean tag reflects the alert state. It is still TRUE, so the refused
        // request left alerts on.
        assertEquals(Boolean.TRUE, rowOf(window, "Gorsebrook Deli").findViewById(R.id.toggle_icon).getTag());
        // The same tap again is not refused and switches alerts off.
        UserSteps.tap(rowOf(window, "Gorsebrook Deli").findViewById(R.id.toggle_icon));
        assertEquals(Boolean.FALSE, rowOf(window, "Gorsebrook Deli").findViewById(R.id.toggle_icon).getTag());
        // The first stored favourite's alert field is now false.
        assertFalse(backend.all("favourites").get(0).get("alert").getAsBoolean());
        // Unfollow: refused, the row stays.
        shadowOf(controller.get()).clickMenuItem(R.id.hide_stores);
        // Lets the menu change take effect before the refusal is armed.
        UserSteps.settle();
        // An unfollow is sent as a PUT to favourites, so the next such request is the one refused.
        backend.refuseOnce("PUT favourites");
        UserSteps.tap(rowOf(window, "Gorsebrook Deli").findViewById(R.id.favorites_adapter_image_view_2));
        errorShownAndClosed();
        // The row stays on screen after the refused unfollow.
        UserSteps.assertOnScreen(UserSteps.find(window, "Gorsebrook Deli"));
        // Both retailers are still followed on the backend.
        assertEquals(List.of("retailers/6227", "retailers/6228"), followed());
        // Switches the menu back before the recommended cards are used.
        shadowOf(controller.get()).clickMenuItem(R.id.edit_store_visibility);
        UserSteps.settle();
        // Follow: refused, then the next follow keeps the retailer whose unfollow was refused.
        ((RecyclerView) window.findViewById(R.id.recycler_view)).scrollToPosition(0);
        // Scrolls the list to the top and lays it out, so the recommended cards are bound before
        // they are read.
        UserSteps.layout(window);
        ViewGroup cards = window.findViewById(R.id.recommended_list);
        // A follow goes out as the same PUT to favourites, so it is refused once in the same way.
        backend.refuseOnce("PUT favourites");
        follow(cards.getChildAt(0));
        errorShownAndClosed();
        // After the refused follow, the followed list is unchanged.
        assertEquals(List.of("retailers/6227", "retailers/6228"), followed());
        follow(cards.getChildAt(0));
        // The first card is retailer 6237. Following it keeps 6227, whose unfollow was refused
        // earlier.
        assertEquals(List.of("retailers/6227", "retailers/6228", "retailers/6237"), followed());
        // The unfollow tried again goes through.
        shadowOf(controller.get()).clickMenuItem(R.id.hide_stores);
        UserSteps.settle();
        UserSteps.tap(rowOf(window, "Gorsebrook Deli").findViewById(R.id.favorites_adapter_image_view_2));
        // The repeated unfollow of 6227 goes through, leaving the other original and the newly
        // followed retailer.
        assertEquals(List.of("retailers/6228", "retailers/6237"), followed());
    }
}
