/*
 * Drives a single-store page. On bind it tracks a page view and starts a location subscription. It
 * reads the target store and display options from intent extras while no target id is known, then
 * either switches to content when the activity already has data or loads the store and shows its
 * details. loadStores requests the store's shopping list and a list call covering the next ten
 * days, combines them, and delivers the outcome through StoreLocationHandler variants 0 and 1.
 * Both subscriptions are kept in fields so onDestroy can dispose them before unregistering from
 * EventBus. Navigation events open maintenance mode.
 */
package app.presenter2;

import app.ui.IntentHolder2;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.presenter.AppUtilsKt;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import presentation.StatefulActivity;
import presentation.StatefulView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.os.BaseBundle;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiListCall;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.StoreDetailsActivity;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class StoreDetailsPresenter2 extends LoadingPresenter {
    public TrackingRepository trackingRepository;
    public LocationRepository locationRepository;
    /**
     * Options copied from the launching intent by populateView; keys that are absent leave these
     * at false or null.
     */
    public boolean informationTabFirst;
    public String advertorialType;
    public Integer advertorialId;
    public Integer advertorialFlightId;
    public Integer targetStoreId;
    public boolean hideAllStoresOption;
    public boolean hideStoresNearby;
    public String commonSource;
    /**
     * Loaded store and its items, passed to showStoreDetails; while it is null and a target id is
     * known, populateView starts a load instead.
     */
    public StoreListHolder storeParams;
    /**
     * Location subscription, replaced on each bind; onDestroy disposes it.
     */
    public Ge.c_2 subscription2;
    public Location userLocation;
    /**
     * Subscription of the latest loadStores call; onDestroy disposes it.
     */
    private Ge.b_2 storeSubscription;

    @Override
    public final void onDestroy() {
        Ge.c_2 disposable = this.subscription2;
        boolean z = false;
        // Disposes only when a subscription exists and its d() returns false.
        if (disposable != null && !disposable.d()) {
            z = true;
        }
        if (z) {
            Ge.c_2 disposable2 = this.subscription2;
            Intrinsics.checkNotNull(disposable2);
            DisposableHelper.dispose(disposable2);
        }
        if (this.storeSubscription != null) {
            DisposableHelper.dispose(this.storeSubscription);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void loadData() {
        // targetStoreId must be set, as populateView does from the target_store_id extra;
        // checkNotNull throws NullPointerException otherwise.
        Integer num = this.targetStoreId;
        Intrinsics.checkNotNull(num);
        loadStores(num.intValue());
    }

    @Subscribe
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigator;
        Object obj = this.view;
        // Throws NullPointerException for a null navigator before the static call, which ignores
        // the instance.
        navigator.getClass();
        Navigator.openMaintenanceMode(obj);
    }

    /**
     * Builds and subscribes the store load for store id i; each call replaces storeSubscription.
     */
    public final void loadStores(int i) {
        int i2 = i;
        // Dates of the next ten days, starting today
        ArrayList arrayList = new ArrayList();
        // Ten consecutive dates, day 0 being today: i3 runs from 0 to 9, so the list spans today
        // and the nine days after it. LocalDate.now() is read on each pass.
        for (int i3 = 0; i3 < 10; i3++) {
            LocalDate plusDays = LocalDate.now().plusDays((long) i3);
            Intrinsics.checkNotNull(plusDays);
            arrayList.add(AppUtilsKt.localDateToDate(plusDays));
        }
        Le.d_2 observableSubscribeOn = ((APIClient) this.apiClient).fetchShoppingList(i2).g(AppUtilsKt.newThreadScheduler());
        APIClient aPIClient = (APIClient) this.apiClient;
        aPIClient.getClass();
        // The shopping-list request and the ApiListCall built with the same store id and date list
        // are both passed to xe.r_2.i, together with ActionWrapper(7, this), which holds the
        // presenter.
        xe.r_2 singleZipArray = xe.r_2.i(observableSubscribeOn, aPIClient.createObservable(2, false, new ApiListCall(aPIClient, i2, arrayList, 1)).g(AppUtilsKt.newThreadScheduler()), new ActionWrapper(7, this)).g(AppUtilsKt.ioScheduler());
        ze.d_2 mainThread = ze.b_2.a();
        StoreLocationHandler storeLocationHandler = new StoreLocationHandler(this, 0);
        ActionWrapper actionWrapper2 = new ActionWrapper(8, storeLocationHandler);
        StoreLocationHandler storeLocationHandler2 = new StoreLocationHandler(this, 1);
        ActionWrapper actionWrapper3 = new ActionWrapper(9, storeLocationHandler2);
        // StoreLocationHandler variants 0 and 1, each wrapped in an ActionWrapper, form the
        // subscriber; it is stored in the field before subscribing, so onDestroy can reach it.
        Ge.b_2 activeDisposable = new Ge.b_2(actionWrapper2, 1, actionWrapper3);
        this.storeSubscription = activeDisposable;
        try {
            singleZipArray.e(new Le.g_2(activeDisposable, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    @Override
    public final void attachView(Object obj) {
        populateView((IntentHolder2) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        populateView((IntentHolder2) statefulView);
    }

    public final void populateView(IntentHolder2 intentHolder2) {
        Intrinsics.checkNotNullParameter(intentHolder2, "view");
        // Calls the superclass showLoading directly, since this class's override calls
        // populateView and would recurse.
        super.showLoading(intentHolder2);
        // Everything after this reads the stored view field, not the argument; a null field ends
        // the method after the loading call.
        if (this.view != null) {
            TrackingRepository analyticsTracker = this.trackingRepository;
            if (analyticsTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
            // Each bind sends one tracking event with id 9300, the page name and the view's simple
            // class name.
            analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Single store page", intentHolder2.getClass().getSimpleName()));
            LocationRepository locationRepository2 = this.locationRepository;
            if (locationRepository2 != null) {
                Object obj = this.view;
                Intrinsics.checkNotNull(obj);
                // The stored view must be a StoreDetailsActivity for the location request, or the
                // cast throws ClassCastException.
                xe.i_2 observeLocation = locationRepository2.observeLocation((StoreDetailsActivity) ((IntentHolder2) obj));
                StoreLocationHandler storeLocationHandler = new StoreLocationHandler(this, 2);
                ActionWrapper actionWrapper = new ActionWrapper(6, storeLocationHandler);
                MultiCallback multiCallback = new MultiCallback(7);
                Ge.c_2 disposable = new Ge.c_2(actionWrapper, multiCallback);
                observeLocation.c(disposable);
                // Each bind overwrites subscription2, and onDestroy disposes only the latest one.
                this.subscription2 = disposable;
                // Extras are read only while no target id is known. Once target_store_id has been
                // read, later binds keep these fields; if the intent lacks that key, every bind
                // reads the extras again.
                if (this.targetStoreId == null) {
                    Object obj2 = this.view;
                    Intrinsics.checkNotNull(obj2);
                    BaseBundle extras = ((IntentHolder2) obj2).getIntent().getExtras();
                    if (extras != null) {
                        if (extras.containsKey("target_store_id")) {
                            this.targetStoreId = Integer.valueOf(extras.getInt("target_store_id"));
                        }
                        if (extras.containsKey("target_store_hide_all_stores_option")) {
                            this.hideAllStoresOption = extras.getBoolean("target_store_hide_all_stores_option");
                        }
                        if (extras.containsKey("target_store_hide_stores_nearby")) {
                            this.hideStoresNearby = extras.getBoolean("target_store_hide_stores_nearby");
                        }
                        if (extras.containsKey("target_store_advertorial_type")) {
                            this.advertorialType = extras.getString("target_store_advertorial_type");
                        }
                        if (extras.containsKey("target_store_advertorial_id")) {
                            this.advertorialId = Integer.valueOf(extras.getInt("target_store_advertorial_id"));
                        }
                        if (extras.containsKey("target_store_advertorial_flight_id")) {
                            this.advertorialFlightId = Integer.valueOf(extras.getInt("target_store_advertorial_flight_id"));
                        }
                        if (extras.containsKey("common_source")) {
                            this.commonSource = extras.getString("common_source");
                        }
                        if (extras.containsKey("target_is_information_tab_first")) {
                            this.informationTabFirst = extras.getBoolean("target_is_information_tab_first");
                        }
                    }
                }
                StatefulActivity statefulActivity = (StatefulActivity) intentHolder2;
                // With data already present the page only switches to content; no store load or
                // detail display happens on this path.
                if (statefulActivity.hasData) {
                    statefulActivity.setStateContent();
                } else {
                    // Loads when no result is stored yet. This path then continues to the EventBus
                    // registration below.
                    if (this.targetStoreId != null) {
                        if (this.storeParams == null) {
                            Integer num2 = this.targetStoreId;
                            Intrinsics.checkNotNull(num2);
                            loadStores(num2.intValue());
                        }
                    }
                    // storeParams is checked again after the load call. userLocation must be set
                    // by then, or checkNotNull throws NullPointerException.
                    if (this.storeParams != null) {
                        Object obj3 = this.view;
                        Intrinsics.checkNotNull(obj3);
                        IntentHolder2 intentHolder22 = (IntentHolder2) obj3;
                        ya.x_2 imageLoader = ((APIClient) this.apiClient).assetsImageLoader;
                        StoreListHolder storeListHolder = this.storeParams;
                        Intrinsics.checkNotNull(storeListHolder);
                        StoreListHolder storeListHolder2 = this.storeParams;
                        Intrinsics.checkNotNull(storeListHolder2);
                        Location location3 = this.userLocation;
                        Intrinsics.checkNotNull(location3);
                        boolean z = this.hideAllStoresOption;
                        boolean z2 = this.hideStoresNearby;
                        String str2 = this.commonSource;
                        String str3 = this.advertorialType;
                        Integer num3 = this.advertorialId;
                        Integer num4 = this.advertorialFlightId;
                        boolean z3 = this.informationTabFirst;
                        ((StoreDetailsActivity) intentHolder22).showStoreDetails(imageLoader, storeListHolder.store, storeListHolder2.items, location3, z, z2, str2, str3, num3, num4, z3);
                    }
                }
                // Each bind comes here, and only onDestroy unregisters, so a bind after a pause
                // registers only if not registered yet.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                return;
            }
            // Reached only when locationRepository is null, after the tracking event has already
            // been sent.
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
    }
}
