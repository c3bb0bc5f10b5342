/*
 * Keeps a leaflet list for a DataRenderable view and renders it once a view is attached.
 * setLeaflets copies the list and either runs a DeferredAction at once or stores it in
 * pendingAction. bindView, reached from attachView and showLoading, runs and clears any stored
 * action in place of rendering. Otherwise it shows existing content or renders the stored
 * leaflets. loadData does nothing, so content arrives only through setLeaflets.
 */
package app.presenter2;

import com.velvalix.app.api.APIClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.integration.DeferredAction;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.DataRenderable;
import presentation.StatefulView;

public final class LeafletsPresenter extends LoadingPresenter {
    public ArrayList leaflets;
    public DeferredAction pendingAction;
    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object obj) {
        bindView((DataRenderable) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((DataRenderable) statefulView);
    }

    @Override
    public final void loadData() {
    }

    public final void setLeaflets(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "leafletsList");
        // The copy means later changes to the caller's list do not reach the stored leaflets.
        this.leaflets = new ArrayList<>((Collection) list);
        DeferredAction deferredAction = new DeferredAction(15, this);
        // without an attached view the action runs once the view is bound
        if (this.view != null) {
            deferredAction.invoke();
        } else {
            // Only the latest deferred action is kept, so a second call made while no view is
            // attached replaces the first.
            this.pendingAction = deferredAction;
        }
    }

    public final void bindView(DataRenderable dataRenderable) {
        super.showLoading((StatefulView) dataRenderable);
        DeferredAction deferredAction = this.pendingAction;
        if (deferredAction != null) {
            deferredAction.invoke();
            this.pendingAction = null;
            return;
        }
        Object view = this.view;
        if (view == null) {
            return;
        }
        // A view that already has data is only switched to its content state. Stored leaflets are
        // rendered only when the view has none, and when there are no leaflets either, nothing
        // changes.
        if (((DataRenderable) view).hasData()) {
            Object obj = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            ((DataRenderable) obj).setStateContent();
        } else if (this.leaflets != null) {
            Object obj2 = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
            DataRenderable dataRenderable3 = (DataRenderable) obj2;
            ya.x_2 imageLoader = ((APIClient) this.apiClient).assetsImageLoader;
            ArrayList arrayList = this.leaflets;
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
            dataRenderable3.setRenderData(imageLoader, arrayList, true, true);
            Object obj3 = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj3);
            ((DataRenderable) obj3).setStateContent();
        }
    }
}
