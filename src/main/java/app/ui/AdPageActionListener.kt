/*
 * Handles item events and page-action results for a SearchResultsFragment2 on behalf of its
 * FavoriteCampaignsPresenter. With kind 1 an event carries an AdCollection, which is tracked and
 * then handed to the navigator. With any other kind it carries a position into the owner's
 * searchResults: the ad collection there is removed from the shopping list when its id is already
 * in favoriteIds, and added otherwise. The remove and add requests report back through presenter
 * callbacks built with that position. Results later arrive as a Bundle in f, whose flags choose
 * the progress, result, error or item-added display.
 */
package app.ui

import android.os.Bundle
import app.presenter2.SubscribeFunction as AddToListCallback
import app.presenter2.FavoriteCampaignsPresenter
import app.presenter2.FunctionConsumer
import app.presenter2.ReminderRunnable as PositionAction
import app.presenter2.ErrorCallback as PositionErrorCallback
import app.ui.listener.OnItemListener
import app.ui.pageaction.FragmentItemAdded
import com.velvalix.app.R
import com.velvalix.app.model.AdCollection

class AdPageActionListener(
    private val owner: SearchResultsFragment2,
    private val kind: Int
) : androidx.fragment.app.i0_2, OnItemListener {

    override fun onItem(o: Any?) {
        val b = owner
        // kind decides the argument's type: 1 expects an AdCollection, and any other value expects
        // an Int position; a mismatch fails at the cast with ClassCastException.
        when (kind) {
            1 -> {
                val adCollection = o as AdCollection
                val presenter = b.presenterDelegate.i() as FavoriteCampaignsPresenter
                presenter.trackingRepo.trackAdCollectionClick(adCollection, presenter.targetSource)
                presenter.navigator.handleAdCollectionClick(presenter.view, adCollection, null, presenter.targetSource)
            }
            else -> {
                val position = o as Int
                val collections = b.searchResults
                if (collections != null) {
                    // A position outside searchResults throws, while a null element at that
                    // position makes the event do nothing.
                    val adCollection = collections[position] as AdCollection?
                    if (adCollection != null) {
                        val savedIds = b.favoriteIds
                        val delegate = b.presenterDelegate
                        // A null favoriteIds counts as not saved, so the event takes the add path.
                        if (savedIds != null && savedIds.contains(adCollection.id)) {
                            // Already saved: remove it from the shopping list
                            b.getResponseHandler().showProgress(true)
                            val presenter = delegate.i() as FavoriteCampaignsPresenter
                            val source = presenter.targetSource
                            // A null targetSource is passed to removeLeafletCampaign as an empty
                            // string.
                            val removal = presenter.getShoppingListRepo()
                                .removeLeafletCampaign(adCollection, source ?: "")
                                .g(if_.f_2.b)
                            val observed: xe.a_2 = He.f_2(removal, ze.b_2.a(), 1)
                            val observerScheduler = ze.b_2.a()
                            // Both callbacks are built with the presenter and the tapped position;
                            // the completion one goes into the observer as its last argument, the
                            // error one through FunctionConsumer.
                            val onComplete = PositionAction(presenter, position, 1)
                            val onError = PositionErrorCallback(presenter, position, 1)
                            val errorConsumer = FunctionConsumer(onError, 1)
                            val observer = Ge.b_2(errorConsumer, 0, onComplete)
                            // A NullPointerException is rethrown unchanged; any other Throwable is
                            // replaced by what L1.l_2.k builds from it.
                            try {
                                observed.e(He.i_2(observer, observerScheduler))
                            } catch (e: NullPointerException) {
                                throw e
                            } catch (e: Throwable) {
                                throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
                            }
                        } else {
                            // Not saved yet: add it to the shopping list
                            b.getResponseHandler().showProgress(true)
                            val presenter = delegate.i() as FavoriteCampaignsPresenter
                            // The message is used only when the shopping lists must be fetched
                            // first, where it goes into the AddToListCallback.
                            val message = b.getString(R.string.page_offer)
                            val view = presenter.view as SearchResultsFragment2?
                            if (view != null) {
                                // Stores the position on the presenter's view; when that view is
                                // the owner, this is the pendingCount that f later passes to
                                // FragmentItemAdded.show.
                                view.pendingCount = position
                            }
                            val shoppingListId = presenter.targetShoppingListId
                            // With a known target list the collection is added at once; without
                            // one the shopping lists are fetched first, and AddToListCallback
                            // receives the position, the collection and the message.
                            if (shoppingListId != null) {
                                presenter.addCollectionToList(position, shoppingListId, adCollection)
                            } else {
                                val lists = presenter.getShoppingListRepo()
                                    .fetchShoppingLists()
                                    .g(if_.f_2.b)
                                val observed: xe.r_2 = Le.d_2(lists, 2, ze.b_2.a())
                                val observerScheduler = ze.b_2.a()
                                val onSuccess = AddToListCallback(presenter, position, adCollection, message, 1)
                                val successConsumer = FunctionConsumer(onSuccess, 2)
                                val observer = Ge.b_2(successConsumer, 1, L2.o_2(18))
                                // Same rethrow rule as the removal: a NullPointerException passes
                                // through, and anything else goes through L1.l_2.j.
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
            }
        }
    }

    override fun f(bundle: Bundle, s: String) {
        val b = owner
        // Flags are checked in order and only the first one that is set acts; a bundle with none
        // of them is ignored, and the String argument is never read.
        if (bundle.getBoolean("pageActionItemAdded")) {
            FragmentItemAdded.show(b, b.pendingCount, 300)
        } else if (bundle.getBoolean("pageActionItemRemoved")) {
            b.getResponseHandler().showResult(301)
        } else if (bundle.getBoolean("pageActionShowProgress")) {
            b.getResponseHandler().showProgress(true)
        } else if (bundle.getBoolean("pageActionError")) {
            // The bundle must hold a Throwable under "throwable"; a missing entry fails the cast.
            b.getResponseHandler().showError(300, bundle["throwable"] as Throwable)
        }
    }
}
