/*
 * Holds a list of leaflets and pushes it to the view's sushi display, either in full when a
 * provider or a new list arrives or as an appended slice when more pages load. setProvider and
 * updateLeaflets replace the list, and getLoading asks the provider for more and then hands the
 * view only the entries past the previous count. The list outlives the view, so onTakeView can
 * redraw it when a newly attached view has no data.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.repository.DataViewedStatusRepository;
import com.velvalix.app.ui.LeafletSushiBase;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LeafletSushiPresenter extends LCEPresenterBase<LeafletSushiBase> {
    DataViewedStatusRepository viewedStatusRepository;
    private List<LeafletRepresentation> leaflets;
    private FlightsProvider flightsProvider;
    /**
     * Set while a loadMore call is pending and cleared in its callback, so repeated getLoading
     * calls start at most one request at a time.
     */
    private boolean loadingMore = false;

    public void setProvider(FlightsProvider provider) {
        leaflets = new ArrayList<>( provider.getLeaflets());
        flightsProvider = provider;

        if (getView() != null) {
            getView().showSushi(apiClient.getPicasso(), leaflets, flightsProvider.isAllLoaded(), true);
            getView().showContent();
        }
    }

    @Override
    protected void onTakeView(LeafletSushiBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        if (!getView().hasData()) {
            if (leaflets == null) return;
            // With no provider the list is treated as fully loaded.
            getView().showSushi(apiClient.getPicasso(), leaflets, flightsProvider == null || flightsProvider.isAllLoaded(), true);
        }

        getView().showContent();
    }

    public void updateLeaflets(List<LeafletRepresentation> leaflets) {

        if (getView() != null) {
            this.leaflets = new ArrayList<>(leaflets);
            getView().showSushi(apiClient.getPicasso(), leaflets, true, true);
            getView().showContent();
        } else {
            this.leaflets = new ArrayList<>(leaflets);
        }
    }

    public boolean isViewed(LeafletRepresentation leaflet) {
        return viewedStatusRepository.isLeafletViewed(leaflet.getId());
    }

    @Override
    public void loadData() {
        // Do nothing
    }

    public synchronized void getLoading() {
        if (flightsProvider != null && !flightsProvider.isAllLoaded()) {
            if (loadingMore) return;
            Timber.a("Provide more data invoke, mLeaflets.size():%d", leaflets.size());
            loadingMore = true;
            flightsProvider.loadMore(apiClient, new FlightsProvider.OnDoneListener() {
                @Override
                public void onDone() {

                    // Records the count before the refill so the slice sent below covers only
                    // entries beyond it.
                    int start = leaflets.size();
                    leaflets.clear();
                    leaflets.addAll(new ArrayList<>(flightsProvider.getLeaflets()));
                    loadingMore = false;

                    if (getView() != null) {
                        // Example: 20 leaflets before and 35 from the provider after gives
                        // subList(20, 35), so only the last 15 reach the view; false is passed
                        // here, while the full-list calls pass true.
                        getView().showSushi(apiClient.getPicasso(), leaflets.subList(start, leaflets.size()),flightsProvider.isAllLoaded(), false);

                        Timber.a("Received data added to the view - mLeaflets.size():%d", leaflets.size());
                    }
                }
            });
        }
    }
}
