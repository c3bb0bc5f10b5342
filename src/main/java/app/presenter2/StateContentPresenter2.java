/*
 * A presenter whose attachView and showLoading both run the base showLoading and then call
 * setStateContent. The call happens only if a view is bound afterwards and the passed view is
 * non-null. The view must be a ScannerHost or the cast throws. loadData is empty, so this
 * presenter never loads anything itself.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.ui.ScannerHost;
import presentation.StatefulView;

public final class StateContentPresenter2 extends LoadingPresenter {

    @Override
    public final void showLoading(StatefulView view) {
        ScannerHost typedView = (ScannerHost) view;
        super.showLoading(typedView);
        if (this.view != null && typedView != null) {
            typedView.setStateContent();
        }

    }

    @Override
    public final void attachView(Object view) {
        ScannerHost typedView = (ScannerHost) view;
        super.showLoading(typedView);
        if (this.view != null && typedView != null) {
            typedView.setStateContent();
        }
    }


    @Override
    public final void loadData() {
    }
}
