/*
 * Handles the favourite-keyword offers load for a FavoriteKeywordsPresenter. Kind 0 stores the
 * list and clears the pending flag, then redraws the FavoriteKeywordsFragment from the sorted
 * results. It then records the refresh time, switches to content and starts one more API request.
 * Any other kind hands the Throwable to the view as its error state. The fragment either hides the
 * list and shows its empty layout, or shows the list, building its adapter once and updating it
 * after that.
 */
package app.presenter2;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemComparator;
import app.layout.view.CallbackHandler;
import app.lambda.CaseDispatchLambda;
import app.leaflet.SearchSubscriptionAdapter;
import app.ui.FavoriteKeywordsFragment;
import app.ui.SearchSubscriptionHandler;
import app.ui.binding.BindingHolder;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import presentation.StatefulView;

import java.util.List;

public final class SearchResultsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FavoriteKeywordsPresenter owner;

    public final int kind;

    public SearchResultsCallback(FavoriteKeywordsPresenter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                List results = (List) arg;
                FavoriteKeywordsPresenter favoritesPresenter = owner;
                // Stored before any view check, so the presenter holds the latest offers even
                // while no fragment is attached.
                favoritesPresenter.offersForSubscriptions = results;
                // Cleared as soon as a result arrives, whether or not a view is attached.
                favoritesPresenter.pendingRefresh = false;
                FavoriteKeywordsFragment fragment = (FavoriteKeywordsFragment) favoritesPresenter.view;
                if (fragment != null) {
                    // Taken from the presenter's apiClient cast to APIClient, and checked for null
                    // before either branch uses it.
                    ya.x_2 picasso = ((APIClient) favoritesPresenter.apiClient).assetsImageLoader;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(results);
                    // Sorted with ItemComparator(35) into a new list, leaving results as loaded.
                    List sortedResults = mf.j.J((Iterable) results, new ItemComparator(35));
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. The empty branch shows
                    // emptyLayout and hides the other two views, and the other branch does the
                    // reverse.
                    if (sortedResults.isEmpty()) {
                        // binding is read and checked again before each use, so a fragment without
                        // a binding throws here.
                        BindingHolder bindingHolder = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                        ((LinearLayout) bindingHolder.emptyLayout).setVisibility(0);
                        bindingHolder = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                        ((CoordinatorLayout) bindingHolder.fourthView).setVisibility(8);
                        bindingHolder = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                        ((RecyclerView) bindingHolder.recyclerView).setVisibility(8);
                        SearchSubscriptionAdapter searchSubscriptionAdapter = fragment.keywordAdapter;
                        if (searchSubscriptionAdapter != null) {
                            // An empty result also turns off adapter actions and filterActive, and
                            // the options menu is rebuilt to match.
                            searchSubscriptionAdapter.showActions = false;
                            searchSubscriptionAdapter.h();
                        }
                        fragment.filterActive = false;
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.invalidateOptionsMenu();
                        }
                    } else {
                        BindingHolder bindingHolder = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                        ((LinearLayout) bindingHolder.emptyLayout).setVisibility(8);
                        bindingHolder = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                        ((CoordinatorLayout) bindingHolder.fourthView).setVisibility(0);
                        bindingHolder = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                        ((RecyclerView) bindingHolder.recyclerView).setVisibility(0);
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.invalidateOptionsMenu();
                        }
                        // A new adapter is built when none was built yet or the fragment's adapter
                        // is null. Otherwise the existing adapter receives the new sorted list.
                        if (!fragment.adapterCreated || fragment.keywordAdapter == null) {
                            // The fourth argument is 1 on tablet width and 2 otherwise. The two
                            // handler arguments are separate SearchSubscriptionHandler instances
                            // for the same fragment.
                            SearchSubscriptionAdapter searchSubscriptionAdapter = new SearchSubscriptionAdapter(picasso, sortedResults, fragment.getGridColumns(), fragment.isTabletWidth() ? 1 : 2, new SearchSubscriptionHandler(fragment), new SearchSubscriptionHandler(fragment));
                            searchSubscriptionAdapter.callbacks = new CaseDispatchLambda(4, fragment);
                            searchSubscriptionAdapter.clickHandler = new CallbackHandler(29, fragment);
                            fragment.keywordAdapter = searchSubscriptionAdapter;
                            bindingHolder = fragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                            ((RecyclerView) bindingHolder.recyclerView).setAdapter(fragment.keywordAdapter);
                            // Set only after the adapter is attached, so the next result takes the
                            // reuse branch.
                            fragment.adapterCreated = true;
                        } else {
                            SearchSubscriptionAdapter searchSubscriptionAdapter = fragment.keywordAdapter;
                            if (searchSubscriptionAdapter != null) {
                                searchSubscriptionAdapter.searchSubscriptions = sortedResults;
                                searchSubscriptionAdapter.h();
                            }
                        }
                        // Runs on both paths, so a new or a reused adapter gets the current
                        // new-offer ids. They are read through the fragment's presenter holder,
                        // not from owner.
                        SearchSubscriptionAdapter searchSubscriptionAdapter = fragment.keywordAdapter;
                        if (searchSubscriptionAdapter != null) {
                            searchSubscriptionAdapter.favoriteSearches = ((FavoriteKeywordsPresenter) fragment.presenterHolder.getPresenter()).getNewOfferIds();
                            searchSubscriptionAdapter.h();
                        }
                    }
                }
                // Uses the elapsed-realtime clock, so changes to the wall clock do not shift the
                // stored refresh time.
                favoritesPresenter.lastRefreshTime = SystemClock.elapsedRealtime();
                StatefulView baseFragment = (StatefulView) favoritesPresenter.view;
                if (baseFragment != null) {
                    baseFragment.setStateContent();
                }
                APIClient apiClient = (APIClient) favoritesPresenter.apiClient;
                apiClient.getClass();
                // This follow-up request starts even when no view is attached. It is wired to
                // DeferredAction2(1) and CallbackAdapter(1).
                xe.a_2 request = new He.f_2(apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 20)).g(if_.f_2.b), ze.b_2.a(), 1);
                request.e(new Ge.b_2(new DeferredAction2(1), 0, new CallbackAdapter(1)));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable) arg;
                StatefulView baseFragment = (StatefulView) owner.view;
                if (baseFragment != null) {
                    // The view, when present, receives the Throwable itself, and nothing in the
                    // presenter changes.
                    baseFragment.setStateError(e);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
