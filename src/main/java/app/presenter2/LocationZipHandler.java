/*
 * Handles three steps of the zip-code location screen, chosen by id. Id 0 shows an error state, id
 * 1 shows or hides an address card based on a lookup result, and any other id takes a Location,
 * runs reverseGeocode on it and feeds the result into a new handler with id 1.
 */
package app.presenter2;

import android.location.Address;
import android.location.Location;

import com.velvalix.app.ui.LocationSetZipActivity;

import java.util.List;

import app.shopping.LocationRepository;
import app.ui.ActivityHost2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

public final class LocationZipHandler extends Lambda implements Function1 {
    public final int id;
    public final LocationSetZipPresenter presenter;

    public LocationZipHandler(LocationSetZipPresenter locationSetZipPresenter, int id) {
        super(1);
        this.id = id;
        this.presenter = locationSetZipPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        LocationSetZipPresenter locationSetZipPresenter = this.presenter;
        switch (id) {
            case 0:
                Throwable th = (Throwable) obj;
                // Every branch reads the presenter's view when invoked and skips the UI call when
                // that view is null.
                ActivityHost2 host = (ActivityHost2) locationSetZipPresenter.view;
                if (host != null) {
                    ((StatefulActivity) host).setStateError(th);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                // The card is shown only when the list holds at least one address and the first
                // one passes isValidAddress; null, empty and invalid results all fall through to
                // showAddressCard(false, null).
                if (list != null && !list.isEmpty()) {
                    locationSetZipPresenter.getLocationRepository();
                    if (LocationRepository.isValidAddress((Address) list.get(0))) {
                        ActivityHost2 activityHost2 = (ActivityHost2) locationSetZipPresenter.view;
                        if (activityHost2 != null) {
                            Address address = (Address) list.get(0);
                            ((LocationSetZipActivity) activityHost2).showAddressCard(true, address);
                        }
                        return Unit.INSTANCE;
                    }
                }
                ActivityHost2 activityHost22 = (ActivityHost2) locationSetZipPresenter.view;
                if (activityHost22 != null) {
                    ((LocationSetZipActivity) activityHost22).showAddressCard(false, null);
                }
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                // No lookup starts while the view is detached. Results go through IndexedConsumer
                // 21 to a fresh handler with id 1, and failures go to ErrorConsumer 25, not to id
                // 0; the observer is not kept anywhere.
                if (locationSetZipPresenter.view != null) {
                    xe.i_2 addressSingle = locationSetZipPresenter.getLocationRepository()
                            .reverseGeocode(location.getLatitude(), location.getLongitude())
                            .e(if_.f_2.b)
                            .b(ze.b_2.a());
                    LocationZipHandler addressHandler = new LocationZipHandler(locationSetZipPresenter, 1);
                    IndexedConsumer indexedConsumer = new IndexedConsumer(21, addressHandler);
                    ErrorConsumer errorConsumer = new ErrorConsumer(25);
                    addressSingle.c(new Ge.c_2(indexedConsumer, errorConsumer));
                }
                return Unit.INSTANCE;
        }
    }
}
