/*
 * Presents a single store on a map. bindView records a tracking event, reads target_store_id from
 * the intent if no id is set, and subscribes to the current location and to location updates
 * through LocationRepository. It then either calls loadStore or shows the Store already held. Both
 * location subscriptions are kept in fields so detachView can hand them to
 * DisposableHelper.dispose, and detachView also unregisters from EventBus. loadData reloads by
 * targetStoreId and needs it set. Both repositories must be injected before binding, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.presenter2;

import android.os.BaseBundle;

import app.callback.PresenterCallback;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.ui.StoreMapView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Store;
import com.velvalix.app.repository.model.AppTrackingEvent;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import presentation.StatefulActivity;
import presentation.StatefulView;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleStoreMapPresenter extends LoadingPresenter {

    /**
     * Must be set before bindView, which throws UninitializedPropertyAccessException when it is
     * still null; trackingRepository has the same rule.
     */
    public LocationRepository locationRepository;
    public Ge.c_2 mDisposable;
    private Ge.c_2 mUpdatesDisposable;

    public TrackingRepository trackingRepository;
    /**
     * Read from the intent only while null, so an id set before binding takes precedence over the
     * extra.
     */
    public Integer targetStoreId = null;
    /**
     * While this is null and an id is known, bindView loads the store instead of showing it.
     */
    public Store store = null;

    @Override
    public final void detachView() {
        // Each subscription is disposed only when it is non-null and its d() check is false.
        if (this.mDisposable != null) {
            if (!this.mDisposable.d()) {
                Ge.c_2 disposable = this.mDisposable;
                Intrinsics.checkNotNull(disposable);
                DisposableHelper.dispose(disposable);
            }
        }
        if (this.mUpdatesDisposable != null && !this.mUpdatesDisposable.d()) {
            DisposableHelper.dispose(this.mUpdatesDisposable);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object view) {
        bindView((StoreMapView) view);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((StoreMapView) statefulView);
    }

    @Override
    public final void loadData() {
        Integer num = this.targetStoreId;
        // Throws when no id was set directly or found in the intent.
        Intrinsics.checkNotNull(num);
        loadStore(num.intValue());
    }

    public final void loadStore(int i) {
        Le.d_2 single = ((APIClient) this.apiClient).fetchShoppingList(i).g(if_.f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        // Results reach this presenter through a PresenterCallback built with id 27 and wrapped in
        // a CallbackConsumer.
        new Le.d_2(single, 2, scheduler).e(new Ge.b_2(new CallbackConsumer(new PresenterCallback(27, this), 12), 1, Ee.d_2.d));
    }

    public final void bindView(StoreMapView view) {
        // The parent's showLoading runs first; binding stops if this.view is still null
        // afterwards.
        super.showLoading((StatefulView) view);
        if (this.view == null) {
            return;
        }
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // Every bind dispatches this event with code 9300 and the view's simple class name, so
        // binding again records it again.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Single store map page", view.getClass().getSimpleName()));
        if (this.targetStoreId == null) {
            StoreMapView storeMapView = (StoreMapView) this.view;
            Intrinsics.checkNotNull(storeMapView);
            BaseBundle extras = storeMapView.getIntent().getExtras();
            if (extras != null && extras.containsKey("target_store_id")) {
                this.targetStoreId = Integer.valueOf(extras.getInt("target_store_id"));
            }
        }
        LocationRepository locationRepository = this.locationRepository;
        if (locationRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        StoreMapView attachedView = (StoreMapView) this.view;
        Intrinsics.checkNotNull(attachedView);
        // This subscription is kept in mDisposable so detachView can release it. The
        // observeLocationUpdates subscription below is kept in mUpdatesDisposable.
        xe.i_2 locationSource = locationRepository.observeLocation((StatefulActivity) attachedView);
        // The first subscription pairs LocationHandler 0 with ActionWrapper 10 and ErrorConsumer
        // 8; the updates subscription below uses 1, 11 and 9.
        ActionWrapper callback = new ActionWrapper(10, new LocationHandler(view, 0));
        ErrorConsumer errorConsumer = new ErrorConsumer(8);
        Ge.c_2 disposable = new Ge.c_2(callback, errorConsumer);
        locationSource.c(disposable);
        this.mDisposable = disposable;
        LocationRepository locationRepository2 = this.locationRepository;
        if (locationRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        Ge.c_2 updatesDisposable = new Ge.c_2(new ActionWrapper(11, new LocationHandler(view, 1)), new ErrorConsumer(9));
        locationRepository2.observeLocationUpdates((StatefulActivity) view).c(updatesDisposable);
        this.mUpdatesDisposable = updatesDisposable;
        Integer num = this.targetStoreId;
        // With an id and no cached store, this registers with EventBus, loads and returns early.
        // Other binds register at the end.
        if (num != null && this.store == null) {
            EventBus.getDefault().register(this);
            loadStore(num.intValue());
            return;
        }
        Store store = this.store;
        // With a store already held, the map is shown at once with the image loader's picasso
        // instance and no request is made.
        if (store != null) {
            StoreMapView view2 = (StoreMapView) this.view;
            if (view2 != null) {
                view2.showStore(((APIClient) this.apiClient).assetsImageLoader.picasso, store);
            }
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Any NavigationEvent opens maintenance mode over the attached view, whatever the event holds.
     */
    @Subscribe
    public final void onEvent(NavigationEvent event) {
        Navigator.openMaintenanceMode(this.view);
    }
}
