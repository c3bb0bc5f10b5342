/*
 * Handles two clicks on the shopping list screen, chosen by the constructor type. Type 0 leaves
 * edit mode after clearing the checked items, and outside edit mode it does nothing. Any other
 * type shows a CustomDialog built from two string resources, with a ShoppingListCallback of type 4
 * as its action, but only while the fragment is attached to an activity.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.velvalix.app.ui.ShoppingListFragment;

public final class ShoppingListClickListener2 implements View.OnClickListener {
    public final int type;
    public final ShoppingListFragment fragment;

    public ShoppingListClickListener2(ShoppingListFragment shoppingListFragment, int i) {
        this.type = i;
        this.fragment = shoppingListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ShoppingListFragment shoppingListFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                if (shoppingListFragment.isEditMode()) {
                    // The checked items are cleared before toggleEditMode runs, so nothing stays
                    // selected once edit mode is left.
                    shoppingListFragment.getCheckedItems().clear();
                    shoppingListFragment.toggleEditMode();
                    return;
                }
                return;
            default:
                ShoppingListFragment shoppingListFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingListFragment2, "this$0");
                // getActivity is checked first because requireContext throws when the fragment is
                // not attached. A detached fragment ignores the click.
                if (shoppingListFragment2.getActivity() != null) {
                    Context requireContext = shoppingListFragment2.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String string = shoppingListFragment2.getString(2132018167);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = shoppingListFragment2.getString(2132018166);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // A new dialog and a new callback are created on every click.
                    new CustomDialog(requireContext, string, string2, "", false, 97, 100, new ShoppingListCallback(shoppingListFragment2, 4)).show();
                    return;
                }
                return;
        }
    }
}
