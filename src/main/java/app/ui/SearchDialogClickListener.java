/*
 * Click listener for a FilterSheetFragment whose kind picks one of three actions. Kind 0 sends an
 * ActionType for the presenter's current filter type to Tg.d_2.b().e and rebuilds the fragment's
 * item list from that type. Kind 1 closes the dialog and sends a FilterDialogClosedEvent. Any
 * other kind empties the search field.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.frequency.storage.FilterBinding;
import recycler.BaseListAdapter;
import mvp.PresenterHolder;
import app.presenter2.FilterPresenter;
import app.binding.FilterPartViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterSheetFragment owner;

    public SearchDialogClickListener(FilterSheetFragment filterSheetFragment, int i) {
        this.kind = i;
        this.owner = filterSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FilterSheetFragment filterSheetFragment = this.owner;
                Intrinsics.checkNotNullParameter(filterSheetFragment, "this$0");
                PresenterHolder presenterHolder = filterSheetFragment.presenterHolder;
                FilterPresenter filterPresenter = (FilterPresenter) presenterHolder.get();
                Tg.d_2 eventBus = Tg.d_2.b();
                String filterType = filterPresenter.filterType;
                // filterType must be set when this button is clicked; otherwise checkNotNull
                // throws before anything is sent.
                Intrinsics.checkNotNull(filterType);
                eventBus.e(new ActionType(filterType));
                // After clearing, SEARCH_SORT leaves one entry of 3, FAV_SORT one entry of 2, and
                // any other type an empty list. The adapter is notified only if it exists.
                filterSheetFragment.items.clear();
                if (Intrinsics.areEqual(((FilterPresenter) presenterHolder.get()).filterType, "SEARCH_SORT")) {
                    filterSheetFragment.items.add(Integer.valueOf(3));
                } else if (Intrinsics.areEqual(((FilterPresenter) presenterHolder.get()).filterType, "FAV_SORT")) {
                    filterSheetFragment.items.add(Integer.valueOf(2));
                }
                BaseListAdapter baseListAdapter = filterSheetFragment.adapter;
                if (baseListAdapter != null) {
                    baseListAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                FilterSheetFragment filterSheetFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(filterSheetFragment2, "this$0");
                // getDialog can be null when the fragment is not shown as a dialog; the closed
                // event is sent either way.
                Dialog dialog = filterSheetFragment2.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((FilterPresenter) filterSheetFragment2.presenterHolder.get()).getClass();
                Tg.d_2.b().e(new FilterDialogClosedEvent());
                return;
            }
            default: {
                FilterSheetFragment filterSheetFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(filterSheetFragment3, "this$0");
                FilterPartViewBinding filterBinding = filterSheetFragment3.getBinding();
                // The binding is non-null only while the fragment's view exists; the field is
                // cleared by setting an empty string.
                Intrinsics.checkNotNull(filterBinding);
                ((EditText) ((FilterBinding) filterBinding.filterBinding).searchField).setText("");
                return;
            }
        }
    }
}
