/*
 * One-argument callback for DataLoadingPresenter whose behavior depends on kind: 0 handles a
 * ResultsContainer of industry filters, and any other value handles a Throwable.
 */
package app.presenter2;

import app.ui.IndustryFilterView;
import presentation.StatefulView;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

public final class IndustryFiltersCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DataLoadingPresenter owner;
    /**
     * 0 selects the results branch in invoke; every other value selects the error branch.
     */
    public final int kind;

    public IndustryFiltersCallback(DataLoadingPresenter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Passes the results to setIndustryFilters, or null when the container itself is null,
            // and then switches the view to content. The view is read again before each step, and
            // each step is skipped when no view is attached.
            case 0: {
                ResultsContainer container = (ResultsContainer) obj;
                IndustryFilterView view = (IndustryFilterView) this.owner.view;
                if (view != null) {
                    List list = container != null ? container.getResults() : null;
                    view.setIndustryFilters(list);
                }
                StatefulView contentView = (IndustryFilterView) this.owner.view;
                if (contentView != null) {
                    contentView.setStateContent();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Passes throwable.toString() to errorReport. Unlike case 0, it does not call
            // setStateContent.
            default: {
                Throwable throwable = (Throwable) obj;
                d2.d_2 logger = ch.a_2.a;
                throwable.toString();
                logger.getClass();
                d2.d_2.s(new Object[0]);
                IndustryFilterView view = (IndustryFilterView) this.owner.view;
                if (view != null) {
                    view.errorReport(throwable.toString());
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
