/*
 * Presents a view that needs no loading. attachView and showLoading both run the base showLoading
 * and then switch the view straight to its content state, and loadData does nothing. Both casts
 * require the view to be a BaseContract.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.BaseContract;
import presentation.StatefulView;

public final class ContentPresenter extends LoadingPresenter {
    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object v) {
        StatefulView contentView = (BaseContract) v;
        super.showLoading(contentView);
        contentView.setStateContent();
    }

    @Override
    public final void showLoading(StatefulView v) {
        StatefulView contentView = (BaseContract) v;
        super.showLoading(contentView);
        contentView.setStateContent();
    }

    @Override
    public final void loadData() {
    }
}
