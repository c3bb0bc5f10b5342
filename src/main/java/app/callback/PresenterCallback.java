package app.callback;

import app.presenter2.SingleStoreMapPresenter;
import app.ui.StoreMapView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Store;

import kotlin.Unit;

/**
 * One-argument callbacks of presenters, chosen by kind; target is the presenter.
 * <ul>
 * <li>27 SingleStoreMapPresenter: the fetched store is kept and shown on the attached map.</li>
 * </ul>
 */
public final class PresenterCallback extends zf.m_2 implements yf.l_2 {
    public final int kind;
    public final Object target;

    public PresenterCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                Store store = (Store) value;
                SingleStoreMapPresenter presenter = (SingleStoreMapPresenter) this.target;
                presenter.store = store;
                StoreMapView view = (StoreMapView) presenter.view;
                if (view != null && store != null) {
                    view.showStore(((APIClient) presenter.apiClient).assetsImageLoader.picasso, store);
                    view.setStateContent();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
