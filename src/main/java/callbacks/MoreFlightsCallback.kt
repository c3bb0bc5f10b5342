package callbacks

import app.presenter2.LeafletListPresenter
import app.ui.DataRenderable
import com.velvalix.app.api.APIClient

// Done-callback of FlightsProvider.getMoreFlights for LeafletListPresenter, passed by
// ViewScrollListener (kind 6) with kind 16. It clears loadingMore and appends the flights that
// arrived past the presenter's leaflets to the bound view (setRenderData without reset appends).
class MoreFlightsCallback(@JvmField val kind: Int, @JvmField val presenter: LeafletListPresenter) : () -> Unit {
    override fun invoke() {
        synchronized(presenter) {
            presenter.loadingMore = false
        }
        val provider = presenter.flightsProvider ?: return
        val all = provider.flightList ?: return
        val held = presenter.leaflets?.size ?: 0
        val added = if (all.size > held) ArrayList(all.subList(held, all.size)) else ArrayList()
        presenter.leaflets = ArrayList<Any?>(all)
        val view = presenter.view as DataRenderable? ?: return
        view.setRenderData((presenter.apiClient as APIClient).assetsImageLoader, added, provider.isDataFinal() ?: true, false)
    }
}
