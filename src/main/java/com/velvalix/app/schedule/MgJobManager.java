package com.velvalix.app.schedule;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.GsonBuilder;
import com.velvalix.app.model.Advertiser;

import java.util.HashMap;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

/**
 * Static helpers that schedule and cancel jobs by tag; each tag must match a case in MgJobCreator.
 */
public class MgJobManager
{
	public static void scheduleReminderJob()
	{
		scheduleReminderJob(null);
	}

	// Does nothing
	public static void scheduleJob(int first, int second, boolean flag)
	{
	}

	/**
	 * A null delay means computing the daily target below; a given delay is used as is. This
	 * method does not cancel earlier requests, and rescheduleJobs cancels first.
	 */
	public static void scheduleReminderJob(Long delayMillis)
	{
		if (delayMillis == null)
		{
			// randM is 0 to 90 inclusive and is passed to the later c() call to spread the target.
			long randM = Math.round(Math.random() * 90);

			long currentTimeMillis =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.i()
							.c();

			// The 0 or 1 argument depends on whether now().c() is below 9. delayMillis is the
			// target minus the current value, both taken from the same .i().c() chain.
			long dailyTimeMillis =
					LocalDateTime
							.now()
							.a(9)
							.b(0)
							.c(0)
							.d(0)
							.a(LocalDateTime.now().c() < 9 ? 0L : 1L)
							.c(randM)
							.atZone(ZoneId.systemDefault())
							.i()
							.c();

			delayMillis = dailyTimeMillis - currentTimeMillis;
		}


		// Create job
		JobRequest jr =
				new JobRequest.Builder("reminder_list_check_and_alert_job")
						.a(delayMillis)
						.a();

		// Schedule job
		jr.D();
	}

	public static void scheduleFavoriteLeafletCheckDefault()
	{
		scheduleFavoriteLeafletCheck(null, null);
	}
	public static void scheduleFavoriteLeafletCheck(Long delayStartMillis, Long delayEndMillis)
	{
		// If either bound is null, both are recomputed, so a single given bound is ignored. randM
		// (0 to 180) and randME (0 to 90) spread start and end independently.
		if (delayStartMillis == null || delayEndMillis == null)
		{
			long currentTimeMillis =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.i()
							.c();
			long currentTimeMillisE =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.i()
							.c();

			long randM = Math.round(Math.random() * 180);
			long randME = Math.round(Math.random() * 90);

			long dailyTimeStartMillis =
					LocalDateTime
							.now()
							.a(4)
							.b(0)
							.c(0)
							.d(0)
							.a(LocalDateTime.now().c() < 4 ? 0L : 1L)
							.c(randM)
							.atZone(ZoneId.systemDefault())
							.i()
							.c();
			long dailyTimeEndMillis =
					LocalDateTime
							.now()
							.a(9)
							.b(0)
							.c(0)
							.d(0)
							.a(LocalDateTime.now().c() < 4 ? 0L : 1L)
							.c(randME)
							.atZone(ZoneId.systemDefault())
							.i()
							.c();

			delayStartMillis = dailyTimeStartMillis - currentTimeMillis;
			delayEndMillis = dailyTimeEndMillis - currentTimeMillisE;
		}


		// Create job
		JobRequest jr =
				new JobRequest
						.Builder("favorite_new_leaflet_check_job")
						.a(delayStartMillis, delayEndMillis)
						.a(false)
						.b(false)
						.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
						.a();


		// Schedule job
		jr.D();
	}

	public static void scheduleFavoriteLeafletNotify(HashMap<Advertiser, Integer> favoriteNewFlights)
	{
		scheduleFavoriteLeafletNotify(favoriteNewFlights, null);
	}
	public static void scheduleFavoriteLeafletNotify(HashMap<Advertiser, Integer> favoriteNewFlights, Long delayMillis)
	{
		// Serialize flights map
		String json =
				new GsonBuilder()
						.c()
						.create()
						.toJson(favoriteNewFlights);


		// Prep params
		PersistableBundleCompat bundle = new PersistableBundleCompat();
		// The flights map reaches the job as JSON in its extras under this key.
		bundle.putString("favorite_new_favorite_flights_map", json);


		if (delayMillis == null)
		{
			// randM is 0 to 240 inclusive. The target uses 16 where scheduleReminderJob uses 9.
			long randM = Math.round(Math.random() * 240);

			long currentTimeMillis =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.i()
							.c();

			long dailyTimeMillis =
					LocalDateTime
							.now()
							.a(16)
							.b(0)
							.c(0)
							.d(0)
							.a(LocalDateTime.now().c() < 16 ? 0L : 1L)
							.c(randM)
							.atZone(ZoneId.systemDefault())
							.i()
							.c();

			delayMillis = dailyTimeMillis - currentTimeMillis;
		}


		// Cancel any scheduled notify jobs
		JobManager
				.instance()
				.b("favorite_new_leaflet_notify_job");


		// Create job
		JobRequest jr =
				new JobRequest
						.Builder("favorite_new_leaflet_notify_job")
						.a(delayMillis)
						.setExtras(bundle)
						.a();


		// Schedule job
		jr.D();
	}

	public static void cancelReminderJob()
	{
		JobManager
				.instance()
				.b("reminder_list_check_and_alert_job");
	}

	public static void cancelFavoriteLeafletCheck()
	{
		JobManager
				.instance()
				.b("favorite_new_leaflet_check_job");
	}

	public static void cancelFavoriteLeafletNotify()
	{
		JobManager
				.instance()
				.b("favorite_new_leaflet_notify_job");
	}
}
