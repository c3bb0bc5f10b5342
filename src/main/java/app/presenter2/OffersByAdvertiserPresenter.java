/*
 * Loads and pages the offers of one advertiser for a stateful list view. attachView and
 * showLoading both route to attachOffersView, which sends a page-view tracking event and registers
 * the presenter on the Tg.d_2 bus. It then either refreshes favorites, when the view already has
 * data, or starts paging from page 0. loadOffers guards on the view and the loading flag, sizes
 * each page from the view's span count and keeps the request's disposable so cancelRequest, also
 * called from onDestroy, can stop it. A NavigationEvent received on the bus opens maintenance
 * mode.
 */
package app.presenter2;

import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import app.automation.ResultCallback;
import app.client.ApiClient;
import app.presenter3.TrackedPresenter;
import app.shopping.FavoritesManager;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.ui.StatefulContract;
import presentation.StatefulView;
import presentation.StatefulView;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class OffersByAdvertiserPresenter extends TrackedPresenter {
    public FavoritesManager favoriteAdvertiserRepository;
    public TrackingRepository trackingRepository;
    public NotificationPromptHelper pushNotificationRepository;
    /**
     * Holds only the latest page request; each loadOffers call overwrites it, and cancelRequest
     * disposes it.
     */
    public Ge.b_2 requestDisposable;

    /**
     * Page index sent to the API: 0 for a reset, and one higher for each load-more, incremented
     * before the request is built.
     */
    public int pageNumber;
    /**
     * Set when a page request starts; in this class only cancelRequest clears it.
     */
    public boolean loading;

    /** Switched off by ResultCallback when a page comes back short or empty. */
    public boolean loadMoreEnabled = true;
    /**
     * -1 means no target offer, and that is sent to the API as a null target id.
     */
    public int targetOfferId = -1;

    /**
     * Looks up the first group whose advertiser id matches adv and seeds the provider with that
     * group's offers and skipped-result count. Groups with a null advertiser are passed over, and
     * no match leaves an empty list with a skip of 0. The offer's id is applied as the initial
     * target only when an offer is given.
     */
    public static OffersProvider buildOffersProvider(List offersByAdvertiser, Advertiser adv, Offer offer) {
        List list = new ArrayList();
        int skip = 0;

        for (Object odm : offersByAdvertiser) {
            OffersForAdvertiser offersForAdvertiser = (OffersForAdvertiser) odm;
            if (offersForAdvertiser.getAdvertiser() == null) {
                continue;
            }
            Advertiser advertiser = offersForAdvertiser.getAdvertiser();
            kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);

            // areEqual also matches two null ids, so an advertiser without an id pairs with the
            // first group that also has none.
            if (kotlin.jvm.internal.Intrinsics.areEqual(advertiser.getId(), adv.getId())) {
                list = offersForAdvertiser.getOffersList();
                skip = offersForAdvertiser.getSkippedResultsCount();
                break;
            }
        }

        OffersProvider provider = new OffersProvider(3, false, new ArrayList<>(), null, null, null, null, null, false, null, 0).withAdvertiser(adv).withSeedData(list, skip);
        if (offer != null) {
            provider.withInitTargetOfferId(offer.getId());
        }
        return provider;
    }

    @Override
    public void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "All offers of advertiser page", 0);
    }

    @Override
    public void onDestroy() {
        // Cancels any in-flight page before leaving the bus, so no request outlives the presenter.
        cancelRequest();
        Tg.d_2.b().m(this);
    }

    @Override
    public void attachView(Object view) {
        attachOffersView((StatefulContract) view);
    }

    @Override
    public void showLoading(StatefulView view) {
        // Routes to attachOffersView, which calls super.showLoading rather than this override, so
        // there is no recursion.
        attachOffersView((StatefulContract) view);
    }

    @Override
    public void loadData() {
        loadOffers(true);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * Synchronized, and any call made while a page is in flight is dropped, not queued.
     */
    public synchronized void loadOffers(boolean reset) {
        if (this.view == null) {
            return;
        }
        if (this.loading) {
            return;
        }
        this.loading = true;

        if (reset) {
            this.pageNumber = 0;
        } else {
            this.pageNumber++;
        }

        ApiClient apiClient = this.apiClient;
        int page = this.pageNumber;

        // The attached view must be an OfferListByAdvertiserActivity, or this cast throws.
        OfferListByAdvertiserActivity activity = (OfferListByAdvertiserActivity) ((StatefulContract) this.view);

        int spanCount = activity.getSpanCount();
        // Example: a span count of 3 requests 6 offers on a non-tablet width and 3 on a tablet
        // width.
        int limit = (activity.isTabletWidth() ? 1 : 2) * spanCount;

        Integer targetId = this.targetOfferId == -1 ? null : Integer.valueOf(this.targetOfferId);

        APIClient client = (APIClient) apiClient;
        // Dereferences the client, so a null apiClient fails here before the request is built.
        client.getClass();

        Le.d_2 flow = client.executeRequest(2, false,
                new ApiRequest(client, page, limit, targetId, 0)
        ).g(if_.f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        xe.r_2 single = new Le.d_2(flow, 2, scheduler);
        // Success goes to ResultCallback together with the reset flag, and errors go to
        // OfferListCallback mode 0.
        ResultCallback res = new ResultCallback(this, reset, 11);
        CallbackConsumer s = new CallbackConsumer(res, 29);

        OfferListCallback w1 = new OfferListCallback(this, 0);

        // Stored so cancelRequest can dispose this request and clear the loading flag.
        this.requestDisposable = single.d(s, new CallbackConsumer(w1, 0));
    }

    /**
     * Subscribes to the favorites stream with OfferListCallback modes 1 and 2; this subscription
     * is not kept, so cancelRequest cannot stop it.
     */
    public void loadFavorites() {
        FavoritesManager manager = this.favoriteAdvertiserRepository;
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        }
        Le.d_2 flow = manager.observeFavorites().g(if_.f_2.b);
        xe.r_2 single = new Le.d_2(flow, 2, ze.b_2.a());
        OfferListCallback w1 = new OfferListCallback(this, 1);
        CallbackConsumer s = new CallbackConsumer(w1, 27);
        OfferListCallback w0 = new OfferListCallback(this, 2);
        CallbackConsumer err = new CallbackConsumer(w0, 28);
        single.e(new Ge.b_2(s, 1, err));
    }

    public void attachOffersView(StatefulContract view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading((StatefulView) view);

        TrackingRepository tracker = this.trackingRepository;
        if (tracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }

        AppTrackingEvent event = new AppTrackingEvent(9300, "Offers by advertiser page", view.getClass().getSimpleName());
        tracker.dispatchTrackingEvent(event);

        StatefulView statefulView = (StatefulView) view;

        // A view that already holds data is shown at once and only its favorites are refreshed,
        // with no page request.
        if (statefulView.hasData()) {
            loadFavorites();
            statefulView.setStateContent();
        } else {
            loadOffers(true);
        }

        // Registration happens on every attach, and onDestroy undoes it.
        Tg.d_2.b().j(this);
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigator;
        Object view = this.view;
        navigator.getClass();
        // Any NavigationEvent, whatever its contents, opens maintenance mode on the current view.
        Navigator.openMaintenanceMode(view);
    }

    public void cancelRequest() {
        Ge.b_2 d2 = this.requestDisposable;
        // Disposes only a request whose d() check is false, and clears loading so a later
        // loadOffers can proceed.
        if (d2 != null && !d2.d()) {
            Ge.b_2 d = this.requestDisposable;
            kotlin.jvm.internal.Intrinsics.checkNotNull(d);
            DisposableHelper.dispose(d);
            this.loading = false;
        }
    }
}
