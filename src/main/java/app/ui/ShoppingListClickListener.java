/*
 * Handles clicks on a shopping list details screen, with the type field choosing one of four
 * actions: leaving edit mode, renaming the list, choosing a sort order, or opening search for the
 * current list. Every branch works on the owning ShoppingListDetailsFragment. The last branch goes
 * through the fragment's lazily created presenter to start SearchFromShoppingListActivity with the
 * current list id.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.leaflet.ShoppingListAdapter;
import app.navigation.Navigator;
import app.presenter2.ShoppingListDetailsPresenter;
import com.velvalix.app.R;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import itemview.ProfilePartAltLayoutBinding;
import presentation.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListClickListener implements View.OnClickListener {
    public final int type;
    public final ShoppingListDetailsFragment fragment;

    public ShoppingListClickListener(ShoppingListDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Acts only while edit mode is on, and turns it off.
            case 0: {
                ShoppingListDetailsFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                boolean editMode = owner.isEditMode();
                if (editMode) {
                    owner.setEditMode(!editMode);
                    if (editMode) {
                        ShoppingListAdapter shoppingListAdapter = owner.getAdapter();
                        // The advertiser filter is enabled only when an adapter exists and holds
                        // more than two items: three items enable it, while two items or no
                        // adapter disable it.
                        boolean filterEnabled = true;
                        if (!(shoppingListAdapter != null && shoppingListAdapter.getItemCount() > 2 ? filterEnabled : false)) {
                            filterEnabled = false;
                        }
                        owner.setAdvertiserFilterEnabled(filterEnabled);
                    }
                    // The toolbar title and options menu are refreshed after the mode switch, so
                    // both reflect the non-edit state.
                    owner.updateEditMode(owner.isEditMode());
                    Toolbar toolbar = owner.getToolbar();
                    if (toolbar != null) {
                        toolbar.setTitle(R.string.localized_page_title_shopping_list);
                    }
                    owner.getActivity().invalidateOptionsMenu();
                    return;
                }
                return;
            }
            case 1: {
                ShoppingListDetailsFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Skipped when the fragment is detached. The dialog is prefilled with the current
                // list name from the binding and hands its result to a ShoppingListDetailsListener
                // of type 7. A null binding raises the uninitialised-property exception for vb.
                if (owner.getActivity() != null) {
                    Context requireContext = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String string = owner.getString(R.string.PMGDialogRenameTitle);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = owner.getString(R.string.PMGLabelCancel);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ProfilePartAltLayoutBinding profilePartAltLayoutBinding = owner.vb;
                    if (profilePartAltLayoutBinding != null) {
                        new CustomDialog(requireContext, string, string2, ((TextView) profilePartAltLayoutBinding.listNameView).getText().toString(), false, 97, 100, new ShoppingListDetailsListener(owner, 7)).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                ShoppingListDetailsFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = owner.requireContext();
                // Builds a sort dialog: the sort option labels and the current sort index go into
                // the builder's parameters, and a SortDialogClickListener of type 0 is given to
                // builder.h.
                O4.b_2 builder = new O4.b_2(R.style.NeverOverlaySuggestionsAlertDialogTheme, context);
                i.d_2 alertParams = (i.d_2) builder.c;
                alertParams.d = alertParams.a.getText(R.string.localized_listdetails_sort_dialogtitle);
                CharSequence[] charSequenceArr = (CharSequence[]) owner.getSortOptionLabels();
                int sortOrderIndex = owner.getSortOrderIndex();
                alertParams.p = charSequenceArr;
                alertParams.r = null;
                alertParams.u = sortOrderIndex;
                alertParams.t = true;
                builder.h(new SortDialogClickListener(owner, 0));
                builder.f();
                return;
            }
            default: {
                // Reached by every type other than 0, 1 and 2. Here the fragment is used through
                // its BaseFragment2 type to reach presenterLazy.
                BaseFragment2 owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ShoppingListDetailsPresenter shoppingListDetailsPresenter = (ShoppingListDetailsPresenter) owner.presenterLazy.getValue();
                Navigator navigator = shoppingListDetailsPresenter.navigator;
                Object presenterView = shoppingListDetailsPresenter.view;
                // Nothing starts when the presenter has no list id or when no context can be
                // resolved from its view. Because the source literal is non-empty, the
                // common_source extra is always added.
                Integer listId = shoppingListDetailsPresenter.getListId();
                if (listId != null) {
                    int intValue = listId;
                    Context context = Navigator.resolveContext(presenterView);
                    if (context != null) {
                        Intent intent = new Intent(context, SearchFromShoppingListActivity.class);
                        intent.putExtra("target_shopping_list_id", intValue);
                        if (!TextUtils.isEmpty("Shopping list page")) {
                            intent.putExtra("common_source", "Shopping list page");
                        }
                        context.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
