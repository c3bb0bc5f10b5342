/*
 * Drives the ad-collections offers grid: it binds the fragment, shows the ad collections it holds,
 * loads paged offers and keeps a favorites subscription alive. Attaching or showing loading goes
 * through bindView. bindView sends a tracking event, then either redisplays existing data or reads
 * the collection from the arguments and loads page 0. loadOffers guards on an attached view and on
 * the loading flag, which cancelRequest clears. A RefreshEvent from the default EventBus,
 * registered between onStart and onStop, sets a flag that bindView consumes. detachView cancels
 * the offers request and disposes the favorites subscription.
 */
package app.presenter2;

import android.os.Bundle;

import app.automation.ResultCallback;
import app.navigation.RefreshEvent;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.ui.AdCollectionsFragment;
import presentation.StatefulFragment;
import presentation.StatefulView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequest;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class OffersPresenter extends TrackedPresenter {

    public FavoritesManager favoriteAdvertiserRepository;
    public TrackingRepository trackingRepository;
    public NotificationPromptHelper pushNotificationRepository;
    public AppPreferences globalPrefsRepository;

    private static final String EVENT_AREA_ALL_OFFERS = "All offers of advertiser page";
    private static final String EVENT_AREA_HOME_OFFERS = "Home page offers area";

    /**
     * Ad collection taken from the arguments. A pending refresh is applied only while it is
     * non-null.
     */
    public List adCollection;
    public Ge.b_2 subscription3;
    /**
     * At most one favorites subscription is held. observeFavoriteAdvertisers disposes the old one
     * before storing the new one, and detachView disposes it.
     */
    private Ge.b_2 favoritesSubscription;
    /**
     * Set when a request starts and cleared by cancelRequest. While it is true, loadOffers returns
     * without doing anything.
     */
    public boolean loading;
    /** Switched off by ResultCallback kind 9 when a page comes back short or empty. */
    public boolean loadMoreEnabled = true;
    public int page;
    public boolean refreshRequested;
    /**
     * -1 means no target, which is sent as null in the request.
     */
    public int targetId = -1;
    public List pendingOffers;

    /**
     * Takes the seed offers from the first container whose advertiser id equals the given
     * advertiser's id, skipping containers without an advertiser. With no match the provider is
     * seeded with an empty list and 0 skipped results. For example, with containers for ids 5 and
     * 7 and an advertiser with id 7, the offers and skip count come from the second container. The
     * initial offer, when given, only sets the provider's target offer id.
     */
    public static OffersProvider buildOffersProvider(List list, Advertiser advertiser, Offer initialOfferId) {
        List<Offer> offers = new ArrayList<>();
        int skipped = 0;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            OffersForAdvertiser container = (OffersForAdvertiser) it.next();
            if (container.getAdvertiser() != null) {
                Advertiser advInList = container.getAdvertiser();
                Intrinsics.checkNotNull(advInList);
                if (Intrinsics.areEqual(advInList.getId(), advertiser.getId())) {
                    offers = container.getOffersList();
                    skipped = container.getSkippedResultsCount();
                    break;
                }
            }
        }

        OffersProvider provider = new OffersProvider(3, false,
                new ArrayList<>(), null, null, null, null, null, false, null, 0)
                .withAdvertiser(advertiser)
                .withSeedData(offers, skipped);

        if (initialOfferId != null) {
            provider.withInitTargetOfferId(initialOfferId.getId());
        }

        return provider;
    }

    /**
     * Throws UninitializedPropertyAccessException, rather than returning null, when injection has
     * not set the repository.
     */
    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    @Override
    public final void onStart() {
        VelvalixApp.inject(this);
        EventBus.getDefault().register(this);
        setTracking("com.velvalix.android.3.favorites", EVENT_AREA_ALL_OFFERS, 0);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void detachView() {
        cancelRequest();
        disposeFavorites();
    }

    private void disposeFavorites() {
        if (this.favoritesSubscription != null) {
            DisposableHelper.dispose(this.favoritesSubscription);
            this.favoritesSubscription = null;
        }
    }

    @Override
    public final void attachView(Object o) {
        bindView((AdCollectionsFragment) o);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((AdCollectionsFragment) view);
    }

    @Override
    public final void loadData() {
        loadOffers(true);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * Synchronized so two callers cannot both pass the loading check and start parallel requests.
     */
    public final synchronized void loadOffers(boolean resetPage) {
        Object view = this.view;
        if (view == null) {
            return;
        }
        if (this.loading) {
            return;
        }
        this.loading = true;
        if (resetPage) {
            this.page = 0;
        } else {
            this.page++;
        }
        APIClient apiClient = (APIClient) this.apiClient;
        int page = this.page;
        AdCollectionsFragment fragment = (AdCollectionsFragment) view;
        // Page size follows the grid. With 3 columns, a view that is not tablet width asks for 6
        // items, while a tablet-width view asks for 3.
        int col = fragment.getColumnCount();
        // The page holds two rows of columns unless a single page size is used
        if (!fragment.isTabletWidth()) {
            col *= 2;
        }
        int target = this.targetId;
        xe.r_2 request = new Le.d_2(apiClient.executeRequest(2, false, new ApiRequest(apiClient, page, col, target == -1 ? null : Integer.valueOf(target), 0)).g(if_.f_2.b), 2, ze.b_2.a());
        // The request handle is kept so cancelRequest can dispose it. Results go to ResultCallback
        // with resetPage and kind 9, and errors go to OffersPresenterLambda kind 0.
        this.subscription3 = request.d(new ConsumerAdapter(new ResultCallback(this, resetPage, 9), 21), new ConsumerAdapter(new OffersPresenterLambda(this, 0), 22));
    }

    public final void observeFavoriteAdvertisers() {
        FavoritesManager favoritesManager = this.favoriteAdvertiserRepository;
        if (favoritesManager != null) {
            xe.r_2 favorites = new Le.d_2(favoritesManager.observeFavorites().g(if_.f_2.b), 2, ze.b_2.a());
            disposeFavorites();
            Ge.b_2 observer = new Ge.b_2(new ConsumerAdapter(new AdvertiserListCallback(this, 1), 23), 1, new ConsumerAdapter(new OffersPresenterLambda(this, 2), 24));
            this.favoritesSubscription = observer;
            favorites.e(observer);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
        throw null;
    }

    @Subscribe
    public final void onEvent(RefreshEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only recorded here. The refresh happens in the next bindView that finds existing data
        // and a stored collection.
        this.refreshRequested = true;
    }

    public final void bindView(AdCollectionsFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base presenter takes the view first, and a tracking event naming the view's class is
        // sent on every bind, including rebinds.
        super.showLoading(view);

        getTrackingRepository()
                .dispatchTrackingEvent(new AppTrackingEvent(9300, EVENT_AREA_HOME_OFFERS, view.getClass().getSimpleName()));

        StatefulFragment gridFragment = (StatefulFragment) view;
        // A fragment that already has data is not reloaded. Favorites are re-observed, a pending
        // refresh redisplays the stored collection, and the content state is shown.
        if (gridFragment.hasData) {
            observeFavoriteAdvertisers();
            if (this.refreshRequested) {
                List list = this.adCollection;
                if (list != null) {
                    // The flag is cleared only when a stored collection exists, so a refresh
                    // without one stays pending.
                    this.refreshRequested = false;
                    APIClient apiClient = (APIClient) this.apiClient;
                    AppPreferences appPreferences = this.globalPrefsRepository;
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                        throw null;
                    }
                    // The last argument is true for returning users and false for new ones.
                    view.showTapTeaser(list, apiClient.assetsImageLoader.picasso, !appPreferences.isNewUser());
                }
            }
            gridFragment.setStateContent();
            return;
        }

        Bundle args = view.getArguments();
        if (args != null && args.containsKey("target_ad_collection")) {
            ArrayList parcelableArrayList = args.getParcelableArrayList("target_ad_collection");
            Intrinsics.checkNotNull(parcelableArrayList);
            List collection = mf.j.O(parcelableArrayList);
            this.adCollection = collection;
            APIClient apiClient2 = (APIClient) this.apiClient;
            AppPreferences appPreferences2 = this.globalPrefsRepository;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                throw null;
            }
            view.showTapTeaser(collection, apiClient2.assetsImageLoader.picasso, !appPreferences2.isNewUser());
        }
        // A view without data always loads page 0, whether or not a collection came from the
        // arguments.
        loadOffers(true);
    }

    public final void cancelRequest() {
        Ge.b_2 disposable = this.subscription3;
        // The request is disposed and loading cleared only when a handle exists and its d() check
        // is false. Otherwise loading keeps its value, and a later loadOffers may still return
        // early.
        if (disposable != null && !disposable.d()) {
            Ge.b_2 disposable2 = this.subscription3;
            Intrinsics.checkNotNull(disposable2);
            DisposableHelper.dispose(disposable2);
            this.loading = false;
        }
    }
}
