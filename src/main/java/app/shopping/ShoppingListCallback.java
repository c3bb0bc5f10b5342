/*
 * Handles the results of shopping list calls for the manager, with the variant picking the branch.
 * Variant 0 takes a new list id, reloads the lists, reports the list count, posts a
 * ShoppingListChangedEvent and emits the id. Variant 6 updates the cache after free text is added
 * and finishes the completion, and the other variants replace the cached list details and emit
 * them. The first constructor leaves the free text and the completion null, and the second leaves
 * the emitter null, so variant 6 must be built with the second constructor and all other variants
 * with the first.
 */
package app.shopping;

import app.navigation.ShoppingListChangedEvent;
import com.velvalix.app.model.Id;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.repository.model.AppTrackingState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class ShoppingListCallback extends Lambda implements Function1 {
    // 0 handles a created list id, 6 an added free text, anything else updated list details
    public final int variant;
    public final ShoppingListManager shoppingListManager;
    public final Le.a_2 emitter;

    // Variant 6: the free text added and the completion it finishes.
    public final String freeText;
    public final He.a_2 completion;

    public ShoppingListCallback(ShoppingListManager shoppingListManager, Le.a_2 emitter, int variant) {
        super(1);
        this.variant = variant;
        this.shoppingListManager = shoppingListManager;
        this.emitter = emitter;
        this.freeText = null;
        this.completion = null;
    }

    /** Variant 6: a free text was added to a list. */
    public ShoppingListCallback(ShoppingListManager shoppingListManager, String freeText, He.a_2 completion, int variant) {
        super(1);
        this.variant = variant;
        this.shoppingListManager = shoppingListManager;
        this.emitter = null;
        this.freeText = freeText;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Id id = (Id) obj;
                ShoppingListManager shoppingListManager = this.shoppingListManager;
                // Reset first, so the loadShoppingLists call below runs with the lists marked as
                // not loaded.
                shoppingListManager.listsLoaded = false;
                shoppingListManager.loadShoppingLists();
                TrackingRepository trackingRepository = shoppingListManager.getTrackingRepository();
                AppTrackingState appTrackingState = new AppTrackingState("Total shopping lists");
                // The count is read right after loadShoppingLists is called, from whatever
                // shoppingLists holds at that moment; a null list counts as 0.
                List f = shoppingListManager.shoppingLists;
                int i = 0;
                if (f != null) {
                    i = f.size();
                }
                trackingRepository.updateTrackingState(appTrackingState.withIntegerValue(i));
                // Listeners are told about the change before the id is emitted to the caller.
                EventBus.getDefault().post(new ShoppingListChangedEvent());
                this.emitter.onSuccess(id);
                return Unit.INSTANCE;
            }
            case 6: {
                // The list's new details replace the cached ones, the free text is tracked as
                // added under the list's name, and the completion finishes.
                ShoppingListDetails details = (ShoppingListDetails) obj;
                ShoppingListManager manager = this.shoppingListManager;
                ArrayList cached = manager.shoppingListDetails;
                if (cached != null) {
                    CollectionsKt.removeAll(cached, new ShoppingListIdMatcher(details, 5));
                    cached.add(details);
                }
                // The free text is tracked even when no details are cached.
                ShoppingListManager.trackFreetextItem(manager, details.getName(), "added", this.freeText, null);
                this.completion.b();
                return Unit.INSTANCE;
            }
            default: {
                ShoppingListDetails shoppingListDetails = (ShoppingListDetails) obj;
                ShoppingListManager shoppingListManager2 = this.shoppingListManager;
                ArrayList arrayList = shoppingListManager2.shoppingListDetails;
                if (arrayList != null) {
                    // This is the same id replacement as in variant 6: the entry for this list is
                    // removed and the new details are appended, so the cache keeps one entry per
                    // id.
                    CollectionsKt.removeAll(arrayList, new ShoppingListIdMatcher(shoppingListDetails, 5));
                }
                ArrayList arrayList2 = shoppingListManager2.shoppingListDetails;
                if (arrayList2 != null) {
                    Intrinsics.checkNotNull(shoppingListDetails);
                    arrayList2.add(shoppingListDetails);
                }
                // The details are emitted even when the manager has no cache to update.
                this.emitter.onSuccess(shoppingListDetails);
                return Unit.INSTANCE;
            }
        }
    }
}
