/*
 * Shows one favorites notification when the job's extras carry the
 * favorite_new_favorite_flights_map string, then logs a tracking event and records background
 * activity. Only the presence of that extra matters: the title and text come from string
 * resources, not from the extra's content. Tapping the notification opens
 * FavoritesOverviewActivity on top of its parent stack, with extras naming the launch source. The
 * job returns SUCCESS whether or not a notification was shown.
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
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.FavoritesOverviewActivity;

import javax.inject.Inject;

public class FavoriteNewLeafletNotifyJob extends Job
{
    @Inject
    TrackingRepository trackingRepository;
    /**
     * A fixed id, so a new notification replaces any one still showing from an earlier run instead
     * of adding a second.
     */
    private final int notificationId = 501;

    private void showNotification(String title, String text)
    {
        int notifyId = notificationId;
        Intent i = new Intent(getContext(), FavoritesOverviewActivity.class);
        i.putExtra("app_launch_source", "Local notification");
        i.putExtra("app_launch_source_title", title);
        i.putExtra("app_launch_source_message", text);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        stackBuilder.addParentStack(FavoritesOverviewActivity.class);
        stackBuilder.addNextIntent(i);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // replaces its extras with the current title and text.
        PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), "com.velvalix.android.3.favorites");
        // setDefaults(-1) turns on every default flag (sound, vibration, lights), BigTextStyle
        // lets the long text expand, and auto-cancel removes the notification once it is tapped.
        builder.setSmallIcon(R.drawable.ic_notification_guru)
                .setContentTitle((CharSequence) title)
                .setContentText(text)
                .setColor(getContext().getResources().getColor(R.color.mg2_primary))
                .setContentIntent(pIntent)
                .setDefaults(-1)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);

        NotificationManager mgr = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null; in that case nothing is shown and no error is raised.
        if (mgr != null)
        {
            mgr.notify(notifyId, builder.build());
        }
    }

    private void trackBackgroundActivity()
    {
        trackingRepository.trackState(new AppTrackingState("Last background activity").withCurrentTime().asAbsolute());
        trackingRepository.trackState(new AppTrackingState("Last background activity task").withValue("Favorites notify").asAbsolute());
        trackingRepository.persistTrackingState();
        trackingRepository.flushTracking();
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params)
    {
        VelvalixApp.inject(this);
        String notificationContent = params.getExtras().getString("favorite_new_favorite_flights_map", (String)null);
        if (notificationContent != null)
        {
            showNotification(getContext().getString(R.string.favorites_management_new_leaflet_notification_title), getContext().getString(R.string.favorites_management_new_leaflet_notification));
            // Event code 6000 with type "Favorites alert" is logged only when a notification was
            // shown.
            trackingRepository.trackEvent(new AppTrackingEvent(6000).withParam("Type", "Favorites alert"));
            trackBackgroundActivity();
        }
        return Result.SUCCESS;
    }
}
