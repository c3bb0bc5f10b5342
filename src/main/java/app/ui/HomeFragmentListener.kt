/*
 * Routes several events from the industry campaigns screen to the HomeCampaignsPresenter, with the
 * branch fixed by the kind given at construction. As a Consumer, accept reads its value as a
 * teaser collection, a filter item, a campaign collection or an adapter position, depending on
 * kind. As i0_2, f reacts to fragment result bundles. Teaser and campaign clicks are tracked
 * before they are reported or navigated. Position clicks either remove an already saved collection
 * or load shopping lists for adding, each through a reactive chain whose callbacks go back to the
 * presenter. Every path casts the holder's presenter to HomeCampaignsPresenter, so that cast must
 * hold before events arrive.
 */
package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.i0_2
import com.velvalix.app.api.APIClient
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.manip.AdCollectionsForIndustry
import com.velvalix.app.model.Industry
import listeners.Consumer
import app.presenter2.SubscribeFunction
import app.presenter2.ErrorConsumer
import app.presenter2.FunctionConsumer
import app.presenter2.PushNotificationRunnable
import app.presenter2.SearchErrorHandler
import app.presenter2.HomeCampaignsPresenter
import helpers.PageActionHelper

/**
 * kind selects one branch of accept for the lifetime of the instance: 0, 3 and 4 have their own
 * branches, and every other value handles an adapter position.
 */
class HomeFragmentListener(val fragment: IndustryCampaignsFragment, val kind: Int) : Consumer, i0_2 {

    override fun accept(value: Any?) {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                // Kind 0 is a teaser click. The cast allows null, but the collection is forced
                // non-null below, so a null value throws before anything is tracked or sent.
                val collection = value as AdCollection?
                val presenter = fragment.presenterHolder.getPresenter() as HomeCampaignsPresenter
                presenter.getTrackingRepository().trackAdCollectionClick(collection!!, "Home page teaser area")
                // Navigation is left to whatever listens for "request_key" on the parent fragment
                // manager; this branch only posts the clicked flag, the collection and the source.
                fragment.parentFragmentManager.setFragmentResult("request_key", bundleOf("ad_collection_clicked" to true, "target_ad_collection" to collection, "source" to "Home page teaser area"))
            }
            3 -> {
                // Kind 3 is a filter chip: the item's id and name become the Industry passed to
                // the presenter.
                val filterItem = value as FilterItem
                val presenter = fragment.presenterHolder.getPresenter() as HomeCampaignsPresenter
                // The presenter's filter shows the first loaded group of that industry (all for id
                // -1), as the fragment's own filter chips do.
                presenter.filterIndustry(Industry(filterItem.id, filterItem.name))
            }
            4 -> {
                val collection = value as AdCollection?
                val presenter = fragment.presenterHolder.getPresenter() as HomeCampaignsPresenter
                presenter.getTrackingRepository().trackAdCollectionClick(collection!!, presenter.commonSource)
                // Kind 4 is a campaign click. industryIndex ends as the position of the collection
                // inside one industry's list, not the industry's position in presenter.industries.
                var industryIndex: Int? = null
                val industries = presenter.industries
                if (industries != null) {
                    val iterator = industries.iterator()
                    while (iterator.hasNext()) {
                        val industryCampaigns = iterator.next() as AdCollectionsForIndustry
                        // Keeps the first found index; an industry without collections resets it
                        if (industryIndex == null || industryIndex == -1) {
                            val adCollections = industryCampaigns.adCollections
                            if (adCollections != null) {
                                // indexOfFirst gives -1 when the id is absent, so the search
                                // continues into the next industry. Example: lists with ids [5, 7]
                                // and [9, 12], clicked id 12: the first gives -1, the second gives
                                // 1, and 1 is kept for the rest of the loop.
                                industryIndex = adCollections.indexOfFirst { it.id == collection.id }
                            } else {
                                // A null list sets null, and the next industry searches again. The
                                // result is null when there are no industries or the last industry
                                // searched has no list, and -1 when no list contains the id.
                                industryIndex = null
                            }
                        }
                    }
                }
                // The navigator receives null, -1 or a position, as computed above, together with
                // the presenter's common source.
                presenter.navigator.handleAdCollectionClick(presenter.view, collection, industryIndex, presenter.commonSource)
            }
            else -> {
                // For every other kind the value is an adapter position. With no adapter, item
                // stays null and nothing happens.
                val position = value as Int?
                var item: Any? = null
                val adapter = fragment.adapter
                if (adapter != null) {
                    item = adapter.itemAt(position!!)
                }
                if (item is AdCollection) {
                    val savedIds = fragment.selectedCollectionIds
                    val presenterHolder = fragment.presenterHolder
                    // A collection already listed in selectedCollectionIds is removed; otherwise
                    // the add flow below runs. A null id set always takes the add flow.
                    if (savedIds != null && savedIds.contains(item.id)) {
                        // Progress is shown before the removal starts. The completion and error
                        // callbacks are both built with the presenter and the clicked position.
                        fragment.pageActionController.showProgress(true)
                        val presenter = presenterHolder.getPresenter() as HomeCampaignsPresenter
                        val index = position!!
                        // Runs on the io scheduler and delivers on the main thread
                        val subscribed = presenter.getShoppingListRepository().removeLeafletCampaign(item, "Home page campaigns area").g(if_.f_2.b)
                        val mainScheduler = ze.b_2.a()
                        val observed: xe.a_2 = He.f_2(subscribed, mainScheduler, 1)
                        val observerScheduler = ze.b_2.a()
                        val onComplete = PushNotificationRunnable(presenter, index, 0)
                        val errorHandler = SearchErrorHandler(presenter, index, 1)
                        val onError = FunctionConsumer(errorHandler, 13)
                        val observer = Ge.b_2(onError, 0, onComplete)
                        try {
                            observed.e(He.i_2(observer, observerScheduler))
                            // Returning here keeps the add flow below from starting after a
                            // removal has been subscribed.
                            return
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            // NullPointerException passes through unchanged; any other failure
                            // while subscribing is wrapped and rethrown.
                            throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                        }
                    }
                    val presenter = presenterHolder.getPresenter() as HomeCampaignsPresenter
                    val index = position!!
                    // The string resource is read now and handed to the success callback together
                    // with the position and item.
                    val message = fragment.getString(2132018120)
                    val view = presenter.view as IndustryCampaignsFragment?
                    if (view != null) {
                        // campaignCount on the view is set to the clicked position before loading.
                        // f later passes campaignCount to PageActionHelper.showItemAdded, tying
                        // that message to this position.
                        view.campaignCount = index
                    }
                    // Shopping lists are fetched first. On success, SubscribeFunction gets the
                    // presenter, position, item and message; errors go to ErrorConsumer.
                    val subscribed = presenter.getShoppingListRepository().fetchShoppingLists().g(if_.f_2.b)
                    val mainScheduler = ze.b_2.a()
                    val observed: xe.r_2 = Le.d_2(subscribed, 2, mainScheduler)
                    val observerScheduler = ze.b_2.a()
                    val loadedCallback = SubscribeFunction(presenter, index, item, message, 2)
                    val onSuccess = FunctionConsumer(loadedCallback, 12)
                    val onError = ErrorConsumer(8)
                    val observer = Ge.b_2(onSuccess, 1, onError)
                    try {
                        observed.e(Le.g_2(observer, observerScheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw L1.l_2.j(e, "subscribeActual failed", e)
                    }
                }
            }
        }
    }

    /**
     * Only the first flag found true is acted on, checked in the order added, removed, progress,
     * error. Example: a bundle with both pageActionItemAdded and pageActionError true only shows
     * the item-added message.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        val fragment = this.fragment
        if (bundle.getBoolean("pageActionItemAdded")) {
            PageActionHelper.showItemAdded(fragment, fragment.campaignCount, 300)
        } else if (bundle.getBoolean("pageActionItemRemoved")) {
            ErrorDialogHelper2.showResult(fragment.pageActionController, 301)
        } else if (bundle.getBoolean("pageActionShowProgress")) {
            fragment.pageActionController.showProgress(true)
        } else if (bundle.getBoolean("pageActionError")) {
            val controller = fragment.pageActionController
            // The error case expects a Throwable under "throwable". A missing or different value
            // makes this cast throw.
            controller.showError(300, bundle.get("throwable") as Throwable)
        }
    }

    fun onTeaserFavoriteChanged(value: Any?) {
        val collection = value as AdCollection?
        val fragment = this.fragment
        // Tracking runs only while the fragment has a binding and the collection id is not -1.
        if (fragment.binding != null && (collection == null || collection.id != -1)) {
            val presenter = fragment.presenterHolder.getPresenter() as HomeCampaignsPresenter
            val teaser = collection!!
            // The impression is recorded only while the presenter still has a view.
            if (presenter.view != null) {
                presenter.getTrackingRepository().trackAdCollectionImpression(teaser, "Home page teaser area")
            }
        }
    }
}
