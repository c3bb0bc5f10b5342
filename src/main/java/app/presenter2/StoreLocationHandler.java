/*
 * Keeps what the store details presenter's requests deliver on that presenter and forwards it to
 * its attached view, if any. The location stored by the default kind is read by kind 0, so a store
 * shown after a location arrives gets that location and one shown before gets the earlier value.
 */
package app.presenter2;

import android.location.Location;

import app.ui.IntentHolder2;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.StoreDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * The store details presenter's callbacks, chosen by kind: 0 the store with its opening intervals
 * (kept as storeParams and shown), 1 a failed load (error state), 2 the user's location.
 */
public final class StoreLocationHandler extends Lambda implements Function1 {
    /**
     * Any value other than 0 or 1 takes the location path.
     */
    public final int kind;
    public final StoreDetailsPresenter2 presenter;

    public StoreLocationHandler(StoreDetailsPresenter2 presenter, int kind) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        StoreDetailsPresenter2 presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                StoreListHolder result = (StoreListHolder) obj;
                // Stored before the view check, so a result arriving with no view attached is
                // still kept.
                presenter.storeParams = result;
                IntentHolder2 view = (IntentHolder2) presenter.view;
                if (view != null) {
                    ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
                    ((StoreDetailsActivity) view).showStoreDetails(imageLoader, result.store, result.items, presenter.userLocation,
                            presenter.hideAllStoresOption, presenter.hideStoresNearby, presenter.commonSource, presenter.advertorialType,
                            presenter.advertorialId, presenter.advertorialFlightId, presenter.informationTabFirst);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                IntentHolder2 view = (IntentHolder2) presenter.view;
                if (view != null) {
                    view.setStateError(error);
                }
                return Unit.INSTANCE;
            }
            default: {
                LocationData locationData = (LocationData) obj;
                // A null LocationData clears userLocation to null rather than keeping the previous
                // location.
                Location location = locationData != null ? locationData.getLocation() : null;
                presenter.userLocation = location;
                // Every path returns Unit.INSTANCE as Function1's result.
                return Unit.INSTANCE;
            }
        }
    }
}
