/*
 * Drives a store map overview screen: while started, it is registered on the default EventBus and
 * relays each event type to a method of the attached LeafletFeedView. Binding a view through
 * attachView or showLoading requests store map data and starts two location subscriptions. When
 * initialLoad is set, a bind also pushes saved filters and starts two more requests; otherwise it
 * shows the empty state. loadStores fetches pins for a map area and replaces the previous request.
 * onDestroy clears the stored subscriptions and the main-thread handler, and sets initialLoad back
 * to true.
 */
package app.presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.presenter3.RefreshablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.shopping.StoreMapFilterRepository;
import app.ui.HideFilterFragmentEvent;
import app.ui.ItemListHolder2;
import app.ui.LeafletFeedView;
import app.ui.ScrollToTopEvent;
import app.ui.ShowFilterFragmentEvent;
import app.ui.TypeCode;
import app.ui.TypedIndex;
import app.ui.ActionType;
import app.ui.UpdateUiElementsEvent;
import presentation.BaseGridFragment;
import presentation.StatefulView;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.OpenIntervalsRequest;
import com.velvalix.app.api.AdCollectionViewHolder;
import com.velvalix.app.api.StorePinsInBoundaryRequest;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.ArrayList;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class StoreMapOverviewPresenter extends RefreshablePresenter {
    /**
     * The repository fields start null and are filled by the injection call in onStart; each use
     * goes through a null check that throws.
     */
    public TrackingRepository trackingRepository;
    public StoreMapFilterRepository storeMapFiltersRepository;
    public LocationRepository locationRepository;
    /**
     * Selects the first-load branch of bindView; onDestroy resets it to true.
     */
    public boolean initialLoad = true;

    /**
     * Every handler here runs only while the presenter is registered, between onStart and onStop,
     * checks that the event is non-null, and does nothing when no view is attached; by EventBus
     * default, they run on the posting thread. A ScrollToTopEvent calls showRetry.
     */
    @Subscribe
    public final void onEvent(ScrollToTopEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.showRetry();
        }
    }

    /**
     * A TypedIndex event calls showNoNetwork.
     */
    @Subscribe
    public final void onEvent(TypedIndex addSelectedItem) {
        Intrinsics.checkNotNullParameter(addSelectedItem, "addSelectedItem");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.showNoNetwork();
        }
    }

    /**
     * A HideFilterFragmentEvent calls openSearch.
     */
    @Subscribe
    public final void onEvent(HideFilterFragmentEvent hideFilterFragment) {
        Intrinsics.checkNotNullParameter(hideFilterFragment, "hideFilterFragment");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.openSearch();
        }
    }

    /**
     * A TypeCode event calls showError.
     */
    @Subscribe
    public final void onEvent(TypeCode removeSelectedItem) {
        Intrinsics.checkNotNullParameter(removeSelectedItem, "removeSelectedItem");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.showError();
        }
    }

    /**
     * The event's type field is passed to showTitle.
     */
    @Subscribe
    public final void onEvent(ActionType resetSelectedItems) {
        Intrinsics.checkNotNullParameter(resetSelectedItems, "resetSelectedItems");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.showTitle(resetSelectedItems.type);
        }
    }

    /**
     * The event's items list is passed to showFavorites.
     */
    @Subscribe
    public final void onEvent(ItemListHolder2 selectedIndustries) {
        Intrinsics.checkNotNullParameter(selectedIndustries, "selectedIndustries");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.showFavorites(selectedIndustries.items);
        }
    }

    /**
     * A ShowFilterFragmentEvent calls hideLoading.
     */
    @Subscribe
    public final void onEvent(ShowFilterFragmentEvent showFilterFragment) {
        Intrinsics.checkNotNullParameter(showFilterFragment, "showFilterFragment");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.hideLoading();
        }
    }

    /**
     * An UpdateUiElementsEvent calls showProgress.
     */
    @Subscribe
    public final void onEvent(UpdateUiElementsEvent updateUIElements) {
        Intrinsics.checkNotNullParameter(updateUIElements, "updateUIElements");
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        if (leafletFeedView != null) {
            leafletFeedView.showProgress();
        }
    }
    /**
     * Throws UninitializedPropertyAccessException if the repository was never injected, so the
     * first-load filters in bindView need onStart to have run.
     */
    public final StoreMapFilterRepository getStoreMapFiltersRepository() {
        StoreMapFilterRepository storeMapFilterRepository = storeMapFiltersRepository;
        if (storeMapFilterRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStoreMapFiltersRepository");
            throw null;
        }
        return storeMapFilterRepository;
    }
    /**
     * Handles of the store and location subscriptions. onDestroy passes each non-null one to
     * DisposableHelper.dispose, and loadStores replaces storesDisposable on every call.
     */
    public Ge.b_2 storesDisposable;
    public Ge.c_2 locationDisposable;
    public Ge.c_2 locationUpdatesDisposable;
    /**
     * Bound to the main looper; onDestroy and loadStores both clear all of its pending callbacks
     * and messages by passing null.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public final void onStart() {
        // Injection runs before EventBus registration.
        VelvalixApp.inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroy() {
        // Reset so that the next bind after destruction takes the first-load branch again.
        initialLoad = true;
        handler.removeCallbacksAndMessages(null);
        Ge.b_2 activeDisposable = storesDisposable;
        if (activeDisposable != null) {
            DisposableHelper.dispose(activeDisposable);
        }
        Ge.c_2 disposable = locationDisposable;
        if (disposable != null) {
            DisposableHelper.dispose(disposable);
        }
        Ge.c_2 disposable2 = locationUpdatesDisposable;
        if (disposable2 != null) {
            DisposableHelper.dispose(disposable2);
        }
    }
    @Override
    public final void attachView(Object view) {
        // Casts to LeafletFeedView, so any other view type fails the cast.
        bindView((LeafletFeedView) view);
    }
    @Override
    public final void showLoading(StatefulView view) {
        // Routes to bindView, just as attachView does.
        bindView((LeafletFeedView) view);
    }
    @Override
    public final void loadData() {
    }

    @Override
    public final void refresh() {
        TrackingRepository analyticsTracker = trackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        LeafletFeedView leafletFeedView = (LeafletFeedView) view;
        // The event carries the page label and the attached view's simple class name, or null when
        // no view is attached.
        analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Store map overview page", leafletFeedView != null ? leafletFeedView.getClass().getSimpleName() : null));
    }
    /**
     * Requests store pins inside the box from (minLatitude, minLongitude) to (maxLatitude,
     * maxLongitude), filtered by industry and chain ids. Both lists must be non-null. Pending
     * handler work is cleared and the previous store subscription is passed to DisposableHelper.dispose first, so
     * storesDisposable only ever holds the newest one.
     */
    public final void loadStores(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude, ArrayList industryIds, ArrayList storeChainIds, boolean openOnlySelected) {
        Intrinsics.checkNotNullParameter(industryIds, "industryIds");
        Intrinsics.checkNotNullParameter(storeChainIds, "storeChainIds");
        handler.removeCallbacksAndMessages(null);
        Ge.b_2 activeDisposable = storesDisposable;
        if (activeDisposable != null) {
            DisposableHelper.dispose(activeDisposable);
        }
        APIClient apiClient = (APIClient) this.apiClient;
        Le.d_2 request = apiClient.createObservable(2, false, new StorePinsInBoundaryRequest(apiClient, minLatitude, minLongitude, maxLatitude, maxLongitude, industryIds, storeChainIds, openOnlySelected)).g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 observable = new Le.d_2(request, 2, mainScheduler);
        // The success path gets the same bounds and filters through StorePinsCallback, while
        // failures go to ApiResponseHandler variant 3.
        StorePinsCallback loadStoresAction = new StorePinsCallback(minLatitude, minLongitude, maxLatitude, maxLongitude, this, industryIds, storeChainIds, openOnlySelected);
        ActionWrapper actionWrapper = new ActionWrapper(22, loadStoresAction);
        ApiResponseHandler apiResponseHandler = new ApiResponseHandler(this, 3);
        Ge.b_2 observer = new Ge.b_2(actionWrapper, 1, new ActionWrapper(24, apiResponseHandler));
        observable.e(observer);
        // Stored after subscribing, so storesDisposable refers to the request just started.
        storesDisposable = observer;
    }
    public final void bindView(final LeafletFeedView view) {
        // Calls the parent's showLoading directly, because this class overrides showLoading to
        // call bindView, and going through the override would recurse without end.
        super.showLoading(view);
        // The store map data request sends results to ApiResponseHandler variant 0 and failures to
        // ErrorConsumer(11); its handle is not kept, so onDestroy does not dispose it.
        Le.d_2 request = ((APIClient) apiClient).fetchStoreMapData().g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 observable = new Le.d_2(request, 2, mainScheduler);
        ActionWrapper dataAction = new ActionWrapper(23, new ApiResponseHandler(this, 0));
        observable.e(new Ge.b_2(dataAction, 1, new ErrorConsumer(11)));
        ((StatefulView) view).setStateContent();
        view.setPicasso(((APIClient) apiClient).assetsImageLoader.picasso);
        // The saved filters are only pushed to the view on the first load
        if (initialLoad) {
            LeafletFeedView leafletFeedView = (LeafletFeedView) this.view;
            if (leafletFeedView != null) {
                // Saved filters are read under the keys SMO_INDUSTRY and SMO_RETAILER, and the
                // open-only preference defaults to false when unset.
                leafletFeedView.showOffers(getStoreMapFiltersRepository().getStoreMapFilters("SMO_INDUSTRY"));
            }
            LeafletFeedView leafletFeedView2 = (LeafletFeedView) this.view;
            if (leafletFeedView2 != null) {
                leafletFeedView2.showCoupons(getStoreMapFiltersRepository().getStoreMapFilters("SMO_RETAILER"));
            }
            LeafletFeedView leafletFeedView3 = (LeafletFeedView) this.view;
            if (leafletFeedView3 != null) {
                leafletFeedView3.setLoadingVisible(getStoreMapFiltersRepository().preferences.getBoolean("store_map_is_open_only_selected", false));
            }
            APIClient storeMapClient = (APIClient) apiClient;
            Intrinsics.checkNotNullExpressionValue(storeMapClient, "mApiClient");

            // Two more requests start on the first load, with results going to ApiResponseHandler
            // variants 2 and 1; neither handle is stored.
            Le.d_2 openIntervalsRequest = storeMapClient.createObservable(2, false, new OpenIntervalsRequest(storeMapClient, 1024, 0, 3)).g(if_.f_2.b);
            ze.d_2 scheduler = ze.b_2.a();
            xe.r_2 observableFlow = new Le.d_2(openIntervalsRequest, 2, scheduler);
            ActionWrapper openIntervalsAction = new ActionWrapper(27, new ApiResponseHandler(this, 2));
            observableFlow.e(new Ge.b_2(openIntervalsAction, 1, new ErrorConsumer(14)));

            APIClient apiClientImpl = (APIClient) apiClient;
            Le.d_2 configRequest = apiClientImpl.createObservable(2, false, new AdCollectionViewHolder(apiClientImpl, true, true)).g(if_.f_2.b);
            scheduler = ze.b_2.a();
            observableFlow = new Le.d_2(configRequest, 2, scheduler);
            ActionWrapper poiTagsAction = new ActionWrapper(28, new ApiResponseHandler(this, 1));
            observableFlow.e(new Ge.b_2(poiTagsAction, 1, new ErrorConsumer(15)));

        } else {
            // A later bind shows the empty state instead of the filters and the extra requests.
            view.showEmptyState();
        }

        // Both location subscriptions start on every bind, first or not, and are stored so
        // onDestroy can pass them to DisposableHelper.dispose.
        LocationRepository locationRepository = this.locationRepository;
        if (locationRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The earlier subscription is disposed before a new one starts, so binding twice leaves
        // one live location subscription; the updates subscription below follows the same rule.
        Ge.c_2 previousLocation = locationDisposable;
        if (previousLocation != null) {
            DisposableHelper.dispose(previousLocation);
        }
        xe.i_2 locationSource = locationRepository.observeLocation(context);
        // Location results reach ApiResponseHandler variant 4 and errors reach ErrorConsumer(12);
        // the updates use variant 5 and ErrorConsumer(13).
        Ge.c_2 locationObserver = new Ge.c_2(new ActionWrapper(25, new ApiResponseHandler(this, 4)), new ErrorConsumer(12));
        locationSource.c(locationObserver);
        locationDisposable = locationObserver;

        LocationRepository locationRepository2 = this.locationRepository;
        if (locationRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Ge.c_2 previousLocationUpdates = locationUpdatesDisposable;
        if (previousLocationUpdates != null) {
            DisposableHelper.dispose(previousLocationUpdates);
        }
        xe.i_2 locationUpdates = locationRepository2.observeLocationUpdates(context2);
        Ge.c_2 locationUpdatesObserver = new Ge.c_2(new ActionWrapper(26, new ApiResponseHandler(this, 5)), new ErrorConsumer(13));
        locationUpdates.c(locationUpdatesObserver);
        this.locationUpdatesDisposable = locationUpdatesObserver;
    }

}
