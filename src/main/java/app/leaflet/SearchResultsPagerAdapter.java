/*
 * Builds the tabs of a search-results pager from the offers, flights, campaigns and cashbacks it
 * holds. getItemCount rebuilds the parallel tabTitles and headerTypes lists on each call. It adds
 * a tab only for data that is present, and showFlightsFirst decides whether offers or flights come
 * first. getItem and getItemId read headerTypes by position, so getItemCount must run after any
 * data change and before pages are created or identified. getItem then builds a fragment for the
 * page's type, passing the current search term, filters and selectedIndex to the offers and
 * campaign fragments.
 */
package app.leaflet;

import app.presenter.AppUtilsKt;
import app.ui.OffersListFragment;
import app.ui.SearchFilterFragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.LocationData;

import fragmentpager.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.lifecycle.Lifecycle;

import offerlist.OfferListFragments;

import kotlin.jvm.internal.Intrinsics;

import searchresults.SearchResultsFragments;

public final class SearchResultsPagerAdapter extends FragmentPageAdapter {
    public final ArrayList cashbacks;
    public ArrayList categoryFilter;
    public ArrayList retailerFilter;
    /**
     * Passed to the offers and campaign fragments; it may stay null.
     */
    public Integer selectedIndex = null;
    /**
     * When true the flights tab is placed before the offers tab.
     */
    public boolean showFlightsFirst;
    public boolean hasFilters;
    public OffersProvider offersProvider;
    public SearchResultsContainer searchResults;
    public String searchTerm;
    public LocationData locationData;
    /**
     * Receives the selectedSorting list in setSelectedFilters and is handed to the offers
     * fragment.
     */
    public ArrayList selectedSubIndex = new ArrayList();
    public final ArrayList secondaryResults = new ArrayList();
    public List leaflets = new ArrayList();
    public List campaigns = new ArrayList();
    /**
     * tabTitles and headerTypes are parallel: the same index describes the same page. Types are 0
     * offers, 1 flights, 2 results and 3 cashbacks.
     */
    public final ArrayList tabTitles = new ArrayList();
    public final ArrayList headerTypes = new ArrayList();
    public ArrayList brandFilter = new ArrayList();
    /** Set when an advertiser's name matches the search term. */
    public boolean advertiserMatched;
    public final Context mContext;

    public SearchResultsPagerAdapter(Context context, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.mContext = context;
        this.cashbacks = new ArrayList();
        this.retailerFilter = new ArrayList();
        this.categoryFilter = new ArrayList();
    }

    /**
     * The flights header counts leaflets plus secondaryResults. For example, 3 flights and 2
     * secondary results show 5. The header is added only if either list is non-empty.
     */
    public final void addFlightsHeader() {
        ArrayList arrayList = this.secondaryResults;
        if (!(this.leaflets.isEmpty() && arrayList.isEmpty())) {
            ArrayList arrayList2 = this.tabTitles;
            // The resource is a format string with one placeholder, filled with the combined
            // count.
            String string = this.mContext.getResources().getString(2132018055);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Object[] objArr = new Object[1];
            int size = this.leaflets.size();
            objArr[0] = Integer.valueOf(arrayList.size() + size);
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            arrayList2.add(format);
            this.headerTypes.add(1);
        }
    }

    public final void addOffersHeader() {
        List<Offer> offerList;
        OffersProvider offersProvider = this.offersProvider;
        // No offers tab appears unless a provider exists and its list is non-empty. The shown
        // number is the total from searchResults, not the list size. For example, 12 loaded offers
        // with a total of 340 show 340, and a null searchResults formats null.
        if (offersProvider != null && (offerList = offersProvider.getOfferList()) != null && !offerList.isEmpty()) {
            ArrayList arrayList = this.tabTitles;
            String string = this.mContext.getResources().getString(2132018060);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            SearchResultsContainer searchResultsContainer = this.searchResults;
            String format = String.format(string, Arrays.copyOf(new Object[]{searchResultsContainer != null ? Integer.valueOf(searchResultsContainer.getTotalResults()) : null}, 1));
            arrayList.add(format);
            this.headerTypes.add(0);
        }
    }

    public final void setSelectedFilters(ArrayList selectedRetailers, ArrayList selectedCategories, ArrayList selectedBrands,
            ArrayList selectedSorting) {
        Intrinsics.checkNotNullParameter(selectedRetailers, "selectedRetailers");
        Intrinsics.checkNotNullParameter(selectedCategories, "selectedCategories");
        Intrinsics.checkNotNullParameter(selectedBrands, "selectedBrands");
        Intrinsics.checkNotNullParameter(selectedSorting, "selectedSorting");
        // The lists are stored by reference, so the caller's later changes reach fragments created
        // afterwards.
        this.retailerFilter = selectedRetailers;
        this.categoryFilter = selectedCategories;
        this.brandFilter = selectedBrands;
        this.selectedSubIndex = selectedSorting;
    }

    @Override // fragmentpager.FragmentPageAdapter
    public final int getItemCount() {
        ArrayList arrayList = this.tabTitles;
        // Clearing first keeps repeated calls from adding duplicate tabs.
        arrayList.clear();
        ArrayList arrayList2 = this.headerTypes;
        arrayList2.clear();
        if (this.showFlightsFirst) {
            addFlightsHeader();
            addOffersHeader();
        } else {
            addOffersHeader();
            addFlightsHeader();
        }
        if (!this.campaigns.isEmpty()) {
            String string = this.mContext.getResources().getString(2132018039);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.campaigns.size())}, 1));
            arrayList.add(format);
            arrayList2.add(2);
        }
        ArrayList arrayList3 = this.cashbacks;
        if (!arrayList3.isEmpty()) {
            // Cashbacks use a fixed title; for example, 4 entries give CASHBACKS(4).
            arrayList.add("CASHBACKS(" + arrayList3.size() + ")");
            arrayList2.add(3);
        }
        // For example, offers present, no flights, 2 campaigns and no cashbacks give headerTypes
        // [0, 2] and a count of 2.
        return arrayList.size();
    }

    /** A page's id names its type and the data it shows, so a reload with new data gives its page a new fragment. */
    @Override
    public final long getItemId(int i) {
        // The type fills the low two bits and the data object's identity hash fills the rest. For
        // example, hash 5 with type 2 gives 5 << 2 | 2 = 22. Replacing leaflets with a new list
        // object changes the id even at the same position.
        int type = ((Number) this.headerTypes.get(i)).intValue();
        Object data = type == 0 ? this.searchResults : type == 1 ? this.leaflets : type == 2 ? this.campaigns : this.cashbacks;
        return (((long) System.identityHashCode(data)) << 2) | type;
    }

    @Override
    public final boolean containsItem(long j) {
        // Compares against the id of every current page, so an id built from a replaced data
        // object is reported as absent.
        for (int i = 0; i < this.headerTypes.size(); i++) {
            if (getItemId(i) == j) {
                return true;
            }
        }
        return false;
    }

    @Override // fragmentpager.FragmentPageAdapter
    public final Fragment getItem(int i) {
        int intValue = ((Number) this.headerTypes.get(i)).intValue();
        // A null searchTerm becomes the empty string for the offers fragment.
        String str = "";
        if (intValue == 0) {
            String str2 = this.searchTerm;
            if (str2 != null) {
                str = str2;
            }
            OffersProvider offersProvider = this.offersProvider;
            SearchResultsContainer searchResultsContainer = this.searchResults;
            LocationData locationData = this.locationData;
            ArrayList arrayList = this.retailerFilter;
            ArrayList arrayList2 = this.categoryFilter;
            ArrayList arrayList3 = this.brandFilter;
            ArrayList arrayList4 = this.selectedSubIndex;
            // Sends the filters, selected index and sorting list along with fixed type and source
            // labels.
            return OfferListFragments.newInstance(str, offersProvider, searchResultsContainer, locationData, "search_results", "SERP page", null, arrayList, arrayList2, arrayList3, this.selectedIndex, arrayList4, this.hasFilters, 64);
        }
        if (intValue != 1) {
            // Type 2 builds the campaign fragment. Type 3 and any other value give a
            // SearchFilterFragment.
            return intValue != 2 ? new SearchFilterFragment() : SearchResultsFragments.newInstance(this.campaigns, "search_results", null, "SERP page", null, this.selectedIndex, 20);
        }
        List list = this.leaflets;
        Intrinsics.checkNotNullParameter(list, "flightResults");
        OffersListFragment offersListFragment = new OffersListFragment();
        Bundle bundle = new Bundle();
        // The flight results go into the fragment's arguments with fixed type and source labels
        // rather than through fields.
        bundle.putParcelableArrayList("target_results", AppUtilsKt.copyList(list));
        bundle.putString("target_type", "search_results");
        bundle.putString("target_source", "SERP page");
        offersListFragment.setArguments(bundle);
        return offersListFragment;
    }
}
