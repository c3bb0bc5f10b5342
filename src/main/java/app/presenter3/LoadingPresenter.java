package app.presenter3;

import presentation.StatefulView;

public abstract class LoadingPresenter extends InjectablePresenter {

    public Ge.c_2 subscription = null;
    public boolean loadingEnabled = true;

    /**
     * The attached view must be a StatefulView. While loadingEnabled is true, it starts in the
     * loading state.
     */
    @Override
    public void attachView(final Object view) {
        this.showLoading((StatefulView) view);
    }

    public void showLoading(final StatefulView statefulView) {
        if (this.loadingEnabled) {
            statefulView.setStateLoading();
        }
    }

    public abstract void loadData();
}
