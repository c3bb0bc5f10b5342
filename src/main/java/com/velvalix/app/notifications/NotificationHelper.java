/*
 * Registers the app's four notification channels: account, reminder list, favorites and promo.
 * Each gets a localized name from string resources, default importance, lights, vibration and a
 * badge. The constructor fetches the NotificationManager once, and createChannels reuses it for
 * every channel. GCMReceiver posts to the account and promo IDs, so those strings must stay in
 * step.
 */
package com.velvalix.app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.velvalix.android.R;

public class NotificationHelper extends ContextWrapper {

    NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * These settings must be set before createNotificationChannel. Once a channel exists, the
     * system keeps the user's choices and ignores later changes to lights, vibration or badge.
     */
    private void configureChannel(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(getResources().getColor(R.color.mg_blue_01));
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }

    /**
     * NotificationChannel exists only from API 26, so this must run only on such devices. Creating
     * a channel whose ID already exists updates its name instead of adding a duplicate, so
     * repeated calls are fine.
     */
    public void createChannels() {
        String account = getString(R.string.notification_channel_name_account);
        NotificationChannel channelAccount = new NotificationChannel("com.velvalix.android.1.account", account, NotificationManager.IMPORTANCE_DEFAULT);
        configureChannel(channelAccount);
        notificationManager.createNotificationChannel(channelAccount);

        String reminder = getString(R.string.notification_channel_name_reminder_list);
        NotificationChannel channelReminderList = new NotificationChannel("com.velvalix.android.2.reminder.list", reminder, NotificationManager.IMPORTANCE_DEFAULT);
        configureChannel(channelReminderList);
        notificationManager.createNotificationChannel(channelReminderList);

        String favorite = getString(R.string.notification_channel_name_favorites);
        NotificationChannel channelFavorites = new NotificationChannel("com.velvalix.android.3.favorites", favorite, NotificationManager.IMPORTANCE_DEFAULT);
        configureChannel(channelFavorites);
        notificationManager.createNotificationChannel(channelFavorites);

        String promo = getString(R.string.notification_channel_name_promo);
        NotificationChannel channelPromo = new NotificationChannel("com.velvalix.android.4.promo", promo, NotificationManager.IMPORTANCE_DEFAULT);
        configureChannel(channelPromo);
        notificationManager.createNotificationChannel(channelPromo);
    }
}
