/*
 * Handles three callbacks for a notification reminder sheet. A numeric result adds the sheet's
 * target item to a shopping list. A dismissal uses the construction-time kind to update the push
 * notification setting. A checkbox change records tracking state. Every branch reaches the owner's
 * presenter by casting it to ShoppingListItemPresenter, so the owner must hold that presenter
 * type. The add path first asks the parent page to show progress, then picks a repository call by
 * the owner's type, builds a request and subscribes presenter callbacks to it.
 */
package app.ui

import androidx.core.os.bundleOf
import app.presenter2.ActionConsumer
import app.presenter2.ActivityStateRunnable
import app.presenter2.SearchResultHandler as ShoppingListItemCallback
import app.presenter2.ShoppingListItemPresenter
import app.navigation.Navigator
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.Offer
import com.velvalix.app.repository.model.AppTrackingState

/**
 * owner supplies the fragment, presenter and item fields that every callback reads; kind is read
 * only in h, where it chooses how a dismissal changes push notifications.
 */
class StoreActionHandler(
    val owner: NotificationReminderSheet,
    val kind: Int,
) : fa.b_2, fa.e_2, fa.h_2 {
    /**
     * result is cast to Int, so a null or non-Int value throws ClassCastException before anything
     * is sent. The Int becomes the first argument of each repository add call.
     */
    override fun e(result: Any?) {
        val value = result as Int
        // Let the parent page show its progress indicator.
        owner.parentFragmentManager.setFragmentResult(
            "requestKey",
            bundleOf("pageActionShowProgress" to true),
        )

        // owner.type chooses the item model: 1 is a leaflet page, 0 an offer, 2 a cashback and 3
        // an ad collection. targetShoppingListItem is cast to the matching class, so a mismatch
        // throws. Any other type sends the progress result and starts no request.
        when (owner.type) {
            1 -> {
                with(owner.presenterHolder.presenter as ShoppingListItemPresenter) {
                    // Only the leaflet page request also carries the owner's title (empty when
                    // null), its page and its empty text.
                    val request = shoppingListRepository.addLeafletPage(
                        value,
                        targetShoppingListItem as Leaflet,
                        owner.title.orEmpty(),
                        owner.leafletPage,
                        owner.emptyText,
                        commonSource.orEmpty()
                    )
                        .g(if_.f_2.b)
                    val observed: xe.a_2 = He.f_2(request, ze.b_2.a(), 1)
                    // Each branch builds its callback and runnable from the same presenter with
                    // its own integer codes. They pair as 2 and 4 with 1 here, 3 and 3 with 0 for
                    // offers, 1 and 6 with 3 for cashback, and 0 and 5 with 2 for ad collections.
                    observed.e(
                        Ge.b_2(ActionConsumer(ShoppingListItemCallback(this, 2), 4), 0, ActivityStateRunnable(this, 1))
                    )
                }
            }
            0 -> {
                with(owner.presenterHolder.presenter as ShoppingListItemPresenter) {
                    val request = shoppingListRepository.addOffer(
                        value,
                        targetShoppingListItem as Offer,
                        commonSource.orEmpty()
                    )
                        .g(if_.f_2.b)
                    val observed: xe.a_2 = He.f_2(request, ze.b_2.a(), 1)
                    observed.e(
                        Ge.b_2(ActionConsumer(ShoppingListItemCallback(this, 3), 3), 0, ActivityStateRunnable(this, 0))
                    )
                }
            }
            2 -> {
                with(owner.presenterHolder.presenter as ShoppingListItemPresenter) {
                    val request = shoppingListRepository.addCashback(
                        value,
                        targetShoppingListItem as Cashback,
                        commonSource.orEmpty()
                    )
                        .g(if_.f_2.b)
                    val observed: xe.a_2 = He.f_2(request, ze.b_2.a(), 1)
                    // Unlike the leaflet and offer branches, the cashback and ad collection
                    // branches wrap the observer with this scheduler before subscribing.
                    val mainThread = ze.b_2.a()
                    val observer = Ge.b_2(
                        ActionConsumer(ShoppingListItemCallback(this, 1), 6),
                        0,
                        ActivityStateRunnable(this, 3)
                    )
                    // Hops to the main thread once more before the presenter is notified.
                    try {
                        observed.e(He.i_2(observer, mainThread))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
            }
            3 -> {
                with(owner.presenterHolder.presenter as ShoppingListItemPresenter) {
                    val request = shoppingListRepository.addLeafletCampaign(
                        value,
                        targetShoppingListItem as AdCollection,
                        commonSource.orEmpty()
                    )
                        .g(if_.f_2.b)
                    val observed: xe.a_2 = He.f_2(request, ze.b_2.a(), 1)
                    val mainThread = ze.b_2.a()
                    val observer = Ge.b_2(
                        ActionConsumer(ShoppingListItemCallback(this, 0), 5),
                        0,
                        ActivityStateRunnable(this, 2)
                    )
                    // Hops to the main thread once more before the presenter is notified.
                    try {
                        observed.e(He.i_2(observer, mainThread))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
            }
        }
    }

    /**
     * kind 2 runs the system dialog handling and then enables push notifications. kind 3 disables
     * them, and kind 4 checks permissions before enabling. Any other kind disables them.
     */
    override fun h() {
        when (kind) {
            2 -> {
                owner.handleNotificationSystemDialog()
                (owner.presenterHolder.presenter as ShoppingListItemPresenter)
                    .updatePushNotification(true)
            }
            3 -> {
                (owner.presenterHolder.presenter as ShoppingListItemPresenter)
                    .updatePushNotification(false)
            }
            4 -> {
                val permissionHelper = owner.permissionChecker
                val hasNotificationEnabled = permissionHelper.isNotificationEnabled()

                // When notifications are off entirely, only the system dialog handling runs. The
                // reminder list channel's settings open only when notifications are on but that
                // channel is off. In both cases the setting is then enabled.
                if (!hasNotificationEnabled) {
                    owner.handleNotificationSystemDialog()
                } else if (!permissionHelper.isChannelEnabled("com.velvalix.android.2.reminder.list")) {
                    val presenter = owner.presenterHolder.presenter as ShoppingListItemPresenter
                    Navigator.openChannelNotificationSettings(
                        presenter.view,
                        "com.velvalix.android.2.reminder.list"
                    )
                }

                (owner.presenterHolder.presenter as ShoppingListItemPresenter)
                    .updatePushNotification(true)
            }
            else -> {
                (owner.presenterHolder.presenter as ShoppingListItemPresenter)
                    .updatePushNotification(false)
            }
        }
    }

    /**
     * checked is cast to Boolean, so null or another type throws. The tracking state is updated
     * and flushed before the permission check, so it is recorded whatever the permission result.
     */
    override fun k(checked: Any?) {
        val isChecked = checked as Boolean
        val pushNotificationRepository =
            (owner.presenterHolder.presenter as ShoppingListItemPresenter).pushNotificationRepository
        pushNotificationRepository.trackingRepository
            .updateTrackingState(AppTrackingState("Push notifications").withBooleanValue(isChecked))
        pushNotificationRepository.trackingRepository.flushPendingStates()

        // Only when the box is unchecked and g0.g_2.f returns false for the POST_NOTIFICATIONS
        // permission is the system-dialog-shown flag reset to false.
        if (!isChecked && !g0.g_2.f(owner.requireActivity(), "android.permission.POST_NOTIFICATIONS")) {
            (owner.presenterHolder.presenter as ShoppingListItemPresenter)
                .pushNotificationRepository
                .setSystemDialogShown(false)
        }
    }
}
