/*
 * Test hooks that schedule background jobs through MgJobManager with short delays. They cover a
 * reminder after 30 s, a favourite-leaflet check with 30 s and 60 s values, a leaflet notification
 * for two test advertisers after 15 s, and a job requested with scheduleJob(1, 1, true). The
 * reminder and periodic hooks cancel their job before scheduling it again.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.presenter.base.PresenterBase;
import com.velvalix.app.schedule.MgJobManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ExperimentalPresenter extends PresenterBase<Object> {

    public void scheduleShortJobs() {
        MgJobManager.cancelReminderJob();

        // TimeUnit converts 30 seconds to 30000 ms before the value is passed on.
        MgJobManager.scheduleReminderJob(
                TimeUnit.SECONDS.toMillis(30)
        );
    }

    public void schedulePeriodicJobs() {
        MgJobManager.cancelFavoriteLeafletCheck();

        // Converts to 30000 and 60000 ms.
        MgJobManager.scheduleFavoriteLeafletCheck(
                TimeUnit.SECONDS.toMillis(30),
                TimeUnit.SECONDS.toMillis(60)
        );
    }

    /**
     * Advertisers are used as HashMap keys, so lookups depend on Advertiser's equals and hashCode.
     * The integers 3 and 1 are passed through to MgJobManager unchanged.
     */
    public void scheduleAdvertiserJobs() {
        HashMap<Advertiser, Integer> testAdvertisers = new HashMap<>();

        Advertiser advertiser = new Advertiser("retailers/1001", null, null, null, null, false, false);
        advertiser.setId("retailers/1001");
        advertiser.setName("Test Retailer Alpha");

        Advertiser advertiser2 = new Advertiser("retailers/1002", null, null, null, null, false, false);
        advertiser2.setId("retailers/1002");
        advertiser2.setName("Test Retailer Beta");

        testAdvertisers.put(advertiser, 3);
        testAdvertisers.put(advertiser2, 1);

        // Schedules the notification 15000 ms out.
        MgJobManager.scheduleFavoriteLeafletNotify(
                testAdvertisers,
                TimeUnit.SECONDS.toMillis(15)
        );
    }

    public void scheduleTestJob() {
        MgJobManager.scheduleJob(
                1,
                1,
                true
        );
    }

}
