/*
 * Loads a paged store list for the activity and ties its subscriptions to the view's lifetime.
 * bindView reads the target ids from the intent, sets the title and empty message, and starts
 * observing location. It then registers on EventBus. detachView disposes the location subscription
 * and unregisters. loadStores is guarded by the loading flag and sends the request chosen by which
 * id is set. Its callbacks end in applyResults or onLoadError, and both clear that flag. A
 * NavigationEvent opens maintenance mode.
 */
package app.presenter2;

import android.location.Location;
import android.os.BaseBundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.api.StoresRequest;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.StoresListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding.EventSink;
import kotlin.jvm.internal.Intrinsics;
import app.leaflet.StoreListAdapter;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import presentation.StatefulActivity;
import presentation.StatefulView;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.ui.IntentProvider6;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Lists stores for a store chain, a leaflet, an offer or a cashback, chosen from the intent
 * extras. Results arrive in pages and are appended to stores, and the current count is the offset
 * of the next request. A replacing load starts at offset 0 and replaces the list.
 */
public final class StoresListPresenter extends LoadingPresenter {

    public LocationRepository locationRepository;

    public TrackingRepository trackingRepository;

    public Integer offerId;

    public Integer leafletId;

    public Integer cashbackId;

    public Integer flightId;

    public Integer storeChainId;

    public boolean isStoreChain;

    public boolean hideAllStoresOption;

    public boolean infoTabFirst;

    @SuppressWarnings("FieldCanBeLocal")
    public String source;

    /**
     * Holds the location subscription from bindView. detachView disposes it unless d() already
     * reports true.
     */
    public Ge.c_2 loadSubscription;

    /**
     * applyResults hands this same list to storeList.items, so adapters see its contents directly.
     */
    public final ArrayList stores = new ArrayList<>();

    /**
     * Set by loadStores and cleared by applyResults, onLoadError or the missing-location path.
     * While it is true, loadStores returns at once.
     */
    public boolean loading;

    /**
     * loadStores sends nothing while this is null, and applyResults requires it whenever a view is
     * attached.
     */
    public Location location;

    public StoresListPresenter() {
    }

    @Override
    public void detachView() {
        final Ge.c_2 subscription = this.loadSubscription;
        if (subscription != null && !subscription.d()) {
            Ge.c_2 activeDisposable = this.loadSubscription;
            Intrinsics.checkNotNull(activeDisposable);
            DisposableHelper.dispose(activeDisposable);
        }
        // Pairs with the register call at the end of bindView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(Object view) {
        bindView((IntentProvider6) view);
    }

    @Override
    public void showLoading(StatefulView view) {
        bindView((IntentProvider6) view);
    }

    @Override
    public void loadData() {
        // Always a replacing load, starting from offset 0.
        loadStores(true);
    }

    public static void onLoadError(StoresListPresenter presenter, Throwable t) {
        // Clearing the flag lets a retry go out. The error reaches the screen only when a view is
        // attached.
        presenter.loading = false;
        IntentProvider6 view = (IntentProvider6) presenter.view;
        if (view != null) {
            ((StatefulActivity) view).setStateError(t);
        }
    }

    public static void applyResults(StoresListPresenter presenter, ResultsContainer results, boolean replace) {
        List it = results.getResults();
        ArrayList stores = presenter.stores;
        // With 20 stores held and 10 arriving, a replace leaves 10 and an append leaves 30.
        if (replace) {
            stores.clear();
        }
        if (it != null) {
            List results2 = results.getResults();
            Intrinsics.checkNotNull(results2);
            stores.addAll((Collection) results2);
        }
        // True once the held stores reach the server's total. 30 of 30 gives true, 20 of 30 gives
        // false. The value is stored in storeList.isLoading.
        boolean hasError = (stores.size() >= results.getTotalResults() ? (short) 1 : (short) 0) == 1;
        IntentProvider6 view = (IntentProvider6) presenter.view;
        if (view != null) {
            Location location = presenter.location;
            // Throws if location is still null while a view is attached.
            Intrinsics.checkNotNull(location);
            boolean storeChain = presenter.isStoreChain;
            final StoresListActivity storeList = (StoresListActivity) view;
            storeList.items = stores;
            storeList.pageIndex = 32;
            storeList.isLoading = hasError;
            // An append only refreshes the existing adapter. It needs an adapter left by an
            // earlier non-empty replace, or checkNotNull throws.
            if (!replace) {
                BaseAdapter adapter = storeList.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ArrayList items = storeList.items;
                // An empty replace shows the empty layout and hides both the content layout and
                // the list.
                if (items.isEmpty()) {
                    EventSink binding = storeList.binding;
                    if (binding != null) {
                        ((RelativeLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    EventSink binding2 = storeList.binding;
                    if (binding2 != null) {
                        LinearLayout linearLayout = (LinearLayout) binding2.contentLayout;
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        EventSink binding3 = storeList.binding;
                        if (binding3 != null) {
                            ((ListView) binding3.listView).setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                } else {
                    EventSink binding4 = storeList.binding;
                    if (binding4 != null) {
                        ((RelativeLayout) binding4.emptyLayout).setVisibility(View.GONE);
                        EventSink binding5 = storeList.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        LinearLayout linearLayout2 = (LinearLayout) binding5.contentLayout;
                        if (linearLayout2 != null) {
                            linearLayout2.setVisibility(View.VISIBLE);
                        }
                        EventSink binding6 = storeList.binding;
                        if (binding6 != null) {
                            ((ListView) binding6.listView).setVisibility(View.VISIBLE);
                            // Store chains and single stores use different row layouts, and the
                            // adapter also receives the location.
                            final int listLayout = storeChain ? R.layout.item_store_chain_list : R.layout.item_store_list;
                            ArrayList items1 = storeList.items;
                            Intrinsics.checkNotNull(items1);
                            // A new adapter is built on each non-empty replace and kept in
                            // storeList.adapter for later appends.
                            StoreListAdapter adapter = (storeList.adapter = new StoreListAdapter(storeList, listLayout, items1, location, storeChain));
                            EventSink binding7 = storeList.binding;
                            if (binding7 != null) {
                                ((ListView) binding7.listView).setAdapter(adapter);
                                EventSink binding8 = storeList.binding;
                                if (binding8 != null) {
                                    ((ListView) binding8.listView).setOnItemClickListener(storeList);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                // Content state is set only on replaces, so appends leave the screen state
                // unchanged.
                storeList.setStateContent();
            }
        }
        presenter.loading = false;
    }

    public void loadStores(final boolean replace) {
        // A call made while a load is pending is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;

        // Without a location the error is shown and no request goes out.
        if (location == null) {
            IntentProvider6 view = (IntentProvider6) this.view;
            if (view != null) {
                StoresListActivity activity = (StoresListActivity) view;
                activity.showError(activity.getString(R.string.err_location_required));
            }
            loading = false;
            return;
        }

        Integer storeChainId = this.storeChainId;
        final ArrayList stores = this.stores;
        // The store chain id takes priority, and the chain and leaflet branches return as soon as
        // their request is sent.
        if (storeChainId != null) {
            // A non-replacing call is offset by the store count so far, so it fetches the next page.
            int size = replace ? 0 : stores.size();
            Integer chainId = this.storeChainId;
            Intrinsics.checkNotNull(chainId);
            int intValue = chainId;
            Location location = this.location;
            APIClient api = (APIClient) apiClient;
            api.getClass();
            Double longitude;
            Double latitude;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                latitude = null;
                longitude = null;
            }
            // The request carries the chain id, coordinates and offset. Its result passes through
            // the mapper and post-processor before ResultsRefreshCallback receives it.
            Le.b_2 request = api.createRequest(2, false, new StoresRequest(intValue, latitude, longitude, api, size));
            ResultsPostProcessor postProcessor = new ResultsPostProcessor(api, 24);
            ResultMapper mapper = new ResultMapper(postProcessor, 16);
            Le.d_2 subscribed = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            xe.r_2 single = new Le.d_2(subscribed, 2, mainScheduler);
            // replace is captured here, so the response is applied as a replace or an append when
            // it arrives.
            ResultsRefreshCallback onSuccess = new ResultsRefreshCallback(this, replace, 0);
            ActionWrapper successWrapper = new ActionWrapper(14, onSuccess);
            LocationCallback onError = new LocationCallback(this, 0);
            ActionWrapper errorWrapper = new ActionWrapper(15, onError);
            // Subscribing sends the request. This subscription is not stored, so detachView does
            // not cancel it.
            single.e(new Ge.b_2(successWrapper, 1, errorWrapper));
            return;
        }
        if (leafletId != null) {
            int size = replace ? 0 : stores.size();
            Integer leafletId = this.leafletId;
            Intrinsics.checkNotNull(leafletId);
            int intValue = leafletId;
            Location location = this.location;
            APIClient api = (APIClient) apiClient;
            api.getClass();
            Double longitude;
            Double latitude;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                latitude = null;
                longitude = null;
            }
            // Same flow as the chain branch, but with the leaflet id and its own request,
            // processor and mapper.
            Le.b_2 request = api.createRequest(2, false, new StoresRequest(api, intValue, latitude, longitude, size, 2));
            ResultsPostProcessor postProcessor = new ResultsPostProcessor(api, 25);
            ResultMapper mapper = new ResultMapper(postProcessor, 11);
            Le.d_2 subscribed = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            xe.r_2 single = new Le.d_2(subscribed, 2, mainScheduler);
            ResultsRefreshCallback onSuccess = new ResultsRefreshCallback(this, replace, 1);
            ActionWrapper successWrapper = new ActionWrapper(16, onSuccess);
            LocationCallback onError = new LocationCallback(this, 1);
            ActionWrapper errorWrapper = new ActionWrapper(17, onError);
            single.e(new Ge.b_2(successWrapper, 1, errorWrapper));
            return;
        }
        if (offerId != null) {
            int size = replace ? 0 : stores.size();
            Integer offerId = this.offerId;
            Intrinsics.checkNotNull(offerId);
            int intValue = offerId;
            Location location = this.location;
            // getStoresForOffer builds the whole request from offset, offer id and location.
            Le.d_2 subscribed = ((APIClient) apiClient).getStoresForOffer(size, intValue, location).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            xe.r_2 single = new Le.d_2(subscribed, 2, mainScheduler);
            ResultsRefreshCallback onSuccess = new ResultsRefreshCallback(this, replace, 2);
            ActionWrapper successWrapper = new ActionWrapper(18, onSuccess);
            LocationCallback onError = new LocationCallback(this, 2);
            ActionWrapper errorWrapper = new ActionWrapper(19, onError);
            single.e(new Ge.b_2(successWrapper, 1, errorWrapper));
        }
        if (cashbackId != null) {
            int size = replace ? 0 : stores.size();
            Integer cashbackId = this.cashbackId;
            Intrinsics.checkNotNull(cashbackId);
            int intValue = cashbackId;
            Location location = this.location;
            // Same flow as the offer branch, keyed by the cashback id.
            Le.d_2 subscribed = ((APIClient) apiClient).getStoresForCashback(size, intValue, location).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            xe.r_2 single = new Le.d_2(subscribed, 2, mainScheduler);
            ResultsRefreshCallback onSuccess = new ResultsRefreshCallback(this, replace, 3);
            ActionWrapper successWrapper = new ActionWrapper(20, onSuccess);
            LocationCallback onError = new LocationCallback(this, 3);
            ActionWrapper errorWrapper = new ActionWrapper(21, onError);
            single.e(new Ge.b_2(successWrapper, 1, errorWrapper));
        }
    }

    public void bindView(IntentProvider6 view) {
        // A null view is rejected before anything is bound.
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        // If no view is stored after binding, nothing else runs: no tracking, extras, location or
        // EventBus registration.
        if (this.view == null) {
            return;
        }
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // Each bind tracks one page view, tagged with the view's simple class name.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Store list page", view.getClass().getSimpleName()));
        // Extras are read only while no chain id is known, so a rebind after a chain id was found
        // skips them. Other ids are read again on each such bind.
        if (storeChainId == null) {
            Object currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            BaseBundle extras = ((IntentProvider6) currentView).getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("target_store_chain_id")) {
                    this.storeChainId = extras.getInt("target_store_chain_id");
                }
                if (extras.containsKey("is_store_chain")) {
                    this.isStoreChain = extras.getBoolean("is_store_chain");
                }
                if (extras.containsKey("target_offer_id")) {
                    this.offerId = extras.getInt("target_offer_id");
                }
                if (extras.containsKey("target_leaflet_id")) {
                    this.leafletId = extras.getInt("target_leaflet_id");
                }
                if (extras.containsKey("cashback_id")) {
                    this.cashbackId = extras.getInt("cashback_id");
                }
                if (extras.containsKey("target_flight_id")) {
                    this.flightId = extras.getInt("target_flight_id");
                }
                if (extras.containsKey("target_store_hide_all_stores_option")) {
                    this.hideAllStoresOption = extras.getBoolean("target_store_hide_all_stores_option");
                }
                if (extras.containsKey("target_is_information_tab_first")) {
                    this.infoTabFirst = extras.getBoolean("target_is_information_tab_first");
                }
                if (extras.containsKey("common_source")) {
                    this.source = extras.getString("common_source");
                }
            }
        }

        // The title is specific for an offer or a leaflet, the empty message only for an offer
        boolean specificTitle = offerId != null || leafletId != null;
        // The view is cast to StoresListActivity here, so binding any other IntentProvider6 fails
        // at this point.
        StoresListActivity activity = (StoresListActivity) view;
        Toolbar toolbar = activity.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(specificTitle ? R.string.store_finder_title_specific : R.string.store_finder_title_generic);
        }
        boolean specificMessage = offerId != null;
        EventSink binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int message = specificMessage ? R.string.store_finder_empty_message_specific : R.string.store_finder_empty_message_generic;
        ((TextView) binding.emptyMessageView).setText(message);

        LocationRepository locationRepository = this.locationRepository;
        if (locationRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        Object currentView = this.view;
        Intrinsics.checkNotNull(currentView);
        // Location updates go to a LocationCallback on this presenter, and errors go to a separate
        // MultiCallback.
        xe.i_2 source = locationRepository.observeLocation((StatefulActivity) (IntentProvider6) currentView);
        LocationCallback logic = new LocationCallback(this, 4);
        ActionWrapper wrapper = new ActionWrapper(13, logic);
        MultiCallback onError = new MultiCallback(10);
        Ge.c_2 wrapped = new Ge.c_2(wrapper, onError);
        source.c(wrapped);

        // Kept so that detachView can dispose the location stream.
        loadSubscription = wrapped;

        // Greenrobot EventBus throws if this subscriber is already registered, so a second bind
        // needs detachView in between.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(NavigationEvent navEvent) {
        Navigator navigator = this.navigator;
        Object view = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(view);
    }
}
