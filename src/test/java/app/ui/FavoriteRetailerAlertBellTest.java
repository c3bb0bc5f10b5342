/*
 * Drives the main screen against a local backend to check the alert bells on the favourites list.
 * Two followed retailers are seeded, the first with its alert on, and each bell's tag must match
 * the stored alert before and after each tap. Following a recommended retailer must leave both
 * alerts as set, and a fresh activity must read them back. The helpers find a retailer's bell by
 * scrolling, read the confirmation dialog's text and look up the backend's stored favourites.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.ui.MainActivity;

import java.time.Duration;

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

/** Each followed retailer's alert bell shows its stored alert state; a tap switches it with the backend and says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoriteRetailerAlertBellTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        String[] names = {"Tansley Mercer", "Ollerby Larder"};
        String[] recommended = {"Pellow Bakehouse", "Wrenfield Grocer"};
        // Ids 5961 and 5962 are the followed retailers. 5971 and 5972 are both the recommended
        // retailers and the flight ids, and 5981 and 5982 are the leaflet ids, so each followed
        // retailer has a flight whose validity spans the test run.
        for (int i = 0; i < names.length; i++) {
            int id = 5961 + i;
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}").getAsJsonObject());
            // The alert is true only for the first retailer (i == 0), so the two bells start in
            // opposite states.
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":" + (i == 0) + ",\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            // Two retailers recommended to follow, shown as logo cards above the rows.
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + (id + 10) + "\",\"name\":\"" + recommended[i] + "\"}").getAsJsonObject());
            backend.put("recommendedfavourites", JsonParser.parseString("{\"id\":\"retailers/" + (id + 10) + "\",\"name\":\"" + recommended[i] + "\"}").getAsJsonObject());
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":2,"
                    + "\"validFrom\":\"2020-04-01T00:00:00Z\",\"validTo\":\"2099-04-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The alert bell in the row of that retailer, the row scrolled to the top of the list and checked to be on screen. */
    private static View bell(View window, String retailer) throws Exception {
        // Makes up to 100 rounds. Each round scrolls every adapter position to the top, lays out,
        // and looks for a row with the retailer's text. Between rounds the main looper runs and
        // the thread sleeps 100 ms, so a list that is still loading can fill in; a missing list or
        // adapter just counts as a failed round.
        for (int tries = 0; tries < 100; tries++) {
            RecyclerView list = window.findViewById(R.id.recycler_view);
            for (int at = 0; list != null && list.getAdapter() != null && at < list.getAdapter().getItemCount(); at++) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
                UserSteps.layout(window);
                View row = list.getLayoutManager().findViewByPosition(at);
                // The value assertOnScreen gives back is returned as the bell, so a bell that is
                // not on screen fails here rather than at the tap.
                if (row != null && !UserSteps.withText(row, retailer).isEmpty()) return UserSteps.assertOnScreen(row.findViewById(R.id.toggle_icon));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        throw new AssertionError("no row shows " + retailer);
    }

    private static boolean stored(String advertiserId) {
        // Returns the alert flag of the first stored favourite with that advertiser id; no match
        // is an assertion failure.
        for (JsonObject favourite : backend.all("favourites")) {
            if (favourite.get("advertiserId").getAsString().equals(advertiserId)) return favourite.get("alert").getAsBoolean();
        }
        throw new AssertionError("no favourite " + advertiserId);
    }

    private static String tapBell(View window, String retailer) throws Exception {
        UserSteps.tap(bell(window, retailer));
        UserSteps.settle();
        // The text is read before the clock is moved past the dialog's closing and returned after
        // it, so the next tap starts with no message up.
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txv_message)).getText().toString();
        // The message closes by itself after a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return message;
    }

    private static View openFavourites(ActivityController<MainActivity> controller) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Pausing, delivering the favourites deep link as a new intent and then resuming opens the
        // link while the activity already runs.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        return controller.get().getWindow().getDecorView();
    }

    @Test
    public void theBellShowsAndSwitchesTheStoredAlert() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // These two preferences let the main screen start past onboarding and consent.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        View window = openFavourites(controller);

        assertEquals(Boolean.TRUE, bell(window, "Tansley Mercer").getTag());
        assertEquals(Boolean.FALSE, bell(window, "Ollerby Larder").getTag());
        assertEquals("Alerts turned off for Tansley Mercer", tapBell(window, "Tansley Mercer"));
        // Turning the first bell off must change both the stored favourite and the bell's tag.
        assertEquals(false, stored("retailers/5961"));
        assertEquals(Boolean.FALSE, bell(window, "Tansley Mercer").getTag());
        assertEquals("Alerts turned on for Ollerby Larder", tapBell(window, "Ollerby Larder"));
        assertEquals(true, stored("retailers/5962"));
        assertEquals(Boolean.TRUE, bell(window, "Ollerby Larder").getTag());

        // Following a recommended retailer sends the whole list again (PUT /favourites); the alerts stay as set.
        ((RecyclerView) window.findViewById(R.id.recycler_view)).scrollToPosition(0);
        UserSteps.layout(window);
        // The recommended cards sit in their own container, one card for each of the two seeded
        // recommendations.
        ViewGroup cards = window.findViewById(R.id.recommended_list);
        assertEquals(2, cards.getChildCount());
        UserSteps.tap(cards.getChildAt(0));
        // Waits up to 50 rounds of 100 ms of looper time for the follow to reach the backend, seen
        // as a third stored favourite.
        for (int i = 0; i < 50 && backend.all("favourites").size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        UserSteps.settle();
        assertEquals(3, backend.all("favourites").size());
        assertEquals(false, stored("retailers/5961"));
        assertEquals(true, stored("retailers/5962"));
        assertEquals(Boolean.FALSE, bell(window, "Tansley Mercer").getTag());
        assertEquals(Boolean.TRUE, bell(window, "Ollerby Larder").getTag());

        // A later start reads the states back from the backend.
        controller.pause().stop().destroy();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        View window2 = openFavourites(again);
        assertEquals(Boolean.FALSE, bell(window2, "Tansley Mercer").getTag());
        assertEquals(Boolean.TRUE, bell(window2, "Ollerby Larder").getTag());
    }
}
