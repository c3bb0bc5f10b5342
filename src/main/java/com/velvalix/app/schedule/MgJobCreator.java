/*
 * Maps a job tag to a new job instance for the android-job library, which calls create when a
 * scheduled request with that tag is due to run. Each case string has to match the tag used when
 * the request was built, as in MgJobManager. Any other tag returns null, so this creator makes no
 * job for it.
 */
package com.velvalix.app.schedule;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.velvalix.app.schedule.job.FavoriteNewLeafletCheckJob;
import com.velvalix.app.schedule.job.FavoriteNewLeafletNotifyJob;
import com.velvalix.app.schedule.job.PrepGeofenceTrackingJob;
import com.velvalix.app.schedule.job.ReminderListCheckAndNotifyJob;

public class MgJobCreator implements JobCreator
{
	@Override
	public Job create(String tag)
	{
		switch (tag)
		{
			case "reminder_list_check_and_alert_job":
				return new ReminderListCheckAndNotifyJob();

			case "favorite_new_leaflet_check_job":
				return new FavoriteNewLeafletCheckJob();

			case "favorite_new_leaflet_notify_job":
				return new FavoriteNewLeafletNotifyJob();

			case "prepare_geofence_tracking_job":
				return new PrepGeofenceTrackingJob();

			default:
				return null;
		}
	}
}
