package com.velvalix.app.service;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.android.gms.location.Geofence;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Location services start the geofence service with an enter and then an exit of a campaign's
 * fence; the campaign repository records both times (the stay is shorter than the campaign's
 * minimum, so the exit is kept for the hop check).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class GeofenceTransitionsIntentServiceTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The intent that location services send for a transition of this fence. */
    private static Intent transition(int transition, String fenceId) {
        Geofence fence = new Geofence.Builder().setRequestId(fenceId).setCircularRegion(47.07, 15.44, 120f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        Location location = new Location("fused");
        location.setLatitude(47.0702);
        location.setLongitude(15.4401);
        return new Intent(RuntimeEnvironment.getApplication(), GeofenceTransitionsIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
    }

    /** Each intent is handled on the service's own worker thread (which then pauses ten seconds). */
    private static long awaitTime(SharedPreferences prefs, String key) throws InterruptedException {
        for (int i = 0; i < 600 && !prefs.contains(key); i++) Thread.sleep(50);
        return prefs.getLong(key, -1);
    }

    @Test
    public void enterAndExitOfACampaignFenceAreRecorded() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("geo_campaign_repository_prefs", Context.MODE_PRIVATE);
        // The campaign targets that the geofence preparation cached: campaign 19 at store 305, 10 to 60 minutes.
        prefs.edit().putString("geo_campaigns_target_cache",
                "[{\"campaignId\":19,\"entityType\":\"store\",\"entityId\":305,\"minimumDwellTime\":600,\"maximumDwellTime\":3600}]").commit();

        long before = System.currentTimeMillis();
        Robolectric.buildService(GeofenceTransitionsIntentService.class, transition(Geofence.GEOFENCE_TRANSITION_ENTER, "mg_geofence_19-store-305"))
                .create().startCommand(0, 1);
        assertTrue(awaitTime(prefs, "mg_enter_timestamp_19-store-305") >= before);

        Robolectric.buildService(GeofenceTransitionsIntentService.class, transition(Geofence.GEOFENCE_TRANSITION_EXIT, "mg_geofence_19-store-305"))
                .create().startCommand(0, 2);
        assertTrue(awaitTime(prefs, "mg_exit_timestamp_19-store-305") >= before);
    }
}
