/*
 * Loads paged offers for one flight into a leaflet selection screen and calls updateFavorite for
 * the flight's advertiser when needed. onInit calls VelvalixApp.inject, registers with Tg.d_2.b()
 * and sets tracking. attachView and showLoading both lead to bindView, which reads the flight,
 * selection position and source from the intent extras. If the StatefulActivity already has data,
 * bindView only refreshes the favorite when a RefreshEvent arrived while no view was attached.
 * Otherwise it requests the first page. Results go to LeafletResultsHandler with code 0 for page
 * success, 1 for page errors and 2 for the favorite update.
 */
package app.presenter2;

import android.os.Bundle;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.repository.model.AppTrackingEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.navigation.RefreshEvent;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.ApiClientHolder;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.ui.IntentHolder3;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class LeafletSelectionPresenter extends TrackedPresenter {
    public Flight flight;
    public int pageIndex;
    public String commonSource;
    public Integer selectionPosition;
    /**
     * Set by a RefreshEvent that arrives while no view is attached. bindView reads it to decide
     * whether to call loadFavorite.
     */
    public boolean favoritesPending;
    public TrackingRepository trackingRepository;
    public FavoritesManager favoriteAdvRepository;
    public ApiClientHolder flightRepository;
    public NotificationPromptHelper repository;

    @Tg.i_2(threadMode = ThreadMode.MAIN)
    public final void onEvent(RefreshEvent refreshEvent) {
        if (this.view == null) {
            this.favoritesPending = true;
        }
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent navigationEvent) {
        Navigator.openMaintenanceMode(this.view);
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        Tg.d_2.b().j(this);
        setTracking("com.velvalix.android.3.favorites", "Leaflet selection page", 0);
    }

    @Override
    public final void attachView(Object obj) {
        bindView((IntentHolder3) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((IntentHolder3) statefulView);
    }

    @Override
    public final void loadData() {
        loadPage(true);
    }

    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        return analyticsTracker;
    }

    /**
     * The page size is 16 and the offset is pageIndex * 16. reset restarts at index 0; otherwise
     * the index is increased first, so the two calls after a reset request offsets 16 and then 32.
     * Nothing changes when no flight is set.
     */
    public final void loadPage(boolean reset) {
        Flight flight = this.flight;
        if (flight == null) {
            return;
        }
        if (reset) {
            this.pageIndex = 0;
        } else {
            this.pageIndex++;
        }
        int id = flight.getId();
        int offset = this.pageIndex * 16;
        Le.d_2 request = ((APIClient) this.apiClient).fetchOfferPage(id, 16, offset).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 single = new Le.d_2(request, 2, mainThread);
        LeafletResultsHandler onSuccess = new LeafletResultsHandler(this, 0);
        IndexedConsumer successListener = new IndexedConsumer(6, onSuccess);
        LeafletResultsHandler onError = new LeafletResultsHandler(this, 1);
        // Page results go to LeafletResultsHandler code 0 and failures to code 1, each wrapped in
        // an IndexedConsumer.
        single.d(successListener, new IndexedConsumer(8, onError));
    }

    public final void bindView(IntentHolder3 view) {
        // The superclass step runs before the extras are read and before any page load.
        super.showLoading((StatefulView) view);
        Bundle extras = view.getIntent().getExtras();
        String advertiserId = null;
        if (extras != null) {
            if (extras.containsKey("target_flight")) {
                // Only keys present in the extras overwrite the fields, so a rebind without them
                // keeps the earlier flight, position and source.
                this.flight = (Flight) extras.getParcelable("target_flight");
            }
            if (extras.containsKey("selection_position")) {
                this.selectionPosition = extras.getInt("selection_position", 0);
            }
            if (extras.containsKey("common_source")) {
                this.commonSource = extras.getString("common_source", null);
            }
        }
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Leaflet selection page", view.getClass().getSimpleName()));
        // The cast requires the view to be a StatefulActivity. Its hasData flag decides between
        // restoring content and loading the first page.
        StatefulActivity statefulActivity = (StatefulActivity) view;
        if (statefulActivity.hasData) {
            if (this.favoritesPending) {
                Flight flight = this.flight;
                if (flight != null) {
                    Advertiser advertiser = flight.getAdvertiser();
                    if (advertiser != null) {
                        advertiserId = advertiser.getId();
                    }
                }
                // advertiserId stays null when the flight or its advertiser is missing, and
                // loadFavorite then returns without doing anything.
                loadFavorite(advertiserId);
            }
            statefulActivity.setStateContent();
        } else {
            loadPage(true);
        }
    }

    /**
     * A null id returns before the repository check, so a missing advertiser never raises the
     * uninitialized-property exception.
     */
    public final void loadFavorite(String str) {
        if (str == null) {
            return;
        }
        FavoritesManager favoritesManager = this.favoriteAdvRepository;
        if (favoritesManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        }
        Le.d_2 request = favoritesManager.updateFavorite(str).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 single = new Le.d_2(request, 2, mainThread);
        LeafletResultsHandler callback = new LeafletResultsHandler(this, 2);
        IndexedConsumer listener = new IndexedConsumer(9, callback);
        ErrorConsumer errorConsumer = new ErrorConsumer(17);
        single.e(new Ge.b_2(listener, 1, errorConsumer));
    }
}
