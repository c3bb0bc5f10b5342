/*
 * Handles clicks on the stores overview screen, and the action chosen at construction decides what
 * happens. Actions 0 and 1 show a title key and hand a new FiltersChangedEvent to Tg.d_2.b().e.
 * Actions 2 and 3 open the industry or retailer sheet once the time-gated tryAcquire allows it.
 * They record which filter type is pending and pass the selected ids and filter items in a Bundle.
 * Every other action flips the fragment's pendingFilterRefresh flag, restyles the filter part,
 * saves the new flag to the filter preferences and refreshes the stores.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.presenter.AppUtilsKt;
import app.presenter2.StoreMapOverviewPresenter;
import app.binding.FilterPartViewBinding;
import com.velvalix.app.model.FilterItem;
import com.velvalix.app.model.StoreChain;
import com.velvalix.app.ui.FilterPartView;
import com.velvalix.app.ui.StoresOverviewFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoresOverviewClickListener implements View.OnClickListener {
    public final StoresOverviewFragment fragment;
    public final int action;

    /**
     * Values 0 to 3 pick their cases, and any other value runs the show-only-selected toggle.
     */
    public StoresOverviewClickListener(StoresOverviewFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<Integer> list;
        switch (this.action) {
            case 0:
                StoresOverviewFragment stores_overview_fragment = this.fragment;
                Intrinsics.checkNotNullParameter(stores_overview_fragment, "this$0");
                stores_overview_fragment.showTitle("SMO_INDUSTRY");
                // only checks that the presenter is available
                ((StoreMapOverviewPresenter) stores_overview_fragment.presenterProvider.get()).getClass();
                Tg.d_2.b().e(new FiltersChangedEvent());
                return;
            case 1:
                StoresOverviewFragment stores_overview_fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(stores_overview_fragment2, "this$0");
                stores_overview_fragment2.showTitle("SMO_RETAILER");
                // only checks that the presenter is available
                ((StoreMapOverviewPresenter) stores_overview_fragment2.presenterProvider.get()).getClass();
                Tg.d_2.b().e(new FiltersChangedEvent());
                return;
            case 2:
                StoresOverviewFragment stores_overview_fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(stores_overview_fragment3, "this$0");
                // Both picker cases pass the same key and 1000 ms to tryAcquire, so they are gated
                // together. A refused click does nothing.
                if (stores_overview_fragment3.compositeRequests.tryAcquire(1000L, "key_filter_click")) {
                    List<FilterItem> list2 = stores_overview_fragment3.industries;
                    // A null or empty industry list opens nothing, even after tryAcquire has
                    // agreed.
                    if (list2 != null && !list2.isEmpty()) {
                        stores_overview_fragment3.pendingFilterType = "filter_industries";
                        com.google.android.material.snackbar.Snackbar snackbarManager = stores_overview_fragment3.errorSnackbar;
                        // An error snackbar that is currently shown is dismissed before the sheet
                        // appears.
                        if (snackbarManager != null && snackbarManager.isShown()) {
                            com.google.android.material.snackbar.Snackbar shownSnackbar = stores_overview_fragment3.errorSnackbar;
                            if (shownSnackbar != null) {
                                shownSnackbar.dismiss();
                            }
                        }
                        list = stores_overview_fragment3.selectedIndustryIds;
                        List<FilterItem> list3 = stores_overview_fragment3.industries;
                        Intrinsics.checkNotNull(list3);
                        Intrinsics.checkNotNullParameter(list, "selectedItems");
                        PickerSheetFragment pickerSheetFragment = new PickerSheetFragment();
                        Bundle bundle = new Bundle();
                        // The cast needs selectedIndustryIds to be an ArrayList at run time. Any
                        // other List type throws ClassCastException here.
                        bundle.putIntegerArrayList("selected_items", (ArrayList<Integer>) list);
                        bundle.putParcelableArrayList("filter_items", AppUtilsKt.copyList(list3));
                        pickerSheetFragment.setArguments(bundle);
                        pickerSheetFragment.show(stores_overview_fragment3.getChildFragmentManager(), "IndustryFilterFragment");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ArrayList<FilterItem> list4;
                StoresOverviewFragment stores_overview_fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(stores_overview_fragment4, "this$0");
                if (stores_overview_fragment4.compositeRequests.tryAcquire(1000L, "key_filter_click")) {
                    List<StoreChain> list5 = stores_overview_fragment4.storeChains;
                    // Unlike the industry case, a null storeChains passes this check and opens the
                    // sheet with an empty item list. Only an empty non-null list opens nothing.
                    if (list5 == null || !list5.isEmpty()) {
                        stores_overview_fragment4.pendingFilterType = "filter_retailers";
                        if (stores_overview_fragment4.storeChains != null) {
                            list4 = new ArrayList<>();
                            for (StoreChain storeChain : (List<StoreChain>) stores_overview_fragment4.storeChains) {
                                int id = storeChain.getId();
                                String name = storeChain.getName();
                                Intrinsics.checkNotNull(name);
                                // Each chain becomes a FilterItem with its id, name and logo URL.
                                // A chain with a null name makes checkNotNull throw before any
                                // sheet opens.
                                list4.add(new FilterItem(id, name, 0, storeChain.getStoreLogoImageURL(), 4, null));
                            }
                        } else {
                            list4 = new ArrayList<>();
                        }
                        list = stores_overview_fragment4.selectedStoreChainIds;
                        Intrinsics.checkNotNullParameter(list, "selectedItems");
                        FilterSheetFragment sheet = new FilterSheetFragment();
                        Bundle bundle2 = new Bundle();
                        // Only the retailer sheet receives a type entry. Its value also serves as
                        // the fragment tag.
                        bundle2.putString("type", "SMO_RETAILER");
                        bundle2.putIntegerArrayList("selected_items", (ArrayList<Integer>) list);
                        bundle2.putParcelableArrayList("filter_items", list4);
                        sheet.setArguments(bundle2);
                        sheet.show(stores_overview_fragment4.getChildFragmentManager(), "SMO_RETAILER");
                        return;
                    }
                    return;
                }
                return;
            default:
                StoresOverviewFragment stores_overview_fragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(stores_overview_fragment5, "this$0");
                // If the flag is true, the title gets one string and the inactive style; if false,
                // another string and the active style. Because the flag is flipped afterwards, the
                // active style always goes with a new value of true.
                if (stores_overview_fragment5.pendingFilterRefresh) {
                    FilterPartViewBinding filterPartViewBinding = stores_overview_fragment5.binding;
                    Intrinsics.checkNotNull(filterPartViewBinding);
                    String string = stores_overview_fragment5.getString(2132017527);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FilterPartView filterPartView = (FilterPartView) filterPartViewBinding.filterPart;
                    filterPartView.setTitle(string);
                    filterPartView.applyInactiveStyle();
                } else {
                    FilterPartViewBinding filterPartViewBinding2 = stores_overview_fragment5.binding;
                    Intrinsics.checkNotNull(filterPartViewBinding2);
                    String string2 = stores_overview_fragment5.getString(2132017526);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    FilterPartView filterPartView2 = (FilterPartView) filterPartViewBinding2.filterPart;
                    filterPartView2.setTitle(string2);
                    filterPartView2.applyActiveStyle();
                }
                // The flip happens after restyling, so the preference written below and
                // refreshStores both see the new value.
                stores_overview_fragment5.pendingFilterRefresh = !stores_overview_fragment5.pendingFilterRefresh;
                StoreMapOverviewPresenter presenter = (StoreMapOverviewPresenter) stores_overview_fragment5.presenterProvider.get();
                boolean onlySelected = stores_overview_fragment5.pendingFilterRefresh;
                // The new value is written under store_map_is_open_only_selected before
                // refreshStores runs.
                presenter.getStoreMapFiltersRepository().preferences.putBoolean("store_map_is_open_only_selected", onlySelected);
                stores_overview_fragment5.refreshStores();
                return;
        }
    }
}
