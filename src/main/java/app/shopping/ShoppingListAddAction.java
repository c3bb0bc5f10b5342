/*
 * Runs after a leaflet item was added to a shopping list. It replaces the manager's cached details
 * for the returned list, calls refreshWorkManager, tracks the page item when a page index is
 * known, starts a list reload and completes the emitter.
 */
package app.shopping;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ShoppingListDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListAddAction extends Lambda implements Function1 {
    public final ShoppingListManager shoppingListManager;
    public final Leaflet leaflet;
    public final String trackingSource;
    public final Integer pageIndex;
    public final String trackingContext;
    public final He.a_2 emitter;

    public ShoppingListAddAction(ShoppingListManager shoppingListManager, Leaflet leaflet, String str, Integer num, String str2, He.a_2 emitter) {
        super(1);
        this.shoppingListManager = shoppingListManager;
        this.leaflet = leaflet;
        this.trackingSource = str;
        this.pageIndex = num;
        this.trackingContext = str2;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        ShoppingListDetails shoppingListDetails = (ShoppingListDetails) obj;
        ShoppingListManager manager = this.shoppingListManager;
        // Cleared before loadShoppingLists is called at the end of this method.
        manager.listsLoaded = false;
        ArrayList arrayList = manager.shoppingListDetails;
        if (arrayList != null) {
            // Every entry with the same id is removed before the add, which keeps one entry per
            // list and moves the updated list to the end. With cached ids [1, 2] and list 1
            // returned, the cache becomes [2, 1].
            CollectionsKt.removeAll(arrayList, new ShoppingListIdMatcher(shoppingListDetails, 3));
        }
        ArrayList arrayList2 = manager.shoppingListDetails;
        if (arrayList2 != null) {
            Intrinsics.checkNotNull(shoppingListDetails);
            arrayList2.add(shoppingListDetails);
        }
        ShoppingListManager.refreshWorkManager(manager);
        String name = shoppingListDetails.getName();
        // Page tracking needs a page index, so it is skipped when none is given.
        if (this.pageIndex != null) {
            int page = this.pageIndex;
            this.shoppingListManager.trackLeafletPageItem(name, "added", this.leaflet, this.trackingSource, page, this.trackingContext);
        }
        manager.loadShoppingLists();
        // The emitter completes only after the reload call, and it is not completed if an earlier
        // step throws.
        this.emitter.b();
        return Unit.INSTANCE;
    }
}
