/*
 * Handles item callbacks from a search results screen and results from child fragments. With
 * position 0, the accepted value is an Offer, and its details open on a provider that targets that
 * offer. With any other position, the value is an index into the fragment's offers; that offer is
 * removed from the shopping list when it is already selected and added otherwise. Removal and list
 * loading run on the io scheduler and report back on the main thread through presenter callbacks
 * that get the index. Fragment results turn flags into messages, progress or an error.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velvalix.app.model.Offer
import com.velvalix.app.provider.OffersProvider
import He.f_2 as ScheduledCompletable
import He.i_2 as SchedulingCompletableObserver
import L1.l_2 as ErrorWrapping
import app.callback.Consumer as ItemCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import Ge.b_2 as CallbackObserver
import app.presenter2.SubscribeFunction as AddOfferHandler
import com.velvalix.app.provider.ConsumerAdapter
import app.presenter2.CallbackDispatcher as FailureConsumer
import app.presenter2.ReminderTask as IndexedAction
import app.presenter2.ErrorCallback2 as IndexedErrorHandler
import app.presenter2.SearchResultsPresenter
import app.navigation.Navigator
import io.reactivex.rxjava3.schedulers.Schedulers as WorkerSchedulers
import Le.d_2 as ScheduledSingle
import Le.g_2 as SchedulingSingleObserver
import support.OfferMessages

class OffersListener(
    val fragment: SearchFilterFragment,
    val position: Int
) : ItemCallback, FragmentResultListener {

    /**
     * The argument's type depends on position, and a null value fails at the !! checks below.
     */
    override fun accept(offer: Any?) {
        when(position) {
            0 -> {
                val selected = offer as Offer?
                val presenter = fragment.presenterHolder.presenter as SearchResultsPresenter?
                selected!!
                presenter!!
                // Wraps the presenter's provider with the target id so the details screen starts
                // at this offer; the presenter's provider must be non-null.
                val provider = OffersProvider(presenter.offersProvider!!).withInitTargetOfferId(
                    selected.id
                )
                Navigator.openOfferDetailsWithOptions(
                    presenter.view,
                    provider,
                    presenter.searchTerm,
                    null,
                    presenter.source
                )
            }
            else -> {
                val pos = offer as Int?
                if (fragment.offers.isEmpty()) {
                    return
                }
                // Guards the index against the fragment's list: with 5 offers, index 5 returns and
                // index 4 goes on.
                if (pos!! > fragment.offers.size - 1) {
                    return
                }
                val offer = fragment.offers[pos] as Offer
                val presenterHolder = fragment.presenterHolder
                // Offers that are already selected are removed from the shopping list. All other
                // offers are added to it.
                if (fragment.selectedOfferIds != null && fragment.selectedOfferIds!!.contains(offer.id)) {
                    fragment.getViewModel().showLoading(true)
                    val presenter = (presenterHolder.presenter as SearchResultsPresenter?)!!
                    val offerList = presenter.offersProvider?.offerList
                    // The index is checked again against the presenter's list, because that is the
                    // list the offer is read from.
                    if (offerList.isNullOrEmpty() || pos > offerList.size - 1) {
                        return
                    }
                    val offer2 = presenter.offersProvider?.offerList?.get(pos) ?: return
                    // Remove the offer on the worker scheduler and hand the result back on the main scheduler
                    val tracking = presenter.shoppingListRepository.removeOffer(
                        offer2,
                        presenter.source ?: ""
                    ).subscribeOn(WorkerSchedulers.io())
                    val observed = ScheduledCompletable(tracking, MainSchedulers.mainThread(), 1)
                    val mainScheduler = MainSchedulers.mainThread()
                    // Both callbacks get the presenter and the index, so completion and failure
                    // are reported for the item at pos.
                    val onComplete = IndexedAction(presenter, pos, 0)
                    val onError = ConsumerAdapter(13, IndexedErrorHandler(presenter, pos, 1))
                    val observer = CallbackObserver(onError, 0, onComplete)
                    // A NullPointerException propagates as it is; any other Throwable is passed to
                    // ErrorWrapping.k, and the value it returns is thrown.
                    try {
                        observed.subscribe(SchedulingCompletableObserver(observer, mainScheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ErrorWrapping.k(
                            e,
                            e,
                            "Actually not, but can't pass out an exception otherwise...",
                            e
                        )
                    }
                } else {
                    val presenter = presenterHolder.presenter as SearchResultsPresenter?
                    val code = pos
                    // Read before the shopping list check; it only reaches the handler on the path
                    // where lists have to be loaded first.
                    val advertiser = fragment.getString(2132018120)
                    // The index is stored as pendingCount on the presenter's view even if the
                    // bounds check below then returns; onFragmentResult reads pendingCount for the
                    // message shown after an add.
                    presenter!!
                    (presenter.view as SearchFilterFragment?)?.pendingCount = code
                    val offerList = presenter.offersProvider?.offerList
                    if (offerList.isNullOrEmpty() || code > offerList.size - 1) {
                        return
                    }
                    val offer = presenter.offersProvider?.offerList?.get(code) ?: return
                    if (presenter.shoppingListId != null) {
                        //there is already a shopping list created
                        (presenter.view as SearchFilterFragment?)?.let { it.getViewModel().showLoading(true) }
                        // With a known list id, the offer is added at once, after the view shows
                        // loading.
                        presenter.addOfferToShoppingList(
                            code,
                            presenter.shoppingListId!!,
                            offer
                        )
                    } else {
                        //there is no shopping list created yet
                        val loading = presenter.shoppingListRepository.fetchShoppingLists()
                            .subscribeOn(WorkerSchedulers.io())
                        val observed = ScheduledSingle(loading, 2, MainSchedulers.mainThread())
                        val mainScheduler = MainSchedulers.mainThread()
                        // The handler gets the index, the offer and the advertiser string, so it
                        // can add the offer once the lists are loaded.
                        val onSuccess = ConsumerAdapter(18, AddOfferHandler(presenter, code, offer, advertiser, 4))
                        val onError = FailureConsumer(13)
                        val observer = CallbackObserver(onSuccess, 1, onError)
                        try {
                            observed.subscribe(SchedulingSingleObserver(observer, mainScheduler))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            // Same error handling as the removal path, but with ErrorWrapping.j.
                            throw ErrorWrapping.j(e, "subscribeActual failed", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Flags are tested in this order and the first true one wins, so a bundle with both the add
     * and remove flags shows only the add message. A bundle with no flag set does nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("pageActionItemAdded")) {
            OfferMessages.showAfterAdd(fragment, fragment.pendingCount, 100)
        } else if (result.getBoolean("pageActionItemRemoved")) {
            ErrorDialogHelper2.showCode(fragment.getViewModel(), 101)
        } else if (result.getBoolean("pageActionShowProgress")) {
            fragment.getViewModel().showLoading(true)
        } else if (result.getBoolean("pageActionError")){
            // When the error flag is set, the bundle has to carry a Throwable under "throwable",
            // or the cast throws.
            fragment.getViewModel().showThrowable(100, result["throwable"] as Throwable)
        }
    }
}
