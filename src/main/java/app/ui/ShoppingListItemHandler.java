/*
 * Applies edits from the shopping list item dialog to both its views and the item's data. accept()
 * takes a string. Type 0 treats the string as the new title: it writes it to the top text, the
 * header view and the item data, and for free-text items also starts an offer search. Any other
 * type stores the string as the item comment and refreshes the comment display.
 * onItemDeleteRequested asks the presenter to navigate, whatever the type.
 */
package app.ui;

import app.presenter2.ShoppingListItemModalPresenter;
import callbacks.Consumer;
import callbacks.TapTeaserAdapter;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.model.ShoppingListItemData;
import com.velvalix.app.model.ShoppingListItemFreeText;
import com.velvalix.app.ui.ShoppingListItemHeaderPartView;
import databinding.ShoppingListItemBinding;
import presentation.BaseStateFragment;

public final class ShoppingListItemHandler implements TapTeaserAdapter, Consumer {
    public final int type;
    /**
     * Despite its name, this field holds the dialog fragment, and the presenter is reached through
     * its presenterDelegate.
     */
    public final ShoppingListItemDialogFragment presenter;

    public ShoppingListItemHandler(ShoppingListItemDialogFragment shoppingListItemDialogFragment, int i) {
        this.type = i;
        this.presenter = shoppingListItemDialogFragment;
    }

    @Override
    public final void onItemDeleteRequested(Object obj) {
        ShoppingListItem shoppingListItem = (ShoppingListItem) obj;
        BaseStateFragment fragment = this.presenter;
        // Throws if the fragment reference is null, and otherwise leaves the navigation to the
        // presenter's navigateToTarget.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((ShoppingListItemModalPresenter) fragment.presenterDelegate.i()).navigateToTarget();
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        String str = (String) obj;
        switch (i) {
            case 0: {
                ShoppingListItemDialogFragment shoppingListItemDialogFragment = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingListItemDialogFragment, "this$0");
                ShoppingListItemBinding shoppingListItemBinding = shoppingListItemDialogFragment.getBinding();
                // The binding must exist when the text arrives. A null binding throws here before
                // anything is written.
                kotlin.jvm.internal.Intrinsics.checkNotNull(shoppingListItemBinding);
                shoppingListItemBinding.topText.setText(str);
                ShoppingListItemBinding shoppingListItemBinding2 = shoppingListItemDialogFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(shoppingListItemBinding2);
                // A null string passes the first setText but throws here, before the header title,
                // item data or search are touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                ((ShoppingListItemHeaderPartView) shoppingListItemBinding2.headerPartView).setTitle(str);
                ShoppingListItem shoppingListItem = shoppingListItemDialogFragment.getShoppingListItem();
                // With no item or no data the header is not stored, although the views above have
                // already been updated.
                ShoppingListItemData shoppingListItemData = shoppingListItem != null ? shoppingListItem.getData() : null;
                if (shoppingListItemData != null) {
                    shoppingListItemData.setHeader(str);
                }
                ShoppingListItem shoppingListItem3 = shoppingListItemDialogFragment.getShoppingListItem();
                // The item is read again, and instanceof is false for null, so a missing item or
                // data skips the search. Only free-text data starts one.
                if ((shoppingListItem3 != null ? shoppingListItem3.getData() : null) instanceof ShoppingListItemFreeText) {
                    ((ShoppingListItemModalPresenter) shoppingListItemDialogFragment.presenterDelegate.i()).searchOffers(str);
                    return;
                }
                return;
            }
            default: {
                ShoppingListItemDialogFragment shoppingListItemDialogFragment2 = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingListItemDialogFragment2, "this$0");
                // The item may be absent. This path then stores nothing but still refreshes the
                // display.
                ShoppingListItem shoppingListItem4 = shoppingListItemDialogFragment2.getShoppingListItem();
                ShoppingListItemData shoppingListItemData2 = shoppingListItem4 != null ? shoppingListItem4.getData() : null;
                if (shoppingListItemData2 != null) {
                    shoppingListItemData2.setComment(str);
                }
                // refreshComment runs whether or not a comment was stored, so the display always
                // reflects the item's current data.
                shoppingListItemDialogFragment2.refreshComment();
                return;
            }
        }
    }
}
