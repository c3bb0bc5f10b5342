/*
 * Feeds a FilterSheetFragment with the filter type, selected ids and filter items passed in its
 * arguments. attachView and showLoading both go through bindFilters. bindFilters either shows
 * existing content, or reads the arguments, pushes the selected ids into the fragment and its
 * adapter, reorders the items unless the type is SEARCH_SORT or FAV_SORT, and hands them to
 * applyFilter. loadData does nothing, since all input comes from the arguments.
 */
package app.presenter2;

import android.os.Bundle;

import com.velvalix.app.di.VelvalixApp;

import app.callbacks.ItemComparator;
import app.leaflet.FilterAdapter;
import app.presenter.AppUtilsKt;
import app.presenter3.LoadingPresenter;
import app.ui.FilterSheetFragment;
import app.ui.FiltersChangedEvent;
import app.ui.UpdateUiElementsEvent;
import presentation.StatefulFragment;
import presentation.StatefulView;

import java.util.ArrayList;
import java.util.List;

public final class FilterPresenter extends LoadingPresenter {
    /**
     * Items from the filter_items argument, reordered for most filter types; null when that
     * argument is absent.
     */
    public List filterItems;
    public String filterType;
    public ArrayList selectedItems;

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        Tg.d_2.b().j(this);
    }

    @Override
    public final void onDestroy() {
        // Hands a new UpdateUiElementsEvent to the same Tg.d_2.b() object before the m(this) call,
        // which pairs with the j(this) call in onInit.
        Tg.d_2.b().e(new UpdateUiElementsEvent());
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object obj) {
        bindFilters((FilterSheetFragment) obj);
    }

    /**
     * Nothing is fetched here; all data arrives through the fragment arguments in bindFilters.
     */
    @Override
    public final void loadData() {
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindFilters((FilterSheetFragment) statefulView);
    }

    public final void bindFilters(FilterSheetFragment filterSheetFragment) {
        super.showLoading(filterSheetFragment);
        Object view = this.view;
        if (view == null) {
            return;
        }
        // When the fragment already holds data, the arguments are not read again and the list
        // keeps its state.
        if (((StatefulFragment) (FilterSheetFragment) view).hasData) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            ((StatefulFragment) (FilterSheetFragment) view).setStateContent();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        // Without arguments nothing is read and setStateContent is not called.
        if (((FilterSheetFragment) view).getArguments() != null) {
            Object obj = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            Bundle arguments = ((FilterSheetFragment) obj).getArguments();
            kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
            this.filterType = arguments.getString("type");
            this.selectedItems = arguments.getIntegerArrayList("selected_items");
            ArrayList parcelableArrayList = arguments.getParcelableArrayList("filter_items");
            List list = null;
            this.filterItems = parcelableArrayList != null ? AppUtilsKt.copyList(parcelableArrayList) : null;
            // filterSheetFragment is the method parameter and is checked separately from
            // this.view, which was checked above.
            if (filterSheetFragment != null) {
                ArrayList arrayList = this.selectedItems;
                // Throws if selected_items is missing, so the arguments must always carry that
                // list, even when it is empty.
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                filterSheetFragment.items = arrayList;
                FilterAdapter filterAdapter = filterSheetFragment.adapter;
                if (filterAdapter != null) {
                    filterAdapter.setSelectedIds(arrayList);
                }
                g1.L_2 adapter = filterSheetFragment.adapter;
                if (adapter != null) {
                    adapter.h();
                }
            }
            // "SEARCH_SORT" and "FAV_SORT" keep the order of the arguments. Every other type is
            // sorted with ItemComparator(36).
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filterType, "SEARCH_SORT") && !kotlin.jvm.internal.Intrinsics.areEqual(this.filterType, "FAV_SORT")) {
                List list2 = this.filterItems;
                this.filterItems = list2 != null ? mf.j.J((Iterable) list2, new ItemComparator(36)) : list;
            }
            if (filterSheetFragment != null) {
                String str = this.filterType;
                // applyFilter always receives non-null values: a null type becomes an empty string
                // and a null list becomes mf.r_2.a.
                if (str == null) {
                    str = "";
                }
                List list3 = this.filterItems;
                if (list3 == null) {
                    list3 = mf.r_2.a;
                }
                filterSheetFragment.applyFilter(str, list3);
            }
            if (filterSheetFragment == null) {
                return;
            }
            ((StatefulFragment) filterSheetFragment).setStateContent();
        }
    }

    /**
     * Receives a FiltersChangedEvent, which must be non-null, and calls h() on the fragment's
     * adapter; nothing happens when there is no view or no adapter.
     */
    @Tg.i_2
    public final void onEvent(FiltersChangedEvent filtersChangedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filtersChangedEvent, "notifyFilterAdapter");
        FilterSheetFragment filterSheetFragment = (FilterSheetFragment) this.view;
        if (filterSheetFragment != null) {
            g1.L_2 adapter = filterSheetFragment.adapter;
            if (adapter != null) {
                adapter.h();
            }
        }
    }
}
