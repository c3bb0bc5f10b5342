/*
 * Runs the main screen with the app's notifications turned off and two disabled keyword
 * subscriptions, then taps each keyword's Alert in turn. The first tap must show the app's
 * notification prompt, and dismissing it with Not now must record that it was shown. The second
 * tap must start the system's app notification settings instead. tapAlert finds a keyword's row by
 * its text and taps the Alert inside that row.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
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

/** With the app's notifications off, a keyword's "Alert" asks for them: the app's prompt first, then the notification settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class KeywordAlertNotificationsOffTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":6571,\"searchTerm\":\"Samphire tips\",\"isEnabled\":false}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":6572,\"searchTerm\":\"Greengage jam\",\"isEnabled\":false}").getAsJsonObject());
        // Ids 6581 and 6582 seed two followed retailers with alerts on, each with a flight (ids
        // 6611, 6612) and a leaflet (ids 6621, 6622).
        for (int id = 6581; id <= 6582; id++) {
            String name = id == 6581 ? "Marrowfield Grocer" : "Copperleigh Stores";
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

    private static void tapAlert(MainActivity activity, String keyword) throws Exception {
        // Climbs from the view with the keyword to its row, the ancestor whose parent is the
        // RecyclerView, so the tap hits that row's Alert and not another keyword's.
        View row = UserSteps.find(activity, keyword);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        UserSteps.tap(row, "Alert");
        UserSteps.settle();
    }

    @Test
    public void theAlertAsksForNotificationsThenOpensTheChannelSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // Robolectric's NotificationManager shadow makes the app see notifications as disabled for
        // the whole test.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        MainActivity activity = controller.get();
        // The keywords deep link reaches the running activity as a new intent, delivered between
        // pause and resume.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://searchsubscriptions"), app, MainActivity.class)).resume();
        UserSteps.settle();
        // The overview selects the keywords page 400 ms after its content shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();

        // First tap: the app's notification prompt.
        tapAlert(activity, "SAMPHIRE TIPS");
        // getLatestDialog returns the most recent dialog Robolectric recorded, which must be the
        // prompt and must still be showing.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        View window = prompt.getWindow().getDecorView();
        UserSteps.assertOnScreen(UserSteps.find(window, "Turn on notifications"));
        // Not now must still set the shown flag in global_prefs, as checked next.
        UserSteps.tap(window, "Not now");
        assertTrue(app.getSharedPreferences("global_prefs", 0).getBoolean("notification_prompt_shown_for_favorites", false));

        // The prompt was shown: the other keyword's Alert opens the notification settings.
        shadowOf(activity).clearNextStartedActivities();
        tapAlert(activity, "GREENGAGE JAM");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The action must be the platform's app notification settings screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
    }
}
