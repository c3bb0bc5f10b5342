/*
 * Checks that the Alert toggle on a keyword row flips that subscription's enabled flag in the
 * backend and shows a matching message. The backend holds two keyword subscriptions, one disabled
 * and one enabled, plus two followed retailers, each with a running flight. The test builds
 * MainActivity for a returning user, delivers the searchsubscriptions deep link as a new intent,
 * and waits for the keywords page. toggle() taps a row's switch and reads the dialog text.
 * stored() reads the flag back from the backend's records.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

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

/** A keyword's "Alert" toggle stores its state with the backend and says that alerts were turned on or off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class KeywordAlertToggleTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // 7381 starts off and 7382 starts on, so each toggle has a known direction: on for the
        // first and off for the second.
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":7381,\"searchTerm\":\"Chervil sprigs\",\"isEnabled\":false}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":7382,\"searchTerm\":\"Damson plums\",\"isEnabled\":true}").getAsJsonObject());
        // Ids 7391 and 7392 each get a favourite retailer and a flight, linked through the shared
        // "retailers/id" advertiser id. The flight id is id + 30 and the leaflet id is id + 40, so
        // retailer 7391 gets flight 7421 and leaflet 7431.
        for (int id = 7391; id <= 7392; id++) {
            String name = id == 7391 ? "Wexcombe Grocer" : "Bramblegate Stores";
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 30) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 40) + ",\"pageCount\":3,"
                    + "\"validFrom\":\"2020-01-01T00:00:00Z\",\"validTo\":\"2099-01-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + name + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Taps the "Alert" toggle in the row of that keyword and answers the message shown. */
    private static String toggle(MainActivity activity, String keyword) throws Exception {
        View row = UserSteps.find(activity, keyword);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        UserSteps.tap(row, "Alert");
        // Reads the latest dialog, so the message returned is the one this tap showed.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txv_message)).getText().toString();
    }

    private static boolean stored(int id) {
        // Reads the backend's current records, so the result reflects what the app wrote, not what
        // the screen shows. An unknown id fails the test.
        for (JsonObject subscription : backend.all("searchsubscriptions")) {
            if (subscription.get("id").getAsInt() == id) return subscription.get("isEnabled").getAsBoolean();
        }
        throw new AssertionError("no subscription " + id);
    }

    @Test
    public void theAlertToggleIsStoredAndSaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        MainActivity activity = controller.get();
        // Pausing, delivering the deep link through newIntent and resuming mimics a link arriving
        // at a main screen that is already running.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://searchsubscriptions"), app, MainActivity.class)).resume();
        UserSteps.settle();
        // The overview selects the keywords page 400 ms after its content shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();

        // The row is matched in capitals as it is shown, while the message uses the stored
        // spelling of the keyword.
        assertEquals("Alerts turned on for Chervil sprigs", toggle(activity, "CHERVIL SPRIGS"));
        assertEquals(true, stored(7381));
        // The message closes by itself after a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Alerts turned off for Damson plums", toggle(activity, "DAMSON PLUMS"));
        assertEquals(false, stored(7382));
    }
}
