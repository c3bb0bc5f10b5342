/*
 * Handles one of four kinds of asynchronous result for a LeafletHomePresenter; the number given at
 * construction decides which branch invoke runs. For 0, an experiment value becomes the
 * presenter's scroll position and teasers load. For 1, an error is logged and teasers still load.
 * For 2, a search result is merged, grouped by filter category, sorted and stored on the
 * presenter, and spread leaflets get their first offer page requested before the loaded action is
 * handed on. Any other number shows the error on the view.
 */
package app.presenter2

import app.callbacks.ItemComparator
import app.integration.ViewLoadAction
import app.shopping.ActionAdapter
import app.shopping.ExperimentValue
import app.support.ThrowableFormatter
import com.velvalix.app.api.APIClient
import com.velvalix.app.model.Industry
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.manip.FlightsForIndustry
import com.velvalix.app.provider.FlightsProvider
import app.logging.LoggerHolder
import presentation.StatefulFragment
import java.util.Objects

/**
 * fetchResults fixes the branch for the life of this instance, so the caller must pass the
 * matching argument type or the cast in that branch throws ClassCastException.
 */
class LeafletLoadCallback(
    val viewModel: LeafletHomePresenter,
    val fetchResults: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(singleArg: Any?): Any? {
        when(fetchResults) {
            0 -> {
                val arg = singleArg as ExperimentValue

                Objects.toString(arg.experimentValue)
                LoggerHolder.tree.debug()
                // experimentValue must be a Double at runtime; any other type throws here, before
                // loadTeasers runs.
                viewModel.scrollPosition = arg.experimentValue as Double
                viewModel.loadTeasers()
            }
            1 -> {
                val arg = singleArg as Throwable?

                LoggerHolder.tree.error()
                // scrollPosition keeps its previous value on this path, but loading carries on
                // just as on success.
                viewModel.loadTeasers()
            }
            2 -> {
                val arg = singleArg as SearchResultsState

                // Stores come first and results are appended after them; if stores is null, list
                // stays null, the results are not added, and leaflets becomes null.
                var list = arg.stores?.toMutableList()
                arg.results?.results?.forEach { val el = it; list?.add(el) }
                val filters = arg.filters

                // Group the feed entries by industry
                if(filters != null) {
                    val leafflights = ArrayList<FlightsForIndustry>()
                    filters.forEach { category ->
                        val leafflight = FlightsForIndustry()
                        // Each entry is cast to LeafletRepresentation, so the merged list may hold
                        // only that type; entries with a null industry match no category.
                        val newPage: List<Any>? = list?.filter {
                            val industry: Industry? =
                                (it as LeafletRepresentation).industry
                            industry?.id == category.id
                        }
                        // Categories with no matching entries are dropped; for example, filters A
                        // and B with entries only in A give one FlightsForIndustry.
                        if (newPage != null && newPage.isNotEmpty()) {
                            leafflight.industry = category
                            // The provider is seeded from offset 0 with a page size equal to the
                            // match count, so three matching entries give page size 3.
                            leafflight.flightsProvider = FlightsProvider(1)
                                .withIndustryId(category.id).withSeedData(newPage as List<LeafletRepresentation>, 0)
                                .withPageSize(newPage.size)
                            leafflights.add(leafflight)
                        }
                    }
                    // categories is replaced only when filters is non-null; otherwise the incoming
                    // value stays.
                    arg.categories = leafflights
                }
                // Grouping reads the unsorted list, so each category keeps merge order, while
                // leaflets gets the order from ItemComparator(10).
                var sorted = list?.sortedWith(ItemComparator(10))
                viewModel.leaflets = sorted

                viewModel.homeContent = arg

                val spreadLeaflets = sorted?.filter {
                    (it as LeafletRepresentation).spreadLeaflet == true
                } ?: emptyList()

                // Called directly when no spread leaflet needs its pages
                val onLeafletsLoaded = ViewLoadAction(14, viewModel)
                // With no spread leaflets, the action runs right away and invoke returns here
                // instead of at the end.
                if (spreadLeaflets.isEmpty()) {
                    onLeafletsLoaded.invoke()
                    return Unit
                }

                // One page request per spread leaflet, observed on the main thread
                val pageRequests = spreadLeaflets.map {
                    val representation = it as LeafletRepresentation
                    // The page request uses the leaflet's id, and its result goes to a
                    // FrontPageImageUpdater built for that same representation.
                    val pageRequest = (viewModel.apiClient as APIClient)
                        .fetchOfferPage(representation.id, 1, 0).g(if_.f_2.b)
                    val observedRequest = Le.d_2(pageRequest, 2, ze.b_2.a())
                    Je.c_2(
                        Je.c_2(observedRequest, 1, RxFunctionWrapper(FrontPageImageUpdater(representation, 2), 18)),
                        0,
                        RxLambda(15)
                    )
                }
                val requestFlow = Ie.f_2(1, pageRequests)
                Ee.d_2.b(Int.MAX_VALUE, "maxConcurrency")
                val mergedRequests = Ie.f_2(0, requestFlow)
                // On this path, onLeafletsLoaded is not invoked directly; it is handed to
                // ActionAdapter within the request chain.
                Ie.c_2(
                    Ie.c_2(mergedRequests, Ee.d_2.c, ActionAdapter(2, onLeafletsLoaded)),
                    RxLambda(16),
                    Ee.d_2.b
                ).a(Oe.a_2())

            }
            else -> {
                // Only a null view is skipped; a non-null view of another type makes the cast
                // throw. showError gets the full stack trace as text.
                val arg = singleArg as Throwable?

                (viewModel.view as StatefulFragment<*>?)?.setStateError(arg)
                arg!!
                LoggerHolder.tree.error()

                (viewModel.view as StatefulFragment<*>?)?.showError(ThrowableFormatter.stackTraceToString(arg))
            }
        }
        return Unit
    }
}
