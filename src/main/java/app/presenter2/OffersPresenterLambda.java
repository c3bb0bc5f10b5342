package app.presenter2;

import java.util.List;

import app.logging.LoggerHolder;
import app.ui.AdCollectionsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulView;

/**
 * OffersPresenter's callbacks, chosen by mode: 0 the offers page request failed, 1 the
 * favourite advertisers arrived, 2 the favourites request failed.
 */
public final class OffersPresenterLambda extends Lambda implements Function1 {
    public final OffersPresenter presenter;
    public final int mode;

    public OffersPresenterLambda(OffersPresenter presenter, int mode) {
        super(1);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // The loading flag is cleared so a new request can start, as on success.
                presenter.loading = false;
                Object view = presenter.view;
                if (view != null) {
                    ((StatefulView) view).setStateError((Throwable) obj);
                }
                break;
            }
            case 1: {
                AdCollectionsFragment fragment = (AdCollectionsFragment) presenter.view;
                // The adapter marks the offers of favourite advertisers with a star.
                if (fragment != null && fragment.presenter != null) {
                    fragment.presenter.favorites = (List) obj;
                    fragment.presenter.h();
                }
                break;
            }
            default:
                // Without favourites the offers stay shown as they are.
                LoggerHolder.d(new Object[0]);
                break;
        }
        return Unit.INSTANCE;
    }
}
