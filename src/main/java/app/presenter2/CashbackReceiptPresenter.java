/*
 * Loads one cashback for the receipt capture activity and routes the result to
 * CashbackCaptureCallback. attachView and showLoading both run loadCashback. It reads
 * common_source and cashback_id from the activity's intent extras, requests the cashback through
 * the API client, records a tracking event and registers for EventBus events; detachView
 * unregisters. A NavigationEvent received while registered opens maintenance mode.
 */
package app.presenter2;

import android.os.BaseBundle;

import app.client.ApiClient;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.IntentCarrier;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

public final class CashbackReceiptPresenter extends LoadingPresenter {
    public TrackingRepository mTrackingRepository;
    /**
     * Keeps its last value when the intent carries no cashback_id; before any extra is read, that
     * value is 0.
     */
    public int cashbackId;
    public String commonSource;

    @Override
    public final void detachView() {
        // Matches the register call at the end of loadCashback, which each attachView runs.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        this.loadingEnabled = false;
    }

    @Override
    public final void attachView(Object obj) {
        loadCashback((IntentCarrier) obj);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        loadCashback((IntentCarrier) statefulView);
    }

    public final void loadCashback(IntentCarrier intentCarrier) {
        // A null view throws here before any state changes.
        Intrinsics.checkNotNullParameter(intentCarrier, "view");
        super.showLoading(intentCarrier);
        Object currentView = this.view;
        if (currentView != null) {
            // Extras are read from the current view, not from the argument. Without a view or
            // extras, both fields keep their earlier values.
            BaseBundle extras = ((IntentCarrier) currentView).getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("common_source")) {
                    this.commonSource = extras.getString("common_source", null);
                }
                if (extras.containsKey("cashback_id")) {
                    this.cashbackId = extras.getInt("cashback_id");
                }
            }
        }
        ApiClient apiService = this.apiClient;
        int i = this.cashbackId;
        APIClient aPIClient = (APIClient) apiService;
        aPIClient.getClass();
        // The request uses the id read above. CashbackCaptureCallback index 0 expects the Cashback
        // and index 1 the Throwable.
        Le.d_2 request = aPIClient.createObservable(2, false, new ApiCall(aPIClient, i, 9)).g(if_.f_2.b);
        xe.r_2 valueSource = new Le.d_2(request, 2, ze.b_2.a());
        valueSource.e(new Ge.b_2(new CallbackConsumer(new CashbackCaptureCallback(this, 0), 2), 1, new CallbackConsumer(new CashbackCaptureCallback(this, 1), 3)));
        TrackingRepository analyticsTracker = this.mTrackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        IntentCarrier intentCarrier3 = (IntentCarrier) this.view;
        // The event carries the view's simple class name, or null when no view is attached.
        analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback image capture page", intentCarrier3 != null ? intentCarrier3.getClass().getSimpleName() : null));
        // Registration comes last, so the request and the tracking event above are issued before
        // navigation events can reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onEvent(NavigationEvent navigationEvent) {
        // EventBus calls this for every NavigationEvent posted while the presenter is registered;
        // the view passed on may be null.
        Navigator navigator = this.navigator;
        Object obj = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(obj);
    }
}
