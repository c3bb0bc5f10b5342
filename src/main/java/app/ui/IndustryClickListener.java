/*
 * Handles two clicks in PickerSheetFragment and reports them on the default EventBus. Kind 0 posts
 * an EventTypeHolder for "SMO_INDUSTRY", clears the fragment's items and refreshes its adapter if
 * one is set. Any other kind dismisses the sheet's dialog, when there is one, and posts a
 * HideFilterFragmentEvent. The fragment's FavoritesSelectionPresenter is fetched in both branches,
 * but only the bus carries the outcome.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.adapter.MixedListAdapter;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import app.presenter2.FavoritesSelectionPresenter;

public final class IndustryClickListener implements View.OnClickListener {
    public final int kind;
    public final PickerSheetFragment fragment;

    public IndustryClickListener(PickerSheetFragment pickerSheetFragment, int i) {
        this.kind = i;
        this.fragment = pickerSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PickerSheetFragment sheetFragment = this.fragment;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                FavoritesSelectionPresenter favoritesSelectionPresenter = (FavoritesSelectionPresenter) sheetFragment.presenterLazy.get();
                // getClass throws if the lazily fetched presenter is null; nothing else from the
                // presenter is used before posting.
                favoritesSelectionPresenter.getClass();
                EventBus.getDefault().post(new EventTypeHolder("SMO_INDUSTRY"));
                // The items list is cleared even when no adapter is set; otherwise
                // notifyDataSetChanged makes the adapter redraw from the now empty list.
                sheetFragment.items.clear();
                MixedListAdapter baseListAdapter = sheetFragment.adapter;
                if (baseListAdapter != null) {
                    baseListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                PickerSheetFragment sheetFragment = this.fragment;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                Dialog dialog = sheetFragment.getDialog();
                // getDialog is null when no dialog is attached; the hide event is posted either
                // way.
                if (dialog != null) {
                    dialog.dismiss();
                }
                FavoritesSelectionPresenter favoritesSelectionPresenter = (FavoritesSelectionPresenter) sheetFragment.presenterLazy.get();
                favoritesSelectionPresenter.getClass();
                EventBus.getDefault().post(new HideFilterFragmentEvent());
                return;
            }
        }
    }
}
