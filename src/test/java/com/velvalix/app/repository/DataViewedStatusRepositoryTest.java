/*
 * Exercises the repository that remembers viewed leaflet flights: each new instance loads what
 * earlier ones stored, so a fresh instance stands for an app restart. The second test writes
 * stored entries by hand with chosen ages, showing that old entries are pruned when the repository
 * next saves rather than when it loads.
 */
package com.velvalix.app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvalix.app.helper.PrefsHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Viewed leaflet flights: kept across restarts, forgotten after 180 days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataViewedStatusRepositoryTest {

    /**
     * A new instance knows nothing until loadFlights reads the stored list, so every check goes
     * through this.
     */
    private static DataViewedStatusRepository restarted() {
        DataViewedStatusRepository repository = new DataViewedStatusRepository(RuntimeEnvironment.getApplication());
        repository.loadFlights();
        return repository;
    }

    @Test
    public void viewedFlightsSurviveARestart() {
        restarted().markViewed(5);

        DataViewedStatusRepository repository = restarted();
        assertTrue(repository.isViewed(5));
        assertFalse(repository.isViewed(6));
    }

    @Test
    public void flightsViewedMoreThan180DaysAgoAreDroppedOnTheNextSave() {
        PrefsHelper stored = new PrefsHelper.Builder().setContext(RuntimeEnvironment.getApplication())
                .setName("viewed_status_repository").setAutoApply(true).build();
        // Entries are stored as indexed id and timestamp pairs plus a count. 200 days is past the
        // 180-day limit and 10 days is within it.
        stored.putInt("leaflet_flight_id_0", 3);
        stored.putLong("leaflet_flight_timestamp_0", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(200));
        stored.putInt("leaflet_flight_id_1", 4);
        stored.putLong("leaflet_flight_timestamp_1", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10));
        stored.putInt("leaflet_flights_count", 2);

        DataViewedStatusRepository repository = restarted();
        assertTrue(repository.isViewed(3));
        // Marking a flight saves the list, which drops flight 3 and keeps flight 4 and the new
        // flight 9.
        repository.markViewed(9);

        repository = restarted();
        assertFalse(repository.isViewed(3));
        assertTrue(repository.isViewed(4));
        assertTrue(repository.isViewed(9));
    }
}
