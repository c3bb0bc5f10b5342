/*
 * Runs as a scheduled background job that works only between 04:00 and 10:30 local time. In that
 * window it compares the favorites repository's cached flights per advertiser with a fresh
 * blocking fetch, counts the flights not seen before for each advertiser, drops advertisers whose
 * alerts are off, and hands the remaining counts to MgJobManager to schedule a notification. After
 * a successful check it records two background-activity tracking states and flushes tracking.
 * Whatever the outcome, onRunJob schedules the next check through MgJobManager before returning.
 * VelvalixApp.inject must run first, since both repositories are fields it fills.
 */
package com.velvalix.app.schedule.job;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.schedule.MgJobManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class FavoriteNewLeafletCheckJob extends Job
{

    /**
     * Builds a map from each advertiser to the number of its flights whose id is absent from the
     * cached entry with the same advertiser id. Example: cached A has flights 1 and 2 and fresh A
     * has 2, 3 and 4, so A maps to 2; fresh B is not cached and has 3 flights, so B maps to 3. The
     * comparison is a nested loop, so its cost grows with the product of both list sizes.
     */
    private void collectNewFlights(List<FlightsForAdvertiser> cachedFlights, List<FlightsForAdvertiser> allFlights)
    {
        HashMap<Advertiser, Integer> notify = new HashMap<>();
        for (FlightsForAdvertiser newAdv : allFlights)
        {
            boolean found = false;
            for (FlightsForAdvertiser cachedAdv : cachedFlights)
            {
                if (newAdv.getAdvertiser().getId().equals(cachedAdv.getAdvertiser().getId()))
                {
                    found = true;
                    // The count is taken per matching cached entry, so if the cache held the same
                    // advertiser id twice, the later match's count overwrites the earlier one in
                    // the map.
                    int newFlights = 0;
                    for (LeafletRepresentation f : newAdv.getFlightsProvider().getFlightList())
                    {
                        if (!cachedAdv.getFlightsProvider().hasFlightInList(f.getId()))
                        {
                            newFlights++;
                        }
                    }
                    if (newFlights > 0)
                    {
                        notify.put(newAdv.getAdvertiser(), newFlights);
                    }
                }
            }
            // An advertiser absent from the cache counts all its flights, and is left out when it has none.
            if (!found && newAdv.getFlightsProvider().getFlightList().size() > 0)
            {
                notify.put(newAdv.getAdvertiser(), newAdv.getFlightsProvider().getFlightList().size());
            }
        }

        // Entries are removed through the iterator, because removing from the map any other way
        // while iterating its entry set throws ConcurrentModificationException.
        for (Iterator<Map.Entry<Advertiser, Integer>> i = notify.entrySet().iterator(); i.hasNext();)
        {
            Advertiser f = i.next().getKey();
            if (!favoritesRepository.isAlertsEnabled(f.getId()))
            {
                i.remove();
            }
        }

        // Nothing is scheduled when no advertiser had new flights or every one was filtered out
        // for disabled alerts.
        if (notify.size() > 0)
        {
            MgJobManager.scheduleFavoriteLeafletNotify(notify);
        }
    }

    @Inject
    FavoritesRepository favoritesRepository;

    @Inject
    TrackingRepository trackingRepository;

    private void trackBackgroundActivity()
    {
        // Records when background work last ran and which task ran, then persists and flushes
        // tracking; onRunJob calls this only after the check has finished without an exception.
        trackingRepository.trackState(new AppTrackingState("Last background activity").withCurrentTime().asAbsolute());
        trackingRepository.trackState(new AppTrackingState("Last background activity task").withValue("Favorites check").asAbsolute());
        trackingRepository.persistTrackingState();
        trackingRepository.flushTracking();
    }

    private void checkNewLeaflets()
    {
        List<FlightsForAdvertiser> cached = favoritesRepository.getCachedFlights();
        // toBlocking().first() waits on the job's thread for the first emitted list; an empty
        // stream throws, which onRunJob catches and turns into FAILURE.
        List<FlightsForAdvertiser> all = (List<FlightsForAdvertiser>) favoritesRepository.getFlightsForFavorites(false).toBlocking().first();
        collectNewFlights(cached, all);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params)
    {
        VelvalixApp.inject(this);
        // The run window is from today 04:00 to today 10:30 (09:00 plus 90 minutes). Both bounds
        // are exclusive, so a run at exactly 04:00:00.000 is deferred.
        LocalDateTime desiredStart = LocalDateTime.now().withHour(4).withMinute(0).withSecond(0).withNano(0);
        LocalDateTime desiredEnd = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0).withNano(0).plusMinutes(90L);
        boolean isSuccess = true;

        boolean needToReschedule = !(LocalDateTime.now().isAfter(desiredStart) && LocalDateTime.now().isBefore(desiredEnd));

        if (!needToReschedule)
        {
            try
            {

                checkNewLeaflets();

                trackBackgroundActivity();
            }
            catch (Exception e)
            {
                Timber.a(e, "Exception running FavoriteNewLeafletCheckJob:");
                isSuccess = false;
            }
        }
        else
        {
            Timber.c("Deferring FavoriteNewLeafletCheckJob as it is in the wrong time window now.");
        }

        // reschedule for next time
        MgJobManager.scheduleFavoriteLeafletCheckDefault();

        // The next check has already been scheduled above, whether this run succeeded, failed or
        // was deferred; only an exception in the check or the tracking gives FAILURE, and a
        // deferral still gives SUCCESS.
        if (isSuccess)
        {
            return Result.SUCCESS;
        }
        else
        {
            return Result.FAILURE;
        }
    }
}
