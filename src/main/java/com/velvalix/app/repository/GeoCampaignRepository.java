/*
 * Reacts to geofence transitions for geo-campaign targets whose request ids look like
 * mg_geofence_[campaign id]-[entity type]-[entity id], keeping per-fence enter and exit times in
 * the "geo_campaign_repository_prefs" store. An enter saves the current time unless the fence was
 * exited within the last 60 seconds, so a brief hop out and back keeps the first enter time. An
 * exit measures the time since that enter and compares it with the target's minimum and maximum
 * dwell seconds. The target is found by matching the id against a list parsed lazily from JSON in
 * the same store. Exiting the "mg-perimeter" fence schedules a job through MgJobManager.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.helper.PrefsHelper;
import com.velvalix.app.model.GeoCampaign;
import com.velvalix.app.model.GeoCampaignTarget;
import com.velvalix.app.schedule.MgJobManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GeoCampaignRepository {
    private static final int thirtySecondsMillis = (int) TimeUnit.SECONDS.toMillis(30);
    private static final int sixtySecondsMillis = (int) TimeUnit.SECONDS.toMillis(60);
    private static final long sixHoursMillis = TimeUnit.HOURS.toMillis(6);
    BaseAPIClient apiClient;
    TrackingRepository trackingRepository;
    LocationRepository locationRepository;
    private Context context;
    private int maxRetries = 10;
    private List<GeoCampaign> geoCampaigns = null;
    private PrefsHelper prefs;
    private Gson gson;
    private List<GeoCampaignTarget> targetCache = null;

    public GeoCampaignRepository(Context context) {
        this.context = context;
        VelvalixApp.inject(this);
        // Timestamps and the target cache share this one named store, so the keys built below must
        // match across save, read and clear.
        prefs = new PrefsHelper.Builder().setContext(context).setName("geo_campaign_repository_prefs").build();
        // Only @Expose fields of the cached targets are read, and dates are parsed as yyyy-MM-dd.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().setDateFormat("yyyy-MM-dd").create();
    }

    /**
     * Returns the id after "mg_geofence_", so "mg_geofence_12-store-7" gives "12-store-7". It
     * returns null when the prefix is absent, but callers here only pass ids already checked for
     * the prefix.
     */
    private String stripGeofencePrefix(String fenceId) {
        String friendlyFenceId = null;
        if (fenceId.startsWith("mg_geofence_")) {
            friendlyFenceId = fenceId.substring("mg_geofence_".length());
        }
        return friendlyFenceId;
    }

    /**
     * With the formats used in clearTimestamps, campaign 12, type "store" and id 7 give
     * "mg_exit_timestamp_12-store-7". That is the same key saveExitTimestamp builds from
     * "mg_geofence_12-store-7", which is what lets a clear remove what a save wrote.
     */
    private String formatTimestampKey(String format, Integer campaignId, String entityType, Integer entityId) {
        return String.format(Locale.US, format, campaignId, entityType, entityId);
    }

    private void clearTimestamps(Integer campaignId, String entityType, Integer entityId) {
        prefs.remove(formatTimestampKey("mg_enter_timestamp_%d-%s-%d", campaignId, entityType, entityId));
        prefs.remove(formatTimestampKey("mg_exit_timestamp_%d-%s-%d", campaignId, entityType, entityId));
    }

    /**
     * Parses the stored list only while the cache is null. An absent entry makes Gson return null,
     * so the parse is tried again on the next call, while a parsed list is kept for the life of
     * this instance.
     */
    private List<GeoCampaignTarget> getTargets() {
        if (targetCache == null) {
            targetCache = gson.fromJson(prefs.getString("geo_campaigns_target_cache", null), new TypeToken<List<GeoCampaignTarget>>() {
            }.getType());
        }
        return targetCache;
    }

    private void saveExitTimestamp(String fenceId) {
        prefs.putLong("mg_exit_timestamp_" + stripGeofencePrefix(fenceId), System.currentTimeMillis());
    }

    private long getTimeSinceExit(String fenceId) {
        // -1 is the "no exit recorded" sentinel and is returned unchanged; any other result is
        // elapsed milliseconds.
        long lastExitTime = prefs.getLong("mg_exit_timestamp_" + stripGeofencePrefix(fenceId), -1);
        if (lastExitTime == -1) {
            return -1;
        }
        return System.currentTimeMillis() - lastExitTime;
    }

    private void saveEnterTimestamp(String fenceId) {
        prefs.putLong("mg_enter_timestamp_" + stripGeofencePrefix(fenceId), System.currentTimeMillis());
    }

    private long getTimeSinceEnter(String fenceId) {
        long lastEnterTime = prefs.getLong("mg_enter_timestamp_" + stripGeofencePrefix(fenceId), -1);
        if (lastEnterTime == -1) {
            return -1;
        }
        return System.currentTimeMillis() - lastEnterTime;
    }

    /**
     * @param fenceId Expected format is mg_geofence_[campaign id]-[entity type]-[entity id]
     * @return the GeoCampaignTarget object corresponding the provided fenceId, or null if not found
     */
    private GeoCampaignTarget findTargetForFence(String fenceId) {
        List<GeoCampaignTarget> targets = getTargets();
        if (targets == null) {
            return null;
        }
        // Rebuilds each target's id with Locale.US and compares ignoring case, so
        // "MG_GEOFENCE_12-Store-7" still matches campaign 12, type "store", id 7. The first match
        // wins.
        for (GeoCampaignTarget t : targets) {
            if (String.format(Locale.US, "mg_geofence_%d-%s-%d", t.getCampaignId(), t.getEntityType(), t.getEntityId()).equalsIgnoreCase(fenceId)) {
                return t;
            }
        }
        return null;
    }

    public void resetTracking() {
        trackingRepository.reset();
    }

    public void onGeofenceEnter(Geofence geofence) {
        if (geofence == null) {
            return;
        }
        // Ids without the prefix, such as the perimeter fence, are ignored on enter.
        if (geofence.getRequestId().startsWith("mg_geofence_")) {
            Timber.a("This seems to be a geo-target ENTER case.");
            long timeSinceExit = getTimeSinceExit(geofence.getRequestId());
            long timeSinceExitSeconds = TimeUnit.MILLISECONDS.toSeconds(timeSinceExit);
            // The timeSinceExit >= 0 check is needed because the -1 sentinel converts to 0 seconds
            // and would otherwise pass the 60-second test. Seconds are truncated, so an exit 60.9
            // s ago counts as 60 and is still a hop. Returning here skips saveEnterTimestamp and
            // leaves the earlier enter time in place.
            if (timeSinceExit >= 0 && timeSinceExitSeconds <= 60) {
                Timber.a("This fence was exited less than 60 seconds ago. Treating this as a hop case.");
                return;
            }
            // The enter time is stored before the target lookup, so it is kept even for fences
            // with no cached target.
            saveEnterTimestamp(geofence.getRequestId());
            GeoCampaignTarget geoCampaignTarget = findTargetForFence(geofence.getRequestId());
            if (geoCampaignTarget == null) {
                Timber.d("Could not find an internal cached record for geofence: %s", geofence.getRequestId());
                return;
            }
            // No tracking call is made on enter; this branch only logs.
            Timber.a("This would be a good candidate for enter tracking, but enter tracking is disabled for this location");
        }
    }

    public void onGeofenceExit(Geofence geofence) {
        if (geofence == null) {
            return;
        }
        if (geofence.getRequestId().equalsIgnoreCase("mg-perimeter")) {
            Timber.a("This seems to be a perimeter EXIT case. Scheduling MgGeofencesResetJob in 1-2 mins.");
            MgJobManager.scheduleJob(1, 1, true);
        }
        // The perimeter id does not carry this prefix, so a perimeter exit stops after the
        // scheduling above.
        if (geofence.getRequestId().startsWith("mg_geofence_")) {
            Timber.a("This seems to be a geo-target EXIT case.");
            String fenceId = geofence.getRequestId();
            long timeSinceEnter = getTimeSinceEnter(fenceId);
            if (timeSinceEnter >= 0) { // This is a case when we had an ENTER event for this geofence we are seeing for an EXIT
                Timber.a("Found ENTER record for this fence.");
                // Truncated to whole seconds before the inclusive range test below.
                long timeSpentSeconds = TimeUnit.MILLISECONDS.toSeconds(timeSinceEnter);
                Timber.a("Time spent in this geofence was %d sec.", timeSpentSeconds);
                GeoCampaignTarget geoCampaignTarget = findTargetForFence(fenceId);
                if (geoCampaignTarget == null) {
                    Timber.d("Could not find an internal cached record for geofence: %s", fenceId);
                    return;
                }
                int minDwellTimeSeconds = geoCampaignTarget.getMinimumDwellTime();
                int maxDwellTimeSeconds = geoCampaignTarget.getMaximumDwellTime();
                // Take a minimum of 300 and a maximum of 3600. A stay of 299.9 s truncates to 299
                // and takes the short branch. Stays of 300 to 3600 s qualify and clear both
                // timestamps, so the next visit starts fresh. A longer stay matches neither branch
                // and leaves both timestamps untouched.
                if (timeSpentSeconds >= minDwellTimeSeconds && timeSpentSeconds <= maxDwellTimeSeconds) {
                    clearTimestamps(geoCampaignTarget.getCampaignId(), geoCampaignTarget.getEntityType(), geoCampaignTarget.getEntityId());
                    Timber.a("This is a good candidate for tracking, so let's track it.");
                } else if (timeSpentSeconds < minDwellTimeSeconds) {
                    // A stay shorter than the minimum keeps the enter time and records the exit. A
                    // re-entry within 60 seconds is then treated as a hop, and the next exit
                    // measures from the original enter.
                    saveExitTimestamp(fenceId);
                }
            } else {
                Timber.a("No ENTER record found for this fence. Ignoring.");
            }
        }
    }

}
