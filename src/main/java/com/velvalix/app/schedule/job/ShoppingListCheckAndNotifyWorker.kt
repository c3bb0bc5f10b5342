/*
 * Runs as a WorkManager job that, inside a morning window, finds shopping list items whose
 * itemValidity is 3 or 4 and posts one local notification about them. doWork injects the three
 * managers and checks the clock and the "ignore_run_time_window" input to decide whether to look
 * at the lists. When it does, it calls notifyShoppingListItems and then trackBackgroundActivity,
 * and on every branch it asks MgWorkManager to reschedule before returning. The notification opens
 * the shopping list deep link and sends a tracking event, and the background-activity state names
 * match those FcmMessagingService sends for push receipts.
 */
package com.velvalix.app.schedule.job

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.logging.LoggerHolder
import app.shopping.AnalyticsTracker
import app.shopping.ShoppingListManager
import app.work.MgWorkManager

import com.velvalix.app.R
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.AppTrackingState

import javax.inject.Inject

import org.threeten.bp.LocalDateTime

class ShoppingListCheckAndNotifyWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var mShoppingListRepository: ShoppingListManager

    @Inject
    lateinit var mMgWorkManager: MgWorkManager

    @Inject
    lateinit var mTrackingRepository: AnalyticsTracker

    override fun doWork(): Result {
        // The fields are lateinit and the constructor leaves them unset, so injection has to run
        // before any of them is read.
        VelvalixApp.inject(this)
        // The flag defaults to false, so a plain scheduled run obeys the time window, while true
        // forces a check at any hour.
        val ignoreRunTimeWindow = inputData.getBoolean("ignore_run_time_window", false)
        val runStart = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0).withNano(0)
        val runEnd = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0).withNano(0)
            .plusMinutes(90).plusSeconds(59)
        var success = false

        // Only check between 9:00 and 10:30:59 unless the run window is ignored
        if (LocalDateTime.now().isAfter(runStart) && LocalDateTime.now().isBefore(runEnd) || ignoreRunTimeWindow) {
            // An exception from either call leaves success false, and if the notification step
            // throws, trackBackgroundActivity never runs.
            try {
                notifyShoppingListItems()
                trackBackgroundActivity()
                LoggerHolder.debug()
                success = true
            } catch (e: Exception) {
                LoggerHolder.verbose()
            }
        } else {
            // Outside the run window the work counts as done
            success = true
            LoggerHolder.info()
        }

        // Reschedule is called on success, failure and skipped runs alike.
        MgWorkManager.reschedule(mMgWorkManager)

        if (!success) {
            return Result.failure()
        }

        return Result.success()
    }

    /**
     * Gathers items with itemValidity 3 or 4 from every list. When none match, or
     * shoppingListDetails is null, nothing is posted and no event is sent.
     */
    private fun notifyShoppingListItems() {
        mShoppingListRepository.loadShoppingLists()
        val shoppingListDetails = mShoppingListRepository.shoppingListDetails
        val items = ArrayList<ShoppingListItem>()

        if (shoppingListDetails != null) {
            for (ssd in shoppingListDetails) {
                for (item in ssd.items) {
                    if (item.itemValidity == 3 ||
                        item.itemValidity == 4
                    ) {
                        items.add(item)
                    }
                }
            }
        }

        if (items.isNotEmpty()) {
            val notificationTicker = context.getString(R.string.shoppinglist_notification_ticker)

            val infoVerbs = ArrayList<ShoppingListItem>()
            for (item in items) {
                if (item.itemValidity == 3) {
                    infoVerbs.add(item)
                }
            }
            val infoVerbsSize = infoVerbs.size

            val infoNotExists = ArrayList<ShoppingListItem>()
            for (item in items) {
                if (item.itemValidity == 4) {
                    infoNotExists.add(item)
                }
            }
            val infoNotExistsSize = infoNotExists.size

            // The text depends on how the items split by validity. For example, 2 items with 3 and
            // none with 4 give the expired plural with count 2, while 1 of each falls through to
            // the generic missing string.
            val contentInfo1: String = when {
                infoVerbsSize == items.size ->
                    context.resources.getQuantityString(
                        R.plurals.info_shoppinglist_offers_are_expired,
                        infoVerbsSize, infoVerbsSize
                    )
                infoNotExistsSize == items.size ->
                    context.resources.getQuantityString(
                        R.plurals.info_shoppinglist_offers_not_exists,
                        infoNotExistsSize, infoNotExistsSize
                    )
                else -> context.resources.getString(R.string.info_shoppinglist_offers_missing)
            }

            // Character.toChars turns the supplementary code point into its two UTF-16 chars,
            // which a single Char could not hold.
            val contentInfo2 = contentInfo1 + String(Character.toChars(0x1F449))

            val dl = "velvalix://shoppinglist"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dl))
            intent.putExtra("app_launch_source", "Local notification")
            intent.putExtra("app_launch_source_title", notificationTicker)
            intent.putExtra("app_launch_source_message", contentInfo2)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces
            // its extras with this run's text.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(context, "com.velvalix.android.2.reminder.list")

            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(notificationTicker)
            builder.setContentText(contentInfo2)
            builder.setColor(ContextCompat.getColor(context, R.color.velvalix_green))
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The fixed id 100 means a later run replaces a shopping list notification that is
            // still showing instead of adding a second one.
            notificationManager.notify(
                100,
                builder.build()
            )

            mTrackingRepository.dispatchTrackingEvent(AppTrackingEvent(6000).withParam("Type", "Shopping list"))
        }
    }

    /**
     * Records the time and the task name as absolute tracking states, and only then calls
     * flushPendingStates, so both updates exist before the flush.
     */
    private fun trackBackgroundActivity() {
        mTrackingRepository.updateTrackingState(
            AppTrackingState("Last background activity")
                .withDateValueNow()
                .asAbsolute()
        )

        mTrackingRepository.updateTrackingState(
            AppTrackingState("Last background activity task")
                .withStringValue("Reminder list check")
                .asAbsolute()
        )

        mTrackingRepository.flushPendingStates()
    }
}
