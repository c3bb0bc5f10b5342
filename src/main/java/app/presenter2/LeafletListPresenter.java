/*
 * Presenter for a list of leaflets that are pushed in through setLeaflets rather than loaded by
 * the presenter, which is why loadData does nothing. If no view is attached when a list arrives,
 * the update is kept as a pending action and replayed by renderView on the next attach or
 * showLoading. Otherwise renderView shows existing content, or renders the stored leaflets with a
 * flag saying whether the flight data is final.
 */
package app.presenter2;

import app.airship.deeplink.DispatchLambda;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.ViewedStatusStore;
import app.ui.DataRenderable;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.provider.FlightsProvider;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

import java.util.ArrayList;
import java.util.List;

public final class LeafletListPresenter extends LoadingPresenter {
    public FlightsProvider flightsProvider;
    public TrackingRepository trackingRepository;
    public ViewedStatusStore leafletRepository;
    public ArrayList leaflets;
    /**
     * Holds at most one deferred update; a second setLeaflets call before a view attaches replaces
     * the first.
     */
    public DispatchLambda pendingAction;
    public boolean loaded;
    /** Set while a getMoreFlights call started by scrolling is running; see ViewScrollListener kind 6. */
    public boolean loadingMore;

    @Override
    public void attachView(Object obj) {
        renderView((DataRenderable) obj);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showLoading(StatefulView statefulView) {
        renderView((DataRenderable) statefulView);
    }

    public final void setLeaflets(List list) {
        Intrinsics.checkNotNullParameter(list, "leafletsList");
        // The stored leaflets are a copy, so later changes to the caller's list do not alter them.
        this.leaflets = new ArrayList(list);
        DispatchLambda dispatchLambda = new DispatchLambda(this, 8, list);
        Object obj = this.view;
        if (obj != null) {
            dispatchLambda.invoke();
        } else {
            this.pendingAction = dispatchLambda;
        }
    }

    public final void renderView(DataRenderable view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        DispatchLambda pendingAction = this.pendingAction;
        // A pending update runs once and is cleared, and on that pass the hasData check and
        // default rendering are skipped.
        if (pendingAction != null) {
            pendingAction.invoke();
            this.pendingAction = null;
            return;
        }
        if (view.hasData()) {
            view.setStateContent();
            return;
        }
        ArrayList arrayList = this.leaflets;
        if (arrayList != null) {
            ya.x_2 leafletImageLoader = ((APIClient) this.apiClient).assetsImageLoader;
            FlightsProvider flightsProvider = this.flightsProvider;
            // With no flights provider the data counts as final; with one, isDataFinal must not
            // return null, or the check below throws.
            boolean z = true;
            if (flightsProvider != null) {
                Boolean bool = flightsProvider.isDataFinal();
                Intrinsics.checkNotNull(bool);
                if (!bool.booleanValue()) {
                    z = false;
                }
            }
            view.setRenderData(leafletImageLoader, arrayList, z, true);
            view.setStateContent();
        }
    }
}
