/*
 * Backs a picker sheet of selectable items. On bind it fills the fragment's lists once from the
 * fragment arguments; when stopped it posts the current selection and then a UI update event on
 * EventBus. selectedItems is shared between the two paths, so onStop sends whatever bindState
 * stored.
 */
package app.presenter2;

import android.os.Bundle;

import app.presenter.AppUtilsKt;
import app.presenter3.LoadingPresenter;
import app.ui.ItemListHolder2;
import app.ui.PickerSheetFragment;
import app.ui.UpdateUiElementsEvent;
import app.ui.adapter.MixedListAdapter;
import presentation.BaseFragment;
import presentation.StatefulView;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class FavoritesSelectionPresenter extends LoadingPresenter {
    public ArrayList filterItems;
    /**
     * Starts empty, so onStop can post a list even if no arguments were read. bindState replaces
     * it with the list from the arguments.
     */
    public ArrayList selectedItems = new ArrayList();

    /**
     * Posts the selection before UpdateUiElementsEvent. A null selectedItems makes the check throw
     * NullPointerException, and nothing is posted.
     */
    @Override
    public final void onStop() {
        EventBus eventBus = EventBus.getDefault();
        ArrayList selectedItems = this.selectedItems;
        Intrinsics.checkNotNull(selectedItems);
        eventBus.post(new ItemListHolder2(selectedItems));

        EventBus.getDefault().post(new UpdateUiElementsEvent());
    }

    @Override
    public final void attachView(Object stateMonitor) {
        bindState((PickerSheetFragment) stateMonitor);

    }

    @Override
    public final void showLoading(StatefulView stateMonitor) {
        bindState((PickerSheetFragment) stateMonitor);

    }

    /**
     * Nothing to fetch: content comes only from the fragment arguments in bindState.
     */
    @Override
    public final void loadData() {
    }

    /**
     * Does nothing when no view is set. When the fragment already has data it only shows content,
     * and when there are no arguments the state is left as it is.
     */
    public final void bindState(PickerSheetFragment stateMonitor) {
        super.showLoading(stateMonitor);
        Object currentView = this.view;
        if (currentView != null) {
            if (((BaseFragment) ((PickerSheetFragment) currentView)).hasData) {
                Intrinsics.checkNotNull(currentView);
                ((BaseFragment) ((PickerSheetFragment) currentView)).setStateContent();
            } else {
                Intrinsics.checkNotNull(currentView);

                if (((BaseFragment) ((PickerSheetFragment) currentView)).getArguments() != null) {
                    Object argumentsView = this.view;
                    Intrinsics.checkNotNull(argumentsView);

                    Bundle arguments = ((BaseFragment) ((PickerSheetFragment) argumentsView)).getArguments();
                    Intrinsics.checkNotNull(arguments);

                    // Bundle returns null for a missing selected_items key, and the checkNotNull
                    // below then throws.
                    this.selectedItems = arguments.getIntegerArrayList("selected_items");
                    ArrayList parcelableArrayList = arguments.getParcelableArrayList("filter_items");
                    // filter_items is copied through copyList. A missing key leaves filterItems
                    // null, which also throws at its check.
                    this.filterItems = parcelableArrayList != null ? AppUtilsKt.copyList(parcelableArrayList) : null;
                    if (stateMonitor != null) {
                        ArrayList selected = this.selectedItems;
                        Intrinsics.checkNotNull(selected);

                        stateMonitor.items = selected;
                        MixedListAdapter adapter = stateMonitor.adapter;
                        if (adapter != null) {
                            adapter.items = selected;
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (stateMonitor != null) {
                        ArrayList filters = this.filterItems;
                        Intrinsics.checkNotNull(filters);

                        MixedListAdapter filterAdapter = stateMonitor.adapter;
                        if (filterAdapter != null) {
                            filterAdapter.extra = filters;
                        }

                        if (filterAdapter != null) {
                            filterAdapter.notifyDataSetChanged();
                        }
                    }

                    Object attachedView = this.view;
                    Intrinsics.checkNotNull(attachedView);

                    ((BaseFragment) ((PickerSheetFragment) attachedView)).setStateContent();
                }
            }
        }
    }
}
