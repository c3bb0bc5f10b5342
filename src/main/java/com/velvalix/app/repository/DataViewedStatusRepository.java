/*
 * Remembers which flight ids have been viewed and when, in a map that is persisted to its own
 * preferences file as numbered id and timestamp pairs plus a count. markViewed updates the map and
 * rewrites the file. The constructor starts with an empty map, so loadFlights must run before
 * isViewed or isNotViewed reflect saved state.
 */
package com.velvalix.app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import com.velvalix.app.helper.PrefsHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class DataViewedStatusRepository {

    private Context context;
    private PrefsHelper prefs;

    private HashMap<Integer, Long> viewedFlights;

    @SuppressLint("UseSparseArrays")
    public DataViewedStatusRepository(Context context) {
        this.context = context;
        viewedFlights = new HashMap<>();

        prefs = new PrefsHelper.Builder()
                .setContext(this.context)
                .setAutoApply(false)
                .setName("viewed_status_repository")
                .build();
    }

    /**
     * Clears the file and rewrites it from the map, skipping entries older than 180 days. The
     * index advances only for kept entries, so keys stay contiguous: three entries with one
     * expired become indices 0 and 1 with count 2. Auto-apply is off, so nothing is written until
     * commit.
     */
    private void saveFlights() {
        prefs.clear();

        int savedFlights = 0;

        for(HashMap.Entry<Integer, Long> flightDataEntry : viewedFlights.entrySet()) {
            long maxTimestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(180);
            if (flightDataEntry.getValue() < maxTimestamp)
                continue;

            prefs.putInt("leaflet_flight_id_" + String.valueOf(savedFlights), flightDataEntry.getKey());
            prefs.putLong("leaflet_flight_timestamp_" + String.valueOf(savedFlights), flightDataEntry.getValue());
            savedFlights++;
        }

        prefs.putInt("leaflet_flights_count", savedFlights);
        prefs.commit();
    }

    public void loadFlights() {
        // Replaces the in-memory map with the saved pairs; expired entries dropped by the last
        // save do not come back.
        viewedFlights.clear();
        int flightCount = prefs.getInt("leaflet_flights_count", 0);

        for (int i = 0; i < flightCount; i++) {
            int flightId = prefs.getInt("leaflet_flight_id_" + String.valueOf(i), -1);
            long flightTimestamp = prefs.getLong("leaflet_flight_timestamp_" + String.valueOf(i), 0L);

            // An id that is missing for an index reads as -1 and is skipped.
            if (flightId != -1)
                viewedFlights.put(flightId, flightTimestamp);
        }
    }

    public void markViewed(int flightId) {
        viewedFlights.put(flightId, System.currentTimeMillis());
        saveFlights();
    }

    public boolean isViewed(int flightId) {
        return viewedFlights.containsKey(flightId);
    }

    boolean isNotViewed(int flightId) {
        return !viewedFlights.containsKey(flightId);
    }
}
