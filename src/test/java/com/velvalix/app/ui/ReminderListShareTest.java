/*
 * Seeds two offers from one retailer, stores them as reminders over HTTP, runs the morning
 * reminder job at 09:40 local time, and opens the list from the notification's tap intent. It then
 * shares the list and checks the shared text. The footnote must appear exactly once, the total and
 * saving lines must follow the footer, and the last line must be the app's web host. Finally it
 * passes a link on that host to NavigationManager.handleUri and checks that the retailer's offer
 * list opens inside the app.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.NavigationManager;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.schedule.PlatformJobs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.TimeZone;

/** The reminder list, opened from its morning alert, shares its reminders with the app's web host last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReminderListShareTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Offer 641 stops being valid when the class starts, so the reminder job has an expiring
        // reminder to alert about; its old price gives the shared text a saving.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":641,\"imageType\":\"offer\",\"product\":{\"id\":64,\"name\":\"Barley Tea\"},\"brand\":{\"id\":\"64\",\"name\":\"Kelpmoor\"},\"categories\":[{\"id\":31,\"name\":\"Drinks\"}],"
                + "\"price\":2.49,\"oldPrice\":3.59,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"" + Instant.now() + "\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/64\",\"name\":\"Quay Grocers\"}]}"));
        // Offer 642 has no old price and stays valid, so it only adds to the total.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":642,\"imageType\":\"offer\",\"product\":{\"id\":65,\"name\":\"Spelt Crackers\"},\"brand\":{\"id\":\"65\",\"name\":\"Oldmill\"},\"categories\":[{\"id\":32,\"name\":\"Bakery\"}],"
                + "\"price\":1.29,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/64\",\"name\":\"Quay Grocers\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void sharedListEndsWithTheAppsWebHost() throws Exception {
        // Starts the job scheduler from a new process state before the reminders are stored.
        PlatformJobs.newProcess();
        HttpURLConnection put = (HttpURLConnection) new URL(backend.url() + "/reminderlist").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // One of offer 641 and two of offer 642; both names are expected in the shared list.
        put.getOutputStream().write("[{\"offerId\":641,\"quantity\":1},{\"offerId\":642,\"quantity\":2}]".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, put.getResponseCode());
        // The morning alert, as the platform runs it, and its tap.
        TimeZone zone = PlatformJobs.localTimeIs(9, 40);
        try {
            RuntimeEnvironment.getApplication();
            MgJobManager.scheduleReminderJob(60_000L);
            PlatformJobs.run("reminder_list_check_and_alert_job");
        } finally {
            TimeZone.setDefault(zone);
        }
        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(100);
        Intent[] tapped = shadowOf(notification.contentIntent).getSavedIntents();
        // Saved intents exist only when the PendingIntent holds several, and then the last one
        // opens the list; otherwise its single saved intent is used.
        Intent tap = tapped == null ? shadowOf(notification.contentIntent).getSavedIntent() : tapped[tapped.length - 1];
        ReminderListActivity activity = Robolectric.buildActivity(ReminderListActivity.class, tap).setup().get();
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        assertTrue(shown.toString(), shown.contains("Barley Tea") && shown.contains("Spelt Crackers"));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The share item starts a chooser, which wraps the send intent in EXTRA_INTENT; the shared
        // text is read from that inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Spelt Crackers"));
        // The footer has words of its own, and the saving reads on its own line below the total.
        List<String> lines = java.util.Arrays.asList(text.split("\n"));
        // The first footnote line must occur exactly once among the lines, so a footer added twice
        // fails.
        assertEquals(text, 1, java.util.Collections.frequency(lines, activity.getString(R.string.reminder_list_share_footnote_line_1)));
        // The total is the line just after the footer; if the footer is missing, indexOf gives -1,
        // so total is 0 and the first line is checked and fails.
        int total = lines.indexOf(activity.getString(R.string.reminder_list_share_footer)) + 1;
        assertTrue(text, lines.get(total).startsWith("Total: ") && lines.get(total + 1).startsWith("You save: "));
        // Takes everything after the last newline, so the text must end with the host and no
        // trailing line break.
        String host = text.substring(text.lastIndexOf('\n') + 1);
        assertEquals("www." + activity.getString(R.string.app_link_host), host);
        // A link to that host is the app's own: its offers open in the app.
        assertTrue(new NavigationManager(RuntimeEnvironment.getApplication()).handleUri(activity, Uri.parse("https://" + host + "/offers"), "Shared list"));
        assertEquals(OfferListByAdvertiserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
