/*
 * Shows a list of ad collections passed in through fragment arguments, marks which of them are
 * favorites, and adds a chosen collection to a shopping list. Both attachView and showLoading cast
 * the view to SearchResultsFragment2 and pass it to bindArguments. That method subscribes to
 * favorite updates, copies the argument bundle into this presenter's fields, sets up the view by
 * target type and ends by calling loadFavorites. loadData recomputes the favorite ids and hands
 * the collection list to the view. The repository fields must be non-null before binding, since
 * reading them while null throws an uninitialized-property exception.
 */
package app.presenter2;

import android.os.Bundle;
import android.view.View;

import app.holder.AppTrackingEvents;
import app.presenter3.TrackedPresenter;
import app.automation.ResultCallback;
import app.tasks.ValueTask;
import app.ui.SearchResultsFragment2;
import app.holder.AvailableStoresBinding;
import app.leaflet.AdCollectionAdapter3;
import app.shopping.TrackingRepository;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.shopping.ShoppingListManager;
import app.presenter.AppUtilsKt;
import presentation.StatefulView;

import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.DrawableButton;

import java.util.ArrayList;

public final class FavoriteCampaignsPresenter extends TrackedPresenter {
    /**
     * Holds AdCollection items taken from the "target_results" argument. While it is null,
     * loadData shows an empty list and updateFavoriteState returns without changing anything.
     */
    public ArrayList adCollections;
    public FavoritesManager favoriteAdvRepo;
    /**
     * Passed to addLeafletCampaign as the source tag, with "" sent in its place when it is null.
     */
    public String targetSource;
    /**
     * Decides whether the view's action button is shown, and is copied to the view's screenSource
     * on every bind that has a bundle.
     */
    public String targetType;
    public String advertiserId;
    /**
     * Boxed so that "not given" stays null. It is set only when the bundle contains the key.
     */
    public Integer targetStoreId;
    public Integer targetShoppingListId;
    public ArrayList<String> pendingItems;
    public NotificationPromptHelper searchRepo;
    public ShoppingListManager shoppingListRepo;
    public TrackingRepository trackingRepo;

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "All campaigns page", 0);
    }

    /**
     * Any view that is not a SearchResultsFragment2 fails here with a ClassCastException before
     * any binding happens.
     */
    @Override
    public final void attachView(Object view) {
        bindArguments((SearchResultsFragment2) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindArguments((SearchResultsFragment2) view);
    }

    @Override
    public final void loadData() {
        // false means the adapter is not told to redraw here, because the view receives the list
        // right afterwards through showSearchResults.
        updateFavoriteState(false);
        SearchResultsFragment2 view = (SearchResultsFragment2) this.view;
        if (view != null) {
            // The view always gets a non-null list, even before any results have arrived.
            ArrayList collections = this.adCollections != null ? this.adCollections : new ArrayList();
            kotlin.jvm.internal.Intrinsics.checkNotNull(collections);
            view.showSearchResults(collections);
        }
    }

    /**
     * Asks the shopping-list repository to add the collection to the list with id shoppingListId.
     * The completion runnable and the error callback are each built with adCollectionId and flag
     * 0.
     */
    public final void addCollectionToList(int adCollectionId, int shoppingListId, AdCollection adCollection) {
        ShoppingListManager listRepository = this.getShoppingListRepo();
        String targetSource = this.targetSource;
        He.f_2 addCollectionSingle = listRepository.addLeafletCampaign(shoppingListId, adCollection, targetSource != null ? targetSource : "").g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.a_2 observeOn = new He.f_2(addCollectionSingle, mainScheduler, 1);
        ze.d_2 observerScheduler = ze.b_2.a();
        ReminderRunnable updateFavoritesUi = new ReminderRunnable(this, adCollectionId, 0);
        ErrorCallback handleError = new ErrorCallback(this, adCollectionId, 0);
        FunctionAdapter2 errorConsumer = new FunctionAdapter2(handleError, 3);
        Ge.b_2 observer = new Ge.b_2(errorConsumer, 0, updateFavoritesUi);
        try {
            observeOn.e(new He.i_2(observer, observerScheduler));
        } catch (NullPointerException throwable) {
            throw throwable;
        } catch (Throwable throwable) {
            throw AppTrackingEvents.wrapAsNullPointer(throwable, throwable, "Actually not, but can't pass out an exception otherwise...", throwable);
        }
    }

    /**
     * The throw null after the exception call is never reached. It only lets the method end
     * without a return value.
     */
    public final ShoppingListManager getShoppingListRepo() {
        ShoppingListManager repo = this.shoppingListRepo;
        if (repo != null) {
            return repo;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
        throw null;
    }

    /**
     * The flag is passed to ResultCallback. bindArguments passes false when the view already has
     * data and true after reading the arguments.
     */
    public final void loadFavorites(boolean context) {
        Le.d_2 loadSingle = getShoppingListRepo().fetchShoppingLists().g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 observeOn = new Le.d_2(loadSingle, 2, mainScheduler);
        ResultCallback callback = new ResultCallback(context, this, 6);
        FunctionAdapter2 errorConsumer = new FunctionAdapter2(callback, 5);
        ValueTask disposableCleanup = new ValueTask(20);
        Ge.b_2 observer = new Ge.b_2(errorConsumer, 1, disposableCleanup);
        observeOn.e(observer);
    }

    public final void bindArguments(SearchResultsFragment2 view) {
        super.showLoading(view);
        // If no view is attached after the base call, binding stops here, before the favorites
        // subscription and argument parsing.
        if (this.view == null) return;

        // Each bind starts with an empty pending list.
        this.pendingItems = new ArrayList();
        FavoritesManager mFavoriteAdvRepo = this.favoriteAdvRepo;
        if (mFavoriteAdvRepo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        }

        // Each call to bindArguments subscribes again. Updates are handled by
        // app.integration.ErrorCallback built with 12 and this presenter.
        Le.d_2 favoritesObservable = mFavoriteAdvRepo.observeFavorites().g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 observeOn = new Le.d_2(favoritesObservable, 2, mainScheduler);
        app.integration.ErrorCallback onNext = new app.integration.ErrorCallback(12, this);
        FunctionAdapter2 errorConsumer = new FunctionAdapter2(onNext, 6);
        ValueTask disposableCleanup = new ValueTask(21);
        Ge.b_2 observer = new Ge.b_2(errorConsumer, 1, disposableCleanup);
        observeOn.e(observer);

        Object object = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
        SearchResultsFragment2 resultsView = (SearchResultsFragment2) object;
        // When the view already holds data the arguments are never read. Favorites load with false
        // and the view switches straight to content.
        if (resultsView.hasData) {
            this.loadFavorites(false);
            object = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(object);
            resultsView = (SearchResultsFragment2) object;
            SearchResultsFragment2 resultsView2 = resultsView;
            resultsView2.setStateContent();
            return;
        }

        Bundle bundle;
        // The bundle comes from the view parameter, not from this.view.
        SearchResultsFragment2 resultsView3 = view;
        if (resultsView3 != null) {
            bundle = resultsView3.getArguments();
        } else {
            bundle = null;
        }

        if (bundle != null) {
            ArrayList list = bundle.getParcelableArrayList("target_results");
            // A bundle without "target_results" sets adCollections to null and drops any list from
            // an earlier bind.
            this.adCollections = list != null ? AppUtilsKt.copyList(list) : null;

            // Each optional field is overwritten only when its key is present, so a value from an
            // earlier bind survives a later bundle that lacks the key.
            if (bundle.containsKey("target_type")) {
                this.targetType = bundle.getString("target_type");
            }
            if (bundle.containsKey("target_source")) {
                this.targetSource = bundle.getString("target_source");
            }
            if (bundle.containsKey("advertiser_id")) {
                this.advertiserId = bundle.getString("advertiser_id");
            }
            if (bundle.containsKey("target_store_id")) {
                this.targetStoreId = bundle.getInt("target_store_id");
            }
            if (bundle.containsKey("target_shopping_list_id")) {
                this.targetShoppingListId = bundle.getInt("target_shopping_list_id");
            }

            String targetType = this.targetType;
            resultsView3.screenSource = targetType;

            // "search_results" hides the action button and "store_details" shows it. Any other
            // type, null included, leaves the button's visibility as it was.
            if (kotlin.jvm.internal.Intrinsics.areEqual(targetType, "search_results")) {
                AvailableStoresBinding binding = resultsView3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((DrawableButton) binding.actionButton).setVisibility(View.GONE);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(targetType, "store_details")) {
                AvailableStoresBinding binding = resultsView3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((DrawableButton) binding.actionButton).setVisibility(View.VISIBLE);
            }

            // currentKeyword is taken from advertiserId only when that id is non-null.
            String id = this.advertiserId;
            if (id != null) {
                resultsView3.currentKeyword = id;
            }
        }
        // Reached both with and without a bundle.
        loadFavorites(true);
    }

    /**
     * For each collection, calls containsEntry with its id and keeps the id when the answer is
     * true. For example, collections 4, 7 and 9 with only 7 found give favoriteIds [7]. The same
     * list goes to the view and to its adapter.
     */
    public final void updateFavoriteState(boolean context) {
        // Without collections, the favorite ids already on the view and adapter stay as they are.
        if (this.adCollections == null) return;

        ArrayList favoriteIds = new ArrayList();
        Iterable iterable = this.adCollections;
        kotlin.jvm.internal.Intrinsics.checkNotNull(iterable);
        java.util.Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            AdCollection collection = (AdCollection) element;
            int collectionId = collection.getId();
            // Runs once per collection on the calling thread, so n collections make n repository
            // calls.
            Object isFavorite = getShoppingListRepo().containsEntry(collectionId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isFavorite, "blockingGet(...)");
            Boolean isFav = (Boolean) isFavorite;
            // A null answer would throw here when the Boolean is unboxed.
            if (isFav) {
                favoriteIds.add(collection.getId());
            }
        }

        SearchResultsFragment2 view = (SearchResultsFragment2) this.view;
        if (view != null) {
            view.favoriteIds = favoriteIds;
            AdCollectionAdapter3 adapter = view.adapter;
            if (adapter != null) {
                adapter.favoriteIds = favoriteIds;
            }
            // A redraw is requested only when the flag is true and the view has an adapter.
            if (context && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
