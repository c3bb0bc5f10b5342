/*
 * Drives a search screen shown through a ScreenIntentProvider view. Attaching runs loadSearchView,
 * which tracks the page view and starts observing location. Unless the view already has data, it
 * also reads common_source and target_shopping_list_id from the intent extras and requests the
 * search-sorting feature flag. loadData runs performSearch with searchKeyword, which loads
 * advertisers and continues in SearchOffersFilterLambda. searchAndTrack runs four searches for a
 * query and combines them with ResultsCombiner, then passes the result to SearchResultsHandler or
 * the error to ShoppingListSearchHandler, and updates search statistics. The location subscription
 * is disposed in detachView, and the search job in onDestroy.
 */
package app.presenter2;

import android.location.Location;
import android.os.BaseBundle;

import app.holder.AppTrackingEvents;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.presenter.FeatureFlag;
import app.shopping.LocationRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.RemoteConfigManager;
import app.shopping.SearchHistory;
import app.shopping.ShoppingListManager;
import app.ui.ScreenIntentProvider;
import presentation.StatefulActivity;
import presentation.StatefulView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.SearchFromShoppingListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SearchPresenter extends TrackedPresenter {
    public SearchHistory searchRepository;
    public LocationRepository locationRepository;
    public TrackingRepository trackingRepository;
    public ShoppingListManager shoppingListManager;
    public RemoteConfigManager remoteConfigRepository;

    public NotificationPromptHelper pushNotificationRepository;

    public String searchKeyword;
    public String commonSource;

    /**
     * The location subscription created in loadSearchView, kept so that detachView can dispose it.
     */
    public Ge.c_2 searchSubscription;
    /**
     * The observer of the combined search, stored by searchAndTrack and disposed in onDestroy.
     */
    public Ge.b_2 searchJob;
    /**
     * Read by searchAndTrack for the nearby search. When it is null, a null location is sent.
     */
    public LocationData userLocation;
    /**
     * Chooses the offer page size in searchAndTrack: 5000 when true, 32 otherwise.
     */
    public boolean useExtendedPageSize;
    /**
     * Set from the target_shopping_list_id intent extra and forwarded to the view's setLastState.
     */
    public Integer targetShoppingListId;

    /**
     * Both attach paths go through loadSearchView, so the view passed in must be a
     * ScreenIntentProvider.
     */
    @Override
    public final void attachView(Object obj) {
        loadSearchView((ScreenIntentProvider) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        loadSearchView((ScreenIntentProvider) statefulView);
    }

    @Override
    public final void detachView() {
        // Disposing here means results that arrive after detaching are not delivered. The
        // Tg.d_2.b().m(this) call below pairs with the j(this) call in loadSearchView.
        Ge.c_2 disposable = this.searchSubscription;
        if (disposable != null && !disposable.d()) {
            Ge.c_2 disposable2 = this.searchSubscription;
            kotlin.jvm.internal.Intrinsics.checkNotNull(disposable2);
            DisposableHelper.dispose(disposable2);
        }
        Tg.d_2.b().m(this);
    }

    /** The search still running when the screen ends is disposed. */
    @Override
    public final void onDestroy() {
        Ge.b_2 job = this.searchJob;
        if (job != null && !job.d()) {
            DisposableHelper.dispose(job);
        }
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.2.reminder.list", "Search page", 1);
    }

    /**
     * Starts an unfiltered search. It first loads advertisers, then continues in SearchOffersFilterLambda
     * kind 0 on success or kind 1 on error. Both kinds get the same term and filter set.
     */
    public final void performSearch(String searchTerm) {
        ScreenIntentProvider mView = (ScreenIntentProvider) this.view;
        if (mView != null) {
            // searchTerm must be non-null only while a view is attached. Without a view, a null
            // term goes on to both SearchOffersFilterLambda instances.
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm);
            SearchFromShoppingListActivity.setViewState((SearchFromShoppingListActivity) mView, 200, searchTerm, false);
        }
        SearchResultsOffersFiltersSet filters = new SearchResultsOffersFiltersSet();
        // The lists are set to empty rather than left null, and the same filter object is shared
        // by the success and error handlers.
        filters.setRetailers(new ArrayList<>());
        filters.setBrands(new ArrayList<>());
        filters.setCategories(new ArrayList<>());

        Le.d_2 advertisersSource = ((APIClient) this.apiClient).loadPrimaryData().g(if_.f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        xe.r_2 advertisersRequest = new Le.d_2(advertisersSource, 2, scheduler);

        SearchOffersFilterLambda resultHandler = new SearchOffersFilterLambda(this, searchTerm, filters, 0);
        ConsumerAdapter successCallback = new ConsumerAdapter(resultHandler, 28);

        SearchOffersFilterLambda errorHandler = new SearchOffersFilterLambda(this, searchTerm, filters, 1);
        ConsumerAdapter errorCallback = new ConsumerAdapter(errorHandler, 29);

        advertisersRequest.e(new Ge.b_2(successCallback, 1, errorCallback));
    }

    public final void loadSearchView(ScreenIntentProvider view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        // The superclass call comes first. If it leaves no view attached, the method returns
        // before tracking or any request.
        super.showLoading(view);

        if (this.view == null) {
            return;
        }

        // The page-view event carries the simple class name of the attached view.
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Search page", view.getClass().getSimpleName()));

        LocationRepository locationRepository = this.locationRepository;
        if (locationRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        Object attached = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNull(attached);
        // The attached view is cast through ScreenIntentProvider to StatefulActivity, so it must
        // be both.
        xe.i_2 locationSingle = locationRepository.observeLocation((StatefulActivity) (ScreenIntentProvider) attached);
        LocationResultHandler locationHandler = new LocationResultHandler(this, 1);
        ConsumerAdapter locCallback = new ConsumerAdapter(locationHandler, 25);
        h9.a_2 errorHandler = Ee.d_2.d;
        Ge.c_2 callback = new Ge.c_2(locCallback, errorHandler);
        locationSingle.c(callback);
        // Kept so that detachView can dispose the location subscription, because every attach
        // starts a new one.
        this.searchSubscription = callback;
        Tg.d_2.b().j(this);

        Object attached2 = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNull(attached2);
        // A view that already holds data is only switched to content. The intent extras and the
        // feature-flag request are then skipped.
        if (((StatefulActivity) (ScreenIntentProvider) attached2).hasData) {
            Object attached3 = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(attached3);
            ((StatefulActivity) (ScreenIntentProvider) attached3).setStateContent();
            return;
        }

        Object attached3 = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNull(attached3);
        BaseBundle extras = ((ScreenIntentProvider) attached3).getIntent().getExtras();
        // getExtras can return null, and in that case commonSource and targetShoppingListId keep
        // their previous values.
        if (extras != null) {
            if (extras.containsKey("common_source")) {
                this.commonSource = extras.getString("common_source");
            }

            if (extras.containsKey("target_shopping_list_id")) {
                // getInt yields a primitive int that is boxed into targetShoppingListId. The view
                // parameter must be a SearchFromShoppingListActivity for setLastState to be
                // called.
                Integer resultState = targetShoppingListId = extras.getInt("target_shopping_list_id");
                ((SearchFromShoppingListActivity) view).setLastState(resultState);
            }
        }

        RemoteConfigManager remoteConfigRepository = this.remoteConfigRepository;
        if (remoteConfigRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
            throw null;
        }
        Le.d_2 enabled = remoteConfigRepository.createSingle(FeatureFlag.RFF_REMOTE_FEATURE_FLAG_SEARCH_SORTING).g(if_.f_2.b);
        ze.d_2 uiScheduler = ze.b_2.a();
        xe.r_2 featureFlagRequest = new Le.d_2(enabled, 2, uiScheduler);

        // Applies the search sorting feature flag once it is known.
        LocationResultHandler flagHandler = new LocationResultHandler(this, 0);
        LambdaAdapter flagCallback = new LambdaAdapter(flagHandler, 0);
        CallbackDispatcher emptyAction = new CallbackDispatcher(21);

        featureFlagRequest.e(new Ge.b_2(flagCallback, 1, emptyAction));
    }

    @Tg.i_2
    public final void onEvent(OfferDetailsPlaceholder event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        Object view = this.view;
        if (view == null) {
            return;
        }

        ScreenIntentProvider screen = (ScreenIntentProvider) view;
        if (screen != null) {
            ((SearchFromShoppingListActivity) screen).startSearch(true);
        }
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent navigationEvent) {
        Navigator navigator = this.navigator;
        Object view = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(view);
    }

    @Override
    public final void loadData() {
        performSearch(searchKeyword);
    }

    /**
     * Runs four requests for one query: offers from offset 0, nearby results, keyword results and
     * leaflet results. A null query becomes an empty string for the first three requests but is
     * passed unchanged to searchByType("leaflet", query).
     */
    public static final void searchAndTrack(SearchPresenter presenter, String query, List advertisers, SearchResultsOffersFiltersSet filters) {
        Le.d_2 offers = ((APIClient) presenter.apiClient).searchOffers(
                presenter.useExtendedPageSize ? 5_000 : 32, 0, query != null ? query : "", filters).g(AppUtilsKt.newThreadScheduler());
        String locationQuery = (query != null) ? query : "";
        LocationData userLocation = presenter.userLocation;
        Location location = (userLocation != null) ? userLocation.getLocation() : null;

        Le.d_2 locationResults = ((APIClient) presenter.apiClient).searchNearby(location, locationQuery).g(AppUtilsKt.newThreadScheduler());
        String keywordQuery = (query != null) ? query : "";
        Le.d_2 keywordResults = ((APIClient) presenter.apiClient).searchByKeyword(keywordQuery).g(AppUtilsKt.newThreadScheduler());
        Le.d_2 leafletResults = ((APIClient) presenter.apiClient).searchByType("leaflet", query).g(AppUtilsKt.newThreadScheduler());

        // The advertiser whose name equals the query, if any.
        Advertiser retailerById;
        Collection collection = advertisers;
        if (collection == null || collection.isEmpty()) {
            retailerById = null;
        } else {
            Iterator it = advertisers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    retailerById = null;
                    break;
                }
                retailerById = (Advertiser) it.next();
                if (kotlin.text.StringsKt.equals(retailerById.getName(), query, true)) {
                    break;
                }
            }
        }

        ResultsCombiner combiner = new ResultsCombiner(presenter, retailerById, 0);
        // All four results are handed together to ResultsCombiner, which also receives the matched
        // advertiser, or null when there is none.
        xe.r_2 zipped = xe.r_2.h(offers, locationResults, keywordResults, leafletResults, new LambdaAdapter(combiner, 4)).g(AppUtilsKt.ioScheduler());

        ze.d_2 scheduler = ze.b_2.a();

        // Results go to SearchResultsHandler with the query and filters, and failures go to
        // ShoppingListSearchHandler kind 2.
        SearchResultsHandler callback = new SearchResultsHandler(presenter, query, filters);
        LambdaAdapter successCallback = new LambdaAdapter(callback, 5);
        ShoppingListSearchHandler errorHandler = new ShoppingListSearchHandler(presenter, query, 2);
        ConsumerAdapter errorCallback = new ConsumerAdapter(errorHandler, 26);

        Ge.b_2 observer = new Ge.b_2(successCallback, 1, errorCallback);

        // A NullPointerException from subscribing is rethrown unchanged. Any other Throwable is
        // wrapped by AppTrackingEvents.subscribeFailure and thrown, in which case searchJob and
        // the statistics below are not updated.
        try {
            zipped.e(new Le.g_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw AppTrackingEvents.subscribeFailure(th, "subscribeActual failed", th);
        }
        // Stored so that onDestroy can dispose a search that is still running.
        presenter.searchJob = observer;
        // The statistics are updated as soon as the search is started, before any result arrives,
        // so a search that later fails still counts.
        presenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Total searches").asIncremental());
        presenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Last search date").withDateValueNow().asAbsolute());
        TrackingRepository tracker = presenter.getTrackingRepository();
        AppTrackingState state = new AppTrackingState("Last searched keywords");
        String lowerCaseQuery = null;
        if (query != null) {
            Locale locale = LocalConfig.DEFAULT_LOCALE;
            lowerCaseQuery = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.i(locale, "DEFAULT_LOCALE", query, locale,
                    "toLowerCase(...)");
        }
        // A null query is recorded as an empty string in the "Last searched keywords" state.
        tracker.updateTrackingState(state.withStringArray20Value(lowerCaseQuery != null ? lowerCaseQuery : "").asIncremental());
    }

    /**
     * Returns the injected tracking repository, or throws UninitializedPropertyAccessException if
     * injection has not set it yet.
     */
    public final TrackingRepository getTrackingRepository() {
        TrackingRepository mTrackingRepository = this.trackingRepository;
        if (mTrackingRepository != null) {
            return mTrackingRepository;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }
}
