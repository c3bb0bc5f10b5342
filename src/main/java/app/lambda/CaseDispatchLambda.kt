/*
 * Dispatches a two-argument call to one of eight bodies chosen by caseIndex, casting p1, p2 and
 * captured to the types that body expects. The bodies post an event with a captured list, check a
 * flow's emitting context, join two bitmaps side by side, switch notifications for a favorite
 * advertiser or a saved search, fill the adapter of a recommended-advertisers view, read a value
 * from a captured map, and forward a file error to a captured handler. caseIndex and captured are
 * fixed at construction, so one instance always runs the same body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import android.graphics.Bitmap
import android.graphics.Canvas
import app.callbacks.IndexedListCallback
import app.entries.AdvertiserEntry
import app.leaflet.AdvertiserCardAdapter
import app.leaflet.AdvertiserGridAdapter
import app.navigation.Navigator
import org.greenrobot.eventbus.EventBus
import app.presenter.NotificationPermissionChecker
import app.presenter2.CombinedPageImage
import app.presenter2.CompositeCallback
import app.presenter2.FavoriteAlertRunnable
import app.presenter2.FavoriteKeywordsPresenter
import app.presenter2.FavoritesPresenter
import app.presenter2.FunctionConsumer3
import app.presenter2.SearchSubscriptionCallback
import app.presenter2.SearchSubscriptionTask
import app.shopping.SearchSubscriptionDeleter
import app.ui.AdvertiserClickAction
import app.ui.ErrorDialogHelper
import app.ui.FavoriteKeywordsFragment
import app.ui.FavoritesFragment
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.SearchSubscription
import com.velvalix.app.ui.RecommendedAdvertisersPartView
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import presentation.AdvertiserListView

// Two-argument callback whose body is chosen by caseIndex; captured is the
// object that body works on.
class CaseDispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * A p1, p2 or captured of the wrong type throws ClassCastException. Cases 1, 2 and 6 return a
     * value (an Int, a CombinedPageImage and the entry's value); every other case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val key = p1 as String
                // p2 is cast to a nullable Int, so a null passes through to the posted
                // IndexedListCallback unchanged.
                val value = p2 as Int?
                EventBus.getDefault().post(IndexedListCallback(value, 9, captured as List<*>))
                Unit
            }
            1 -> {
                // Case 1 is one fold step over the emitting context: acc counts elements that
                // match the collector's own context. For example, if both the Job and the
                // dispatcher match, a fold starting at 0 ends at 2.
                val acc = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val other = (captured as SafeCollector<*>).collectContext[key]
                // Jobs are compared by ancestry rather than by identity, because a flow may emit
                // from inside nested scope coroutines that belong to the collecting job.
                if (key === Job) {
                    // walk up through scope coroutines to the job that emitted the value
                    val caller = (other as Job?)
                    var walk: Job? = element as Job
                    var current: Job? = null
                    while (walk != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine; a plain child coroutine therefore fails the check below.
                        if (walk === caller || walk !is ScopeCoroutine<*>) { current = walk; break }
                        val cand = walk.parent
                        // Reaching a root without meeting the collector's job leaves current null,
                        // so the check passes only if the collector also has no Job.
                        if (cand == null) { current = null; break }
                        walk = cand
                    }
                    check(current === caller) {
                        "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $current, expected child of $caller.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // A Job counts toward acc only when the collector has one.
                    if (caller != null) acc + 1 else acc
                } else {
                    // Any other mismatched element returns Int.MIN_VALUE, which stays negative
                    // through the later increments of the fold.
                    if (element !== other) Int.MIN_VALUE else acc + 1
                }
            }
            2 -> {
                val a = p1 as Bitmap
                val b = p2 as Bitmap
                // RGB_565 has no alpha channel, so transparent pixels in either input lose their
                // transparency in the result.
                val kind = Bitmap.Config.RGB_565
                val ratio: Float; val result: Bitmap
                // With equal heights the images are placed side by side unscaled; for example, a
                // 100x200 and a 50x200 give a 150x200 result with a ratio of 100/150, about 0.667.
                if (a.getHeight() == b.getHeight()) {
                    val w = a.getWidth() + b.getWidth()
                    val h = a.getHeight()
                    ratio = (a.getWidth().toFloat() / w)
                    result = Bitmap.createBitmap(w, h, kind)
                    val canvas = Canvas(result)
                    canvas.drawBitmap(a, 0f, 0f, null)
                    canvas.drawBitmap(b, a.getWidth().toFloat(), 0f, null)
                    // Both inputs are recycled here, so the caller must not draw or read a or b
                    // after this call.
                    if (!a.isRecycled()) a.recycle()
                    if (!b.isRecycled()) b.recycle()
                } else {
                    // b is scaled to a's height while keeping its aspect ratio; for example, a
                    // 100x200 and a 50x100 give newWidth = rint(200/100*50) = 100, a 200x200
                    // result and a ratio of 0.5.
                    val newWidth = Math.rint((a.getHeight().toFloat() / b.getHeight() * b.getWidth()).toDouble()).toFloat().toInt()
                    val newHeight = a.getHeight()
                    val w = a.getWidth() + newWidth
                    val h = a.getHeight()
                    ratio = (a.getWidth().toFloat() / w)
                    val scaled = Bitmap.createScaledBitmap(b, newWidth, newHeight, true)
                    // b can be released once the scaled copy exists; the scaled copy is released
                    // after it has been drawn.
                    if (!b.isRecycled()) b.recycle()
                    result = Bitmap.createBitmap(w, h, kind)
                    val canvas = Canvas(result)
                    canvas.drawBitmap(a, 0f, 0f, null)
                    canvas.drawBitmap(scaled, a.getWidth().toFloat(), 0f, null)
                    if (!a.isRecycled()) a.recycle()
                    if (!scaled.isRecycled()) scaled.recycle()
                }
                // ratio is the fraction of the combined width taken by the left image.
                CombinedPageImage(result, ratio)
            }
            3 -> {
                val advertiser = p1 as Advertiser
                val favorite = p2 as Boolean
                val fragment = captured as FavoritesFragment
                val firstModePresenter = fragment.presenterDelegate.getPresenter() as FavoritesPresenter
                // The repository update runs only when notifications are enabled and the presenter
                // reports the tip as shown; every other path ends in the permission prompt or the
                // settings screen below.
                val willShow = NotificationPermissionChecker(fragment.requireContext()).areNotificationsEnabled()
                if (willShow) {
                    val show = fragment.presenterDelegate.getPresenter() as FavoritesPresenter
                    if (show.isTipShown(fragment.requireContext())) {
                        (fragment.errorLogger.value as ErrorDialogHelper).showLoading()
                        val presenter = fragment.presenterDelegate.getPresenter() as FavoritesPresenter
                        val advRepo = presenter.favoriteAdvertiserRepository
                        // The repository result is chained through the calls below, and observed.e
                        // receives a consumer built from CompositeCallback together with
                        // FavoriteAlertRunnable as the cleanup, both carrying the same advertiser
                        // and flag.
                        val restored = (advRepo.setFavoriteNotifications(advertiser.id, favorite))
                            .g(if_.f_2.b)
                        val observed = He.f_2(restored, ze.b_2.a(), 1)
                        val cleanup = FavoriteAlertRunnable(presenter, advertiser, favorite)
                        val merged = CompositeCallback(presenter, advertiser, favorite)
                        val done = FunctionConsumer3(merged, 4)
                        observed.e(Ge.b_2(done, 0, cleanup))
                        return Unit
                    }
                }
                val presenter = fragment.presenterDelegate.getPresenter() as FavoritesPresenter
                // If the prompt with index 0 has not been shown, the view is asked to check
                // permission; otherwise the channel notification settings are opened.
                if (!presenter.favoriteAdvertiserList.wasNotificationPromptShown(0)) {
                    val v = presenter.view as FavoritesFragment?
                    if (v != null) (v as AdvertiserListView<*>).checkNotificationPermission()
                } else {
                    val isNotificationEnabled = presenter.navigator
                    val view = presenter.view
                    val clearFlag = presenter.referrer
                    Navigator.openChannelNotificationSettings(view, clearFlag)
                }
                Unit
            }
            4 -> {
                val subscription = p1 as SearchSubscription
                val notifyEnabled = p2 as Boolean
                val fragment = captured as FavoriteKeywordsFragment
                val presenter = fragment.presenterDelegate.getPresenter() as FavoriteKeywordsPresenter
                val needsChannel = NotificationPermissionChecker(fragment.requireContext()).areNotificationsEnabled()
                if (needsChannel) {
                    val check = fragment.presenterDelegate.getPresenter() as FavoriteKeywordsPresenter
                    // Case 4 also requires the named favorites channel to be enabled, in addition
                    // to app notifications, before it touches the repository.
                    if (NotificationPermissionChecker(fragment.requireContext()).isChannelEnabled("com.velvalix.android.3.favorites")) {
                        (fragment.tracker.value as ErrorDialogHelper).showLoading()
                        // The two branches differ only in their mode numbers: true uses deleter 0,
                        // task 0, callback 1 and code 20; false uses 1, 1, 0 and 21.
                        if (notifyEnabled) {
                            val presenter2 = fragment.presenterDelegate.getPresenter() as FavoriteKeywordsPresenter
                            // Returning when the view is null skips the repository call, although
                            // showLoading has already run.
                            if (presenter2.view == null) return Unit
                            val r = presenter2.mFavoriteKeywRepo
                            // The deferred operation is built while holding the repository's
                            // monitor, so it is not created at the same time as another block that
                            // locks the same repository.
                            val deferred = synchronized(r) {
                                (He.b_2(0, SearchSubscriptionDeleter(r, subscription, 0)))
                            }
                            val consumer = deferred.g(if_.f_2.b)
                            val observed = He.f_2(consumer, ze.b_2.a(), 1)
                            val task = SearchSubscriptionTask(presenter2, subscription, 0)
                            val done = SearchSubscriptionCallback(presenter2, subscription, 1)
                            val consumer2 = FunctionConsumer3(done, 20)
                            observed.e(Ge.b_2(consumer2, 0, task))
                            return Unit
                        }
                        val presenter3 = fragment.presenterDelegate.getPresenter() as FavoriteKeywordsPresenter
                        if (presenter3.view == null) return Unit
                        val r = presenter3.mFavoriteKeywRepo
                        val deferred = synchronized(r) {
                            (He.b_2(0, SearchSubscriptionDeleter(r, subscription, 1)))
                        }
                        val consumer = deferred.g(if_.f_2.b)
                        val observed = He.f_2(consumer, ze.b_2.a(), 1)
                        val task = SearchSubscriptionTask(presenter3, subscription, 1)
                        val done = SearchSubscriptionCallback(presenter3, subscription, 0)
                        val consumer2 = FunctionConsumer3(done, 21)
                        observed.e(Ge.b_2(consumer2, 0, task))
                        return Unit
                    }
                }
                val presenter3 = fragment.presenterDelegate.getPresenter() as FavoriteKeywordsPresenter
                // This fallback matches case 3 but reads the prompt state from offersRepository.
                if (!presenter3.offersRepository.wasNotificationPromptShown(0)) {
                    val v = presenter3.view as FavoriteKeywordsFragment?
                    if (v != null) (v as AdvertiserListView<*>).checkNotificationPermission()
                } else {
                    val isNotificationEnabled = presenter3.navigator
                    val view = presenter3.view
                    val clearFlag = presenter3.referrer
                    Navigator.openChannelNotificationSettings(view, clearFlag)
                }
                Unit
            }
            5 -> {
                val loader = p1 as ya.x_2
                @Suppress("UNCHECKED_CAST")
                val advertisers = p2 as List<Advertiser>
                val view = captured as RecommendedAdvertisersPartView
                // Two columns use the grid adapter; any other column count uses the card adapter.
                if (view.columnCount == 2) {
                    val adapter = RecommendedAdvertisersPartView.adapterFor(view) as AdvertiserGridAdapter
                    adapter.imageLoader = loader
                    adapter.advertisers = advertisers
                    adapter.clickListener = AdvertiserClickAction(advertisers, view)
                    adapter.longClickListener = view.advertiserAdapter
                } else {
                    val adapter = RecommendedAdvertisersPartView.adapterFor(view) as AdvertiserCardAdapter
                    adapter.imageLoader = loader
                    adapter.advertisers = advertisers
                    adapter.clickListener = AdvertiserClickAction(view, advertisers)
                    adapter.longClickListener = view.advertiserAdapter
                    // Only the card adapter gets the clickable flag from hasItems and the call to
                    // h() after its fields are set.
                    adapter.clickable = view.hasItems
                    adapter.h()
                }
                Unit
            }
            6 -> {
                val entryId = p1 as String
                @Suppress("UNCHECKED_CAST")
                val data = captured as java.util.LinkedHashMap<String, AdvertiserEntry>
                val entry = data.get(entryId)
                // A missing key and a null value both throw IllegalArgumentException; p2 is
                // ignored in this case.
                entry?.value ?: throw IllegalArgumentException("Required value was null.")
            }
            else -> {
                // Every caseIndex outside 0 to 6, negative values included, lands here.
                val file = p1 as java.io.File
                val exception = p2 as java.io.IOException
                @Suppress("UNCHECKED_CAST")
                val onError = captured as (java.io.File, java.io.IOException) -> OnErrorAction
                val shouldContinue = onError.invoke(file, exception)
                // Only TERMINATE throws, using the exception built by wf.m_2 for the file; any
                // other action returns Unit.
                if (shouldContinue == OnErrorAction.TERMINATE) {
                    throw wf.m_2(file, null, null)
                }
                Unit
            }
        }
    }
}
