/*
 * Shows a list of offers in a RecyclerView grid and handles paging and favorites for it.
 * createContentView inflates the layout and sets up the grid; the presenter then pushes data
 * through showOffers, which builds the adapter on the first load and refreshes it afterwards.
 * Scrolling calls checkLoadMore, which shows or dismisses a load-more snackbar, and
 * onFavoriteResult keeps the shared favoriteIds list in step with the adapter. The offers list,
 * the binding and the presenter's viewed-status store are shared by these methods, so binding must
 * exist before showOffers runs and offers must be set before favorite results arrive.
 */
package com.velvalix.app.ui;

import app.regex.StringUtils;

import app.holder.AvailableStoresBinding;

import annotations.ViewModelBinding;

import app.presenter2.OfferListPresenter;

import app.ui.DeferredFactory;
import app.ui.ErrorDialogHelper2;
import app.ui.IntentSource2;
import app.ui.OfferListCallback;
import app.ui.ViewScrollListener;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.OfferListAdapter;

import presentation.NotificationPermissionActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchSubscription;

import app.ui.decor.GridSpacingDecoration;

import com.google.android.material.snackbar.Snackbar;

import recycler.BaseListAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.support.SnackbarUtils;
import app.support.ToolbarSupport;

import helpers.LazyFactory;
import helpers.ViewFinder;

import kotlin.Lazy;

import ya.x_2;

import checks.NullChecks;

import app.shopping.ViewedStatusStore;

import app.presenter.AppUtilsKt;

import androidx.appcompat.app.ActionBar;

@ViewModelBinding(OfferListPresenter.class)
public final class OfferListPlainActivity extends NotificationPermissionActivity implements IntentSource2 {

    /**
     * Compact flag passed in by the last showOffers call; the adapter receives the same value when
     * it is built.
     */
    public boolean isCompact;
    /**
     * Resolved on first getValue(); getPresenterLazy and onFavoriteResult read the same instance.
     */
    public final Lazy presenterLazy = LazyFactory.create(new DeferredFactory(11, this));
    public OfferListAdapter adapter;
    /**
     * Current offer list; null until the first showOffers, and then every other method indexes
     * into it by adapter position.
     */
    public List offers;
    public int page;
    /**
     * With loadingMore, lets checkLoadMore treat the end of the list as a place to offer more
     * results.
     */
    public boolean hasMorePages;
    public boolean loadingMore;
    /**
     * Non-null while the load-more snackbar is showing; checkLoadMore tests it so the snackbar is
     * not shown twice.
     */
    public Snackbar snackbar;
    /**
     * The adapter is handed this same list object, so it must be non-null whenever an adapter
     * exists or onFavoriteResult fails its null check.
     */
    public ArrayList favoriteIds;
    public int selectedPosition;
    /**
     * Null until createContentView finishes; each access below throws through throwUninitialized
     * if it is still null.
     */
    public AvailableStoresBinding binding;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with attachToRoot false and then added by hand, so both inflater
        // and container must be non-null.
        NullChecks.checkParameter(layoutInflater, "inflater");
        NullChecks.checkParameter(viewGroup, "container");
        View viewInflate = layoutInflater.inflate(R.layout.offer_list_plain_activity, viewGroup, false);
        viewGroup.addView(viewInflate);
        // viewId always holds the ID being looked up, so the exception at the end names the first
        // required view that is missing.
        int viewId = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildView(viewInflate, R.id.appbar);
        if (appBarLayout != null) {
            viewId = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findChildView(viewInflate, R.id.collapsingToolbar);
            if (collapsingToolbarLayout != null) {
                // The root of the inflated layout is cast straight to CoordinatorLayout and
                // becomes the binding's root.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(viewInflate, R.id.recycler_view);
                if (recyclerView != null) {
                    TextView textView = (TextView) ViewFinder.findChildView(viewInflate, R.id.hintView);
                    if (textView != null) {
                        this.binding = new AvailableStoresBinding(coordinatorLayout, recyclerView, textView, 4);
                        recyclerView.setHasFixedSize(true);
                        // Two columns on tablet-width screens, one otherwise; the same count is
                        // passed to the spacing decoration.
                        int spanCount = isTabletWidth() ? 2 : 1;
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(OfferListPlainActivity.this, spanCount);
                        AvailableStoresBinding availableStoresBinding = this.binding;
                        if (availableStoresBinding == null) {
                            NullChecks.throwUninitialized("vb");
                            throw null;
                        }
                        ((RecyclerView) availableStoresBinding.recyclerView).setLayoutManager(gridLayoutManager);
                        // Both decorations use 150 and the converted 10 dp value; only the tablet
                        // one also gets a 16 dp value in place of 0.
                        if (isTabletWidth()) {
                            AvailableStoresBinding availableStoresBinding2 = this.binding;
                            if (availableStoresBinding2 == null) {
                                NullChecks.throwUninitialized("vb");
                                throw null;
                            }
                            ((RecyclerView) availableStoresBinding2.recyclerView).addItemDecoration(new GridSpacingDecoration(150.0f, spanCount, AppUtilsKt.dpToPx(this, 10.0f), AppUtilsKt.dpToPx(this, 16.0f), 0), -1);
                        } else {
                            AvailableStoresBinding availableStoresBinding3 = this.binding;
                            if (availableStoresBinding3 == null) {
                                NullChecks.throwUninitialized("vb");
                                throw null;
                            }
                            ((RecyclerView) availableStoresBinding3.recyclerView).addItemDecoration(new GridSpacingDecoration(150.0f, spanCount, AppUtilsKt.dpToPx(this, 10.0f), 0, 0), -1);
                        }
                        AvailableStoresBinding availableStoresBinding4 = this.binding;
                        if (availableStoresBinding4 == null) {
                            NullChecks.throwUninitialized("vb");
                            throw null;
                        }
                        ((RecyclerView) availableStoresBinding4.recyclerView).addOnScrollListener(new ViewScrollListener(9, this));
                        AvailableStoresBinding availableStoresBinding5 = this.binding;
                        if (availableStoresBinding5 != null) {
                            return (CoordinatorLayout) availableStoresBinding5.root;
                        }
                        NullChecks.throwUninitialized("vb");
                        throw null;
                    }
                    viewId = R.id.hintView;
                } else {
                    viewId = R.id.recycler_view;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns viewId into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    /**
     * Casts the lazily created object to ErrorDialogHelper2 on each call; the first call creates
     * it.
     */
    public final ErrorDialogHelper2 getPresenterLazy() {
        return (ErrorDialogHelper2) this.presenterLazy.getValue();
    }

    /**
     * Returns the IDs of offers that have no entry in the presenter's viewed-status times, in list
     * order. Example: offers with IDs 5, 8, 9 where only 8 has a time give [5, 9]. A null offers
     * list gives an empty list, and an uninitialized store throws.
     */
    public final ArrayList getUnviewedOfferIds() {
        if (this.offers == null) {
            return new ArrayList();
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        List list = this.offers;
        NullChecks.checkNotNull(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OfferListPresenter offerListPresenter = (OfferListPresenter) this.presenterProvider.getPresenter();
            List list2 = this.offers;
            NullChecks.checkNotNull(list2);
            int id = ((Offer) list2.get(i)).getId();
            ViewedStatusStore viewedStatusStore = offerListPresenter.offersRepository;
            if (viewedStatusStore == null) {
                NullChecks.throwUninitialized("mDataViewedStatusRepository");
                throw null;
            }
            if (!viewedStatusStore.getOfferTimes().containsKey(id)) {
                List list3 = this.offers;
                NullChecks.checkNotNull(list3);
                arrayList.add(Integer.valueOf(((Offer) list3.get(i)).getId()));
            }
        }
        return arrayList;
    }

    /**
     * Called with the adapter position of the offer whose favorite star was used; position must be
     * a valid index into offers.
     */
    public final void onFavoriteResult(int position, boolean success, int resultCode, Throwable throwable) {
        // On failure the favorites list and the adapter stay unchanged and only the error is
        // shown.
        if (!success) {
            getPresenterLazy().showThrowable(resultCode, throwable);
            return;
        }
        // Code 100 adds the offer's ID to favorites; any other success code removes it.
        if (resultCode == 100) {
            ArrayList arrayList = this.favoriteIds;
            if (arrayList != null) {
                List list = this.offers;
                NullChecks.checkNotNull(list);
                arrayList.add(Integer.valueOf(((Offer) list.get(position)).getId()));
            }
            OfferListAdapter offerListAdapter = this.adapter;
            if (offerListAdapter != null) {
                ArrayList arrayList2 = this.favoriteIds;
                NullChecks.checkNotNull(arrayList2);
                offerListAdapter.favoriteIds = arrayList2;
            }
            OfferListAdapter baseListAdapter = this.adapter;
            if (baseListAdapter != null) {
                baseListAdapter.notifyItemChanged(position);
            }
        } else {
            ArrayList arrayList3 = this.favoriteIds;
            if (arrayList3 != null) {
                List list2 = this.offers;
                NullChecks.checkNotNull(list2);
                // Passing an Integer object removes the matching ID, not the entry at that index.
                arrayList3.remove(Integer.valueOf(((Offer) list2.get(position)).getId()));
            }
            OfferListAdapter offerListAdapter2 = this.adapter;
            if (offerListAdapter2 != null) {
                ArrayList arrayList4 = this.favoriteIds;
                NullChecks.checkNotNull(arrayList4);
                offerListAdapter2.favoriteIds = arrayList4;
            }
            OfferListAdapter baseListAdapter2 = this.adapter;
            if (baseListAdapter2 != null) {
                baseListAdapter2.notifyItemChanged(position);
            }
        }
        // Runs for both the add and remove paths, after the adapter row has been redrawn.
        ErrorDialogHelper2.showCode((ErrorDialogHelper2) this.presenterLazy.getValue(), resultCode);
    }

    /**
     * Stores paging state, builds the screen title from the source object, and either builds a new
     * adapter (initialLoad) or refreshes the current one. A call with initialLoad false needs an
     * adapter made by an earlier initial call, or the null check throws.
     */
    public final void showOffers(x_2 imageLoader, Parcelable parcelable, List list, int page, boolean initialLoad, boolean hasMore, boolean compact, boolean showHint) {
        String str;
        NullChecks.checkParameter(imageLoader, "picasso");
        NullChecks.checkParameter(list, "allOffersList");
        this.hasMorePages = hasMore;
        this.page = page;
        this.offers = list;
        // A new page has arrived, so the loading flag is cleared before checkLoadMore next looks
        // at it.
        this.loadingMore = false;
        this.isCompact = compact;
        String name = null;
        if (parcelable instanceof Advertiser) {
            name = ((Advertiser) parcelable).getName();
        }
        // For a search subscription the title is "term (zip)" in upper case using the app's
        // default locale, e.g. "milk" and "10115" give "MILK (10115)", which is then passed to
        // StringUtils.replace with " OR " and ", ".
        if (parcelable instanceof SearchSubscription) {
            SearchSubscription searchSubscription = (SearchSubscription) parcelable;
            Object[] objArr = {searchSubscription.getSearchTerm(), searchSubscription.getZipCode()};
            Locale locale2 = LocalConfig.DEFAULT_LOCALE;
            String formatted = String.format(locale2, "%s (%s)", Arrays.copyOf(objArr, 2));
            NullChecks.checkExpression(locale2, "DEFAULT_LOCALE");
            String upperCase = formatted.toUpperCase(locale2);
            NullChecks.checkExpression(upperCase, "toUpperCase(...)");
            str = StringUtils.replace(false, upperCase, " OR ", ", ");
        } else {
            str = name;
        }
        if (initialLoad) {
            ActionBar supportActionBar = getSupportActionBar();
            // The title stays as it was when there is no action bar or the source gave no name.
            if (supportActionBar != null && str != null) {
                supportActionBar.setTitle(str);
            }
            // The adapter gets the current offers list; item clicks and favorite stars are routed
            // back to this activity through OfferListCallback.
            OfferListAdapter offerListAdapter = new OfferListAdapter(this.offers, imageLoader, compact);
            offerListAdapter.onItemClickListener = new OfferListCallback(this, 1);
            offerListAdapter.onFavoriteStarListener = new OfferListCallback(this, 2);
            this.adapter = offerListAdapter;
            AvailableStoresBinding availableStoresBinding = this.binding;
            if (availableStoresBinding == null) {
                NullChecks.throwUninitialized("vb");
                throw null;
            }
            ((RecyclerView) availableStoresBinding.recyclerView).setAdapter(offerListAdapter);
            OfferListAdapter offerListAdapter2 = this.adapter;
            NullChecks.checkNotNull(offerListAdapter2);
            // Set after setAdapter so the adapter's highlight list reflects the viewed-status
            // store at load time.
            offerListAdapter2.highlightedIds = getUnviewedOfferIds();
            if (showHint) {
                AvailableStoresBinding availableStoresBinding2 = this.binding;
                if (availableStoresBinding2 == null) {
                    NullChecks.throwUninitialized("vb");
                    throw null;
                }
                ((TextView) availableStoresBinding2.hintView).setVisibility(0);
            } else {
                AvailableStoresBinding availableStoresBinding3 = this.binding;
                if (availableStoresBinding3 == null) {
                    NullChecks.throwUninitialized("vb");
                    throw null;
                }
                ((TextView) availableStoresBinding3.hintView).setVisibility(8);
            }
            // hasData is set before switching state so the content state applies.
            this.hasData = true;
            setStateContent();
        } else {
            OfferListAdapter offerListAdapter3 = this.adapter;
            NullChecks.checkNotNull(offerListAdapter3);
            // The highlight list is rebuilt before notifyDataSetChanged so redrawn rows use the
            // latest viewed status.
            offerListAdapter3.highlightedIds = getUnviewedOfferIds();
            OfferListAdapter baseListAdapter = this.adapter;
            NullChecks.checkNotNull(baseListAdapter);
            baseListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the load-more snackbar when the list is scrolled near its end while more pages exist
     * or a load is running, or when the content does not scroll at all. Any other scroll position
     * dismisses it.
     */
    public final void checkLoadMore(RecyclerView recyclerView) {
        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        int threshold = AppUtilsKt.dpToPx(this, 72.0f);
        // Largest possible scroll offset. Example: range 2000, extent 800 give 1200; with a
        // threshold of 144 the branch is taken once the offset reaches 1056.
        int scrollRange = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if ((scrollOffset >= scrollRange - threshold && (this.hasMorePages || this.loadingMore)) || scrollRange == 0) {
            // Skips the check if a snackbar is already up or no offers have arrived yet.
            if (this.snackbar != null || this.offers == null) {
                return;
            }
            List list = this.offers;
            NullChecks.checkNotNull(list);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                OfferListPresenter offerListPresenter = (OfferListPresenter) this.presenterProvider.getPresenter();
                List list2 = this.offers;
                NullChecks.checkNotNull(list2);
                int id = ((Offer) list2.get(i)).getId();
                ViewedStatusStore viewedStatusStore = offerListPresenter.offersRepository;
                if (viewedStatusStore == null) {
                    NullChecks.throwUninitialized("mDataViewedStatusRepository");
                    throw null;
                }
                // The snackbar appears only if at least one offer has no viewed time; the loop
                // stops at the first such offer.
                if (!viewedStatusStore.getOfferTimes().containsKey(id)) {
                    OfferListCallback offerListCallback = new OfferListCallback(this, 3);
                    int messageRes = R.string.subscription_not_found;
                    int actionRes = R.string.load_more;
                    // Kept in the field so later scroll events see it and do not show a second
                    // one.
                    this.snackbar = SnackbarUtils.show(recyclerView, offerListCallback, messageRes, actionRes);
                    return;
                }
            }
            return;
        }
        Snackbar transientBar = this.snackbar;
        if (transientBar != null) {
            // Clearing the field lets a later scroll near the end show the snackbar again.
            transientBar.dismiss();
            this.snackbar = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!isTabletWidth()) {
            // Phones are locked to portrait; tablet-width screens keep the default orientation.
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbar(this, " ", false);
        // Results posted under "requestKey" by fragments are delivered to this activity while it
        // is started.
        getSupportFragmentManager().setFragmentResultListener("requestKey", this, new OfferListCallback(this, 0));
        if (isTabletWidth()) {
            AvailableStoresBinding availableStoresBinding = this.binding;
            // Throws if createContentView has not set the binding by the time super.onCreate
            // returns.
            if (availableStoresBinding != null) {
                ((RecyclerView) availableStoresBinding.recyclerView).setHasFixedSize(true);
            } else {
                NullChecks.throwUninitialized("vb");
                throw null;
            }
        }
    }
}
