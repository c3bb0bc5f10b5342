/*
 * Shows a grid of offers with four filter chips above it (retailers, categories, brands and
 * sorting), or a headline button in place of the chips, depending on where the screen was opened
 * from. The presenter pushes each page of data through showSearchResults. That method stores the
 * offers, the filter selections and the filter metadata in fields, then redraws the chip titles,
 * the headline and the adapter. inflateContent must run before onViewCreated, because it fills
 * binding, which every later UI method dereferences; onDestroyView sets it back to null. Clearing
 * a chip goes through clearFilterList, which empties the matching selection list, sends the change
 * on and redraws the chips.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsFilterItem;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.ui.DrawableButton;
import com.velvalix.app.ui.FilterPartView;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import annotations.ViewModelBinding;
import app.leaflet.OfferListAdapter;
import app.presenter.AppUtilsKt;
import app.presenter.SortOption;
import app.presenter2.SearchResultsPresenter;
import app.ui.decor.GridSpacingDecoration;
import app.binding.FilterPartViewBinding;
import app.binding.ConstraintItemBinding;
import presentation.AdvertiserListView;
import presentation.StatefulView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The annotation names SearchResultsPresenter, the same type the class is parameterized with and
 * the type presenterDelegate.getPresenter() is cast to throughout this class.
 */
@ViewModelBinding(SearchResultsPresenter.class)
public final class SearchFilterFragment extends AdvertiserListView<SearchResultsPresenter> implements StatefulView {
    /**
     * Holds the views found in inflateContent. It is null before inflation and again after
     * onDestroyView, so any method that reads it through checkNotNull throws NullPointerException
     * if called outside that window.
     */
    public ConstraintItemBinding binding;

    /**
     * Null until onViewCreated builds it, so every use below checks it first.
     */
    public OfferListAdapter offersAdapter;
    /**
     * Starts as the empty list from the constructor and is replaced by each non-empty list passed
     * to showSearchResults. updateAdvertiserTitle and onOfferFavoriteResult index into it, so the
     * positions they use must exist in the current list.
     */
    public List<Offer> offers;
    /**
     * Copied from the latest showSearchResults call that had at least one offer, together with
     * currentPage below.
     */
    public boolean hasNextPage;
    public int currentPage;
    /**
     * Picks the layout mode in showSearchResults: "search_results" shows the filter row and hides
     * the headline, and "store_details" does the reverse.
     */
    public String screenSource;
    /**
     * Selected ids for each filter. Each list starts empty, and showSearchResults replaces it with
     * the caller's list object. updateFilterTitles treats an empty list as inactive, one id as a
     * named selection and more than one id as a count.
     */
    public ArrayList<Integer> selectedRetailers = new ArrayList<>();
    public ArrayList<Integer> selectedCategories = new ArrayList<>();
    public ArrayList<Integer> selectedBrands = new ArrayList<>();
    /**
     * Only the first value of this list is ever read, as a position in SortOption.entries.
     */
    public ArrayList<Integer> selectedSorting = new ArrayList<>();
    /**
     * Filter metadata used to turn a single selected id into a display name. When it is null, the
     * chips keep their default titles.
     */
    public SearchResultsContainer searchResults;
    /**
     * Favorited offer ids that are handed to the adapter. When the list is null,
     * onOfferFavoriteResult skips editing it.
     */
    public ArrayList<Integer> selectedOfferIds;

    /**
     * Created from the fragment's context near the end of onViewCreated.
     */
    public ErrorDialogHelper searchTracker;

    /**
     * Built on the first getViewModel call through DeferredFactory with code 10 and this fragment.
     * The kotlin Lazy then returns the same instance on every later call.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new DeferredFactory(10, this));

    public int pendingCount;

    public SearchFilterFragment() {
        // Gives the adapter a non-null list to wrap when onViewCreated runs before any results
        // have arrived.
        this.offers = new ArrayList();
    }

    /**
     * The first call triggers creation of the lazy value, which is then cast to
     * ErrorDialogHelper2.
     */
    public final ErrorDialogHelper2 getViewModel() {
        return (ErrorDialogHelper2) this.viewModel.getValue();
    }

    /**
     * Inflates the layout and confirms that every required child exists before any of them is
     * published in binding. Lookups are nested, so the first missing view stops the chain and is
     * the one reported.
     */
    @Override
    public final View inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment framework adds the returned view to container
        // itself.
        View root = inflater.inflate(2131558577, container, false);
        // Each lookup records its id first so a missing view can be reported by name.
        int missingId = 2131361944;
        // The app bar, collapsing toolbar, coordinator, an ImageView and a TextView are only
        // checked for presence. They are not kept in the binding.
        if ((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361944) != null) {
            missingId = 2131362145;
            if ((CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362145) != null) {
                missingId = 2131362188;
                if ((CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362188) != null) {
                    missingId = 2131362333;
                    ConstraintLayout emptyView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362333);
                    if (emptyView != null) {
                        missingId = 2131362367;
                        DrawableButton headlineButton = (DrawableButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362367);
                        if (headlineButton != null) {
                            missingId = 2131362414;
                            FilterPartView brandsFilter = (FilterPartView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362414);
                            if (brandsFilter != null) {
                                missingId = 2131362415;
                                FilterPartView categoriesFilter = (FilterPartView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362415);
                                if (categoriesFilter != null) {
                                    missingId = 2131362422;
                                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362422) != null) {
                                        missingId = 2131362423;
                                        FilterPartView retailersFilter = (FilterPartView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362423);
                                        if (retailersFilter != null) {
                                            missingId = 2131362412;
                                            HorizontalScrollView filtersScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                    2131362412);
                                            if (filtersScrollView != null) {
                                                missingId = 2131362424;
                                                FilterPartView sortingFilter = (FilterPartView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362424);
                                                if (sortingFilter != null) {
                                                    missingId = 2131362626;
                                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362626);
                                                    if (recyclerView != null) {
                                                        missingId = 2131362963;
                                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362963) != null) {
                                                            missingId = 2131363242;
                                                            DrawableAlignedButton actionButton = (DrawableAlignedButton) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                                    2131363242);
                                                            if (actionButton != null) {
                                                                // The root is cast to ConstraintLayout, so the top
                                                                // element of the layout must be one, or this line
                                                                // throws ClassCastException.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                // Built with 0 and then filled field by field. Only
                                                                // the nine views assigned below are reachable
                                                                // through it.
                                                                ConstraintItemBinding itemBinding = new ConstraintItemBinding(0);
                                                                itemBinding.emptyView = emptyView;
                                                                itemBinding.headlineButton = headlineButton;
                                                                itemBinding.brandsFilter = brandsFilter;
                                                                itemBinding.categoriesFilter = categoriesFilter;
                                                                itemBinding.retailersFilter = retailersFilter;
                                                                itemBinding.filtersScrollView = filtersScrollView;
                                                                itemBinding.sortingFilter = sortingFilter;
                                                                itemBinding.recyclerView = recyclerView;
                                                                itemBinding.actionButton = actionButton;
                                                                // From this assignment until onDestroyView, the
                                                                // checkNotNull(binding) calls in the other methods
                                                                // pass.
                                                                binding = itemBinding;
                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                return rootLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. missingId still holds the id of the first view that
        // was not found: if every view up to the recycler view exists but the recycler view does
        // not, the message names the recycler view's resource.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Empties the selection list that matches type, passes the type on wrapped in an
     * EventTypeHolder, then redraws the chip titles through the presenter's view. An unrecognized
     * type clears nothing, but the event is still sent and the titles are still refreshed. Because
     * the list objects come from showSearchResults, clearing here also empties the list the
     * presenter passed in.
     */
    public final void clearFilterList(String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case "SEARCH_RETAILER":
                this.selectedRetailers.clear();
                break;
            case "SEARCH_BRAND":
                this.selectedBrands.clear();
                break;
            case "SEARCH_CATEGORY":
                this.selectedCategories.clear();
                break;
            case "SEARCH_SORT":
                this.selectedSorting.clear();
                break;
            default:
                break;
        }

        // The refresh below goes through presenter.view rather than this, so when the presenter
        // has no view attached, no titles are redrawn.
        SearchResultsPresenter presenter = (SearchResultsPresenter) presenterDelegate.getPresenter();

        // The type is sent unchanged, so receivers get the same SEARCH_* key the switch above
        // matched on.
        Tg.d_2.b().e(new EventTypeHolder(type));

        // The cast requires the presenter's view to be a SearchFilterFragment. A null view skips
        // the refresh.
        SearchFilterFragment view = (SearchFilterFragment) presenter.view;
        if (view != null) {
            view.updateFilterTitles();
        }
    }

    /**
     * Applies the outcome of a favorite toggle on the offer at position i. When z is false, the
     * error built from code and th is shown and nothing else changes. Otherwise code 100 adds the
     * offer's id to selectedOfferIds and any other code removes it. The adapter then receives the
     * updated list and is called with the position, and the view model shows a result for code. i
     * must be a valid position in offers.
     */
    public final void onOfferFavoriteResult(int i, boolean z, int code, Throwable th) {
        if (!z) {
            getViewModel().showError(code, th);
            return;
        }
        if (code != 100) {
            ArrayList arrayList = this.selectedOfferIds;
            if (arrayList != null) {
                // The id is boxed before removal, so remove(Object) removes the value, not the
                // element at that index. For example, id 42 removes the entry 42 wherever it sits
                // in the list.
                int intValue = ((Offer) this.offers.get(i)).getId();
                arrayList.remove(Integer.valueOf(intValue));
            }
            OfferListAdapter offerListAdapter = this.offersAdapter;
            if (offerListAdapter != null) {
                ArrayList arrayList2 = this.selectedOfferIds;
                // Throws if selectedOfferIds is null while the adapter exists. The list must
                // therefore be set before a result arrives with an adapter in place.
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList2);
                offerListAdapter.favoriteIds = arrayList2;
            }
            // The same adapter object, reached through its g1.L_2 type for the per-position call
            // with i.
            g1.L_2 listAdapter = this.offersAdapter;
            if (listAdapter != null) {
                listAdapter.i(i);
            }
        } else {
            // An id that is already present is added again, because ArrayList allows duplicates. A
            // later removal drops only one copy.
            ArrayList arrayList4 = this.selectedOfferIds;
            if (arrayList4 != null) {
                arrayList4.add(Integer.valueOf(((Offer) this.offers.get(i)).getId()));
            }
            OfferListAdapter offerListAdapter2 = this.offersAdapter;
            if (offerListAdapter2 != null) {
                ArrayList arrayList3 = this.selectedOfferIds;
                // Same rule as the removal branch: a null list with an adapter present throws
                // here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList3);
                offerListAdapter2.favoriteIds = arrayList3;
            }
            g1.L_2 listAdapter2 = this.offersAdapter;
            if (listAdapter2 != null) {
                listAdapter2.i(i);
            }
        }
        // Runs for every successful toggle, after the adapter has been updated, whichever branch
        // ran.
        ErrorDialogHelper2.showResult(getViewModel(), code);
    }

    /**
     * Switches between the offer list and the empty view. Visibility 8 is View.GONE and 0 is
     * View.VISIBLE, so only one of the two is shown at a time. binding must be set.
     */
    public final void showEmptyState(boolean z) {
        if (z) {
            ConstraintItemBinding constraintItemBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding);
            ((RecyclerView) constraintItemBinding.recyclerView).setVisibility(8);
            ConstraintItemBinding constraintItemBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding2);
            ((ConstraintLayout) constraintItemBinding2.emptyView).setVisibility(0);
            return;
        }
        ConstraintItemBinding constraintItemBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding3);
        ((RecyclerView) constraintItemBinding3.recyclerView).setVisibility(0);
        ConstraintItemBinding constraintItemBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding4);
        ((ConstraintLayout) constraintItemBinding4.emptyView).setVisibility(8);
    }

    /**
     * Sets the headline button's icon and a formatted text built from the first offer's advertiser
     * name. hasAdvertiser only chooses which drawable and which format string are used. offers
     * must be non-empty, since both branches read get(0); showSearchResults calls this only after
     * its empty check. A first offer with no advertiser passes null as the format argument.
     */
    public final void updateAdvertiserTitle(boolean hasAdvertiser) {
        String string;
        String string2;
        if (hasAdvertiser) {
            ConstraintItemBinding constraintItemBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding);
            ((DrawableButton) constraintItemBinding.headlineButton).setDrawable(2131231291);
            ConstraintItemBinding constraintItemBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding2);
            string2 = this.getString(2132018220);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Formats with LocalConfig.DEFAULT_LOCALE rather than the device locale. Arrays.copyOf
            // to length 1 returns an equal one-element array, so the advertiser name is the only
            // argument.
            String format = String.format(
                    LocalConfig.DEFAULT_LOCALE,
                    string2,
                    Arrays.copyOf(new Object[]{((Offer) this.offers.get(0)).getAdvertiser() != null ? ((Offer) this.offers.get(0)).getAdvertiser().getName() : null}, 1)
            );

            ((DrawableButton) constraintItemBinding2.headlineButton).setText(format);
            return;
        }
        // With no advertiser, the headline gets the same icon that onViewCreated sets initially.
        ConstraintItemBinding constraintItemBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding3);
        ((DrawableButton) constraintItemBinding3.headlineButton).setDrawable(2131231290);
        ConstraintItemBinding constraintItemBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding4);
        string = this.getString(2132018205);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format2 = String.format(
                LocalConfig.DEFAULT_LOCALE,
                string,
                Arrays.copyOf(new Object[]{((Offer) this.offers.get(0)).getAdvertiser() != null ? ((Offer) this.offers.get(0)).getAdvertiser().getName() : null}, 1)
        );

        ((DrawableButton) constraintItemBinding4.headlineButton).setText(format2);
    }

    /**
     * Redraws all four chips from the selection lists. For retailers, categories and brands there
     * are three cases. An empty list gives the inactive style and the default title. One id shows
     * the matching item's name from searchResults, with the count hidden. Several ids keep the
     * default title and show the count. Any non-empty list also sets the count, shows the clear
     * button and applies the active style. Sorting only switches between the inactive default and
     * the selected option's title.
     */
    public final void updateFilterTitles() {
        if (this.selectedRetailers.isEmpty()) {
            ConstraintItemBinding constraintItemBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding);
            ((FilterPartView) constraintItemBinding.retailersFilter).applyInactiveStyle();
            ConstraintItemBinding constraintItemBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding2);
            String string = getString(2132017529);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ((FilterPartView) constraintItemBinding2.retailersFilter).setTitle(string);
        } else {
            // Example: selectedRetailers [7] plus a retailer filter item with id 7 named Foo gives
            // the title Foo, with a count of 1 that is set but hidden. [3, 9] gives the default
            // title with a visible count of 2.
            if (this.selectedRetailers.size() == 1) {
                ConstraintItemBinding constraintItemBinding3 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding3);
                FilterPartView filterPartView = (FilterPartView) constraintItemBinding3.retailersFilter;
                SearchResultsContainer searchResultsContainer = this.searchResults;
                String str2 = null;
                if (searchResultsContainer != null) {
                    // A null anywhere along searchResults, its filters or the retailer list leaves
                    // str2 null, which falls back to the default title below.
                    SearchResultsOffersFiltersSet filters = (SearchResultsOffersFiltersSet) searchResultsContainer.getFilters();
                    if (filters != null) {
                        List<SearchResultsFilterItem> retailers = filters.getRetailers();
                        if (retailers != null) {
                            Iterator it = retailers.iterator();
                            Object obj = null;
                            while (it.hasNext()) {
                                Object next = it.next();
                                // Only the first selected id is compared; a null entry never
                                // matches, and the first item with an equal id wins.
                                Integer num = (Integer) this.selectedRetailers.get(0);
                                if (num != null && ((SearchResultsFilterItem) next).getId() == num.intValue()) {
                                    obj = next;
                                    break;
                                }
                            }
                            SearchResultsFilterItem searchResultsFilterItem = (SearchResultsFilterItem) obj;
                            if (searchResultsFilterItem != null) {
                                str2 = searchResultsFilterItem.getName();
                            }
                        }
                    }
                }
                // Also covers an id that is absent from the filter items and an item whose name is
                // null.
                if (str2 == null) {
                    str2 = getString(2132017529);
                }
                filterPartView.setTitle(str2);
                ConstraintItemBinding constraintItemBinding4 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding4);
                ((FilterPartView) constraintItemBinding4.retailersFilter).setCountVisibility(false);
            } else {
                ConstraintItemBinding constraintItemBinding5 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding5);
                String string2 = getString(2132017529);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ((FilterPartView) constraintItemBinding5.retailersFilter).setTitle(string2);
                ConstraintItemBinding constraintItemBinding6 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding6);
                ((FilterPartView) constraintItemBinding6.retailersFilter).setCountVisibility(true);
            }
            // Runs for one or more selections. With a single selection, the count is set but stays
            // hidden.
            ConstraintItemBinding constraintItemBinding7 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding7);
            ((FilterPartView) constraintItemBinding7.retailersFilter).setCount(this.selectedRetailers.size());
            ConstraintItemBinding constraintItemBinding8 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding8);
            ((FilterPartView) constraintItemBinding8.retailersFilter).setClearButtonVisibility(true);
            ConstraintItemBinding constraintItemBinding9 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding9);
            ((FilterPartView) constraintItemBinding9.retailersFilter).applyActiveStyle();
        }
        // Categories follow the same three cases as retailers, using their own default title and
        // item list. Here the active style is applied before the clear button is shown, the
        // reverse of the retailer order.
        if (this.selectedCategories.isEmpty()) {
            ConstraintItemBinding constraintItemBinding10 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding10);
            ((FilterPartView) constraintItemBinding10.categoriesFilter).applyInactiveStyle();
            ConstraintItemBinding constraintItemBinding11 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding11);
            String string3 = getString(2132018048);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            ((FilterPartView) constraintItemBinding11.categoriesFilter).setTitle(string3);
        } else {
            // Example: selectedCategories [12] shows the name of the category item with id 12, or
            // the default title if searchResults has no such item.
            if (this.selectedCategories.size() == 1) {
                ConstraintItemBinding constraintItemBinding12 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding12);
                FilterPartView filterPartView2 = (FilterPartView) constraintItemBinding12.categoriesFilter;
                SearchResultsContainer searchResultsContainer2 = this.searchResults;
                String str3 = null;
                if (searchResultsContainer2 != null) {
                    SearchResultsOffersFiltersSet filters2 = (SearchResultsOffersFiltersSet) searchResultsContainer2.getFilters();
                    if (filters2 != null) {
                        List<SearchResultsFilterItem> categories = filters2.getCategories();
                        if (categories != null) {
                            Iterator it2 = categories.iterator();
                            Object obj2 = null;
                            while (it2.hasNext()) {
                                Object next2 = it2.next();
                                Integer num2 = (Integer) this.selectedCategories.get(0);
                                if (num2 != null && ((SearchResultsFilterItem) next2).getId() == num2.intValue()) {
                                    obj2 = next2;
                                    break;
                                }
                            }
                            SearchResultsFilterItem searchResultsFilterItem2 = (SearchResultsFilterItem) obj2;
                            if (searchResultsFilterItem2 != null) {
                                str3 = searchResultsFilterItem2.getName();
                            }
                        }
                    }
                }
                if (str3 == null) {
                    str3 = getString(2132018048);
                }
                filterPartView2.setTitle(str3);
                ConstraintItemBinding constraintItemBinding13 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding13);
                ((FilterPartView) constraintItemBinding13.categoriesFilter).setCountVisibility(false);
            } else {
                ConstraintItemBinding constraintItemBinding14 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding14);
                String string4 = getString(2132018048);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ((FilterPartView) constraintItemBinding14.categoriesFilter).setTitle(string4);
                ConstraintItemBinding constraintItemBinding15 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding15);
                ((FilterPartView) constraintItemBinding15.categoriesFilter).setCountVisibility(true);
            }
            ConstraintItemBinding constraintItemBinding16 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding16);
            ((FilterPartView) constraintItemBinding16.categoriesFilter).setCount(this.selectedCategories.size());
            ConstraintItemBinding constraintItemBinding17 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding17);
            ((FilterPartView) constraintItemBinding17.categoriesFilter).applyActiveStyle();
            ConstraintItemBinding constraintItemBinding18 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding18);
            ((FilterPartView) constraintItemBinding18.categoriesFilter).setClearButtonVisibility(true);
        }
        // Brands repeat the category logic with getBrands and their own default title.
        if (this.selectedBrands.isEmpty()) {
            ConstraintItemBinding constraintItemBinding19 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding19);
            ((FilterPartView) constraintItemBinding19.brandsFilter).applyInactiveStyle();
            ConstraintItemBinding constraintItemBinding20 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding20);
            String string5 = getString(2132018047);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            ((FilterPartView) constraintItemBinding20.brandsFilter).setTitle(string5);
        } else {
            // Example: two selected brands keep the default brand title and show a count of 2.
            if (this.selectedBrands.size() == 1) {
                ConstraintItemBinding constraintItemBinding21 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding21);
                FilterPartView filterPartView3 = (FilterPartView) constraintItemBinding21.brandsFilter;
                SearchResultsContainer searchResultsContainer3 = this.searchResults;
                String str4 = null;
                if (searchResultsContainer3 != null) {
                    SearchResultsOffersFiltersSet filters3 = (SearchResultsOffersFiltersSet) searchResultsContainer3.getFilters();
                    if (filters3 != null) {
                        List<SearchResultsFilterItem> brands = filters3.getBrands();
                        if (brands != null) {
                            Iterator it3 = brands.iterator();
                            Object obj3 = null;
                            while (it3.hasNext()) {
                                Object next3 = it3.next();
                                Integer num3 = (Integer) this.selectedBrands.get(0);
                                if (num3 != null && ((SearchResultsFilterItem) next3).getId() == num3.intValue()) {
                                    obj3 = next3;
                                    break;
                                }
                            }
                            SearchResultsFilterItem searchResultsFilterItem3 = (SearchResultsFilterItem) obj3;
                            if (searchResultsFilterItem3 != null) {
                                str4 = searchResultsFilterItem3.getName();
                            }
                        }
                    }
                }
                if (str4 == null) {
                    str4 = getString(2132018047);
                }
                filterPartView3.setTitle(str4);
                ConstraintItemBinding constraintItemBinding22 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding22);
                ((FilterPartView) constraintItemBinding22.brandsFilter).setCountVisibility(false);
            } else {
                ConstraintItemBinding constraintItemBinding23 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding23);
                String string6 = getString(2132018047);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                ((FilterPartView) constraintItemBinding23.brandsFilter).setTitle(string6);
                ConstraintItemBinding constraintItemBinding24 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding24);
                ((FilterPartView) constraintItemBinding24.brandsFilter).setCountVisibility(true);
            }
            ConstraintItemBinding constraintItemBinding25 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding25);
            ((FilterPartView) constraintItemBinding25.brandsFilter).setCount(this.selectedBrands.size());
            ConstraintItemBinding constraintItemBinding26 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding26);
            ((FilterPartView) constraintItemBinding26.brandsFilter).applyActiveStyle();
            ConstraintItemBinding constraintItemBinding27 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding27);
            ((FilterPartView) constraintItemBinding27.brandsFilter).setClearButtonVisibility(true);
        }
        // Sorting has no count. An empty list applies the inactive style and the default sorting
        // title, then returns, which also ends the method.
        if (this.selectedSorting.isEmpty()) {
            ConstraintItemBinding constraintItemBinding28 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding28);
            ((FilterPartView) constraintItemBinding28.sortingFilter).applyInactiveStyle();
            ConstraintItemBinding constraintItemBinding29 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding29);
            String string7 = getString(2132018199);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            ((FilterPartView) constraintItemBinding29.sortingFilter).setTitle(string7);
            return;
        }
        ConstraintItemBinding constraintItemBinding30 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding30);
        // A non-empty sorting list changes only the title; the chip's style and clear button keep
        // whatever state they had. The first stored value is used as a position in
        // SortOption.entries, and that option's stringRes supplies the text.
        sf.a_2 enumEntries = SortOption.entries;
        Object obj4 = this.selectedSorting.get(0);
        // The checks that the first entry is not null before it is unboxed with intValue.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
        String string8 = getString(((SortOption) enumEntries.get(((Number) obj4).intValue())).stringRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        ((FilterPartView) constraintItemBinding30.sortingFilter).setTitle(string8);
    }

    /**
     * Releases the view model and drops binding after the superclass has handled the view
     * teardown. showSearchResults returns early when getView() is null, so it does not reach
     * binding after this point.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getViewModel().release();
        binding = null;
    }

    /**
     * Configures the grid, the adapter, the chips and all click handlers once binding exists.
     * Tablet width gets two columns and anything narrower gets one. All setup after the sorting
     * chip's own binding check runs only when that binding is non-null. Otherwise the method ends
     * by throwing UninitializedPropertyAccessException naming vb.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Example: isTabletWidth() false gives a span count of 1, and true gives 2. The same value
        // is passed to the spacing decoration below.
        int i = !isTabletWidth() ? 1 : 2;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), i);

        ConstraintItemBinding constraintItemBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding);
        RecyclerView recyclerView = (RecyclerView) constraintItemBinding.recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);

        // Tablet spacing uses 4 dp and 16 dp converted to pixels, and the list is told its size
        // does not change with adapter contents. Phones use 2 dp and 0. Index -1 appends each
        // decoration after any that are already present.
        if (isTabletWidth()) {
            ConstraintItemBinding constraintItemBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding2);
            RecyclerView recyclerView2 = (RecyclerView) constraintItemBinding2.recyclerView;
            Context requireContext = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            int dpToPx = AppUtilsKt.dpToPx(requireContext, 4.0f);
            Context requireContext2 = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            recyclerView2.addItemDecoration(new GridSpacingDecoration(70.0f, i, dpToPx, AppUtilsKt.dpToPx(requireContext2, 16.0f), 0), -1);
            ConstraintItemBinding constraintItemBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding3);
            ((RecyclerView) constraintItemBinding3.recyclerView).setHasFixedSize(true);
        } else {
            ConstraintItemBinding constraintItemBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding4);
            RecyclerView recyclerView3 = (RecyclerView) constraintItemBinding4.recyclerView;
            Context requireContext3 = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            int dpToPx2 = AppUtilsKt.dpToPx(requireContext3, 2.0f);
            recyclerView3.addItemDecoration(new GridSpacingDecoration(70.0f, i, dpToPx2, 0, 0), -1);
        }

        // The value handed to the adapter comes from the presenter's API client, so the presenter
        // must already be available here.
        ya.x_2 picasso = ((APIClient) ((SearchResultsPresenter) presenterDelegate.getPresenter()).apiClient).picasso;

        List offersList = this.offers;
        // The adapter wraps the current offers field. showSearchResults later replaces the
        // adapter's offers with each new page.
        OfferListAdapter offerListAdapter = new OfferListAdapter(offersList, picasso, false);

        // Two OffersListener instances, with codes 0 and 2, become the item click listener and the
        // favorite star listener. Each one holds this fragment.
        offerListAdapter.onItemClickListener = new OffersListener(this, 0);

        offerListAdapter.onFavoriteStarListener = new OffersListener(this, 2);

        offersAdapter = offerListAdapter;

        ConstraintItemBinding constraintItemBinding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding6);
        ((RecyclerView) constraintItemBinding6.recyclerView).setAdapter(offersAdapter);

        // Sorting
        ConstraintItemBinding constraintItemBinding7 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding7);
        // All four chips get style 1 and start in the inactive style, and updateFilterTitles later
        // replaces these titles. The sorting chip starts with a different title resource from the
        // one updateFilterTitles uses when sorting is empty.
        String string = getString(2132017531);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        FilterPartView filterPartView = (FilterPartView) constraintItemBinding7.sortingFilter;
        filterPartView.setTitle(string);
        filterPartView.setStyle(1);
        FilterPartViewBinding bind = filterPartView.binding;
        // bind is the sorting chip's own view binding. Only when it is non-null is the icon shown
        // and the rest of the setup done.
        if (bind != null) {
            ((ImageView) bind.iconView).setVisibility(0);
            filterPartView.applyInactiveStyle();

            // Retailers
            ConstraintItemBinding constraintItemBinding9 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding9);
            String string2 = getString(2132017529);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            FilterPartView filterPartView2 = (FilterPartView) constraintItemBinding9.retailersFilter;
            filterPartView2.setTitle(string2);
            filterPartView2.setStyle(1);
            filterPartView2.applyInactiveStyle();

            // Brands
            ConstraintItemBinding constraintItemBinding11 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding11);
            String string3 = getString(2132018047);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            FilterPartView filterPartView3 = (FilterPartView) constraintItemBinding11.brandsFilter;
            filterPartView3.setTitle(string3);
            filterPartView3.setStyle(1);
            filterPartView3.applyInactiveStyle();

            // Categories
            ConstraintItemBinding constraintItemBinding13 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding13);
            String string4 = getString(2132018048);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            FilterPartView filterPartView4 = (FilterPartView) constraintItemBinding13.categoriesFilter;
            filterPartView4.setTitle(string4);
            filterPartView4.setStyle(1);
            filterPartView4.applyInactiveStyle();

            // Click listeners
            ConstraintItemBinding constraintItemBinding15 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding15);
            OnClickListener sortingClickListener = new SearchOptionClickListener(this, 5);
            ((FilterPartView) constraintItemBinding15.sortingFilter).setOnClickListener(sortingClickListener);
            ConstraintItemBinding constraintItemBinding16 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding16);
            OnClickListener retailersListener = new SearchOptionClickListener(this, 6);
            ((FilterPartView) constraintItemBinding16.retailersFilter).setOnClickListener(retailersListener);
            ConstraintItemBinding constraintItemBinding17 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding17);
            OnClickListener categoriesListener = new SearchOptionClickListener(this, 7);
            ((FilterPartView) constraintItemBinding17.categoriesFilter).setOnClickListener(categoriesListener);
            ConstraintItemBinding constraintItemBinding18 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding18);
            OnClickListener brandsListener = new SearchOptionClickListener(this, 8);
            ((FilterPartView) constraintItemBinding18.brandsFilter).setOnClickListener(brandsListener);
            ConstraintItemBinding constraintItemBinding19 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding19);
            ((FilterPartView) constraintItemBinding19.sortingFilter).getClearButton().setOnClickListener(new SearchOptionClickListener(this, 9));
            ConstraintItemBinding constraintItemBindingg = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBindingg);
            ((FilterPartView) constraintItemBindingg.retailersFilter).getClearButton().setOnClickListener(new SearchOptionClickListener(this, 0));
            ConstraintItemBinding constraintItemBindingh = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBindingh);
            ((FilterPartView) constraintItemBindingh.categoriesFilter).getClearButton().setOnClickListener(new SearchOptionClickListener(this, 1));
            ConstraintItemBinding constraintItemBindingj = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBindingj);
            ((FilterPartView) constraintItemBindingj.brandsFilter).getClearButton().setOnClickListener(new SearchOptionClickListener(this, 2));
            ConstraintItemBinding constraintItemBindingk = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBindingk);
            OnClickListener searchPointStoresClick = new SearchOptionClickListener(this, 3);
            ((DrawableAlignedButton) constraintItemBindingk.actionButton).setOnClickListener(searchPointStoresClick);
            ConstraintItemBinding constraintItemBindingl = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBindingl);
            ((DrawableButton) constraintItemBindingl.headlineButton).setDrawable(2131231290);
            ConstraintItemBinding constraintItemBindingIns = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBindingIns);
            OnClickListener titleClick = new SearchOptionClickListener(this, 4);
            ((DrawableButton) constraintItemBindingIns.headlineButton).setOnClickListener(titleClick);
            Context requireContext = this.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

            // Needs a context, so it is created here rather than in a field initializer.
            searchTracker = new ErrorDialogHelper(
                    requireContext
            );

            // Registers OffersListener with code 1 for results posted under requestKey to the
            // child fragment manager. Tying it to this fragment's lifecycle means it is removed
            // once the fragment is destroyed.
            getChildFragmentManager().setFragmentResultListener(
                    "requestKey",
                    this,
                    new OffersListener(this, 1)
            );

            // Normal exit. The throw after this block runs only when the sorting chip's binding
            // was null.
            return;
        }

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    /**
     * Receives a page of results from the presenter. It returns at once when the view is gone. On
     * an empty offers list it only shows the empty state, leaving every field and the adapter as
     * they were. Otherwise it stores the arguments, redraws the chips and the headline, hands the
     * offers to the adapter and ends with a call on the adapter.
     */
    public final void showSearchResults(ya.x_2 picasso, SearchResultsContainer searchResults, List<Offer> offers, int currentPage, boolean hasResults, boolean hasNextPage, String screenSource, ArrayList<Integer> selectedRetailers, ArrayList<Integer> selectedCategories, ArrayList<Integer> selectedBrands, ArrayList<Integer> selectedSorting, boolean hasAdvertiser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedRetailers, "selectedRetailers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedCategories, "selectedCategories");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedBrands, "selectedBrands");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedSorting, "selectedSorting");
        // Guards against calls after onDestroyView, when binding is null and showEmptyState would
        // throw.
        if (getView() == null) {
            return;
        }
        // Returning here keeps the previous offers and selections. It also means
        // updateAdvertiserTitle is never reached with an empty list.
        if (offers.isEmpty()) {
            showEmptyState(true);
            return;
        }
        showEmptyState(false);
        this.hasNextPage = hasNextPage;
        this.currentPage = currentPage;
        // The fields store the caller's list objects rather than copies. A later clearFilterList
        // therefore empties the very lists that were passed in.
        this.offers = offers;
        this.searchResults = searchResults;
        this.screenSource = screenSource;
        this.selectedRetailers = selectedRetailers;
        this.selectedCategories = selectedCategories;
        this.selectedBrands = selectedBrands;
        this.selectedSorting = selectedSorting;
        // Titles are redrawn only after searchResults and the selections have been stored, because
        // the single-selection name lookup reads both.
        updateFilterTitles();
        String str = this.screenSource;
        // Intrinsics.areEqual accepts null. A null screenSource, or any value other than the two
        // listed, leaves the visibility of both views unchanged.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "search_results")) {
            ConstraintItemBinding constraintItemBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding);
            ((HorizontalScrollView) constraintItemBinding.filtersScrollView).setVisibility(0);
            ConstraintItemBinding constraintItemBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding2);
            ((DrawableButton) constraintItemBinding2.headlineButton).setVisibility(8);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, "store_details")) {
            ConstraintItemBinding constraintItemBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding3);
            ((HorizontalScrollView) constraintItemBinding3.filtersScrollView).setVisibility(8);
            ConstraintItemBinding constraintItemBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constraintItemBinding4);
            ((DrawableButton) constraintItemBinding4.headlineButton).setVisibility(0);
        }
        // offers holds at least one element at this point, so the get(0) calls in
        // updateAdvertiserTitle succeed.
        updateAdvertiserTitle(hasAdvertiser);
        // Both branches give the adapter the same mf.j.P result built from offers. Only when
        // hasResults is true is hasData also set and setStateContent called.
        if (hasResults) {
            OfferListAdapter offerListAdapter = this.offersAdapter;
            if (offerListAdapter != null) {
                List<Offer> list = this.offers;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "offersList");
                List listP = mf.j.P((Collection) list);
                offerListAdapter.offers = listP;
            }
            hasData = true;
            setStateContent();
        } else {
            OfferListAdapter offerListAdapter2 = this.offersAdapter;
            if (offerListAdapter2 != null) {
                List<Offer> list2 = this.offers;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "offersList");
                List listP2 = mf.j.P((Collection) list2);
                offerListAdapter2.offers = listP2;
            }
        }
        // Runs after either branch, once the adapter's offers field has been replaced.
        g1.L_2 listAdapter = this.offersAdapter;
        if (listAdapter != null) {
            listAdapter.h();
        }
    }
}
