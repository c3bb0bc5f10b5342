/*
 * Backs a store map sheet. bindView copies the target store and advertorial settings from the
 * fragment's arguments into fields, then either shows content that is already present or starts a
 * location request. It also sends a page event when the sheet was opened from the store map
 * overview. requestLocation subscribes to the location repository with an observer kept in
 * locationDisposable, which detachView disposes. attachView and showLoading both go through
 * bindView; loadData only requests the location.
 */
package app.presenter2;

import app.ui.StoreMapSheetFragment;

import android.content.Context;
import android.os.BaseBundle;

import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import presentation.StatefulView;
import com.velvalix.app.repository.model.AppTrackingEvent;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class StoreDetailsPresenter extends LoadingPresenter {

    /**
     * Must be set before requestLocation runs, or it throws an uninitialized-property exception.
     */
    public LocationRepository locationRepository;
    public TrackingRepository trackingRepository;
    /**
     * Holds the latest location observer so detachView can dispose it. Each requestLocation
     * replaces it.
     */
    public Ge.c_2 locationDisposable;

    public Integer targetStoreId;
    public boolean hideAllStoresOption;
    public boolean hideStoresNearby;

    public String advertorialType;
    public Integer advertorialId;
    public Integer advertorialFlightId;
    public String commonSource;

    public String targetStoreName;
    public boolean informationTabFirst;

    @Override
    public final void detachView() {
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            DisposableHelper.dispose(locationDisposable);
        }
    }

    @Override
    public final void attachView(Object view) {
        bindView((StoreMapSheetFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((StoreMapSheetFragment) view);
    }

    @Override
    public final void loadData() {
        requestLocation();
    }

    public final void bindView(StoreMapSheetFragment activity) {
        // Calls the parent's showLoading directly, because the override in this class would
        // re-enter bindView.
        super.showLoading(activity);

        if (activity != null) {
            BaseBundle extras = activity.getArguments();

            if (extras != null) {
                // getInt returns 0 when the key is absent, so targetStoreId is never null once the
                // arguments exist.
                targetStoreId = extras.getInt("target_store_id");
                hideAllStoresOption = extras.getBoolean("target_store_hide_all_stores_option", false);
                hideStoresNearby = extras.getBoolean("target_store_hide_stores_nearby", false);

                // The optional keys overwrite their fields only when present, so earlier values
                // persist across rebinds.
                if (extras.containsKey("target_store_advertorial_type")) {
                    advertorialType = extras.getString("target_store_advertorial_type");
                }
                if (extras.containsKey("target_store_advertorial_id")) {
                    advertorialId = extras.getInt("target_store_advertorial_id");
                }
                if (extras.containsKey("target_store_advertorial_flight_id")) {
                    advertorialFlightId = extras.getInt("target_store_advertorial_flight_id");
                }
                if (extras.containsKey("common_source")) {
                    commonSource = extras.getString("common_source");
                }
                if (extras.containsKey("target_is_information_tab_first")) {
                    informationTabFirst = extras.getBoolean("target_is_information_tab_first");
                }

                // A fragment that already has data goes straight to content and skips the location
                // request.
                if (activity.hasData) {
                    activity.setStateContent();
                } else {
                    requestLocation();
                }

                // areEqual handles a null commonSource, which simply skips the page event.
                if (Intrinsics.areEqual(commonSource, "Store map overview page")) {
                    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Store map details page", activity.getClass().getSimpleName()));
                }
            }
        }
    }

    public final void requestLocation() {
        // The loading state is shown even when the request below returns early for lack of a
        // context.
        final StoreMapSheetFragment activity = (StoreMapSheetFragment) this.view;
        if (activity != null) activity.setStateLoading();

        final LocationRepository locationRepository = this.locationRepository;
        Context context = null;
        if (locationRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
            throw null;
        }
        final StatefulView statefulView = (StoreMapSheetFragment) this.view;
        if (statefulView != null) {
            context = statefulView.getContext();
        }
        // Without a context no location can be requested
        if (context == null) {
            return;
        }

        // The observer wraps StoreDetailCallback variant 2 in an ActionWrapper. It is subscribed
        // through c and then stored, so detachView can dispose it.
        final xe.i_2 locationSingle = locationRepository.observeLocation(context);
        final Ge.c_2 observer = new Ge.c_2(
            new ActionWrapper(0, new StoreDetailCallback(this, 2)),
            Ee.d_2.d
        );
        locationSingle.c(observer);
        locationDisposable = observer;
    }
}
