/*
 * Receives Firebase Cloud Messaging traffic and either hands each message to Airship or builds a
 * notification itself from Mixpanel-style data keys. onMessageReceived drops Adjust
 * uninstall-detection payloads and then takes one of two branches. The Airship branch maps the
 * channel key and processes the message synchronously. The data branch reads the "mp_*", "mg_*"
 * and attachment extras, checks user preferences, builds a NotificationPayload and turns it into a
 * posted notification. Both branches call trackPushReceipt, which writes last-background-activity
 * profile properties through Mixpanel's EU endpoints, and onNewToken passes a refreshed token to
 * the Airship push manager.
 */
package com.velvalix.app.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils

import androidx.core.content.ContextCompat

import analytics.ClientConfig as MixpanelApiConfig
import analytics.MixpanelClient
import app.logging.LoggerHolder
import app.notification.NotificationPayload
import app.shopping.AppPreferences
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

import com.adjust.sdk.Util
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

class FcmMessagingService : FirebaseMessagingService() {

    /**
     * Assigned at the start of the data branch and read later in the same call with !!, so that
     * assignment has to stay ahead of the channel selection.
     */
    private var userPreferences: AppPreferences? = null

    override fun onMessageReceived(message: RemoteMessage) {
        LoggerHolder.debug(message.toString())

        // These payloads return before any tracking, so they never show a notification or count as
        // a receipt.
        if (Util.isAdjustUninstallDetectionPayload(message.data)) {
            return
        }

        // When this check on the data passes, the message takes the Airship branch; otherwise it
        // is handled as a data message.
        if (PushMessage(message.data).g()) {
            var channelName = message.data.getOrDefault("com.urbanairship.notification_channel", null)

            // Map the channel sent with the push to the app's notification channel
            channelName = when (channelName) {
                "favorite",
                "searchagent" -> "com.velvalix.android.3.favorites"
                "shoppinglist" -> "com.velvalix.android.2.reminder.list"
                "cashback" -> "com.velvalix.android.1.account"
                "cashbackcampaign" -> "com.velvalix.android.5.cashback.campaigns"
                else -> channelName
            }

            // The mapped id is written back into the data before the Airship integration reads the
            // message. Unknown or missing values pass through unchanged.
            message.data["com.urbanairship.notification_channel"] = channelName

            // Runs after the channel id is rewritten, so Airship reads the mapped channel.
            AirshipFirebaseIntegration.processMessageSync(applicationContext, message)

            // Messages in this branch are always tracked as visible pushes, whatever their
            // content.
            trackPushReceipt(applicationContext, silent = false)
        } else {
            // Handle service data message
            val i = Intent()
            // Copying the message into an Intent lets each key be read as a string extra, and a
            // missing key gives null.
            i.putExtras(message.toIntent())

            userPreferences = AppPreferences(applicationContext)

            // The switch defaults to true. Returning here happens before trackPushReceipt, so a
            // user who turned it off gets neither a notification nor a receipt.
            if (!userPreferences!!.prefs.getBoolean(
                    "promo_alerts_enabled",
                    true
                )
            ) {
                return
            }

            val pm = applicationContext.packageManager
            val message = i.getStringExtra("mp_message")
            val link = i.getStringExtra("mp_cta")
            var title: CharSequence? = i.getStringExtra("mp_title")
            val color = i.getStringExtra("mp_color")
            val mixpanelCampaign = i.getStringExtra("mp_campaign_id")
            val mixpanelMessage = i.getStringExtra("mp_message_id")
            val mixpanelPayload = i.getStringExtra("mp")
            val source = i.getStringExtra("mg_source")
            val campaignId = i.getStringExtra("mg_campaign_id")
            val attachmentUrl = i.getStringExtra("attachment_url")
            var colorValue = ContextCompat.getColor(applicationContext, R.color.velvalix_green)

            // A push without mp_message is tracked as silent, and its payload stays null, so no
            // notification follows.
            trackPushReceipt(applicationContext, silent = message == null)

            if (color != null) {
                try {
                    // An unparsable value leaves the green default in place.
                    colorValue = Color.parseColor(color)
                } catch (ex: IllegalArgumentException) {
                    // Unhandled
                }
            }

            val payload: NotificationPayload? = if (message != null) {
                var ai: ApplicationInfo? = null
                try {
                    ai = pm.getApplicationInfo(applicationContext.packageName, 0)
                } catch (ignore: PackageManager.NameNotFoundException) {
                }

                // The title falls back from mp_title to the app label, and to a fixed text if the
                // package info cannot be read.
                if (title == null && ai != null) {
                    title = pm.getApplicationLabel(ai)
                }

                if (title == null) {
                    title = "A message for you"
                }

                val uri = if (link != null) Uri.parse(link) else null

                // Only known schemes are opened as deep link, everything else starts the app
                val intent = if ((uri == null) || uri.scheme == null
                    || !listOf("velvalix", "http", "https").contains(uri.scheme)
                    || !uri.toString().replace(uri.scheme!!, "").startsWith("://")) {
                    applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)!!.apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("app_launch_source", "Push notification")
                    }
                } else {
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("app_launch_source", "Push notification with deep link")
                        if (!TextUtils.isEmpty(title)) {
                            putExtra("app_launch_source_title", title.toString())
                        }
                        if (!TextUtils.isEmpty(message)) {
                            putExtra("app_launch_source_message", message)
                        }
                        if (!TextUtils.isEmpty(campaignId)) {
                            putExtra("app_launch_source_campaign_id", campaignId)
                        }
                        if (mixpanelCampaign != null) {
                            putExtra("mp_campaign_id", mixpanelCampaign)
                        }
                        if (mixpanelMessage != null) {
                            putExtra("mp_message_id", mixpanelMessage)
                        }
                        if (mixpanelPayload != null) {
                            putExtra("mp", mixpanelPayload)
                        }
                    }
                }

                NotificationPayload(title, message, intent, colorValue, source, attachmentUrl)
            } else {
                // Treat this as a silent push
                null
            }

            // Returning null from this block, as the favorite and searchagent branches do when
            // favorite alerts are off, leaves notification null, so nothing is posted.
            val notification = payload?.let { payload ->
                val messageTo = payload.message

                if (MixpanelApiConfig.debug) {
                    LoggerHolder.debug(messageTo)
                }

                val source = payload.source
                // Sources compare case-insensitively: "Favorite" and "searchagent" go to the
                // favorites channel, "cashback" to the account channel, and any other or missing
                // source to the promo channel.
                val channelName = when {
                    source.equals("favorite", ignoreCase = true) -> {
                        if (userPreferences!!.prefs.getBoolean(
                                "favorite_alerts_enabled",
                                true
                            )) "com.velvalix.android.3.favorites"
                        else return@let null
                    }
                    source.equals("cashback", ignoreCase = true) -> "com.velvalix.android.1.account"
                    source.equals("searchagent", ignoreCase = true) -> {
                        if (userPreferences!!.prefs.getBoolean(
                                "favorite_alerts_enabled",
                                true
                            )) "com.velvalix.android.3.favorites"
                        else return@let null
                    }
                    source == null -> "com.velvalix.android.4.promo"
                    else -> "com.velvalix.android.4.promo"
                }

                // Request code 0 with FLAG_UPDATE_CURRENT means a matching PendingIntent from an
                // earlier push takes this push's extras.
                val pi = PendingIntent.getActivity(applicationContext, 0, payload.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val builder = Notification.Builder(applicationContext, channelName)
                    .setTicker(messageTo)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(payload.title)
                    .setContentText(messageTo)
                    .setContentIntent(pi)
                    .setStyle(Notification.BigTextStyle().bigText(messageTo))
                    .apply {
                        setSmallIcon(R.drawable.ic_notification)
                    }

                // The image is fetched synchronously with 10-second connect and read limits. A
                // decoded bitmap replaces the BigTextStyle with BigPictureStyle and also becomes
                // the large icon, while any failure keeps the text style.
                if (payload.imageUrl != null) {
                    try {
                        val imageUrl = URL(payload.imageUrl)
                        val connection = imageUrl.openConnection()
                        connection.connectTimeout = 10000
                        connection.readTimeout = 10000
                        val bitmap = try {
                            connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                        } finally {
                            (connection as? HttpURLConnection)?.disconnect()
                        }
                        if (bitmap != null) {
                            builder.setStyle(Notification.BigPictureStyle().bigPicture(bitmap))
                            builder.setLargeIcon(bitmap)
                        }
                    } catch (e: Exception) {
                        // Ignore errors
                    }
                }

                // -1 is skipped, so an mp_color of "#FFFFFFFF", which parses to -1, leaves the
                // notification without a color.
                if (payload.color != -1) {
                    builder.setColor(payload.color)
                }

                val notification = builder.build()

                // FLAG_AUTO_CANCEL makes a tap on the notification also dismiss it.
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

                notification
            }

            if (notification != null) {
                val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 0 means each new data-message notification replaces the one before
                // it.
                val id = 0
                nm.notify(id, notification)
            }
        }
    }

    /**
     * The token is written to the push manager's bTokenString only inside the UAirship.j callback,
     * and only when UAirship.v or UAirship.w is true.
     */
    override fun onNewToken(token: String) {
        Autopilot.c(applicationContext)

        if (UAirship.v || UAirship.w) {
            UAirship.j { airship -> airship.pushManager.bTokenString = token }
        }
    }

    companion object {
        /**
         * Gets the Mixpanel client and points its track, engage and groups endpoints at the EU
         * host. It then identifies the people profile with the current distinct id, sets two
         * profile properties and flushes.
         */
        private fun trackPushReceipt(context: Context, silent: Boolean) {
            val ctx = context.applicationContext
            val euStorageToken = LocalConfig.MIXPANEL_TOKEN_EU
            val mixpanelApi = MixpanelClient.getInstance(ctx, euStorageToken, LocalConfig.MIXPANEL_TOKEN_LEGACY, LocalConfig.MIXPANEL_TRACK_AUTOMATIC_EVENTS)

            // Send the data to the EU endpoints
            mixpanelApi?.apply {
                config.eventsEndpoint = MixpanelApiConfig.buildEndpoint("https://api-eu.mixpanel.com" + "/track/", config.ipGeolocation)
                config.peopleEndpoint = MixpanelApiConfig.buildEndpoint("https://api-eu.mixpanel.com" + "/engage/", config.ipGeolocation)
                config.groupsEndpoint = MixpanelApiConfig.buildEndpoint("https://api-eu.mixpanel.com" + "/groups/", config.ipGeolocation)
            }

            mixpanelApi?.people?.identify(mixpanelApi.identity.distinctId())

            val props = JSONObject()
            try {
                // Formatting in UTC makes the literal 'Z' suffix correct, and Locale.US keeps the
                // digits ASCII whatever the device locale.
                val addPropJsonDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                addPropJsonDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                props.put("Last background activity", addPropJsonDateFormat.format(Date()))
                // The task text separates silent pushes from shown ones, and both property names
                // match the states the shopping list worker records.
                props.put("Last background activity task", if (silent) "Silent push notification received" else "Push notification received")
            } catch (ignore: JSONException) {
            }

            mixpanelApi!!.people.set(props)
            mixpanelApi.flush()
        }
    }
}
