/*
 * Routes callbacks from CampaignListByIndustryActivity to its CampaignListPresenter. The
 * callbackType fixed at construction decides what accept expects: an Industry to filter the
 * campaign list, an AdCollection to track and open, or an adapter position whose campaign is saved
 * or removed. For saving and removing, the shopping-list repository does the work on the IO
 * scheduler and reports back on the main thread. As a FragmentResultListener, the same object
 * turns flags in a result bundle into feedback on the activity's result handler. Every branch
 * looks up the presenter from the activity's presenter holder when it runs, so a presenter must
 * already be attached.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velvalix.app.api.APIClient
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Industry
import com.velvalix.app.ui.CampaignListByIndustryActivity
import helpers.PageActionHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import listeners.Consumer
import app.presenter2.CampaignListPresenter
import app.presenter2.SubscribeFunction

/**
 * A callbackType of 1 treats the result as an Industry and 2 as an AdCollection. Any other value
 * treats it as an adapter position.
 */
class CampaignListListener(private val activity: CampaignListByIndustryActivity, private val callbackType: Int) : FragmentResultListener,
    Consumer {
    override fun accept(result: Any?) {
        when (callbackType) {
            1 -> {
                val industry = result as Industry
                val mPresenter =
                    activity.presenterHolder.getPresenter() as CampaignListPresenter
                val id = industry.id
                // Until allCampaigns has loaded, an industry selection is dropped without any
                // change to the screen.
                if (mPresenter.allCampaigns != null) {
                    mPresenter.filteredCampaigns.clear()
                    // An id of -1 shows the complete list and leaves filteredCampaigns empty.
                    if (id == -1) {
                        (mPresenter.view as CampaignListByIndustryActivity?)?.showCampaigns(
                            (mPresenter.apiClient as APIClient).picasso.picasso,
                            mPresenter.allCampaigns!!
                        )
                        mPresenter.setContentShown(true)
                    } else {
                        // Only the first campaign whose industry id matches is kept, so at most
                        // one entry is shown. For campaigns with industry ids [3, 5, 3] and id 3,
                        // only the first campaign is shown.
                        val match = mPresenter.allCampaigns?.firstOrNull { it.industry?.id == id }
                        if (match != null) {
                            val list = arrayListOf(match)
                            // The one-item list replaces filteredCampaigns, and the return below
                            // skips the fallback display.
                            mPresenter.filteredCampaigns = list
                            (mPresenter.view as CampaignListByIndustryActivity?)?.showCampaigns(
                                (mPresenter.apiClient as APIClient).picasso.picasso,
                                list
                            )
                            mPresenter.setContentShown(true)
                            return
                        }
                        (mPresenter.view as CampaignListByIndustryActivity?)?.showCampaigns(
                            (mPresenter.apiClient as APIClient).picasso.picasso,
                            mPresenter.filteredCampaigns
                        )
                        mPresenter.setContentShown(true)
                    }
                }
            }
            2 -> {
                val collection = result as AdCollection
                val mPresenter =
                    activity.presenterHolder.getPresenter() as CampaignListPresenter
                // The click is tracked before navigation, and both calls use the presenter's
                // source.
                mPresenter.trackingRepository.trackAdCollectionClick(collection, mPresenter.source)
                mPresenter.navigationManager.handleAdCollectionClick(
                    mPresenter.view,
                    collection,
                    null,
                    mPresenter.source
                )
            }
            else -> {
                // The position is unwrapped with !!, so a null result throws. Without an adapter,
                // or when the item at that position is not an AdCollection, nothing happens.
                val position = result as Int?
                val adapter = activity.adapter
                val item: Any? =
                    adapter?.itemAt(position!!)
                if (item is AdCollection) {
                    val favorites = activity.favoriteIds
                    val presenter = activity.presenterHolder
                    //if this campaign is already saved, it is deleted
                    if (favorites != null && favorites.contains((item as AdCollection).id)) {
                        // The loading state is shown before the request starts. Success and
                        // failure both report back to the presenter with the same position.
                        activity.getResultHandler().showLoading(true)
                        val mPresenter = presenter.getPresenter() as CampaignListPresenter
                        val intValue = position!!
                        mPresenter.getShoppingListRepository()
                            .removeLeafletCampaign(item as AdCollection, "All campaigns page")
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { mPresenter.onAdCollectionRemoved(intValue) },
                                { error -> mPresenter.onPageActionError(intValue, error) }
                            )
                        // Returning here keeps a saved campaign from also going through the add
                        // path.
                        return
                    }
                    val mPresenter = presenter.getPresenter() as CampaignListPresenter
                    val intValue = position!!
                    // The string is resolved before the request and passed to SubscribeFunction
                    // together with the position and the campaign.
                    val disclaimer = activity.getString(2132018120)
                    (mPresenter.view as CampaignListByIndustryActivity?)?.unusedCount = intValue
                    mPresenter.getShoppingListRepository()
                        .fetchShoppingLists()
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { lists ->
                                SubscribeFunction(mPresenter, intValue, item as AdCollection, disclaimer, 0).invoke(lists)
                            },
                            { error -> mPresenter.onPageActionError(intValue, error) }
                        )
                }
            }
        }
    }

    /**
     * The flags are checked in order and only the first true one is acted on. A bundle with none
     * of them set does nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("pageActionItemAdded")) {
            PageActionHelper.showItemAdded(
                activity,
                activity.unusedCount, 300
            )
        } else if (result.getBoolean("pageActionItemRemoved")) {
            ErrorDialogHelper2.showCode(activity.getResultHandler(), 301)
        } else if (result.getBoolean("pageActionShowProgress")) {
            activity.getResultHandler().showLoading(true)
        } else if (result.getBoolean("pageActionError")) {
            // The throwable entry is cast without a null check, so an error bundle must carry it.
            activity.getResultHandler().showThrowable(300, result["throwable"] as Throwable)
        }
    }
}
