/*
 * Handles the minus and plus taps of a shopping list quantity control, and actionId 0 means minus.
 * Minus at quantity 1 runs the delete callback and leaves the quantity unchanged. Otherwise minus
 * lowers the quantity by one. Plus raises it by one. After any change the shown text is updated,
 * the change listener receives the new quantity, and updateButtonIcons runs.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.dispatch2.TaskDispatcher;
import com.velvalix.app.ui.ShoppingListQuantityPartView;

public final class ShoppingListQuantityClickListener implements View.OnClickListener {
    public final int actionId;
    public final ShoppingListQuantityPartView partView;

    public ShoppingListQuantityClickListener(ShoppingListQuantityPartView shoppingListQuantityPartView, int actionId) {
        this.actionId = actionId;
        this.partView = shoppingListQuantityPartView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        ShoppingListQuantityPartView shoppingListQuantityPartView = this.partView;
        switch (actionId) {
            case 0: {
                int defaultInt = ShoppingListQuantityPartView.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingListQuantityPartView, "this$0");
                // At the lowest quantity the item is offered for removal instead of decremented
                if (shoppingListQuantityPartView.quantity == 1) {
                    // At quantity 1 neither the text nor the listener is touched, and without a
                    // callback the tap does nothing.
                    ShoppingListItemDeleteDialogListener shoppingListItemDeleteDialogListener = shoppingListQuantityPartView.amountCallback;
                    if (shoppingListItemDeleteDialogListener != null) {
                        shoppingListItemDeleteDialogListener.run();
                        return;
                    }
                    return;
                }
                // The field is written before the text and the dispatch, so both see the new
                // value; for example, 3 becomes 2.
                int quantity = shoppingListQuantityPartView.quantity - 1;
                shoppingListQuantityPartView.quantity = quantity;
                ((TextView) shoppingListQuantityPartView.binding.getPrimary()).setText(String.valueOf(quantity));
                TaskDispatcher taskDispatcher = shoppingListQuantityPartView.changeListener;
                if (taskDispatcher != null) {
                    taskDispatcher.dispatch(shoppingListQuantityPartView.quantity);
                }
                // The icons are refreshed last, after the quantity field already holds the new
                // value.
                shoppingListQuantityPartView.updateButtonIcons();
                return;
            }
            default: {
                int defaultInt = ShoppingListQuantityPartView.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingListQuantityPartView, "this$0");
                // Plus has no cap here, so 4 becomes 5 and is shown and dispatched the same way as
                // a decrement.
                int quantity = shoppingListQuantityPartView.quantity + 1;
                shoppingListQuantityPartView.quantity = quantity;
                ((TextView) shoppingListQuantityPartView.binding.getPrimary()).setText(String.valueOf(quantity));
                TaskDispatcher taskDispatcher = shoppingListQuantityPartView.changeListener;
                if (taskDispatcher != null) {
                    taskDispatcher.dispatch(shoppingListQuantityPartView.quantity);
                }
                shoppingListQuantityPartView.updateButtonIcons();
                return;
            }
        }
    }
}
