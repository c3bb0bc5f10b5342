/*
 * Presents the industry filter screen. Attaching the view and showing loading both go through
 * bindView. bindView shows content at once when the view already has data and otherwise starts an
 * industry-filter request. Results return through IndustryFilterCallback in modes 0 and 1.
 * loadData does nothing, so data is fetched again only when the view is bound again.
 */
package app.presenter2;

import app.client.ApiClient;
import app.presenter3.LoadingPresenter;
import app.filters.IndustryFilterRepository;
import app.ui.IndustryFilterView;
import presentation.StatefulView;

import kotlin.jvm.internal.Intrinsics;

public final class DataLoadPresenter extends LoadingPresenter {
    public int selectedIndex = -1;

    @Override
    public final void attachView(Object obj) {
        bindView((IndustryFilterView) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((IndustryFilterView) statefulView);
    }

    @Override
    public final void loadData() {
    }

    public final void bindView(IndustryFilterView industryFilterView) {
        Intrinsics.checkNotNullParameter(industryFilterView, "view");
        // this.view is checked below only after the base showLoading has run with the new view.
        super.showLoading(industryFilterView);

        if (industryFilterView.hasData()) {
            industryFilterView.setStateContent();
        } else {
            // The request is built under the presenter's lock and only while a view is attached;
            // with a null view no load starts.
            synchronized (this) {
                if (this.view != null) {
                    ApiClient apiClient = this.apiClient;
                    Intrinsics.checkNotNullExpressionValue(apiClient, "mApiClient");
                    Le.d_2 ioFlow = IndustryFilterRepository.fetchIndustryFilters(apiClient, false, true, 4).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 result = new Le.d_2(ioFlow, 2, mainScheduler);

                    IndustryFilterCallback onSuccess = new IndustryFilterCallback(this, 0);
                    MultiCallback2 successWrapper = new MultiCallback2(15, onSuccess);
                    IndustryFilterCallback onError = new IndustryFilterCallback(this, 1);
                    MultiCallback2 errorWrapper = new MultiCallback2(16, onError);
                    // Mode 0 is the success callback and mode 1 the error callback, and each is
                    // wrapped in its own MultiCallback2 before both are handed to one subscriber.
                    Ge.b_2 disposable = new Ge.b_2(successWrapper, 1, errorWrapper);
                    result.e(disposable);
                }
            }
        }
    }
}
