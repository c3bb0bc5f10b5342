/*
 * Covers the favourites overview activity and the new-leaflet alert, against a backend that starts
 * with retailer 27 and one flight. The test adds a favourite, opens the activity and sees the
 * retailer. It then adds a second flight, runs the check job with the local time set to 5:30 and
 * runs the notify job. Notification 501 must carry the expected title, and the last intent in its
 * content PendingIntent must reopen FavoritesOverviewActivity with the retailer shown.
 * PlatformJobs.newProcess runs before each test, and ShoppingListFragmentTest.settle is reused to
 * wait and collect the texts shown.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import backend.LocalBackend;
import backend.TestBackend;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.schedule.PlatformJobs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.TimeZone;

/**
 * The older favourites page lists a favourite retailer's leaflets; the morning check job finds a
 * leaflet that came since, schedules the notify job, which posts the alert whose tap opens the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FavoritesOverviewActivityTest {
    /**
     * Shared by the whole class and stopped after all tests.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/27\",\"data\":{\"id\":27,\"name\":\"Willow Market\"}}"));
        backend.put("flights", (JsonObject) JsonParser.parseString(flight(2701, "Willow winter deals")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs before each test, ahead of any activity or job used in it.
     */
    @Before
    public void newProcess() throws Exception {
        PlatformJobs.newProcess();
    }

    /**
     * Every flight belongs to retailers/27 and has one leaflet; only the id and name differ, such
     * as 2701 and 2702.
     */
    private static String flight(int id, String name) {
        return "{\"id\":" + id + ",\"advertiserId\":\"retailers/27\",\"name\":\"" + name + "\",\"leafletCount\":1,"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/27\",\"name\":\"Willow Market\"}}";
    }

    @Test
    public void newLeafletOfAFavouriteIsFoundNotifiedAndOpensThePage() throws Exception {
        // The user made the retailer a favourite (PUT /favourites) and had a look at the page.
        backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":1,\"advertiserId\":\"retailers/27\",\"type\":\"retailer\",\"alert\":true,"
                + "\"data\":{\"id\":27,\"name\":\"Willow Market\"}}"));
        // The favourite is stored before this activity is built, so its first load already
        // includes Willow Market.
        ActivityController<FavoritesOverviewActivity> first = Robolectric.buildActivity(FavoritesOverviewActivity.class).setup();
        List<String> shown = ShoppingListFragmentTest.settle(first.get());
        assertTrue(shown.toString(), shown.contains("Willow Market"));
        first.pause().stop().destroy();

        // A new leaflet of that retailer comes in; the morning check finds it.
        backend.put("flights", (JsonObject) JsonParser.parseString(flight(2702, "Willow spring deals")));
        // localTimeIs hands back the earlier default zone, which the finally block restores even
        // if a job step fails.
        TimeZone zone = PlatformJobs.localTimeIs(5, 30);
        try {
            MgJobManager.scheduleFavoriteLeafletCheckDefault();
            PlatformJobs.run("favorite_new_leaflet_check_job");
            // valueAt(0) reads the first recorded job result, which has to be the check job's
            // success.
            assertEquals(Job.Result.SUCCESS, JobManager.instance().getAllJobResults().valueAt(0));
            // Runs the notify job after the check has succeeded, as the check job is what
            // schedules it.
            PlatformJobs.run("favorite_new_leaflet_notify_job");
        } finally {
            TimeZone.setDefault(zone);
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The alert is looked up by its notification id, 501.
        Notification notification = shadowOf(manager).getNotification(501);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.favorites_management_new_leaflet_notification_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Intent[] tapped = shadowOf(notification.contentIntent).getSavedIntents();
        // Of the intents saved in the PendingIntent, the last one is taken as the one the tap
        // opens.
        Intent tap = tapped[tapped.length - 1];
        assertEquals(FavoritesOverviewActivity.class.getName(), tap.getComponent().getClassName());
        FavoritesOverviewActivity activity = Robolectric.buildActivity(FavoritesOverviewActivity.class, tap).setup().get();
        shown = ShoppingListFragmentTest.settle(activity);
        assertTrue(shown.toString(), shown.contains("Willow Market"));
    }
}
