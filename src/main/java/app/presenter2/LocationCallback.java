/*
 * Serves as a one-argument callback for StoresListPresenter, with its behavior picked by index.
 * Indices 0 to 3 all pass the argument as a Throwable to StoresListPresenter.onLoadError. Any
 * other index treats the argument as LocationData, stores a Location built from it on the owner
 * and reloads the stores.
 */
package app.presenter2;

import android.location.Location;

import com.velvalix.app.repository.model.LocationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationCallback extends Lambda implements Function1 {
    public final int index;
    public final StoresListPresenter owner;

    public LocationCallback(StoresListPresenter storesListPresenter, int i) {
        super(1);
        this.index = i;
        this.owner = storesListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Throwable th = (Throwable) obj;
                // A null Throwable fails here with an exception before onLoadError is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNull(th);
                StoresListPresenter.onLoadError(this.owner, th);
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(th2);
                StoresListPresenter.onLoadError(this.owner, th2);
                return Unit.INSTANCE;
            case 2:
                Throwable th3 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(th3);
                StoresListPresenter.onLoadError(this.owner, th3);
                return Unit.INSTANCE;
            case 3:
                Throwable th4 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(th4);
                StoresListPresenter.onLoadError(this.owner, th4);
                return Unit.INSTANCE;
            default:
                LocationData data = (LocationData) obj;
                // The Location(Location) constructor gives the presenter its own instance, so
                // later changes to data's location do not reach it.
                Location location = new Location(data.getLocation());
                StoresListPresenter storesListPresenter = this.owner;
                storesListPresenter.location = location;
                // The location is assigned first, so loadStores(true) runs with the new value
                // already in place.
                storesListPresenter.loadStores(true);
                return Unit.INSTANCE;
        }
    }
}
