/*
 * Turns push broadcasts into app state and notifications. A registration broadcast stores or
 * clears the push registration ID in GlobalPrefsRepository and hands it to Mixpanel. A receive
 * broadcast goes through showNotification, which checks the user's push setting, then
 * buildNotification. There, parseNotificationData reads the mp_* and mg_* extras into a
 * NotificationData, records a background-activity event and builds the tap intent through
 * buildNotificationIntent. buildNotification then picks a channel from the source and one of five
 * builders by SDK level. Every builder marks the result auto-cancel, and all notifications are
 * posted under ID 0.
 */
package com.velvalix.app.notifications;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.velvalix.android.R;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.mixpanel.android.mpmetrics.MPConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GCMReceiver extends BroadcastReceiver {

    /**
     * Builder for API 11 to 15. It has no big-text style and no color, and it always uses
     * defaultIcon as the small icon. The large icon is decoded from resources only when largeIcon
     * is not the -1 marker.
     */
    @TargetApi(11)
    private Notification buildHoneycombNotification(Context context, PendingIntent intent, NotificationData notificationData) {

        Notification.Builder b = new Notification.Builder(context)
                .setSmallIcon(notificationData.defaultIcon)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(intent);
        if (notificationData.largeIcon != -1) {
            b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationData.largeIcon));
        }
        // getNotification finishes the builder here, because Notification.Builder.build() exists
        // only from API 16.
        Notification n = b.getNotification();

        // OR-ing keeps the flags the builder already set and adds auto-cancel, so tapping the
        // notification dismisses it.
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        return n;
    }

    /**
     * Builder for API 26 and up, where every notification must name a channel. channelId comes
     * from buildNotification and matches one created by NotificationHelper. It adds the expandable
     * big-text style and a tint when color is set.
     */
    @SuppressLint("NewApi")
    @TargetApi(26)
    private Notification buildOreoNotification(Context context, PendingIntent intent, NotificationData notificationData, String channelId) {

        Notification n;
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(intent)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(notificationData.message));
        // With smallIcon at -1, as parseNotificationData passes it, the small icon falls back to
        // defaultIcon.
        b.setSmallIcon(notificationData.smallIcon != -1 ? notificationData.smallIcon : notificationData.defaultIcon);

        if (notificationData.largeIcon != -1) {
            b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationData.largeIcon));
        }
        if (notificationData.color != -1) {
            b.setColor(notificationData.color);
        }
        n = b.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        return n;
    }

    /**
     * Fallback for devices below API 11, built with the support library's NotificationCompat. It
     * sets the same fields as the Honeycomb builder.
     */
    @TargetApi(9)
    private Notification buildCompatNotification(Context context, PendingIntent intent, NotificationData notificationData) {
        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                .setSmallIcon(notificationData.defaultIcon)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(intent);
        if (notificationData.largeIcon != -1) {
            b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationData.largeIcon));
        }
        Notification n = b.build();

        n.flags |= Notification.FLAG_AUTO_CANCEL;
        return n;
    }

    /**
     * Builds the intent that fires when the notification is tapped. Without a CTA URL it opens the
     * app's launcher activity. With one, it sends an ACTION_VIEW intent for that URI, so whatever
     * activity handles the link opens. The extras tell the opened screen that a push launched it
     * and carry the push details.
     */
    private Intent buildNotificationIntent(Context context, String ctaUrl, String campaignId, String messageId, String title, String message, String mgCampaignId, String mpPayload) {
        Uri ctaUri = ctaUrl != null ? Uri.parse(ctaUrl) : null;
        Intent intent;
        String historyMsg;
        if (ctaUri == null) {
            intent = getLaunchIntent(context);
            // NEW_TASK allows starting the activity from outside an activity context. CLEAR_TOP
            // closes activities stacked above a launcher activity that is already running, instead
            // of adding another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            historyMsg = "Push notification";
        } else {
            intent = new Intent(Intent.ACTION_VIEW, ctaUri);
            historyMsg = "Push notification with deep link";
        }

        intent.putExtra("app_launch_source", historyMsg);
        // TextUtils.isEmpty skips both null and empty strings for these app_launch_source extras.
        // The mp_* values below are only null-checked, so an empty campaign ID is still forwarded.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("app_launch_source_title", title);
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("app_launch_source_message", message);
        }
        if (!TextUtils.isEmpty(mgCampaignId)) {
            intent.putExtra("app_launch_source_campaign_id", mgCampaignId);
        }


        // Forwards the Mixpanel campaign, message and raw payload extras unchanged, so the opened
        // activity sees the values the push carried.
        if (campaignId != null) {
            intent.putExtra("mp_campaign_id", campaignId);
        }
        if (messageId != null) {
            intent.putExtra("mp_message_id", messageId);
        }
        if (mpPayload != null) {
            intent.putExtra("mp", mpPayload);
        }

        return intent;
    }

    /**
     * Returns null when parseNotificationData finds no message; showNotification then posts
     * nothing.
     */
    @SuppressLint("ObsoleteSdkInt")
    private Notification buildNotification(Context context, Intent intent) {
        NotificationData notificationData = parseNotificationData(context, intent);
        if (notificationData == null) {
            return null;
        }

        if (MPConfig.a) {
            Timber.a("MG-GCMReceiver").a("MP GCM notification received: %s", notificationData.message);
        }

        // These IDs match the channels NotificationHelper creates. A source of "cashback" in any
        // letter case goes to the account channel; anything else, including a missing source, goes
        // to promo. Only the API 26 builder uses the channel.
        String channelId = "com.velvalix.android.4.promo";
        if (notificationData.source != null && notificationData.source.equalsIgnoreCase("cashback")) {
            channelId = "com.velvalix.android.1.account";
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every push and
        // overwrites its extras with the newest intent's, matching the single notification ID 0.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, 0, notificationData.contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The checks run from the newest API level down, so each device gets the richest builder
        // it supports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return buildOreoNotification(context, notificationPendingIntent, notificationData, channelId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return buildLollipopNotification(context, notificationPendingIntent, notificationData);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return buildJellyBeanNotification(context, notificationPendingIntent, notificationData);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return buildHoneycombNotification(context, notificationPendingIntent, notificationData);
        }
        return buildCompatNotification(context, notificationPendingIntent, notificationData);
    }


    /**
     * Builder for API 16 to 20. It adds the expandable big-text style but, like the Honeycomb
     * path, sets no color and always uses defaultIcon.
     */
    @TargetApi(16)
    @SuppressLint("NewApi")
    private Notification buildJellyBeanNotification(Context context, PendingIntent intent, NotificationData notificationData) {
        Notification result;

        Notification.Builder b = new Notification.Builder(context)
                .setSmallIcon(notificationData.defaultIcon)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(intent)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(notificationData.message));

        if (notificationData.largeIcon != -1) {
            b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationData.largeIcon));
        }

        result = b.build();

        result.flags |= Notification.FLAG_AUTO_CANCEL;

        return result;
    }

    /**
     * Builder for API 21 to 25. It matches the Oreo builder in small-icon fallback, large icon and
     * color, but has no channel.
     */
    @TargetApi(21)
    @SuppressLint("NewApi")
    private Notification buildLollipopNotification(Context context, PendingIntent intent, NotificationData notificationData) {
        Notification result;

        Notification.Builder b = new Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(intent)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(notificationData.message));
        b.setSmallIcon(notificationData.smallIcon != -1 ? notificationData.smallIcon : notificationData.defaultIcon);

        if (notificationData.largeIcon != -1) {
            b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationData.largeIcon));
        }
        if (notificationData.color != -1) {
            b.setColor(notificationData.color);
        }

        result = b.build();

        result.flags |= Notification.FLAG_AUTO_CANCEL;

        return result;
    }


    /**
     * Asks PackageManager for the app's own launcher intent, the target used when a push has no
     * CTA URL.
     */
    Intent getLaunchIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        return intent;
    }

    /**
     * Checks the extras in order. An error extra is only logged, even if an ID is also present. A
     * registration_id is saved to GlobalPrefsRepository and handed to Mixpanel. An unregistered
     * extra clears the saved ID by storing null.
     */
    private void handleRegistration(final Context context, Intent intent) {
        String registrationId = intent.getStringExtra("registration_id");

        if (intent.getStringExtra("error") != null) {
            Timber.a("MG-GCMReceiver").d("Error when registering for GCM: %s", intent.getStringExtra("error"));
        } else if (registrationId != null) {
            if (MPConfig.a) {
                Timber.a("MG-GCMReceiver").a("Registering GCM ID: %s", registrationId);
            }

            GlobalPrefsRepository globalPrefsRepository = new GlobalPrefsRepository(context);
            globalPrefsRepository.setPushRegistrationId(registrationId);

            MixpanelAPI.a(context.getApplicationContext(), "9cb99e4ecd0bc43947c8cb6cf2281737").c().b(registrationId);
        } else if (intent.getStringExtra("unregistered") != null) {
            if (MPConfig.a) {
                Timber.a("MG-GCMReceiver").a("Unregistering from GCM");
            }

            MixpanelAPI.a(context.getApplicationContext(), "9cb99e4ecd0bc43947c8cb6cf2281737").c().a();

            GlobalPrefsRepository globalPrefsRepository = new GlobalPrefsRepository(context);
            globalPrefsRepository.setPushRegistrationId(null);
        }

    }

    /**
     * Dispatches on the C2DM action string; any other action is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            handleRegistration(context, intent);
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            showNotification(context, intent);
        }
    }

    /**
     * Reads the push extras into a NotificationData, or returns null when mp_message is missing.
     * Tracking runs before that check, so silent pushes are still recorded. The color starts as
     * the mg2_primary resource. The title falls back first to the app label, then to a fixed text.
     */
    NotificationData parseNotificationData(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        String message = intent.getStringExtra("mp_message");
        String cta = intent.getStringExtra("mp_cta");
        CharSequence title = intent.getStringExtra("mp_title");
        String colorString = intent.getStringExtra("mp_color");
        String campaignId = intent.getStringExtra("mp_campaign_id");
        String messageId = intent.getStringExtra("mp_message_id");
        String mpPayload = intent.getStringExtra("mp");

        String mgSource = intent.getStringExtra("mg_source");
        String mgCampaignId = intent.getStringExtra("mg_campaign_id");

        int color = context.getResources().getColor(R.color.mg2_primary);
        // a push without a message is a silent push
        trackBackgroundActivity(context, message == null);

        if (colorString != null) {
            // Color.parseColor accepts forms such as "#FF0000" and named colors and throws
            // IllegalArgumentException otherwise. On failure the default color stays.
            try {
                color = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
            }
        }

        if (message == null) {
            return null;
        }

        // If the lookup throws, appInfo stays null, and without an mp_title the fixed text is
        // used.
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (title == null && appInfo != null) {
            title = packageManager.getApplicationLabel(appInfo);
        }
        if (title == null) {
            title = "A message for you";
        }

        // String.valueOf is needed because the title may be the app label, which is a CharSequence
        // rather than a String.
        Intent contentIntent = buildNotificationIntent(context, cta, campaignId, messageId, String.valueOf(title), message, mgCampaignId, mpPayload);

        // largeIcon and smallIcon are passed as -1, the marker the builders check, so the small
        // icon is ic_notification_guru and no large icon is drawn.
        return new NotificationData(R.drawable.ic_notification_guru, -1, -1, title, message, contentIntent, color, mgSource);
    }

    /**
     * Returns early when push notifications are turned off in GlobalPrefsRepository. Then nothing
     * is built, parsed or tracked.
     */
    private void showNotification(Context c, Intent intent) {
        Context context = c.getApplicationContext();
        GlobalPrefsRepository globalPrefsRepository = new GlobalPrefsRepository(context);
        if (!globalPrefsRepository.isPushNotificationsEnabled()) {
            return;
        }

        Notification n = buildNotification(context, intent);
        if (n != null) {
            NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // Every notification uses ID 0, so a new push replaces the one still showing
                // instead of adding another.
                nm.notify(0, n);
            }
        }
    }

    /**
     * Immutable bundle of everything the builders read. The builders treat -1 in largeIcon,
     * smallIcon or color as not set. The constructor is private, so only GCMReceiver code can
     * create one.
     */
    protected static class NotificationData {

        public final int defaultIcon;
        public final int largeIcon;
        public final int smallIcon;
        public final CharSequence title;
        public final String message;
        public final Intent contentIntent;
        public final int color;
        public final String source;

        private NotificationData(int defaultIcon, int largeIcon, int smallIcon, CharSequence title, String message, Intent contentIntent, int color, String source) {
            this.defaultIcon = defaultIcon;
            this.largeIcon = largeIcon;
            this.smallIcon = smallIcon;
            this.title = title;
            this.message = message;
            this.contentIntent = contentIntent;
            this.color = color;
            this.source = source;
        }
    }

    /**
     * Records the current UTC time, and whether the push was silent, as event properties passed to
     * the Mixpanel instance. A JSONException skips the remaining property but the Mixpanel calls
     * still run.
     */
    private void trackBackgroundActivity(Context context, boolean silentPush) {
        MixpanelAPI mixpanel = MixpanelAPI.a(context.getApplicationContext(), "9cb99e4ecd0bc43947c8cb6cf2281737");
        JSONObject eventProperties = new JSONObject();
        try {
            // Locale.US keeps the digits and separators fixed whatever the device locale. The UTC
            // time zone makes the literal Z suffix correct.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            eventProperties.put("Last background activity", simpleDateFormat.format(new Date()));
            eventProperties.put("Last background activity task", silentPush ? "Silent push notification received" : "Push notification received");
        } catch (JSONException e) {
        }
        mixpanel.c().a(eventProperties);
        mixpanel.a();
    }
}
