/*
 * LoadingPresenter variant that, on attach and on every showLoading call, runs the parent's
 * showLoading and then at once puts the view into its content state; loadData does nothing.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.EditableHost;
import presentation.StatefulView;

public final class ContentStatePresenter2 extends LoadingPresenter {

    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object obj) {
        // The view must be an EditableHost, or this cast throws ClassCastException.
        StatefulView view = (EditableHost) obj;
        super.showLoading(view);
        view.setStateContent();
    }

    @Override
    public final void showLoading(StatefulView view) {
        StatefulView host = (EditableHost) view;
        super.showLoading(host);
        host.setStateContent();
    }

    @Override
    public final void loadData() {
    }

}
