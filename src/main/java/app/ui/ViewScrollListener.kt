/*
 * Handles RecyclerView scroll events for many screens, choosing the branch by kind and casting
 * target to the matching screen, part view or holder. In b, which receives the recycler and the dx
 * and dy deltas, most branches load the next page once the number of items past the last visible
 * index falls below a threshold. That threshold is usually half a page, and the load goes through
 * the target's presenter. Other branches of b show or hide snackbars near the bottom, toggle swipe
 * refresh or compute scrollbar geometry. In a, which receives the new scroll state, branches sync
 * a teaser pager indicator or set a library scrolling flag. All state read or written lives on
 * target and its presenter, and any kind without a branch does nothing.
 */
package app.ui

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeRecyclerHolder
import bindings.ListContentBinding
import callbacks.MoreFlightsCallback
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView
import com.github.rubensousa.gravitysnaphelper.OrientationAwareRecyclerView
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiRequestTask
import com.velvalix.app.api.FlightOffersLoader
import com.velvalix.app.ui.AdvertiserSushiPartView
import com.velvalix.app.ui.HomeFragment
import com.velvalix.app.ui.LeafletListByIndustryActivity
import com.velvalix.app.ui.LeafletSelectionActivity
import com.velvalix.app.ui.LeafletSushiPartView
import com.velvalix.app.ui.OfferListByAdvertiserActivity
import com.velvalix.app.ui.OfferListPlainActivity
import com.velvalix.app.ui.TapTeaserPartView
import com.velvalix.app.ui.UserHistoryActivity
import com.rd.PageIndicatorView
import app.presenter.ActionRunnable
import app.presenter.dpToPx
import app.presenter.ioScheduler
import app.presenter.newThreadScheduler
import app.presenter2.AdvertiserFlightPresenter
import app.presenter2.CallbackConsumer
import app.presenter2.ErrorConsumer
import app.presenter2.FavoriteKeywordsPresenter
import app.presenter2.FavoritesPresenter
import app.presenter2.HomeLoadLambda
import app.presenter2.HomePresenter
import app.presenter2.CaptureFunction
import app.presenter2.MultiCallback2
import app.presenter2.LeafletListPresenter
import app.presenter2.LeafletSelectionPresenter
import app.presenter2.SearchResultsPresenter
import app.presenter2.OwnerStateRunnable
import app.presenter2.ShoppingListCallback
import app.presenter2.OfferListPresenter
import app.presenter2.OffersByAdvertiserPresenter
import app.presenter2.StoreDetailPresenter
import app.presenter2.UserHistoryPresenter
import scrolling.ScrollBarHolder
import app.support.SnackbarUtils
import widgets.ScrollStateWatcher
import app.ui.StoreDetailFragment as StoreDetailsFragment

// Scroll listener shared by several screens; kind selects what is done for target.
class ViewScrollListener(@JvmField val kind: Int, @JvmField val target: Any) : g1.Y_2() {

    /**
     * Runs on every scroll movement. Kinds 3, 12, 10, 0, 8, 5, 9, 7 and 6 page in more data, kinds
     * 2, 1, 4 and 7 toggle snackbar-like views, kind 16 updates a scrollbar and swipe refresh, and
     * kind 13 computes thumb sizes and positions.
     */
    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> {
                val fragment = target as HomeFragment
                // The whole branch is skipped while pendingRefresh is set, so no extra page is
                // requested during a refresh.
                if (!fragment.pendingRefresh) {
                    val binding = fragment.binding!!
                    val layoutManager =
                        (binding.third as HomeRecyclerHolder).recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // Loads more once fewer than half of the entries lie past the last visible index.
                    // For example, 40 entries with index 25 leaves 15, and 15 < 20 triggers a
                    // load.
                    if ((fragment.entries.size - lastVisible) < (fragment.entries.size / 2)) {
                        // One trigger starts four requests whose results are combined into a
                        // single home load; afterwards the listener removes itself from the
                        // recycler, so this branch fires at most once per registration.
                        val presenter = fragment.presenterHolder.presenter as HomePresenter
                        val cachedItems = fragment.cachedItems
                        val bonusItems = fragment.extraItems
                        val extra = fragment.tempItems
                        val client = presenter.apiClient as APIClient
                        val storesObs = client.executeRequest(2, false, ApiRequestTask(client, 7)).g(newThreadScheduler())
                        val homeView = presenter.view as HomeFragment?
                        var numFixedColumns = 1
                        if (homeView != null && homeView.isLandscape) {
                            numFixedColumns = 2
                        }
                        val marketsClient = presenter.apiClient as APIClient
                        val bannerSizeObs = marketsClient
                            .executeRequest(2, false, com.velvalix.app.api.ApiCall2(marketsClient, null, 3))
                            .g(newThreadScheduler())
                        val columnsView = presenter.view as HomeFragment?
                        val columns = columnsView?.getColumnCount() ?: 4
                        // This asks for enough offers to fill the pages (repeated blocks) shown so
                        // far plus one more, two rows per page. For example, 2 blocks with 4
                        // columns give 2*4*2 + 4*2 = 24.
                        val maxLen = presenter.homeRepeatedBlockCount * columns * 2 + columns * 2
                        val itemsObs = (presenter.apiClient as APIClient).fetchFavourites(maxLen, 0).g(newThreadScheduler())
                        // Two advertiser flights per block: for example, 3 blocks ask for a page size of 6.
                        val pageSize = presenter.homeRepeatedBlockCount * 2
                        val apiClient = presenter.apiClient as APIClient
                        val flightsObs = apiClient.executeRequest(
                            2, false, FlightOffersLoader(pageSize, 2, apiClient, presenter.flightsQuery)
                        )
                        val combiner = CaptureFunction(cachedItems, numFixedColumns, bonusItems, extra)
                        // The stores, banner-size, favourites and flights streams are passed
                        // together with MultiCallback2 kind 9 wrapping the combiner, so all four
                        // results reach CaptureFunction along with the cached, extra and temp item
                        // lists.
                        val zipped = xe.r_2.h(storesObs, bannerSizeObs, itemsObs, flightsObs, MultiCallback2(9, combiner))
                            .g(ioScheduler())
                        val observed: xe.r_2 = Le.d_2(zipped, 2, ze.b_2.a())
                        // Success goes to HomeLoadLambda for the presenter; failures go to
                        // ErrorConsumer 22.
                        observed.d(
                            MultiCallback2(10, HomeLoadLambda(presenter, 10)),
                            ErrorConsumer(22)
                        )
                        (fragment.binding!!.third as HomeRecyclerHolder).recyclerView.removeOnScrollListener(this)
                    }
                }
            }
            12 -> {
                val activity = target as UserHistoryActivity
                // No page is requested while the page size (state) is 0 or once every one of the
                // total count (position) entries is loaded.
                if (activity.state != 0 && activity.items.size != activity.position) {
                    val lastVisible =
                        ((activity.binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val totalVisible = activity.items.size
                    // For example, with a page size of 20 and 40 items, a last visible index of 31
                    // leaves 9, and 9 < 10 loads the next page through loadPage(false).
                    if ((totalVisible - lastVisible) < (activity.state / 2)) {
                        (activity.presenterHolder.presenter as UserHistoryPresenter).loadPage(false)
                    }
                }
            }
            10 -> {
                val fragment = target as StoreDetailsFragment
                // Nothing loads while pageSize is 0 or while the presenter is already loading, so
                // scroll events during a load do not stack requests.
                if (fragment.pageSize != 0 && !(fragment.presenterHolder.presenter as StoreDetailPresenter).loading) {
                    val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // The loaded items are the presenter's.
                    val itemCount = (fragment.presenterHolder.presenter as StoreDetailPresenter).items.size
                    // The +1 makes the remainder one larger than in other branches. For example,
                    // with 30 items, last visible index 27 and pageSize 10, 30 + 1 - 27 = 4 < 5
                    // triggers loadStoreDetails(false).
                    if (itemCount + 1 - lastVisible < (fragment.pageSize / 2)) {
                        (fragment.presenterHolder.presenter as StoreDetailPresenter).loadStoreDetails(false)
                    }
                }
            }
            2 -> {
                val fragment = target as FavoriteKeywordsFragment
                // Toggles the keyword view model only while at least one shown offer has no entry
                // in the viewed-status repository's offerTimes.
                val keywordPresenter = fragment.presenterHolder.presenter as FavoriteKeywordsPresenter
                // Collects the ids of every offer in every subscription category; null categories
                // or offer lists are skipped.
                val shownIds = ArrayList<Int>();
                keywordPresenter.offersForSubscriptions?.forEach { cat ->
                    cat.offers?.forEach { offer ->
                        shownIds.add(offer.id)
                    }
                }
                // Only the first unseen id matters: it runs the toggle checks once and then
                // breaks. If every id is in offerTimes, or there are none, nothing changes.
                for (itemId in shownIds) {
                    if (!keywordPresenter.mDataViewedStatusRepository.offerTimes.containsKey(itemId)) {
                        // Scrolling up (dy < 0) while not at the top dismisses a shown view.
                        if (recyclerView.canScrollVertically(-1) && dy < 0 && fragment.getKeywordViewModel().isShown) {
                            fragment.getKeywordViewModel().dismiss()
                        }
                        // Reaching the bottom while scrolling down (dy > 0) shows the view if it
                        // is hidden.
                        if (!recyclerView.canScrollVertically(1) && dy > 0 && !fragment.getKeywordViewModel().isShown) {
                            fragment.getKeywordViewModel().show()
                        }
                        break
                    }
                }
            }
            0 -> {
                val partView = target as AdvertiserSushiPartView
                // Loading needs a nonzero partIndex, which also serves as the threshold, and
                // hasMoreData false.
                if (partView.partIndex != 0 && !partView.hasMoreData) {
                    val totalVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val itemCount = partView.advertiserFlightCollection?.offers!!.size
                    // For example, partIndex 10, 20 offers and last visible index 17 give 20 + 1 -
                    // 17 = 4 < 5, which calls loadFlightData(false).
                    if (itemCount + 1 - totalVisible < (partView.partIndex / 2)) {
                        (partView.presenter as AdvertiserFlightPresenter).loadFlightData(false)
                    }
                }
            }
            1 -> {
                // Uses the same dismiss and show rules as kind 2, applied to the fragment's
                // snackbar. Here the ids are flights from each favourite's provider, checked
                // against leafletFlightTimes.
                val fragment = target as FavoritesFragment
                val presenter = fragment.presenterHolder.presenter as FavoritesPresenter
                val favList = presenter.filterList
                if (favList != null) {
                    loop@ for (fav in favList) {
                        val provider = fav.flightsProvider
                        if (provider != null) {
                            val itemList = provider.flightList
                            if (itemList != null) {
                                for (item in itemList) {
                                    // The first flight id with no entry in leafletFlightTimes
                                    // decides; break@loop then leaves both loops so the toggle
                                    // runs at most once per scroll.
                                    if (!presenter.favoriteAdvertiserAdapter.leafletFlightTimes.containsKey(item.id)) {
                                        if (recyclerView.canScrollVertically(-1) && dy < 0 && fragment.snackbar().isShown) {
                                            fragment.snackbar().dismiss()
                                        }
                                        if (!recyclerView.canScrollVertically(1) && dy > 0 && !fragment.snackbar().isShown) {
                                            fragment.snackbar().show()
                                        }
                                        break@loop
                                    }
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as SearchFilterFragment
                // currentPage holds the provider's page size and hasNextPage its dataFinal flag (see
                // ActionRunnable kind 3).
                if (fragment.currentPage != 0 && !fragment.hasNextPage) {
                    val binding = fragment.binding!!
                    val layoutManager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager?
                    if (layoutManager != null) {
                        val lastIdx = layoutManager.findLastVisibleItemPosition()
                        val totalVisible = fragment.offers!!.size
                        // For example, with a page size of 24 and 48 offers, a last visible index
                        // of 37 leaves 11 < 12, which asks the provider for more offers.
                        if ((totalVisible - lastIdx) < (fragment.currentPage / 2)) {
                            val presenter = fragment.presenterHolder.presenter as SearchResultsPresenter
                            val provider = presenter.offersProvider
                            if (provider != null) {
                                // A null stream from getMoreOffers means nothing is subscribed.
                                // Otherwise completion runs ActionRunnable kind 3 on the presenter
                                // and errors go to ErrorConsumer 12.
                                val moreOffers = provider.getMoreOffers(presenter.apiClient)
                                if (moreOffers != null) {
                                    val subscribed = moreOffers.g(if_.f_2.b)
                                    val observed: xe.a_2 = He.f_2(subscribed, ze.b_2.a(), 1)
                                    val onComplete = ActionRunnable(3, presenter)
                                    val onError = ErrorConsumer(12)
                                    observed.e(Ge.b_2(onError, 0, onComplete))
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val activity = target as LeafletListByIndustryActivity
                // The value read here is the current vertical scroll offset, compared against the
                // largest offset minus a 72 dp margin.
                val maxVisibleHeight = (activity.binding.extra as RecyclerView).computeVerticalScrollOffset();
                val margin = dpToPx(activity, 72.0f)
                // For example, a range of 3000 px, an extent of 1000 px and a margin of 189 px
                // show the snackbar once the offset reaches 1811.
                if (maxVisibleHeight >= ((activity.binding.extra as RecyclerView).computeVerticalScrollRange()
                            - (activity.binding.extra as RecyclerView).computeVerticalScrollExtent() - margin)
                ) {
                    // The snackbar is made once and kept. Scrolling away dismisses and clears it,
                    // so coming back makes a new one.
                    if (activity.snackbar == null) {
                        // The snackbar is anchored to binding.target and uses
                        // IndustryListSnackbarCallback for this activity.
                        activity.snackbar = SnackbarUtils.make(
                            activity.binding.target as RecyclerView,
                            IndustryListSnackbarCallback(activity),
                            2132017510,
                            2132017509
                        )
                    }
                } else {
                    val snack = activity.snackbar
                    if (snack != null) {
                        snack.dismiss()
                        activity.snackbar = null
                    }
                }
            }
            5 -> {
                val activity = target as LeafletSelectionActivity
                // A count of 0 or lastPage set stops paging. Otherwise fewer than count/2 items
                // after the last visible grid index calls loadPage(false).
                if (activity.count != 0 && !activity.lastPage) {
                    val layoutManager = (activity.binding.list as RecyclerView).layoutManager as GridLayoutManager
                    val lastIdx = layoutManager.findLastVisibleItemPosition()
                    val total = activity.items.size
                    if ((total - lastIdx) < (activity.count / 2)) {
                        (activity.presenterHolder.presenter as LeafletSelectionPresenter).loadPage(false)
                    }
                }
            }
            9 -> {
                val activity = target as OfferListPlainActivity
                if (activity.page != 0) {
                    // checkLoadMore runs on every scroll while isCompact is set, even during a
                    // load.
                    if (activity.isCompact) {
                        activity.checkLoadMore(recyclerView)
                    }
                    // Paging waits until loadingMore is cleared. The threshold is half of page,
                    // compared with the offers remaining after the last visible index.
                    if (!activity.loadingMore) {
                        val layoutManager = (activity.binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                        val lastIdx = layoutManager.findLastVisibleItemPosition()
                        val size = activity.offers!!.size
                        if ((size - lastIdx) < (activity.page / 2)) {
                            val presentor = activity.presenterHolder.presenter as OfferListPresenter
                            val provider = presentor.offersProvider
                            if (provider != null) {
                                val offstrm = provider.getMoreOffers(presentor.apiClient)
                                if (offstrm != null) {
                                    val subscribed = offstrm.g(if_.f_2.b)
                                    val observed: xe.a_2 = He.f_2(subscribed, ze.b_2.a(), 1)
                                    // Completion runs OwnerStateRunnable kind 2, and errors pass
                                    // through CallbackConsumer kind 8 into ShoppingListCallback
                                    // kind 3 on the same presenter.
                                    val onComplete = OwnerStateRunnable(presentor, 2)
                                    val onError = ShoppingListCallback(presentor, 3)
                                    observed.e(Ge.b_2(CallbackConsumer(onError, 8), 0, onComplete))
                                }
                            }
                        }
                    }
                }
            }
            16 -> {
                val scrollBarHolder = target as ScrollBarHolder
                // The scrollbar position is updated on every scroll event, before the swipe
                // refresh check.
                scrollBarHolder.scrollBar.updatePosition()
                val refreshLayout = scrollBarHolder.swipeRefreshLayout
                // This is skipped while refreshing. Otherwise swipe refresh is enabled only when
                // the first visible position is 0.
                if (refreshLayout != null && !refreshLayout.isRefreshing) {
                    val firstVisibleViewPosition: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    refreshLayout.setEnabled(firstVisibleViewPosition == 0)
                }
            }
            6 -> {
                val partView = target as LeafletSushiPartView
                // This amounts to a non-null, non-empty leaflets list that is not dataFinal.
                if (partView.leaflets != null
                    && ((partView.leaflets == null || partView.leaflets!!.size != 0) && !partView.dataFinal)
                ) {
                    val slidingWindowIdx = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // A fixed threshold of 6 is used here. For example, 20 leaflets with last
                    // visible index 16 give 20 + 1 - 16 = 5 < 6 and start loading.
                    if (partView.leaflets!!.size + 1 - slidingWindowIdx < 6) {
                        val presentor = partView.presenter as LeafletListPresenter
                        // The check of isDataFinal and loadingMore and the setting of loadingMore
                        // happen under the presenter's monitor, so other code synchronized on the
                        // same presenter never sees them half done. A null result from isDataFinal
                        // throws here.
                        synchronized(presentor) {
                            val provider = presentor.flightsProvider
                            if (provider != null) {
                                if (!provider.isDataFinal()!! && !presentor.loadingMore) {
                                    d2.d_2.c(arrayOf<Any?>(presentor.leaflets!!.size))
                                    // The flag is set before getMoreFlights is called, so later
                                    // scroll events skip loading until MoreFlightsCallback kind 16
                                    // handles the result.
                                    presentor.loadingMore = true
                                    presentor.flightsProvider!!
                                        .getMoreFlights(presentor.apiClient, MoreFlightsCallback(16, presentor))
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val activity = target as OfferListByAdvertiserActivity
                // Works like kind 4 but with a 64 dp margin, and the snackbar is anchored to the
                // CoordinatorLayout in viewBinding.first.
                val maxVisibleHeight = (activity.viewBinding.sixth as RecyclerView).computeVerticalScrollOffset();
                val margin = dpToPx(activity, 64.0f)
                if (maxVisibleHeight >= ((activity.viewBinding.sixth as RecyclerView).computeVerticalScrollRange()
                            - (activity.viewBinding.sixth as RecyclerView).computeVerticalScrollExtent() - margin)
                ) {
                    if (activity.snackbar == null) {
                        activity.snackbar = SnackbarUtils.make(
                            activity.viewBinding.first as CoordinatorLayout,
                            ActivitySnackbarCallback(activity, 4),
                            2132017510,
                            2132017509
                        )
                    }
                } else {
                    val snack = activity.snackbar
                    if (snack != null) {
                        snack.dismiss()
                        activity.snackbar = null
                    }
                }
                // Paging runs on every scroll independently of the snackbar toggle above. A
                // pageNumber of 0 or a set isLoading skips it, and otherwise fewer than
                // pageNumber/2 offers remaining calls loadOffers(false).
                if (activity.pageNumber != 0 && !activity.isLoading) {
                    val layoutManager = (activity.viewBinding.sixth as RecyclerView).layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    val totalVisible = activity.offers!!.size
                    if ((totalVisible - lastVisible) < (activity.pageNumber / 2)) {
                        (activity.presenterHolder.presenter as OffersByAdvertiserPresenter).loadOffers(false)
                    }
                }
            }
            13 -> {
                val scrollHolder = target as g1.r_2
                // Offsets come from the scrolled recycler, while ranges come from scrollHolder.s.
                val hScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val vScrollOffset = recyclerView.computeVerticalScrollOffset()
                val vRange = scrollHolder.s.computeVerticalScrollRange()
                val vTrackLen = scrollHolder.r
                // t is false when the range does not exceed q's vertical counterpart r, or when r
                // is below a; otherwise it is true. u is computed the same way from the horizontal
                // range and q.
                scrollHolder.t = if (vRange - vTrackLen <= 0 || vTrackLen < scrollHolder.a) {
                    false
                } else {
                    true
                }
                val hRange = scrollHolder.s.computeHorizontalScrollRange()
                val hTrackLen = scrollHolder.q
                scrollHolder.u = if (hRange - hTrackLen <= 0 || hTrackLen < scrollHolder.a) {
                    false
                } else {
                    true
                }
                if (scrollHolder.t || scrollHolder.u) {
                    if (scrollHolder.t) {
                        // For example, r = 500, an offset of 300 and a range of 2000 give l = (250
                        // + 300) * 500 / 2000 = 137 after truncation, and k = min(500, 500 * 500 /
                        // 2000) = 125.
                        scrollHolder.l =
                            ((vTrackLen.toFloat() / 2.0f + vScrollOffset.toFloat())
                                    * vTrackLen.toFloat() / vRange.toFloat()).toInt()
                        scrollHolder.k =
                            Math.min(vTrackLen, ((vTrackLen) * vTrackLen / vRange)).toInt()
                    }
                    if (scrollHolder.u) {
                        scrollHolder.o =
                            ((hTrackLen.toFloat() / 2.0f + hScrollOffset.toFloat())
                                    * hTrackLen.toFloat() / hRange.toFloat()).toInt()
                        scrollHolder.n =
                            Math.min(hTrackLen, ((hTrackLen) * hTrackLen / hRange)).toInt()
                    }
                    // When either flag is set, l(1) is called only if v is 0 or 1. When both are
                    // false, l(0) is called unless v is already 0.
                    if (scrollHolder.v == 0 || scrollHolder.v == 1) {
                        scrollHolder.l(1);
                    }
                } else if (scrollHolder.v != 0) {
                    scrollHolder.l(0);
                }
            }
        }
    }

    /**
     * Runs on scroll state changes. Kinds 11, 15 and 14 have branches here.
     */
    override fun a(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            11 -> {
                val partView = target as TapTeaserPartView
                // For example, 5 ads give a lastIndex of 4, or 3 when isLooping is set.
                val lastIndex =
                    TapTeaserPartView.`access$getAdCollectionSize`(partView) - if (partView.isLooping) 2 else 1
                // In RecyclerView, 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING. Dragging
                // (1) changes nothing here.
                if (newState == 0 || newState == 2) {
                    val firstVisiblePosition =
                        ((partView.binding.recycler as GravitySnapRecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisiblePosition =
                        ((partView.binding.recycler as GravitySnapRecyclerView).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // While paused, a valid first position only moves the indicator and clears
                    // isPaused, without notifying pageSelectedListener. A first position of -1 (no
                    // items shown) does nothing.
                    if (partView.isPaused || firstVisiblePosition == -1) {
                        if (partView.isPaused && firstVisiblePosition != -1) {
                            (partView.binding.teaserPagerIndicator as PageIndicatorView).selection = firstVisiblePosition
                            partView.isPaused = false;
                        }
                    } else if (firstVisiblePosition == lastVisiblePosition || firstVisiblePosition == lastIndex) {
                        partView.pageSelectedListener?.onPageSelected(firstVisiblePosition)
                        (partView.binding.teaserPagerIndicator as PageIndicatorView).selection = firstVisiblePosition
                    }
                    val handler = partView.handler;
                    // All pending callbacks and messages on the handler are removed before
                    // startRunnable is posted, so only one pending start remains after each idle
                    // or settling event.
                    handler.removeCallbacksAndMessages(null)
                    handler.post(partView.startRunnable)
                }
            }
            // The library's private scrolling flag is true for any state other than 0.
            15 -> OrientationAwareRecyclerView::class.java.getDeclaredField("scrolling")
                .apply { isAccessible = true }
                .setBoolean(target as GravitySnapRecyclerView, newState != 0)
            14 -> target as ScrollStateWatcher
        }
    }
}
