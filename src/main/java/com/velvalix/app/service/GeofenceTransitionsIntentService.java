/*
 * Receives geofence transition intents from Google Play services location and, on the
 * IntentService worker thread, passes each triggering geofence to GeoCampaignRepository as an
 * enter or an exit. It first logs the triggering location and each geofence's request id with its
 * transition name. It then calls resetTracking once and holds the worker thread for ten seconds.
 * Events that are missing or carry an error are logged and dropped before any repository call.
 */
package com.velvalix.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.GeoCampaignRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class GeofenceTransitionsIntentService extends IntentService{

    @Inject
    GeoCampaignRepository geoCampaignRepository;

    /**
     * Creates an IntentService.
     *
     * @param name Used to name the worker thread.
     */
    public GeofenceTransitionsIntentService(String name) {
        super(name);
    }

    /**
     * The no-argument constructor that the Android framework needs to create the service; it names
     * the worker thread GeofenceTIS.
     */
    public GeofenceTransitionsIntentService(){
        super("GeofenceTIS");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection runs on every intent, before the repository is used.
        VelvalixApp.inject(this);

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null) {
            Timber.d("Could not read geofencing event data from intent.");
            return;
        }
        if (geofencingEvent.hasError()) {
            Timber.d("Geofencing event received with error code: %d ", geofencingEvent.getErrorCode());
            return;
        } else {
            Location triggeringLocation = geofencingEvent.getTriggeringLocation();
            if (triggeringLocation != null){
                Timber.a("Triggering location is: %s", triggeringLocation.toString());
            }
            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            Timber.a("Number of triggering geofences is %d", triggeringGeofences.size());
            for (Geofence g : triggeringGeofences){
                // Only enter and exit are named; other transition codes, such as dwell, are logged
                // as UNKNOWN and reach no repository method.
                String transition = "UNKNOWN";
                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) transition = "EXIT";
                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) transition = "ENTER";
                Timber.a("Geofence transition :: %s :: for id \"%s\"", transition, g.getRequestId());
            }
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                for (Geofence g : triggeringGeofences) {
                    geoCampaignRepository.onGeofenceEnter(g);
                }
            }
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                for (Geofence g : triggeringGeofences) {
                    geoCampaignRepository.onGeofenceExit(g);
                }
            }

            // resetTracking is called once per event after the enter or exit calls, including for
            // transitions that matched neither.
            geoCampaignRepository.resetTracking();
            try {
                // IntentService handles intents one at a time, so further intents wait behind this
                // ten-second pause; an interrupt only prints the stack trace and lets the method
                // finish.
                Thread.sleep(TimeUnit.SECONDS.toMillis(10));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Timber.a("***** %s :: END *****",this.getClass().getName());
    }
}
