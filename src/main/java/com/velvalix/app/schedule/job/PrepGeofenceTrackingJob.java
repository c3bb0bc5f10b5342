/*
 * Declares a job with location, geo campaign and tracking repositories as injectable fields; its
 * run method returns SUCCESS at once without using any of them.
 */
package com.velvalix.app.schedule.job;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.velvalix.app.repository.GeoCampaignRepository;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;

import javax.inject.Inject;

public class PrepGeofenceTrackingJob extends Job
{
    @Inject
    LocationRepository locationRepository;

    @Inject
    GeoCampaignRepository geoCampaignRepository;

    @Inject
    TrackingRepository trackingRepository;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params)
    {
        return Result.SUCCESS;
    }
}
