// The app's own one-argument callbacks that the release build merged under the short name Lf.d_2,
// picked by kind. Only kind 3 is named by the code: the offer details screen shows the stores that
// carry the offer around the user's location, the way the cashback details screen shows its stores.
package Lf;

import android.location.Location;

import app.databinding.ProfilePartLayoutBinding;
import app.presenter2.OfferDetailsFragment;
import app.ui.OfferActionCallbacks;
import app.ui.OfferDetailClickListener;
import app.ui.ScanOfferDialogFragment;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.AvailableStoresPartView;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class d_2 extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public d_2(Object first, Object second, Object third, int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 3: {
                ResultsContainer container = (ResultsContainer) input;
                ScanOfferDialogFragment screen = (ScanOfferDialogFragment) this.first;
                OfferDetailsFragment presenter = (OfferDetailsFragment) this.third;
                ProfilePartLayoutBinding binding = screen.getBinding();
                // Results arriving after the view has gone are ignored.
                if (presenter.view != null && binding != null) {
                    AvailableStoresPartView storesView = binding.availableStores;
                    List results = container.getResults();
                    // Empty results hide the stores section (8 is View.GONE), otherwise it is
                    // shown (0 is View.VISIBLE) with the stores nearest the location.
                    if (results == null || ((Collection) results).isEmpty()) {
                        storesView.setVisibility(8);
                    } else {
                        storesView.setVisibility(0);
                        Location location = ((LocationData) this.second).getLocation();
                        storesView.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        storesView.updateStores(container.getTotalResults(), results);
                        // "More stores" opens the offer's stores list; a store opens its details.
                        storesView.setClickListener(new OfferDetailClickListener(screen, 3));
                        OfferActionCallbacks storeCallbacks = new OfferActionCallbacks(screen, 0);
                        storesView.storeClickListener = value -> storeCallbacks.onItemClick((Store) value);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No callback of kind " + this.kind);
        }
    }
}
