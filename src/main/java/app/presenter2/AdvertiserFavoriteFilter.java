/*
 * Checks one FavoritesAdapterItem against an advertiser refresh event. It returns Boolean true
 * only for a Leaflet whose flight has an advertiser with the event's advertiserId, and false for
 * every other item.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoritesAdapterItem;

import app.navigation.AdvertiserRefreshEvent;
import app.navigation.RefreshEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdvertiserFavoriteFilter extends Lambda implements Function1 {
    public final RefreshEvent event;

    public AdvertiserFavoriteFilter(RefreshEvent refreshEvent) {
        super(1);
        this.event = refreshEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        FavoritesAdapterItem favoritesAdapterItem = (FavoritesAdapterItem) obj;
        Intrinsics.checkNotNullParameter(favoritesAdapterItem, "it");
        boolean matches = false;
        if (favoritesAdapterItem instanceof FavoritesAdapterItem.Leaflet) {
            FavoritesAdapterItem.Leaflet leaflet = (FavoritesAdapterItem.Leaflet) favoritesAdapterItem;
            if (leaflet.getFlight().getAdvertiser() != null) {
                Advertiser advertiser = leaflet.getFlight().getAdvertiser();
                // The event is cast to AdvertiserRefreshEvent only at this point, so another
                // RefreshEvent type fails with ClassCastException once a leaflet with an
                // advertiser is reached. areEqual also counts two null ids as a match.
                if (Intrinsics.areEqual(advertiser != null ? advertiser.getId() : null, ((AdvertiserRefreshEvent) this.event).advertiserId)) {
                    matches = true;
                }
            }
        }
        return matches;
    }
}
