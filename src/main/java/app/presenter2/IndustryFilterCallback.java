/*
 * Handles the result of an industry filter load for a DataLoadPresenter. Kind 0 takes a
 * ResultsContainer and hands its results to the view, or null when the container is null, then
 * switches the view to content. Any other kind takes a Throwable, writes a trace log and passes
 * the error text to the view's errorReport. Every view access is guarded, so a detached presenter
 * just returns Unit.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;
import app.cache.delegate.DelegatingHolder;
import app.logging.LoggerHolder;
import app.ui.IndustryFilterView;
import presentation.StatefulView;

public final class IndustryFilterCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DataLoadPresenter owner;

    public final int kind;

    public IndustryFilterCallback(DataLoadPresenter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ResultsContainer container = (ResultsContainer) arg;
                IndustryFilterView filterView = (IndustryFilterView) owner.view;
                if (filterView != null) {
                    filterView.setIndustryFilters(container != null ? container.getResults() : null);
                }
                StatefulView statefulFilterView = (IndustryFilterView) owner.view;
                if (statefulFilterView != null) {
                    statefulFilterView.setStateContent();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) arg;
                // getClass() only forces a null check on the logger before logging, and its result
                // is not used.
                LoggerHolder.logger.getClass();
                error.toString();
                LoggerHolder.logTrace(new Object[0]);
                IndustryFilterView filterView = (IndustryFilterView) owner.view;
                if (filterView != null) {
                    filterView.errorReport(error.toString());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
