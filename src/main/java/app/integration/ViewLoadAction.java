package app.integration;

import app.presenter2.LeafletHomePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once a screen's data has loaded, chosen by kind; target is the presenter. 14: the leaflet
 * home page is built from the loaded leaflets and home content, as a whole (no partial update).
 */
public final class ViewLoadAction extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ViewLoadAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LeafletHomePresenter presenter = (LeafletHomePresenter) this.target;
        // The leaflets are grouped into stacks, which the favourites pass orders before the page
        // is rendered.
        presenter.loadFavoriteStacks(LeafletHomePresenter.groupIntoStacks(presenter.leaflets), false);
        return Unit.INSTANCE;
    }
}
