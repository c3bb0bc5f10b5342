/*
 * Runs the favorites screen's parameterless actions against its presenter, views and preferences.
 * Mode 1 stamps every flight in the presenter's filtered list as viewed, saves that, posts a
 * change event and redraws the adapter. Mode 2 builds a snackbar whose callback is a fresh mode-1
 * instance, so the two modes work as one flow. Mode 4 splits the filtered list by whether
 * advertisers have flights, rebuilds the display list around the flipped filter, re-sorts it,
 * pushes it to the view, and records the new state in preferences and tracking. The default mode
 * opens a sort sheet seeded from the fragment's column count and filter items.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.leaflet.FavoritesAdapter;
import com.velvalix.app.databinding.FragmentFavoritesBinding;
import util.ActivityNavigator;
import app.navigation.FavoritesChangedEvent;
import app.navigation.Navigator;
import app.presenter2.FavoritesPresenter;
import app.presenter2.FunctionPredicate;
import app.shopping.AppPreferences;
import app.shopping.ViewedStatusStore;
import app.support.SnackbarUtils;
import com.velvalix.app.model.FavoritesAdapterItem;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Zero-argument actions for the favorites screen, picked by mode. 0 is the error helper, 1 marks
 * flights viewed, 2 makes a snackbar, 3 opens the industry leaflet list, 4 toggles the
 * empty-retailer filter, and any other value opens the sort sheet.
 */
public final class FavoritesFragmentAction extends Lambda implements Function0 {
    public final int mode;
    public final FavoritesFragment fragment;

    public FavoritesFragmentAction(FavoritesFragment favoritesFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        // Used only by the default mode, as the selection shown when the fragment's column count
        // is 4.
        int defaultSort = 2;
        FavoritesFragment this$0 = this.fragment;
        switch (this.mode) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this mode must run while it is attached.
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                return new ErrorDialogHelper(requireContext);
            case 1:
                FavoritesPresenter presenter = (FavoritesPresenter) this$0.presenterHolder.get();
                presenter.getClass();
                // Gathers the id of every flight in the filtered list. Advertisers with a null
                // provider or a null flight list add nothing, and a null filterList leaves the
                // list empty.
                ArrayList arrayList = new ArrayList();
                List list = presenter.filterList;
                if (list != null) {
                    for (FlightsForFavoriteAdvertiser flightsForFavoriteAdvertiser : (List<FlightsForFavoriteAdvertiser>) list) {
                        FlightsProvider flightsProvider = flightsForFavoriteAdvertiser.getFlightsProvider();
                        if (flightsProvider != null) {
                            List<LeafletRepresentation> flightList = flightsProvider.getFlightList();
                            if (flightList != null) {
                                for (LeafletRepresentation representation : flightList) {
                                    arrayList.add(Integer.valueOf(representation.getId()));
                                }
                            }
                        }
                    }
                }
                ViewedStatusStore viewedStatusStore = presenter.favoriteAdvertiserAdapter;
                // The viewed-status store is late-initialised, so using it before it is set throws
                // an uninitialized-property exception naming dataViewedStatusRepository.
                if (viewedStatusStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataViewedStatusRepository");
                    throw null;
                }
                // Each id is stamped with the clock reading taken at its own put, and a repeated
                // id simply overwrites its earlier entry. The map is persisted once, after the
                // loop.
                for (Object number : arrayList) {
                    viewedStatusStore.getLeafletFlightTimes().put(Integer.valueOf(((Number) number).intValue()), System.currentTimeMillis());
                }
                viewedStatusStore.persistLeafletFlightStatus();
                // Posts a new FavoritesChangedEvent through Tg.d_2.b(), then redraws the whole
                // adapter if the fragment has one.
                Tg.d_2.b().e(new FavoritesChangedEvent());
                FavoritesAdapter baseListAdapter = this$0.adapter;
                if (baseListAdapter != null) {
                    baseListAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 2:
                FragmentFavoritesBinding featureFlagsBinding = this$0.binding;
                // Throws if the fragment's binding is null. The callback handed to the snackbar is
                // a new mode-1 action for the same fragment.
                Intrinsics.checkNotNull(featureFlagsBinding);
                return SnackbarUtils.make((CoordinatorLayout) featureFlagsBinding.coordinatorLayout, 2132017478, new FavoritesFragmentAction(this$0, 1));
            case 3:
                FavoritesPresenter presenter2 = (FavoritesPresenter) this$0.presenterHolder.get();
                presenter2.navigator.getClass();
                // If no context can be resolved from the presenter's view, nothing is started.
                Context resolveContext = Navigator.resolveContext(presenter2.view);
                if (resolveContext != null) {
                    ActivityNavigator.startActivity(resolveContext, LeafletListByIndustryActivity.class);
                }
                return Unit.INSTANCE;
            case 4:
                FavoritesPresenter presenter3 = (FavoritesPresenter) this$0.presenterHolder.get();
                // Branches on the state before it is flipped below. If empty retailers were shown,
                // they move to pendingState and filterList keeps only advertisers with
                // flights. Otherwise the unfiltered list is restored.
                if (!presenter3.filter.getEmptyRetailersHidden()) {
                    List list2 = presenter3.filterList;
                    List list3 = null;
                    if (list2 != null) {
                        Iterable iterable = (Iterable) list2;
                        // An advertiser counts as empty when its provider is null, its flight list
                        // is null, or that list is empty.
                        ArrayList emptyRetailers = new ArrayList();
                        for (Object item : iterable) {
                            FlightsProvider flightsProvider2 = ((FlightsForFavoriteAdvertiser) item).getFlightsProvider();
                            Collection flightList2 = flightsProvider2 != null ? flightsProvider2.getFlightList() : null;
                            if (flightList2 == null || flightList2.isEmpty()) {
                                emptyRetailers.add(item);
                            }
                        }
                        list3 = emptyRetailers;
                    }
                    // When filterList was null, pendingState falls back to mf.r_2.a instead
                    // of staying null.
                    if (list3 == null) {
                        list3 = mf.r_2.a;
                    }
                    // pendingState keeps the hidden advertisers so their count can be shown later.
                    presenter3.pendingState = list3;
                    List list4 = presenter3.filterList;
                    ArrayList nonEmptyRetailers;
                    // Keeps the exact opposite of the filter above. A null filterList stays null
                    // here, unlike pendingState.
                    if (list4 != null) {
                        Iterable iterable3 = (Iterable) list4;
                        nonEmptyRetailers = new ArrayList();
                        for (Object item : iterable3) {
                            FlightsProvider flightsProvider3 = ((FlightsForFavoriteAdvertiser) item).getFlightsProvider();
                            Collection flightList3 = flightsProvider3 != null ? flightsProvider3.getFlightList() : null;
                            if (flightList3 != null && !flightList3.isEmpty()) {
                                nonEmptyRetailers.add(item);
                            }
                        }
                    } else {
                        nonEmptyRetailers = null;
                    }
                    presenter3.filterList = nonEmptyRetailers;
                } else {
                    presenter3.pendingState = null;
                    // Turning the filter off restores the full leafletList and clears the hidden
                    // set.
                    presenter3.filterList = presenter3.leafletList;
                }
                FavoritesAdapterItem.Filter filter = presenter3.filter;
                // The filter is replaced by a copy holding the flipped flag, and every check below
                // reads this new value.
                presenter3.filter = filter.copy(!filter.getEmptyRetailersHidden());
                ArrayList arrayList2 = presenter3.displayItems;
                Object favoritesAdapterItem = mf.j.x(arrayList2);
                // When mf.j.x gives a Header and mf.j.y(1, ...) gives a Filter, slot 1 is
                // overwritten with the new filter. Otherwise the filter is appended to the end.
                if ((favoritesAdapterItem instanceof FavoritesAdapterItem.Header ? (FavoritesAdapterItem.Header) favoritesAdapterItem : null) == null || !(mf.j.y(1, arrayList2) instanceof FavoritesAdapterItem.Filter)) {
                    arrayList2.add(presenter3.filter);
                } else {
                    arrayList2.set(1, presenter3.filter);
                }
                // Items matching FunctionPredicate(1) are removed before the new rows are inserted
                // at index 2.
                arrayList2.removeIf(new FunctionPredicate(1));
                List list5 = presenter3.filterList;
                ArrayList arrayList3 = null;
                if (list5 != null) {
                    Iterable iterable2 = (Iterable) list5;
                    // Builds one Leaflet row per advertiser, in filterList order. It stays null
                    // when filterList is null.
                    arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (FlightsForFavoriteAdvertiser advertiser : (Iterable<FlightsForFavoriteAdvertiser>) iterable2) {
                        arrayList3.add(new FavoritesAdapterItem.Leaflet(advertiser));
                    }
                }
                // With empties hidden and no rows left, a single EmptyRetailers row carries the
                // hidden count: 3 when pendingState holds 3 advertisers, 0 when it is null.
                // Inserting at index 2 needs at least two items already in the list, or add throws
                // IndexOutOfBoundsException.
                if (presenter3.filter.getEmptyRetailersHidden() && (arrayList3 == null || arrayList3.isEmpty())) {
                    List list6 = presenter3.pendingState;
                    arrayList2.add(2, new FavoritesAdapterItem.EmptyRetailers(list6 != null ? list6.size() : 0));
                } else {
                    // An empty row list is treated like null, so addAll is skipped and nothing is
                    // inserted.
                    if (arrayList3 == null || arrayList3.isEmpty()) {
                        arrayList3 = null;
                    }
                    if (arrayList3 != null) {
                        arrayList2.addAll(2, arrayList3);
                    }
                }
                // Sorting runs after the rows are in place, using the presenter's current
                // sortOrder.
                presenter3.applySorting(presenter3.sortOrder, false);
                FavoritesFragment favoritesView = (FavoritesFragment) presenter3.view;
                if (favoritesView != null) {
                    // The view receives mf.j.P applied to displayItems, not the presenter's list
                    // itself.
                    favoritesView.updateItems(mf.j.P(arrayList2));
                }
                AppPreferences appPreferences = presenter3.globalPrefs;
                // The preferences are late-initialised, so reading them before they are set throws
                // an uninitialized-property exception naming mGlobalPrefs.
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                    throw null;
                }
                boolean emptyRetailersHidden = presenter3.filter.getEmptyRetailersHidden();
                // The new flag is saved under empty_retailers_hidden and sent as the State
                // parameter of tracking event 1702.
                appPreferences.prefs.putBoolean("empty_retailers_hidden", emptyRetailersHidden);
                boolean emptyRetailersHidden2 = presenter3.filter.getEmptyRetailersHidden();
                presenter3.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1702).withParam("State", Boolean.valueOf(emptyRetailersHidden2)));
                return Unit.INSTANCE;
            default:
                // Column count 4 selects 2, and any other count is used as is. For example, 3
                // selects 3.
                int i = this$0.columnCount;
                int i2 = defaultSort;
                if (i != 4) {
                    i2 = i;
                }
                Integer[] numArr = new Integer[1];
                numArr[0] = Integer.valueOf(i2);
                // The single selected value goes into an ArrayList, because that is the type
                // putIntegerArrayList stores.
                ArrayList selected = mf.k.c(numArr);
                ArrayList filterData = this$0.filterItems;
                // filterItems must be non-null, or the parameter check throws before the sheet is
                // built.
                Intrinsics.checkNotNullParameter(filterData, "filterData");
                FilterSheetFragment filterSheetFragment = new FilterSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "FAV_SORT");
                bundle.putIntegerArrayList("selected_items", selected);
                bundle.putParcelableArrayList("filter_items", filterData);
                filterSheetFragment.setArguments(bundle);
                // The sheet is shown on the child fragment manager under the FAV_SORT tag, the
                // same string stored as its type argument.
                filterSheetFragment.show(this$0.getChildFragmentManager(), "FAV_SORT");
                return Unit.INSTANCE;
        }
    }
}
