/*
 * Presenter for list fragments that load nothing: attaching a view or showing loading runs the
 * base loading setup and then switches the view straight to content, and loadData does nothing.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.ui.ListFragmentCallbacks;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

public final class StateContentPresenter extends LoadingPresenter {
    @Override
    public final void attachView(Object view) {
        StatefulView v = (ListFragmentCallbacks) view;
        Intrinsics.checkNotNullParameter(v, "view");
        super.showLoading(v);
        v.setStateContent();
    }

    @Override
    public final void showLoading(StatefulView view) {
        StatefulView v = (ListFragmentCallbacks) view;
        Intrinsics.checkNotNullParameter(v, "view");
        super.showLoading(v);
        v.setStateContent();
    }

    @Override
    public final void loadData() {
    }


}
