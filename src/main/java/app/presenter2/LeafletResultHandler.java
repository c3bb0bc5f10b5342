/*
 * A Kotlin callback that sends one result back into a LeafletThumbnailsPresenter. Index 0 treats
 * the result as a Leaflet, stores it as targetLeaflet and then calls renderThumbnails. Any other
 * index treats the result as a Throwable and puts the grid view into its error state.
 */
package app.presenter2;

import com.velvalix.app.model.Leaflet;

import app.ui.OffersGridFragment;
import presentation.BaseGridFragment;

public final class LeafletResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final LeafletThumbnailsPresenter owner;

    public LeafletResultHandler(LeafletThumbnailsPresenter owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.index) {
            case 0: {
                // A result of another type throws ClassCastException here, before the owner is
                // touched.
                Leaflet leaflet = (Leaflet) result;
                LeafletThumbnailsPresenter presenter = this.owner;
                presenter.targetLeaflet = leaflet;
                presenter.renderThumbnails();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) result;
                // The view is read at call time. If it is null, the error is dropped and Unit is
                // still returned.
                OffersGridFragment gridView = (OffersGridFragment) this.owner.view;
                if (gridView != null) {
                    ((BaseGridFragment) gridView).setStateError(error);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
