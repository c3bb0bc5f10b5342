/*
 * Checks the alert settings screen with Robolectric, with a lazily created application. The first
 * test turns the favourites switch off with setChecked and reads "favorite_alerts_enabled" from
 * global_prefs. The second test stores two favourite retailers with alerts and one leaflet each,
 * caches an empty list of known leaflets and sets local time to 5:30. It then taps the switch off
 * and on and runs the check job through PlatformJobs. Last, it reads the extras of the scheduled
 * notify job and looks for both retailer names. The default time zone is restored in a finally
 * block.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.schedule.PlatformJobs;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.TimeZone;

/**
 * The alert settings: switching off favourite alerts saves the preference; switching them on again schedules the
 * morning check for the favourites' new leaflets, which the platform runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsAlertsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The backend's address is set before any activity is built, since the app reads it from
        // this system property.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void newProcess() throws Exception {
        // Runs before each test, so each one starts from a fresh PlatformJobs.newProcess call.
        PlatformJobs.newProcess();
    }

    @Test
    public void switchingOffFavoriteAlertsSavesThePreference() {
        SettingsAlertsActivity activity = Robolectric.buildActivity(SettingsAlertsActivity.class).setup().get();
        // Idles the main looper so work posted during setup has run before the switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        SwitchCompat favorites = (SwitchCompat) activity.binding.firstView;
        assertTrue(favorites.isChecked());
        favorites.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("global_prefs", Context.MODE_PRIVATE);
        // The default passed is true, so the check passes only if false was actually stored.
        assertFalse(prefs.getBoolean("favorite_alerts_enabled", true));
    }

    @Test
    public void switchingFavoriteAlertsOnSchedulesTheCheckForTheFavouritesNewLeaflets() throws Exception {
        // Two favourite retailers with alerts, each with a leaflet the app has not seen yet.
        for (int id = 57; id <= 58; id++) {
            String name = id == 57 ? "Maple Pharmacy" : "Alder Garden";
            backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\"}}"));
            backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"advertiserId\":\"retailers/" + id + "\",\"type\":\"retailer\","
                    + "\"alert\":true,\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\"}}"));
            backend.put("flights", (JsonObject) JsonParser.parseString("{\"id\":" + id + "01,\"advertiserId\":\"retailers/" + id + "\",\"name\":\"" + name
                    + " winter\",\"leafletCount\":1,\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\","
                    + "\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + name + "\"}}"));
        }
        // An earlier look at the favourites found no leaflets of theirs yet.
        RuntimeEnvironment.getApplication().getSharedPreferences("favorites_repository", Context.MODE_PRIVATE).edit()
                .putString("cached_flights_by_favorites_list", "[]").commit();
        // The zone this call returns is set back as the default in finally, so later tests do not
        // run at the shifted local time.
        TimeZone zone = PlatformJobs.localTimeIs(5, 30);
        try {
            SettingsAlertsActivity activity = Robolectric.buildActivity(SettingsAlertsActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The favourites' switch, found by its label.
            SwitchCompat favorites = (SwitchCompat) UserSteps.find(activity, "New leaflets from my favourite retailers");
            // The switch found by its label must be the same view as binding.firstView, the switch
            // the first test uses.
            assertEquals(activity.binding.firstView, favorites);
            UserSteps.tap(favorites);
            assertFalse(favorites.isChecked());
            // Right after switching off, no check job is scheduled under the tag.
            assertTrue(JobManager.instance().getAllJobRequestsForTag("favorite_new_leaflet_check_job").isEmpty());
            UserSteps.tap(favorites);
            assertTrue(favorites.isChecked());

            // The platform runs the check in the morning: the new leaflets are found and their alert is scheduled.
            int check = PlatformJobs.run("favorite_new_leaflet_check_job");
            assertEquals(Job.Result.SUCCESS, JobManager.instance().getAllJobResults().get(check));
            // iterator().next() throws NoSuchElementException when no notify job was scheduled;
            // the map extra defaults to an empty string when missing.
            String found = JobManager.instance().getAllJobRequestsForTag("favorite_new_leaflet_notify_job").iterator().next()
                    .getExtras().getString("favorite_new_favorite_flights_map", "");
            assertTrue(found, found.contains("Maple Pharmacy") && found.contains("Alder Garden"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
