/*
 * A presenter for a grid view that loads data for a leaflet taken from the view's arguments.
 * attachView and showLoading both go through bindView. bindView runs the base showLoading, reads
 * the target_leaflet parcelable and, if a leaflet is present, calls loadLeafletFlight; loadData
 * calls the same method directly. The request is keyed by the leaflet's flight id and is
 * subscribed with two SearchResultsCallback2 instances.
 */
package app.presenter2;

import android.os.Bundle;

import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.GridListFragment;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.model.Leaflet;
import presentation.StatefulView;

/**
 * Loads the suggestions of the leaflet flight of the leaflet passed in the view's "target_leaflet" argument.
 */
public final class LeafletDetailPresenter extends LoadingPresenter {

    public TrackingRepository trackingRepository;

    /**
     * Only overwritten when the view has arguments. If a new view has none, the leaflet from an
     * earlier bind stays.
     */
    public Leaflet leaflet;

    @Override
    public final void attachView(Object view) {
        bindView((GridListFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((GridListFragment) view);
    }

    @Override
    public final void loadData() {
        loadLeafletFlight();
    }

    public final void loadLeafletFlight() {
        // No request is sent when there is no leaflet or it has no flight id, so loadData then
        // does nothing.
        if (leaflet != null && leaflet.getLeafletFlightId() != null) {
            // Unboxes the Integer flight id. The null check above keeps this from throwing.
            int leafletFlightId = leaflet.getLeafletFlightId();
            APIClient client = (APIClient) this.apiClient;
            Le.b_2 request = client.createRequest(2, false, new ApiCall(client, leafletFlightId, 25));
            ResultsPostProcessor postProcessor = new ResultsPostProcessor(client, 27);
            ResultMapper mapper = new ResultMapper(postProcessor, 3);
            Le.d_2 mapped = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
            // deliver the result on the main thread
            xe.r_2 single = new Le.d_2(mapped, 2, ze.b_2.a());
            // Both outcomes reach SearchResultsCallback2, told apart by index 0 and 1.
            single.e(new Ge.b_2(new IndexedConsumer(new SearchResultsCallback2(this, 0), 16), 1,
                    new IndexedConsumer(new SearchResultsCallback2(this, 1), 17)));
        }
    }

    public final void bindView(GridListFragment view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The base call runs first. If it leaves this.view null, nothing else happens.
        super.showLoading(view);

        if (this.view == null) {
            return;
        }

        // When arguments exist but hold no target_leaflet, getParcelable returns null and the
        // stored leaflet is cleared.
        if (((GridListFragment) this.view).getArguments() != null) {
            Bundle arguments = ((GridListFragment) this.view).getArguments();
            leaflet = (Leaflet) arguments.getParcelable("target_leaflet");
        }

        // Every bind with a known leaflet therefore starts a load, independently of loadData.
        if (leaflet != null) {
            loadLeafletFlight();
        }
    }
}
