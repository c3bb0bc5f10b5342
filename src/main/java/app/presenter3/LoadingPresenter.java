/*
 * Presenter base that, on attach, casts the view to StatefulView and puts it in its loading state
 * unless loadingEnabled is false; subclasses supply loadData.
 */
package app.presenter3;

import presentation.StatefulView;

public abstract class LoadingPresenter<V> extends InjectablePresenter<V> {

    public Ge.c_2 subscription = null;
    public boolean loadingEnabled = true;

    @Override
    public void attachView(final V view) {
        // A view that is not a StatefulView fails on this cast.
        this.showLoading((StatefulView) view);
    }

    public void showLoading(final StatefulView statefulView) {
        if (this.loadingEnabled) {
            statefulView.setStateLoading();
        }
    }

    public abstract void loadData();
}
