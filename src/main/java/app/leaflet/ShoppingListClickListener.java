/*
 * Click listener that routes a tap on one shopping list item to one of the adapter's listeners,
 * chosen by an actionType fixed at construction. Each branch fetches its listener from the adapter
 * at click time, so a listener set after binding still receives the click. A null listener makes
 * the click do nothing.
 */
package app.leaflet;

import app.ui.ShoppingListDetailsListener;

import android.view.View;

import com.velvalix.app.model.ShoppingListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListClickListener implements View.OnClickListener {
    public final int actionType;
    public final ShoppingListAdapter owner;
    public final ShoppingListItem item;

    public ShoppingListClickListener(ShoppingListAdapter owner, ShoppingListItem item, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.item = item;
    }


    public final void onClick(View view) {
        switch(this.actionType) {
            // Action 0 sends the item to the delete listener's onItemAction.
            case 0:
                ShoppingListAdapter adapter = this.owner;
                // Throws if the listener was built with a null adapter.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ShoppingListItem item = this.item;
                ShoppingListDetailsListener itemListener = adapter.getOnItemDeleteListener();
                if (itemListener != null) {
                    itemListener.onItemAction(item);
                }

                break;
            // Actions 1 and 2 behave the same way, both passing the item to the click listener's
            // onItemReceived.
            case 1:
                ShoppingListAdapter adapter1 = this.owner;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                ShoppingListItem item1 = this.item;
                ShoppingListDetailsListener itemClickListener = adapter1.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemReceived(item1);
                }

                break;
            case 2:
                ShoppingListAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                ShoppingListItem item2 = this.item;
                ShoppingListDetailsListener itemClickListener2 = adapter2.getOnItemClickListener();
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemReceived(item2);
                }

                break;
            // Any other value, for example 3, goes to the category listener, but only when
            // tryAcquire on the sticky header decoration returns true for key_show_details_click
            // with 500 as its argument. When it returns false, the tap is dropped.
            default:
                ShoppingListAdapter adapter3 = this.owner;
                Intrinsics.checkNotNullParameter(adapter3, "this$0");
                ShoppingListItem item3 = this.item;
                if (adapter3.getStickyHeaderDecoration().tryAcquire(500L, "key_show_details_click")) {
                    ShoppingListDetailsListener categoryClickListener = adapter3.getOnCategoryClickListener();
                    if (categoryClickListener != null) {
                        categoryClickListener.onItemReceived(item3);
                    }
                }

        }

    }
}
