/*
 * A Kotlin callback that writes one result into a SearchPresenter. Index 0 expects a Boolean and
 * sets useExtendedPageSize, and any other index expects LocationData and stores it as
 * userLocation.
 */
package app.presenter2;

import com.velvalix.app.repository.model.LocationData;

public final class LocationResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SearchPresenter owner;

    public LocationResultHandler(SearchPresenter owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        switch (index) {
            case 0: {
                Boolean enabled = (Boolean) result;
                // Auto-unboxing throws NullPointerException if the result is null.
                boolean useExtended = enabled;
                this.owner.useExtendedPageSize = useExtended;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LocationData data = (LocationData) result;
                // A null result is stored as is, clearing any earlier location.
                this.owner.userLocation = data;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
