/*
 * Compares pairs of FavoritesAdapterItem entries. b treats two items as the same entry when their
 * runtime classes have equal type names. a also compares one field for each subtype: the filter
 * flag, the hidden-retailer count, the sizes of the footer's leaflet list and the header's
 * advertiser list, or the equality of a leaflet's flight. A subtype outside these five throws
 * IllegalStateFactory(17).
 */
package app.leaflet;

import com.velvalix.app.model.FavoritesAdapterItem;

import errors.IllegalStateFactory;

public final class FavoritesDiffCallback extends g1.b_2 {
    @Override // g1.b_2
    public final boolean a(Object oldObject, Object newObject) {
        FavoritesAdapterItem oldItem = (FavoritesAdapterItem) oldObject;
        FavoritesAdapterItem newItem = (FavoritesAdapterItem) newObject;
        // The branches below test newItem's type, and casting oldItem to the same subtype relies
        // on the type names having matched here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getClass().getTypeName(), newItem.getClass().getTypeName())) {
            if (newItem instanceof FavoritesAdapterItem.Filter) {
                if (((FavoritesAdapterItem.Filter) oldItem).getEmptyRetailersHidden() != ((FavoritesAdapterItem.Filter) newItem).getEmptyRetailersHidden()) {
                    return false;
                }
            } else if (newItem instanceof FavoritesAdapterItem.EmptyRetailers) {
                if (((FavoritesAdapterItem.EmptyRetailers) oldItem).getHiddenRetailersCount() != ((FavoritesAdapterItem.EmptyRetailers) newItem).getHiddenRetailersCount()) {
                    return false;
                }
            } else if (newItem instanceof FavoritesAdapterItem.Footer) {
                // Only the list sizes are compared. A footer whose leaflets change from [A, B] to
                // [C, D] still yields true, while going from two leaflets to three yields false.
                if (((FavoritesAdapterItem.Footer) oldItem).getPopularLeaflets().size() != ((FavoritesAdapterItem.Footer) newItem).getPopularLeaflets().size()) {
                    return false;
                }
            } else if (newItem instanceof FavoritesAdapterItem.Header) {
                if (((FavoritesAdapterItem.Header) oldItem).getAdvertisers().size() != ((FavoritesAdapterItem.Header) newItem).getAdvertisers().size()) {
                    return false;
                }
            } else if (!(newItem instanceof FavoritesAdapterItem.Leaflet)) {
                // Any subtype other than the five handled ones lands here, so a new subtype needs
                // its own branch above.
                throw new IllegalStateFactory(17);
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(((FavoritesAdapterItem.Leaflet) oldItem).getFlight(), ((FavoritesAdapterItem.Leaflet) newItem).getFlight())) {
                return false;
            }
            return true;
        }
        // Reached only when Intrinsics.areEqual does not hold for the two type names.
        return oldItem.equals(newItem);
    }

    @Override // g1.b_2
    public final boolean b(Object oldObject, Object newObject) {
        FavoritesAdapterItem oldItem = (FavoritesAdapterItem) oldObject;
        FavoritesAdapterItem newItem = (FavoritesAdapterItem) newObject;
        // Only the class is compared, so any two Header items count as the same entry, and whether
        // their fields differ is left to a.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getClass().getTypeName(), newItem.getClass().getTypeName());
    }
}
