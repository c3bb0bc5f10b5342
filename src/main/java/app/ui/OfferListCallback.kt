/*
 * Handles list interactions for OfferListPlainActivity as a fragment-result listener, an item
 * listener and an offers-loaded listener. accept branches on mode. Mode 1 opens details for a
 * tapped Offer. Any other mode treats the item as a list index, then removes that offer from the
 * shopping list if its id is among the activity's favourite ids, and otherwise fetches shopping
 * lists. onFragmentResult turns result flags into feedback, progress or an error, and
 * onOffersLoaded marks the loaded offers as viewed and refreshes the adapter's favourites.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velvalix.app.R
import com.velvalix.app.model.Offer
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.ui.OfferListPlainActivity
import com.velvalix.app.ui.OfferListPlainActivity as OfferListView
import app.feedback.ListFeedback
import app.callback.Consumer as ItemListener
import app.listener.OffersLoadedListener
import app.navigation.Navigator as OfferNavigator
import app.presenter2.CallbackConsumer
import app.presenter2.CallbackDispatcher
import app.presenter2.SubscribeFunction as OfferActionCallback
import app.presenter2.OfferListErrorCallback
import app.presenter2.OfferListPresenter
import app.presenter2.PushNotificationRunnable2 as ScrollStateListener
import L1.l_2 as ErrorWrapper

/**
 * mode decides which branch accept takes for this instance; onFragmentResult and onOffersLoaded
 * ignore it.
 */
class OfferListCallback(
    val activity: OfferListPlainActivity,
    val mode: Int
) : FragmentResultListener,
    ItemListener, OffersLoadedListener {

    override fun accept(item: Any?) {
        if (mode == 1) {
            val offer = item as Offer
            val presenter = activity.presenterDelegate.presenter as OfferListPresenter
            // The presenter's provider is wrapped with the tapped offer's id as initial target, so
            // details open on that offer; offersProvider must be non-null at this point.
            val provider = OffersProvider(presenter.offersProvider!!).withInitTargetOfferId(offer.id)
            OfferNavigator.openOfferDetails(
                presenter.view,
                provider,
                "All offers of advertiser page"
            )
        } else {
            // The index is applied both to activity.offers and to the presenter provider's
            // offerList, so the two lists must share order and length.
            val index = item as Int
            val offer = activity.offers!![index] as Offer
            val shoppingListOfferIds = activity.favoriteIds
            val presenterDelegate = activity.presenterDelegate
            // An offer whose id is already among the favourite ids takes the removal path. A null
            // favourites set counts as not containing it and leads to the shopping-list fetch
            // instead.
            if (shoppingListOfferIds != null && shoppingListOfferIds.contains(offer.id)) {
                activity.getPresenterLazy().showProgress(true)
                val presenter = presenterDelegate.presenter as OfferListPresenter
                val provider = presenter.offersProvider
                if (provider != null) {
                    val offerList = provider.offerList
                    if (offerList != null) {
                        val listedOffer = offerList[index]
                        if (listedOffer != null) {
                            val removal = presenter.shoppingListRepository
                                .removeOffer(listedOffer, "All offers of advertiser page")
                                .g(if_.f_2.b)
                            val observed: xe.a_2 = He.f_2(removal, ze.b_2.a(), 1)
                            val disposeScheduler = ze.b_2.a()
                            // Both the completion and error callbacks receive the index so the
                            // presenter can act on that row; the error callback is wrapped in a
                            // CallbackConsumer before reaching the observer.
                            val onComplete = ScrollStateListener(presenter, index, 0)
                            val onErrorCallback = OfferListErrorCallback(presenter, index, 1)
                            val onError = CallbackConsumer(onErrorCallback, 3)
                            val observer = Ge.b_2(onError, 0, onComplete)
                            // A NullPointerException is rethrown unchanged; any other Throwable is
                            // passed to ErrorWrapper.k and the result is thrown.
                            try {
                                observed.e(He.i_2(observer, disposeScheduler))
                            } catch (exc: NullPointerException) {
                                throw exc
                            } catch (exc: Throwable) {
                                throw ErrorWrapper.k(
                                    exc, exc,
                                    "Actually not, but can't pass out an exception otherwise...", exc
                                )
                            }
                        }
                    }
                }
            } else {
                val presenter = presenterDelegate.presenter as OfferListPresenter
                val string = activity.getString(R.string.all_offers_of_advertiser_subpage)
                // The index is stored as selectedPosition before the fetch, and onFragmentResult
                // later reads it when showing the item-added feedback.
                val view = presenter.view as OfferListView?
                if (view != null) {
                    (view as OfferListPlainActivity).selectedPosition = index
                }
                val provider = presenter.offersProvider
                if (provider != null) {
                    val offerList = provider.offerList
                    if (offerList != null) {
                        val listedOffer = offerList[index]
                        if (listedOffer != null) {
                            // The success callback receives the index, the listed offer and the
                            // subpage label; failures go to a CallbackDispatcher.
                            val loading = presenter.shoppingListRepository.fetchShoppingLists().g(if_.f_2.b)
                            val observed: xe.r_2 = Le.d_2(loading, 2, ze.b_2.a())
                            val disposeScheduler = ze.b_2.a()
                            val onSuccessCallback = OfferActionCallback(
                                presenter,
                                index,
                                listedOffer,
                                string,
                                3
                            )
                            val onSuccess = CallbackConsumer(onSuccessCallback, 10)
                            val onError = CallbackDispatcher(8)
                            val observer = Ge.b_2(onSuccess, 1, onError)
                            try {
                                observed.e(Le.g_2(observer, disposeScheduler))
                            } catch (exc: NullPointerException) {
                                throw exc
                            } catch (exc: Throwable) {
                                throw ErrorWrapper.j(exc, "subscribeActual failed", exc)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentResult(key: String, result: Bundle) {
        // Flags are tested in this order and only the first true one acts, so a bundle with both
        // pageActionItemAdded and pageActionError set shows only the item-added feedback. Missing
        // keys read as false, so an empty bundle does nothing.
        if (result.getBoolean("pageActionItemAdded")) {
            ListFeedback.showItemAdded(activity, activity.selectedPosition, 100)
        } else if (result.getBoolean("pageActionItemRemoved")) {
            ErrorDialogHelper2.showCode(activity.getPresenterLazy(), 101)
        } else if (result.getBoolean("pageActionShowProgress")) {
            activity.getPresenterLazy().showProgress(true)
        } else if (result.getBoolean("pageActionError")) {
            val helper = activity.getPresenterLazy()
            // The error branch needs a "throwable" entry, because the cast fails when the value is
            // missing.
            helper.showError(100, result.get("throwable") as Throwable)
        }
    }

    override fun onOffersLoaded() {
        val presenter = activity.presenterDelegate.presenter as OfferListPresenter
        if (presenter.offersProvider != null) {
            // Collects every loaded offer id in list order and hands them to markOffersViewed; an
            // empty list is still passed on.
            val offerIds = arrayListOf<Number>()
            for (offer in presenter.offersProvider!!.offerList) {
                offerIds.add(offer.id)
            }
            presenter.offersRepository.markOffersViewed(offerIds)
        }
        val adapter = activity.adapter
        if (adapter != null) {
            // The adapter receives the activity's current favourite ids, and a full refresh
            // rebinds every row with them.
            adapter.favoriteIds = activity.favoriteIds
            activity.adapter!!.notifyDataSetChanged()
        }
    }
}
