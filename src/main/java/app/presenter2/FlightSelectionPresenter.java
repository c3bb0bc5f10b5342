/*
 * Presenter for the flight selection screen. Binding a view, on attach or showLoading, reads three
 * intent extras, sends a tracking event, and fetches a Configuration whose handler calls
 * loadFlights. It then passes itself to Tg.d_2.b().j, and onDestroy passes it to m. loadFlights
 * combines two API requests, and the result reaches FlightSelectionHandler 0 as a ResultsState;
 * that handler fills stackedLeaflets and advertiserName, then calls loadFavoriteAdvertiser.
 * onEvent opens maintenance mode on the view for any NavigationEvent.
 */
package app.presenter2;

import android.os.BaseBundle;

import app.holder.ThrowableHelper;
import app.integration.ErrorCallback;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.ui.IntentHolder;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import presentation.StatefulView;

import java.util.ArrayList;

public final class FlightSelectionPresenter extends TrackedPresenter {

    public FavoritesManager favoriteAdvertiserRepository;
    public NotificationPromptHelper flightRepository;
    public TrackingRepository trackingRepository;

    /**
     * Stays null when the extras lack target_advertiser; loadFavoriteAdvertiser then does nothing,
     * and only stacked items with a null advertiser key pass the filter.
     */
    public String targetAdvertiser;
    public ArrayList stackedLeaflets;
    /**
     * Starts as an empty string, but FlightSelectionHandler 0 can set it to null; the error
     * handlers turn null back into an empty title.
     */
    public String advertiserName = "";

    public String commonSource;
    public Integer selectionPosition;

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "Flight selection page", 0);
    }

    @Override
    public final void onDestroy() {
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object obj) {
        bindView((IntentHolder) obj);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((IntentHolder) view);
    }

    @Override
    public final void loadData() {
        loadFlights();
    }

    public final void loadFlights() {
        Le.f_2 flights = ((APIClient) this.apiClient).fetchById(5000);
        CallbackAdapter mapper = new CallbackAdapter(5);
        // Each of the two sources gets its own scheduler call, and CallbackAdapter(6) merges their
        // results into the value passed to the success handler.
        xe.r_2 single = xe.r_2.i(new Le.f_2(flights, mapper, 0).g(AppUtilsKt.newThreadScheduler()), ((APIClient) this.apiClient).fetchCashbacksForStore(32), new CallbackAdapter(6))
                .g(AppUtilsKt.ioScheduler());
        ze.d_2 mainThread = ze.b_2.a();
        FlightSelectionHandler onSuccess = new FlightSelectionHandler(this, 0);
        FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 5);
        FlightSelectionHandler onError = new FlightSelectionHandler(this, 1);
        FunctionConsumer errorConsumer = new FunctionConsumer(onError, 6);
        Ge.b_2 observer = new Ge.b_2(successConsumer, 1, errorConsumer);
        // A NullPointerException from subscribing is rethrown unchanged; any other Throwable is
        // wrapped by ThrowableHelper.wrap with the message "subscribeActual failed" and thrown.
        try {
            single.e(new Le.g_2(observer, mainThread));
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ThrowableHelper.wrap(e, "subscribeActual failed", e);
        }
    }

    public final void bindView(IntentHolder view) {
        // The parent's showLoading runs before any extras are read or requests started.
        super.showLoading(view);

        BaseBundle extras = view.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("target_advertiser")) {
                this.targetAdvertiser = extras.getString("target_advertiser");
            }
            if (extras.containsKey("selection_position")) {
                // A missing key keeps the previous value; a present key whose value is not an int
                // yields the default 0.
                this.selectionPosition = extras.getInt("selection_position", 0);
            }
            if (extras.containsKey("common_source")) {
                this.commonSource = extras.getString("common_source", null);
            }
        }

        this.trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Flight selection page", view.getClass().getSimpleName()));

        Le.d_2 configuration = ((APIClient) this.apiClient).fetchDeals().g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 single = new Le.d_2(configuration, 2, mainThread);
        FlightSelectionHandler onSuccess = new FlightSelectionHandler(this, 2);
        FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 3);
        ErrorCallback errorCallback = new ErrorCallback(14, view);
        FunctionConsumer errorConsumer = new FunctionConsumer(errorCallback, 4);
        // On success FlightSelectionHandler 2 calls loadFlights; failures go to an ErrorCallback
        // bound to this view.
        single.e(new Ge.b_2(successConsumer, 1, errorConsumer));

        Tg.d_2.b().j(this);
    }

    public final void loadFavoriteAdvertiser(String advertId) {
        // A null id skips the lookup, so the activity's favorite flag keeps its current value.
        if (advertId == null) {
            return;
        }

        Le.d_2 favorite = this.favoriteAdvertiserRepository.updateFavorite(advertId).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 single = new Le.d_2(favorite, 2, mainThread);
        FlightSelectionHandler onSuccess = new FlightSelectionHandler(this, 3);
        FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 0);
        CallbackAdapter onError = new CallbackAdapter(4);
        // On success FlightSelectionHandler 3 sets the activity's favorite flag; failures go to
        // CallbackAdapter(4).
        single.e(new Ge.b_2(successConsumer, 1, onError));
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent navigationEvent) {
        Navigator.openMaintenanceMode(this.view);
    }
}
