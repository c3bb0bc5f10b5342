/*
 * A pager adapter for a store screen whose tabs buildTabs rebuilds from fields the caller sets:
 * flight results, offers provider and count, store list and the showAllStores flag. buildTabs must
 * run after those fields change and before e or w is read, because both read only tabTitles and
 * tabTypes. w maps each tab's type code to a new fragment, with arguments taken from store, source
 * and the other fields at that moment.
 */
package app.leaflet;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import offerlist.OfferListFragments;
import app.presenter.AppUtilsKt;
import searchresults.SearchResultsFragments;
import app.ui.OffersListFragment;
import app.ui.SearchFilterFragment;
import app.ui.StoreDetailFragment;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Store;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.LocationData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * tabTitles and tabTypes are parallel lists. The type codes are 0 store details, 1 offers, 2
 * flight results and 3 the store's campaigns (storeList).
 */
public final class StoreDetailsPagerAdapter extends x1.a_2 {
    public final Context context;
    public List flightResults;
    // Set from the first flight's advertiser by StoreDetailCallback; no tab reads it yet.
    public Integer advertiserId;
    public boolean hideAllStoresOption;
    public boolean hideStoresNearby;
    public LocationData locationData;
    /**
     * Only shown in the offers tab title. Whether that tab appears depends on the provider's list
     * not being empty, not on this count.
     */
    public int offerCount;
    public OffersProvider offersProvider;
    public List openIntervals;
    public final ArrayList tabTitles;
    public final ArrayList tabTypes;
    public String title;
    public Store store;
    public List storeList;
    public boolean showAllStores;
    /**
     * Passed as the source to every tab's fragment.
     */
    public String source;

    public StoreDetailsPagerAdapter(Context context, FragmentManager fragmentManager, androidx.lifecycle.Lifecycle pagerBehavior) {
        super(fragmentManager, pagerBehavior);
        this.context = context;
        this.flightResults = new ArrayList();
        this.storeList = new ArrayList();
        this.tabTitles = new ArrayList();
        this.tabTypes = new ArrayList();
        this.source = "";
    }

    /**
     * Clearing first makes repeated calls replace the tabs rather than append to them.
     */
    public final void buildTabs() {
        this.tabTitles.clear();
        this.tabTypes.clear();
        // showAllStores only moves the details tab, first when true and last when false, so it
        // appears once either way. For example, showAllStores false with two flights, no provider
        // and three stores gives types 2, 3, 0.
        if (this.showAllStores) {
            this.tabTitles.add(this.context.getResources().getString(2132018213));
            this.tabTypes.add(0);
        }
        if (!this.flightResults.isEmpty()) {
            String string = this.context.getResources().getString(2132018055);
            // The title is formatted with the flight count; Arrays.copyOf of the one-element array
            // just passes that single count.
            this.tabTitles.add(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.flightResults.size())}, 1)));
            this.tabTypes.add(2);
        }
        OffersProvider offersProvider = this.offersProvider;
        if (offersProvider != null) {
            List<Offer> offerList = offersProvider.getOfferList();
            // The offers tab needs a provider whose list is non-null and not empty.
            if (offerList != null && !offerList.isEmpty()) {
                String offersTitle = this.context.getResources().getString(2132018060);
                this.tabTitles.add(String.format(offersTitle, Arrays.copyOf(new Object[]{Integer.valueOf(this.offerCount)}, 1)));
                this.tabTypes.add(1);
            }
        }
        if (!this.storeList.isEmpty()) {
            String storesTitle = this.context.getResources().getString(2132018039);
            this.tabTitles.add(String.format(storesTitle, Arrays.copyOf(new Object[]{Integer.valueOf(this.storeList.size())}, 1)));
            this.tabTypes.add(3);
        }
        if (!this.showAllStores) {
            this.tabTitles.add(this.context.getResources().getString(2132018213));
            this.tabTypes.add(0);
        }
    }

    @Override
    public final int e() {
        return this.tabTitles.size();
    }

    @Override
    public final Fragment w(int position) {
        Fragment fragment;
        // position must be below tabTitles.size(), and tabTypes is read at the same index because
        // both lists grow together.
        int intValue = ((Number) this.tabTypes.get(position)).intValue();
        // Every fragment that takes a type receives this same value.
        String type = "store_details";
        if (intValue == 0) {
            Store store = this.store;
            List openIntervals = this.openIntervals;
            boolean hideAllStoresOption = this.hideAllStoresOption;
            boolean hideStoresNearby = this.hideStoresNearby;
            String source = this.source;
            fragment = new StoreDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("target_store", store);
            // Null intervals are left out of the bundle rather than sent as an empty list.
            if (openIntervals != null) {
                bundle.putParcelableArrayList("target_store_open_intervals_for_dates", AppUtilsKt.copyList(openIntervals));
            }
            bundle.putBoolean("target_store_hide_all_stores_option", hideAllStoresOption);
            bundle.putBoolean("target_store_hide_stores_nearby", hideStoresNearby);
            bundle.putString("common_source", source);
            fragment.setArguments(bundle);
        } else if (intValue == 1) {
            String source = this.source;
            Store store = this.store;
            // The store id is null when no store is set, and the same applies to the flight and
            // campaign tabs.
            fragment = OfferListFragments.newInstance(null, this.offersProvider, null, this.locationData, type, source, store != null ? Integer.valueOf(store.getId()) : null, null, null, null, null, new ArrayList<>(), false, 6021);
        } else if (intValue == 2) {
            List flightResults = this.flightResults;
            String source = this.source;
            Store store = this.store;
            Integer storeId = store != null ? Integer.valueOf(store.getId()) : null;
            fragment = new OffersListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("target_results", AppUtilsKt.copyList(flightResults));
            bundle.putString("target_type", type);
            bundle.putString("target_source", source);
            if (storeId != null) {
                bundle.putInt("target_store_id", storeId.intValue());
            }
            fragment.setArguments(bundle);
        } else if (intValue != 3) {
            fragment = new SearchFilterFragment();
        } else {
            Store store = this.store;
            fragment = SearchResultsFragments.newInstance(this.storeList, type, this.title, this.source, store != null ? Integer.valueOf(store.getId()) : null, null, 32);
        }
        return fragment;
    }
}
