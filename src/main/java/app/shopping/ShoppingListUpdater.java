/*
 * Finishes a shopping list update for the manager and then completes the emitter. Variant 0
 * ignores its Boolean result, marks the manager's lists as not loaded and completes. Variants 1 to
 * 4 and any other value all do the same work: they replace the cached details that share the
 * returned list's id and complete. The matcher variant numbers differ between branches, but
 * ShoppingListIdMatcher compares ids the same way for each one.
 */
package app.shopping;

import com.velvalix.app.model.ShoppingListDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListUpdater extends Lambda implements Function1 {
    // 0 handles a boolean result, anything else updated list details
    public final int variant;
    public final ShoppingListManager shoppingListManager;
    public final He.a_2 emitter;

    public ShoppingListUpdater(ShoppingListManager shoppingListManager, He.a_2 emitter, int variant) {
        super(1);
        this.variant = variant;
        this.shoppingListManager = shoppingListManager;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // The Boolean is never checked, so false completes the emitter just as true does.
                Boolean result = (Boolean) obj;
                // Only the flag changes; the cached details are left as they are.
                this.shoppingListManager.listsLoaded = false;
                this.emitter.b();
                return Unit.INSTANCE;
            }
            case 1: {
                ShoppingListDetails shoppingListDetails = (ShoppingListDetails) obj;
                ShoppingListManager shoppingListManager = this.shoppingListManager;
                ArrayList arrayList = shoppingListManager.shoppingListDetails;
                if (arrayList != null) {
                    // Every cached entry with this id is removed before the new details are
                    // appended, so the cache holds one entry per list. With cached ids [1, 2, 3]
                    // and list 2 updated, the cache becomes [1, 3, 2].
                    CollectionsKt.removeAll(arrayList, new ShoppingListIdMatcher(shoppingListDetails, 6));
                }
                ArrayList arrayList2 = shoppingListManager.shoppingListDetails;
                // A null cache skips both steps, and the emitter still completes.
                if (arrayList2 != null) {
                    Intrinsics.checkNotNull(shoppingListDetails);
                    arrayList2.add(shoppingListDetails);
                }
                // The updated details are not passed to the emitter; they are kept only in the
                // manager's cache.
                this.emitter.b();
                return Unit.INSTANCE;
            }
            case 2: {
                ShoppingListDetails shoppingListDetails2 = (ShoppingListDetails) obj;
                ShoppingListManager shoppingListManager2 = this.shoppingListManager;
                ArrayList arrayList3 = shoppingListManager2.shoppingListDetails;
                if (arrayList3 != null) {
                    // Identical to variant 1 apart from the matcher's variant number.
                    CollectionsKt.removeAll(arrayList3, new ShoppingListIdMatcher(shoppingListDetails2, 7));
                }
                ArrayList arrayList4 = shoppingListManager2.shoppingListDetails;
                if (arrayList4 != null) {
                    Intrinsics.checkNotNull(shoppingListDetails2);
                    arrayList4.add(shoppingListDetails2);
                }
                this.emitter.b();
                return Unit.INSTANCE;
            }
            case 3: {
                ShoppingListDetails shoppingListDetails3 = (ShoppingListDetails) obj;
                ShoppingListManager shoppingListManager3 = this.shoppingListManager;
                ArrayList arrayList5 = shoppingListManager3.shoppingListDetails;
                if (arrayList5 != null) {
                    // Identical to variant 1 apart from the matcher's variant number.
                    CollectionsKt.removeAll(arrayList5, new ShoppingListIdMatcher(shoppingListDetails3, 8));
                }
                ArrayList arrayList6 = shoppingListManager3.shoppingListDetails;
                if (arrayList6 != null) {
                    Intrinsics.checkNotNull(shoppingListDetails3);
                    arrayList6.add(shoppingListDetails3);
                }
                this.emitter.b();
                return Unit.INSTANCE;
            }
            case 4: {
                ShoppingListDetails shoppingListDetails4 = (ShoppingListDetails) obj;
                ShoppingListManager shoppingListManager4 = this.shoppingListManager;
                ArrayList arrayList7 = shoppingListManager4.shoppingListDetails;
                if (arrayList7 != null) {
                    // Identical to variant 1 apart from the matcher's variant number.
                    CollectionsKt.removeAll(arrayList7, new ShoppingListIdMatcher(shoppingListDetails4, 9));
                }
                ArrayList arrayList8 = shoppingListManager4.shoppingListDetails;
                if (arrayList8 != null) {
                    Intrinsics.checkNotNull(shoppingListDetails4);
                    arrayList8.add(shoppingListDetails4);
                }
                this.emitter.b();
                return Unit.INSTANCE;
            }
            default: {
                ShoppingListDetails shoppingListDetails5 = (ShoppingListDetails) obj;
                ShoppingListManager shoppingListManager5 = this.shoppingListManager;
                ArrayList arrayList9 = shoppingListManager5.shoppingListDetails;
                if (arrayList9 != null) {
                    // Any variant above 4 lands here and behaves like variants 1 to 4.
                    CollectionsKt.removeAll(arrayList9, new ShoppingListIdMatcher(shoppingListDetails5, 10));
                }
                ArrayList arrayList10 = shoppingListManager5.shoppingListDetails;
                if (arrayList10 != null) {
                    Intrinsics.checkNotNull(shoppingListDetails5);
                    arrayList10.add(shoppingListDetails5);
                }
                this.emitter.b();
                return Unit.INSTANCE;
            }
        }
    }
}
