/*
 * Loads industry filters for an IndustryFilterView when it is attached. bindView first runs the
 * parent's showLoading. If the view already has data it shows content at once; otherwise it starts
 * a fetch whose handlers are MultiCallback2 13 and 14, wrapping IndustryFiltersCallback kinds 0
 * and 1. showLoading and attachView both route through bindView.
 */
package app.presenter2;

import app.filters.IndustryFilterRepository;
import app.client.ApiClient;
import app.presenter3.LoadingPresenter;
import app.ui.IndustryFilterView;
import presentation.StatefulView;

public final class DataLoadingPresenter extends LoadingPresenter {
    @Override
    public void loadData() {
    }

    public final void bindView(IndustryFilterView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Calls the parent's version directly, because this class's showLoading would re-enter
        // bindView without end.
        super.showLoading((StatefulView) view);
        if (view.hasData()) {
            view.setStateContent();
        } else {
            // The request starts under the presenter's lock, and only while a view is still set.
            synchronized (this) {
                if (this.view != null) {
                    ApiClient apiClient = this.apiClient;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(apiClient, "mApiClient");
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 request = new Le.d_2(IndustryFilterRepository.fetchIndustryFilters(apiClient, false, false, 12).g(if_.f_2.b), 2, mainThread);
                    request.e(new Ge.b_2(new MultiCallback2(13, new IndustryFiltersCallback(this, 0)), 1, new MultiCallback2(14, new IndustryFiltersCallback(this, 1))));
                }
            }
        }
    }

    @Override
    public void showLoading(StatefulView view) {
        bindView((IndustryFilterView) view);
    }

    @Override
    public void attachView(Object view) {
        bindView((IndustryFilterView) view);
    }
}
