/*
 * Marks items of an incoming list as favorites when they match the onboarding selection held by
 * OnboardingStore. Mode 0 treats the list as FavoriteKeyword items matched by getId(). Any other
 * mode treats it as Advertiser items matched by getNativeId(). Matching objects get
 * setFavorite(true) in place, and all others are left untouched.
 */
package app.shopping;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteKeyword;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoriteMarker extends Lambda implements Function1 {

    public final int mode;
    public final OnboardingStore store;

    public FavoriteMarker(OnboardingStore onboardingStore, int i) {
        super(1);
        this.mode = i;
        this.store = onboardingStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                Iterable<FavoriteKeyword> iterable = list;
                ArrayList arrayList = new ArrayList();
                // The stored selection is read and parsed again for every input item, so a list of
                // n items parses the preference JSON n times.
                for (FavoriteKeyword favoriteKeyword : iterable) {
                    Iterable<FavoriteKeyword> selectedFavoriteKeywords = this.store.getSelectedFavoriteKeywords();
                    // An empty selection skips the scan, so nothing is marked. An Iterable that is
                    // not a Collection is scanned without the emptiness check.
                    if (!(selectedFavoriteKeywords instanceof Collection) || !((Collection) selectedFavoriteKeywords).isEmpty()) {
                        Iterator it = selectedFavoriteKeywords.iterator();
                        while (it.hasNext()) {
                            if (((FavoriteKeyword) it.next()).getId() == favoriteKeyword.getId()) {
                                arrayList.add(favoriteKeyword);
                                // The break stops at the first match, so an item is added once
                                // even if its id appears twice in the selection. Example: input
                                // ids 1, 2, 3 with selected ids 2 and 3 marks items 2 and 3.
                                break;
                            }
                        }
                    }
                }
                // Marking happens only after matching is finished. The result is always Unit,
                // never the filtered list.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((FavoriteKeyword) it2.next()).setFavorite(true);
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                Iterable<Advertiser> iterable2 = list2;
                ArrayList arrayList2 = new ArrayList();
                for (Advertiser advertiser : iterable2) {
                    Iterable<Advertiser> selectedAdvertisers = this.store.getSelectedAdvertisers();
                    if (!(selectedAdvertisers instanceof Collection) || !((Collection) selectedAdvertisers).isEmpty()) {
                        Iterator it3 = selectedAdvertisers.iterator();
                        while (it3.hasNext()) {
                            // Same rule as the keyword case, keyed on the native id.
                            if (((Advertiser) it3.next()).getNativeId() == advertiser.getNativeId()) {
                                arrayList2.add(advertiser);
                                break;
                            }
                        }
                    }
                }
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    ((Advertiser) it4.next()).setFavorite(true);
                }
                return Unit.INSTANCE;
        }
    }
}
