/*
 * Rebuilds the presenter's displayItems each time it is invoked. It splits leafletList into
 * retailers with flights and retailers without any, and keeps a header and the filter item at the
 * front of the list. It then either prunes the list by a selected filter event or inserts sorted
 * leaflet rows from index 2. After sorting and showing the items, it starts a deals request when
 * leaflets exist, or schedules a scroll reset when there are none.
 */
package app.presenter2

import app.callbacks.ItemComparator
import app.navigation.FilterRefreshEvent
import app.navigation.RefreshEvent
import app.ui.FavoritesFragment
import com.velvalix.app.api.APIClient
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.FavoritesAdapterItem
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser

internal class FavoritesUpdate(
	private val viewModel: FavoritesPresenter,
	private val retailers: List<Advertiser>,
	private val selectedFilter: RefreshEvent?,
) : Function0<Unit> {

	override fun invoke() {
		val presenter = viewModel
		// filterList is narrowed here only when empty retailers are hidden. Otherwise it keeps
		// whatever the presenter already holds.
		if (presenter.filter.emptyRetailersHidden) {
			presenter.filterList = presenter.leafletList?.filter {
				!it.flightsProvider?.flightList.isNullOrEmpty()
			}
		}

		// Retailers without any flights
		presenter.pendingState = presenter.leafletList?.filterNot {
			!it.flightsProvider?.flightList.isNullOrEmpty()
		} ?: listOf()

		val items = presenter.displayItems
		val retailerList = retailers
		// The header at index 0 is refreshed with the current retailers rather than inserted
		// again, so repeated runs don't stack headers.
		if (items.firstOrNull() is FavoritesAdapterItem.Header)
			items[0] = (items[0] as FavoritesAdapterItem.Header).copy(retailerList)
		else
			items.add(0, FavoritesAdapterItem.Header(retailerList))
		if (items.getOrNull(1) is FavoritesAdapterItem.Filter)
			items[1] = presenter.filter
		else
			items.add(presenter.filter)


		val filterList = presenter.filterList
		val linkFilter = selectedFilter
		// A filter event is applied only to a non-empty filterList. Every other case removes old
		// rows and rebuilds them.
		if (!filterList.isNullOrEmpty() && linkFilter is FilterRefreshEvent) {
			val filter = AdvertiserFavoriteFilter(linkFilter)
			items.removeIf(FilterPredicate(filter, 0))
		} else {
			items.removeIf(FunctionPredicate(5))
			val filterList = presenter.filterList
			if (filterList != null) {
				val leaflets = filterList.sortedWith(ItemComparator(34)).map {
					FavoritesAdapterItem.Leaflet(it)
				}

				// Example: with hiding on and three retailers that have no flights, filterList is
				// empty and pendingState holds 3, so a single EmptyRetailers(3) row goes in at
				// index 2.
				if (presenter.filter.emptyRetailersHidden && leaflets.isEmpty()) {
					items.add(2, FavoritesAdapterItem.EmptyRetailers(presenter.pendingState?.size ?: 0))
				} else if (leaflets.isNotEmpty())
					items.addAll(2, leaflets)
			}
		}
		presenter.applySorting(presenter.sortOrder, false)

		(presenter.view as FavoritesFragment?)?.showItems((presenter.apiClient as APIClient).assetsImageLoader, items)

		// If leafletList is null or empty, no request is made and only the scroll reset is
		// scheduled.
		if (!presenter.leafletList.isNullOrEmpty()) {
			val flowable = Le.d_2((presenter.apiClient as APIClient).fetchDeals().g(if_.f_2.b), 2, ze.b_2.a())
			flowable.e(
				Ge.b_2(FunctionConsumer3(HomeStackedLeafletsHandler(presenter, 3), 9), 1, Ee.d_2.d)
			)
		} else
			FavoritesPresenter.scheduleScrollReset(presenter)
	}
}
