package app.integration;

import app.presenter2.LeafletsPresenter;
import app.ui.DataRenderable;
import com.velvalix.app.api.APIClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Work a presenter runs now or keeps until its view is bound, chosen by kind; target is the
 * presenter. 15: LeafletsPresenter renders its leaflets and shows the content.
 */
public final class DeferredAction extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LeafletsPresenter presenter = (LeafletsPresenter) this.target;
        DataRenderable view = (DataRenderable) presenter.view;
        if (view != null) {
            view.setRenderData(((APIClient) presenter.apiClient).assetsImageLoader, presenter.leaflets, true, true);
            view.setStateContent();
        }
        return Unit.INSTANCE;
    }
}
