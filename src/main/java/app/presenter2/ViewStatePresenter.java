/*
 * Shows content immediately with no loading step. attachView and showLoading both run the base
 * showLoading and then set the content state, and loadData does nothing.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.ui.MarkerInterface;
import presentation.StatefulActivity;
import presentation.StatefulView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStatePresenter extends LoadingPresenter {
    @Override
    public final void attachView(Object obj) {
        MarkerInterface view = (MarkerInterface) obj;
        // A null view is rejected here, and the view must also be a StatefulActivity for the cast
        // below.
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        ((StatefulActivity) view).setStateContent();
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        MarkerInterface view = (MarkerInterface) statefulView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        ((StatefulActivity) view).setStateContent();
    }

    @Override
    public final void loadData() {
    }
}
