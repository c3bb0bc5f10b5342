/*
 * Schedules and cancels android-job requests by tag. When no delay is passed, each schedule method
 * computes the milliseconds from now to a fixed local hour plus a random number of minutes. The
 * target is today if that hour has not been reached yet and tomorrow otherwise. Cancel methods
 * remove every pending request with the matching tag. Reminder scheduling does not cancel earlier
 * reminder requests itself, which is why rescheduleJobs cancels first.
 */
package com.velvalix.app.schedule;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.GsonBuilder;
import com.velvalix.app.model.Advertiser;

import java.util.HashMap;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class MgJobManager
{
	/**
	 * Passes null so the default next-morning delay is computed.
	 */
	public static void scheduleReminderJob()
	{
		scheduleReminderJob(null);
	}

	// Does nothing
	public static void scheduleJob(int first, int second, boolean flag)
	{
	}

	public static void scheduleReminderJob(Long delayMillis)
	{
		if (delayMillis == null)
		{
			// Math.round of random times 90 gives 0 to 90 minutes of jitter. Example: at 10:30 the
			// hour is past 9, so the target is tomorrow at 9:00 plus, say, 20 minutes, and the
			// delay is 22 h 50 min in milliseconds.
			long randM = Math.round(Math.random() * 90);

			long currentTimeMillis =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();

			// The 0 or 1 argument depends on whether now().getHour() is below 9. delayMillis is the
			// target minus the current value, both taken from the same .toInstant().toEpochMilli() chain.
			long dailyTimeMillis =
					LocalDateTime
							.now()
							.withHour(9)
							.withMinute(0)
							.withSecond(0)
							.withNano(0)
							.plusDays(LocalDateTime.now().getHour() < 9 ? 0L : 1L)
							.plusMinutes(randM)
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();

			delayMillis = dailyTimeMillis - currentTimeMillis;
		}


		// Create job
		JobRequest jr =
				new JobRequest.Builder("reminder_list_check_and_alert_job")
						.setExact(delayMillis)
						.build();

		// Schedule job
		jr.schedule();
	}

	public static void scheduleFavoriteLeafletCheckDefault()
	{
		scheduleFavoriteLeafletCheck(null, null);
	}
	public static void scheduleFavoriteLeafletCheck(Long delayStartMillis, Long delayEndMillis)
	{
		// If either bound is null, both are recomputed and any value that was passed is discarded.
		// The window opens at 4:00 plus 0 to 180 minutes and closes at 9:00 plus 0 to 90 minutes.
		// Both use the hour-4 test to pick the day, so they fall on the same day and the start, at
		// most 7:00, stays before the end, at least 9:00. Example: at 03:00 the window is today;
		// at 05:00 it is tomorrow.
		if (delayStartMillis == null || delayEndMillis == null)
		{
			long currentTimeMillis =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();
			long currentTimeMillisE =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();

			long randM = Math.round(Math.random() * 180);
			long randME = Math.round(Math.random() * 90);

			long dailyTimeStartMillis =
					LocalDateTime
							.now()
							.withHour(4)
							.withMinute(0)
							.withSecond(0)
							.withNano(0)
							.plusDays(LocalDateTime.now().getHour() < 4 ? 0L : 1L)
							.plusMinutes(randM)
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();
			long dailyTimeEndMillis =
					LocalDateTime
							.now()
							.withHour(9)
							.withMinute(0)
							.withSecond(0)
							.withNano(0)
							.plusDays(LocalDateTime.now().getHour() < 4 ? 0L : 1L)
							.plusMinutes(randME)
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();

			// The request built from these delays also waits for a connected network and needs
			// neither charging nor an idle device.
			delayStartMillis = dailyTimeStartMillis - currentTimeMillis;
			delayEndMillis = dailyTimeEndMillis - currentTimeMillisE;
		}


		// Create job
		JobRequest jr =
				new JobRequest
						.Builder("favorite_new_leaflet_check_job")
						.setExecutionWindow(delayStartMillis, delayEndMillis)
						.setRequiresCharging(false)
						.setRequiresDeviceIdle(false)
						.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
						.build();


		// Schedule job
		jr.schedule();
	}

	public static void scheduleFavoriteLeafletNotify(HashMap<Advertiser, Integer> favoriteNewFlights)
	{
		scheduleFavoriteLeafletNotify(favoriteNewFlights, null);
	}
	/**
	 * The map goes to the job as a JSON string extra. Complex map key serialization makes Gson
	 * write each Advertiser key as JSON rather than through toString. Pending notify requests are
	 * cancelled before scheduling, so only the latest map stays queued.
	 */
	public static void scheduleFavoriteLeafletNotify(HashMap<Advertiser, Integer> favoriteNewFlights, Long delayMillis)
	{
		// Serialize flights map
		String json =
				new GsonBuilder()
						.enableComplexMapKeySerialization()
						.create()
						.toJson(favoriteNewFlights);


		// Prep params
		PersistableBundleCompat bundle = new PersistableBundleCompat();
		bundle.putString("favorite_new_favorite_flights_map", json);


		if (delayMillis == null)
		{
			// The jitter of 0 to 240 minutes after 16:00 places the run between 16:00 and 20:00,
			// today or tomorrow depending on the current hour.
			long randM = Math.round(Math.random() * 240);

			long currentTimeMillis =
					LocalDateTime
							.now()
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();

			long dailyTimeMillis =
					LocalDateTime
							.now()
							.withHour(16)
							.withMinute(0)
							.withSecond(0)
							.withNano(0)
							.plusDays(LocalDateTime.now().getHour() < 16 ? 0L : 1L)
							.plusMinutes(randM)
							.atZone(ZoneId.systemDefault())
							.toInstant()
							.toEpochMilli();

			delayMillis = dailyTimeMillis - currentTimeMillis;
		}


		// Cancel any scheduled notify jobs
		JobManager
				.instance()
				.cancelAllForTag("favorite_new_leaflet_notify_job");


		// Create job
		JobRequest jr =
				new JobRequest
						.Builder("favorite_new_leaflet_notify_job")
						.setExact(delayMillis)
						.setExtras(bundle)
						.build();


		// Schedule job
		jr.schedule();
	}

	/**
	 * rescheduleJobs calls this before deciding whether to schedule the reminder job again.
	 */
	public static void cancelReminderJob()
	{
		JobManager
				.instance()
				.cancelAllForTag("reminder_list_check_and_alert_job");
	}

	public static void cancelFavoriteLeafletCheck()
	{
		JobManager
				.instance()
				.cancelAllForTag("favorite_new_leaflet_check_job");
	}

	public static void cancelFavoriteLeafletNotify()
	{
		JobManager
				.instance()
				.cancelAllForTag("favorite_new_leaflet_notify_job");
	}
}
