package app.presenter;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.velvalix.app.notifications.NotificationHelper;

/**
 * Whether the app may show notifications: at all (the system switch, and on Android 13 on the
 * permission) and on one channel, named by its id.
 */
public final class NotificationPermissionChecker {
    public static final String PREFS = "notification_permission";

    public final Context context;

    public NotificationPermissionChecker(Context context) {
        this.context = context;
    }

    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean isEnabled() {
        return areNotificationsEnabled();
    }

    public boolean isNotificationEnabled() {
        return areNotificationsEnabled();
    }

    /** The permission is granted and notifications are switched on. */
    public boolean isGranted() {
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return areNotificationsEnabled();
    }

    /** Notifications are on and the channel is not blocked; a channel not yet made counts as on. */
    public boolean isChannelEnabled(String channelId) {
        if (!areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    public boolean hasAccount(String channelId) {
        return isChannelEnabled(channelId);
    }

    /** Whether the user should be asked to turn notifications on for this channel. */
    public boolean shouldShowRationale(String channelId) {
        return !isChannelEnabled(channelId);
    }

    /**
     * With notifications off system-wide the in-app settings cannot take effect: the system's
     * notification settings for the app are opened instead and true is returned.
     */
    public boolean check() {
        if (areNotificationsEnabled()) {
            return false;
        }
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    public void setupChannels() {
        if (Build.VERSION.SDK_INT >= 26) {
            new NotificationHelper(context).createChannels();
        }
    }

    /** Keeps the current system state, so a later change can be told apart. */
    public void storePermissionState() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enabled", areNotificationsEnabled()).apply();
    }
}
