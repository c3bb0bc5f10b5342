/*
 * Runs as a scheduled background job that works only between 09:00 and 10:30 local time. In that
 * window it loads the reminder list with a blocking call, keeps the items whose flight valid-to
 * date is today or earlier, and shows one notification counting them. When any such item exists it
 * also logs a tracking event, and after a successful check it records background activity.
 * onRunJob always reschedules through MgJobManager before returning, and returns FAILURE only when
 * the check or the tracking threw.
 */
package com.velvalix.app.schedule.job;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.evernote.android.job.Job;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.helper.DateTimeHelper;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.ui.ReminderListActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class ReminderListCheckAndNotifyJob extends Job
{
    @Inject
    ReminderListRepository reminderListRepository;

    @Inject
    TrackingRepository trackingRepository;

    private void showReminderNotification(List<ReminderListItem> alertedItems)
    {
        // A fixed id, so each new reminder notification replaces the one shown before.
        int notifyId = 100;
        String title = getContext().getString(R.string.reminder_list_notification_title);
        // The plural form is chosen by the item count, and the same count is passed as the format
        // argument. In English, three items pick the "other" form, filled with 3.
        String text = getContext().getResources().getQuantityString(R.plurals.reminder_list_notification_text, alertedItems.size(), alertedItems.size());

        Intent i = new Intent(getContext(), ReminderListActivity.class);
        i.putExtra("app_launch_source", "Local notification");
        i.putExtra("app_launch_source_title", title);
        i.putExtra("app_launch_source_message", text);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        stackBuilder.addParentStack(ReminderListActivity.class);
        stackBuilder.addNextIntent(i);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes
        // its extras with the current title and text.
        PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), "com.velvalix.android.2.reminder.list");
        builder.setSmallIcon(R.drawable.ic_notification_guru)
            .setContentText(text)
            .setContentTitle((CharSequence) title)
            .setColor(getContext().getResources().getColor(R.color.mg2_primary))
            .setContentIntent(pIntent)
            .setAutoCancel(true);

        NotificationManager mgr = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mgr != null)
        {
            mgr.notify(notifyId, builder.build());
        }
    }

    /**
     * Compares dates only. The limit is tomorrow, so limit.isAfter(validTo) holds when validTo is
     * today or earlier. Example: with today the 10th, the limit is the 11th; a validTo of the 10th
     * or the 9th gives true, and a validTo of the 11th gives false. Items already past their end
     * date therefore count too.
     */
    private boolean isExpiringSoon(ReminderListItem i)
    {
        LocalDate validTo = DateTimeHelper.toLocalDate(i.getFlight().getValidTo());
        LocalDate limit = LocalDate.now().plusDays(1L);
        return limit.isAfter(validTo);
    }

    private void trackBackgroundActivity()
    {
        trackingRepository.trackState(new AppTrackingState("Last background activity").withCurrentTime().asAbsolute());
        trackingRepository.trackState(new AppTrackingState("Last background activity task").withValue("Reminder list check").asAbsolute());
        trackingRepository.persistTrackingState();
        trackingRepository.flushTracking();
    }

    private void checkReminderList()
    {
        // Blocks for the first emitted list; an empty stream throws, and onRunJob catches it. The
        // notification and the event both happen inside this call, before trackBackgroundActivity
        // runs.
        final List<ReminderListItem> activeFlightsFromList = (List<ReminderListItem>) reminderListRepository.getItems().toBlocking().first();
        List<ReminderListItem> expiringFlightsFromList = new ArrayList<>();
        for (ReminderListItem i : activeFlightsFromList)
        {
            if (isExpiringSoon(i))
            {
                expiringFlightsFromList.add(i);
            }
        }
        // When nothing expires, no notification is shown and no event is logged.
        if (!expiringFlightsFromList.isEmpty())
        {
            showReminderNotification(expiringFlightsFromList);
            trackingRepository.trackEvent(new AppTrackingEvent(6000).withParam("Type", "Reminder list"));
        }
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params)
    {
        VelvalixApp.inject(this);
        // The window runs from today 09:00 to 10:30 with both bounds exclusive, so a run at
        // exactly 09:00:00.000 is deferred; a deferral still returns SUCCESS.
        LocalDateTime desiredStart = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0).withNano(0);
        LocalDateTime desiredEnd = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0).withNano(0).plusMinutes(90L);
        boolean isSuccess = true;

        boolean needToReschedule = !(LocalDateTime.now().isAfter(desiredStart) && LocalDateTime.now().isBefore(desiredEnd));

        if (!needToReschedule)
        {
            try
            {
                checkReminderList();
                trackBackgroundActivity();
            }
            catch (Exception e)
            {
                Timber.a(e, "Exception running ReminderListCheckAndNotifyJob:");
                isSuccess = false;
            }
        }
        else
        {
            Timber.c("Deferring ReminderListCheckAndNotifyJob as it is in the wrong time window now.");
        }

        // reschedule for next time
        MgJobManager.scheduleReminderJob();

        // The next run was scheduled above regardless of the outcome.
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
