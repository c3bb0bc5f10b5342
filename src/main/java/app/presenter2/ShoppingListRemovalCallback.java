/*
 * Collects the results of a batch of shopping list removals. Each call raises a counter that is
 * shared through the intRef given to the constructor. The call that brings the counter to the size
 * of pendingItems reloads the shopping list and, when refreshOnComplete is set, toggles the
 * fragment's edit mode. Every call, whatever its Boolean result, then sends tracking event 1178
 * with the list's name and the action "removed".
 */
package app.presenter2;

import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.ShoppingListFragment;

import java.util.ArrayList;
import java.util.List;

import app.shopping.TrackingRepository;

public final class ShoppingListRemovalCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared with the other callbacks of the same batch, so the count spans all of them; field a
     * holds the number of results seen so far.
     */
    public final zf.s_2 completedCount;
    public final ArrayList pendingItems;
    public final ShoppingListPresenter presenter;
    public final boolean refreshOnComplete;
    public final int listId;

    public ShoppingListRemovalCallback(zf.s_2 intRef, ArrayList arrayList, ShoppingListPresenter shoppingListPresenter, boolean refreshOnComplete, int listId) {
        super(1);
        this.completedCount = intRef;
        this.pendingItems = arrayList;
        this.presenter = shoppingListPresenter;
        this.refreshOnComplete = refreshOnComplete;
        this.listId = listId;
    }

    @Override
    public final Object invoke(Object p0) {
        Boolean isSuccess = (Boolean) p0;
        zf.s_2 intRef = this.completedCount;
        int count = intRef.a;
        int previous = count;
        count = previous + 1;
        intRef.a = count;
        // Equality means only one call triggers the reload. With three pending items the third
        // result reloads, and any further call would go past the size and do nothing here.
        if (count == this.pendingItems.size()) {
            ShoppingListPresenter shoppingListPresenter = this.presenter;
            shoppingListPresenter.loadShoppingList();
            if (this.refreshOnComplete) {
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) shoppingListPresenter.view;
                if (shoppingListFragment != null) {
                    shoppingListFragment.toggleEditMode();
                }
            }
        }
        TrackingRepository analyticsTracker = this.presenter.trackingRepository;
        if (analyticsTracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1178);
        // The name comes from the presenter's current lists by matching listId; no list, no match
        // or a null name leave it empty.
        List list = this.presenter.shoppingItems;
        String name = "";
        if (list != null) {
            Object found = null;
            for (Object next : list) {
                if (((ShoppingList) next).getId() == this.listId) {
                    found = next;
                    break;
                }
            }
            ShoppingList shoppingList = (ShoppingList) found;
            if (shoppingList != null) {
                name = shoppingList.getName();
                if (name == null) {
                    name = "";
                }
            }
        }
        analyticsTracker.dispatchTrackingEvent(appTrackingEvent.withParam("Shopping list name", name).withParam("Action", "removed"));
        return kotlin.Unit.INSTANCE;
    }
}
