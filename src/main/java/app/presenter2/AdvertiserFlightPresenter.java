/*
 * Presents an advertiser's flight of offers on an AdvertiserFlightsView. attachView and
 * showLoading both go through bindView, which runs a queued action, keeps content already shown,
 * or calls loadFlightData(true). loadFlightData reads the advertiser id from advertiserFlights.
 * With loadAll true it renders the held collection. With loadAll false it builds an offers request
 * and hands over callbacks for the result and the error. The loading flag stops a second call from
 * starting work while it is set.
 */
package app.presenter2;

import app.integration.ErrorCallback;
import app.automation.ResultCallback;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.AdvertiserFlightsView;
import presentation.StatefulView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.LeafletFlightOffersRequest;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AdvertiserFlightPresenter extends LoadingPresenter {
    /**
     * Set when loadFlightData starts work. The render path clears it again at the end, and the
     * request path leaves it set.
     */
    public boolean loading;
    public AdvertiserFlightCollection advertiserFlights;
    /**
     * One-shot action that bindView runs in place of its usual state handling. It must be a
     * Function0 at runtime.
     */
    public Lambda pendingAction;
    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object obj) {
        // Throws ClassCastException unless obj is an AdvertiserFlightsView.
        bindView((AdvertiserFlightsView) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((AdvertiserFlightsView) statefulView);
    }

    @Override
    public final void loadData() {
    }

    /**
     * Does nothing when no view is bound, when any link from advertiserFlights through flight to
     * advertiser id is null, or while loading is true. The method is synchronized, so two threads
     * can't both see loading as false and both start work.
     */
    public final synchronized void loadFlightData(boolean loadAll) {
        String id;
        Advertiser advertiser;
        Flight data;
        if (this.view == null) {
            return;
        }
        AdvertiserFlightCollection advertiserFlightCollection = this.advertiserFlights;
        Integer offerCount = null;
        if (advertiserFlightCollection == null || (data = advertiserFlightCollection.getFlight()) == null || (advertiser = data.getAdvertiser()) == null) {
            id = null;
        } else {
            id = advertiser.getId();
        }
        if (id != null && !this.loading) {
            this.loading = true;
            // The current offer count goes into the request, so a collection holding 20 offers
            // sends 20. If the offer list is null, checkNotNull throws.
            if (!loadAll) {
                AdvertiserFlightCollection advertiserFlightCollection2 = this.advertiserFlights;
                Flight flight;
                Advertiser advertiser2;
                String id2;
                if (advertiserFlightCollection2 == null || (flight = advertiserFlightCollection2.getFlight()) == null || (advertiser2 = flight.getAdvertiser()) == null) {
                    id2 = null;
                } else {
                    id2 = advertiser2.getId();
                }
                Intrinsics.checkNotNull(id2);
                AdvertiserFlightCollection advertiserFlightCollection3 = this.advertiserFlights;
                if (advertiserFlightCollection3 != null) {
                    List<Offer> offers = advertiserFlightCollection3.getOffers();
                    if (offers != null) {
                        offerCount = offers.size();
                    }
                }
                Intrinsics.checkNotNull(offerCount);
                int intValue = offerCount;
                APIClient client = (APIClient) this.apiClient;
                // getClass() here only forces a NullPointerException when the client is null.
                client.getClass();
                Le.d_2 single = new Le.d_2(client.createObservable(2, false, new LeafletFlightOffersRequest(client, id2, 16, intValue, false)).g(if_.f_2.b), 2, ze.b_2.a());
                ErrorCallback errorCallback = new ErrorCallback(11, this);
                CallbackConsumer observerAdapter = new CallbackConsumer(errorCallback, 7);
                ResultCallback resultCallback = new ResultCallback(this, loadAll, 4);
                single.d(observerAdapter, new CallbackConsumer(resultCallback, 8));
                return;
            }
            // With loadAll true no request is made. The held collection is rendered straight into
            // the view and the view switches to content.
            AdvertiserFlightCollection advertiserFlightCollection4 = this.advertiserFlights;
            if (advertiserFlightCollection4 != null) {
                AdvertiserFlightsView advertiserFlightsView = (AdvertiserFlightsView) this.view;
                if (advertiserFlightsView != null) {
                    advertiserFlightsView.setRenderData(((APIClient) this.apiClient).assetsImageLoader, advertiserFlightCollection4, true, true, 16);
                }
                StatefulView statefulView = (AdvertiserFlightsView) this.view;
                if (statefulView != null) {
                    statefulView.setStateContent();
                }
            }
            this.loading = false;
        }
    }

    public final void bindView(AdvertiserFlightsView advertiserFlightsView) {
        Intrinsics.checkNotNullParameter(advertiserFlightsView, "view");
        super.showLoading(advertiserFlightsView);
        // The pending action takes priority and runs once. It is cleared only after invoke
        // returns, so an action that throws stays queued.
        Lambda action = this.pendingAction;
        if (action != null) {
            ((Function0) action).invoke();
            this.pendingAction = null;
        } else {
            // The view must be set after super.showLoading, or checkNotNull throws. Only a view
            // without data triggers loadFlightData(true).
            Intrinsics.checkNotNull(this.view);
            if (((AdvertiserFlightsView) this.view).hasData()) {
                Intrinsics.checkNotNull(this.view);
                ((AdvertiserFlightsView) this.view).setStateContent();
            } else {
                loadFlightData(true);
            }
        }
    }
}
