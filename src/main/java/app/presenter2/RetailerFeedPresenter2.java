/*
 * Drives the retailer feed screen. It reads the target feed id, source and selection position from
 * the view's intent extras and loads the feed through the API client when the view has no data
 * yet. It records tracking events for opening, closing, favorite and header clicks.
 * attachView(RetailerFeedView) is the entry point for attaching and re-showing; it also marks the
 * feed as viewed and ends with a j(this) call on Tg.d_2.b(), which detachView pairs with m(this).
 * openedAt, set in trackFeedOpened, is the start point for the duration detachView reports.
 */
package app.presenter2;

import android.os.BaseBundle;
import android.os.SystemClock;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.RetailerFeedActivity;

import app.automation.FeedLoadLambda;
import app.cache.delegate.DelegatingHolder;
import app.logging.LoggerHolder;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.shopping.ViewedStatusStore;
import app.ui.RetailerFeedView;
import app.util.DurationUtils;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class RetailerFeedPresenter2 extends TrackedPresenter {
    public NotificationPromptHelper feedRepository;
    public FavoritesManager favoriteAdvertisersRepository;
    public AppPreferences globalPrefsRepository;
    /**
     * SystemClock.elapsedRealtime at the moment the open event was sent; 0 means the open was
     * never tracked.
     */
    public long openedAt;
    /**
     * Read by every tracking method; each one tolerates null here and then sends null advertiser
     * and feed fields.
     */
    public RetailerFeed retailerFeed;
    public String source;
    /**
     * From the target_retailer_feed_id extra; null only when the intent has no extras.
     */
    public Integer targetFeedId;
    public TrackingRepository trackingRepository;
    public ViewedStatusStore viewedStatusRepository;
    /**
     * From the selection_position extra; because getInt falls back to 0, this is 0 rather than
     * null whenever extras exist without that key.
     */
    public Integer selectionPosition;

    public final void trackFeedOpened() {
        Advertiser advertiser;
        Industry industry;
        // onViewDropped measures from openedAt. If this never ran, openedAt stays 0 and those
        // durations are reported as 0.
        this.openedAt = SystemClock.elapsedRealtime();
        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1175);
        // Each field is read null-safely, so a missing feed, advertiser or industry gives null
        // parameters instead of an exception.
        RetailerFeed retailerFeed = this.retailerFeed;
        AppTrackingEvent withParam = appTrackingEvent.withParam("Advertiser ID", (retailerFeed == null || (advertiser = retailerFeed.getAdvertiser()) == null) ? null : advertiser.getId());
        RetailerFeed retailerFeed2 = this.retailerFeed;
        AppTrackingEvent withParam2 = withParam.withParam("Advertiser name", (retailerFeed2 == null || (advertiser = retailerFeed2.getAdvertiser()) == null) ? null : advertiser.getName());
        RetailerFeed retailerFeed3 = this.retailerFeed;
        AppTrackingEvent withParam3 = withParam2.withParam("Retailer feed ID", retailerFeed3 != null ? Integer.valueOf(retailerFeed3.getId()) : null);
        RetailerFeed retailerFeed4 = this.retailerFeed;
        AppTrackingEvent withParam4 = withParam3.withParam("Industry name", (retailerFeed4 == null || (industry = retailerFeed4.getIndustry()) == null) ? null : industry.getName()).withExternalTrackingUrl(ExternalTrackingUrlProviderKt.eventForRetailerFeed(this.retailerFeed, "click")).withSource(this.source);
        Integer num = this.selectionPosition;
        // The position is added only when it is set, which is the case whenever the intent had
        // extras.
        if (num != null) {
            withParam4.withParam("Selection position", num);
        }
        getTrackingRepository().dispatchTrackingEvent(withParam4);
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        // Registers the page name Retailer feed page, the same text used as the source of the
        // header-click event and of the page event sent on attach.
        setTracking("com.velvalix.android.3.favorites", "Retailer feed page", 0);
    }

    @Override
    public final void detachView() {
        Advertiser advertiser;
        Industry industry;
        // Time since opening, or 0 if trackFeedOpened never ran; elapsedRealtime keeps counting
        // through deep sleep and is not affected by wall-clock changes.
        long elapsedRealtime = this.openedAt == 0 ? 0 : SystemClock.elapsedRealtime() - this.openedAt;
        TrackingRepository trackingRepository = getTrackingRepository();
        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1176);
        RetailerFeed retailerFeed = this.retailerFeed;
        AppTrackingEvent withParam = appTrackingEvent.withParam("Advertiser ID", (retailerFeed == null || (advertiser = retailerFeed.getAdvertiser()) == null) ? null : advertiser.getId());
        RetailerFeed retailerFeed2 = this.retailerFeed;
        AppTrackingEvent withParam2 = withParam.withParam("Advertiser name", (retailerFeed2 == null || (advertiser = retailerFeed2.getAdvertiser()) == null) ? null : advertiser.getName());
        RetailerFeed retailerFeed3 = this.retailerFeed;
        AppTrackingEvent withParam3 = withParam2.withParam("Retailer feed ID", retailerFeed3 != null ? Integer.valueOf(retailerFeed3.getId()) : null);
        RetailerFeed retailerFeed4 = this.retailerFeed;
        trackingRepository.dispatchTrackingEvent(withParam3.withParam("Industry name", (retailerFeed4 == null || (industry = retailerFeed4.getIndustry()) == null) ? null : industry.getName()).withParamDuration("Duration", elapsedRealtime).withSource(this.source));
        long elapsedRealtime2 = this.openedAt == 0 ? 0 : SystemClock.elapsedRealtime() - this.openedAt;
        // The time is recomputed and rounded up to whole seconds: openedAt 1000 and a current time
        // of 91500 give 90500 ms, and ceil(90.5) = 91 seconds is added to the running total in
        // hours.
        getTrackingRepository().updateTrackingState(new AppTrackingState("Total time in retailer feeds (in hours)").withIntegerSecondsToHoursValue(DurationUtils.toInt(Math.ceil(elapsedRealtime2 / 1000.0))).asIncremental());
        // Pairs with the j(this) call at the end of attachView(RetailerFeedView).
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object obj) {
        // Both the generic attachView and showLoading route into the typed attachView, so
        // re-showing reads the extras again and sends the page event again.
        attachView((RetailerFeedView) obj);
    }

    @Override
    public final void showLoading(StatefulView view) {
        attachView((RetailerFeedView) view);
    }

    @Override
    public final void loadData() {
        // Without a target id nothing is loaded.
        Integer num = this.targetFeedId;
        if (num == null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
        loadRetailerFeed(num.intValue());
    }

    public final void checkFavorite(RetailerFeed retailerFeed) {
        // A feed without an advertiser goes no further; only a trace is logged.
        if (retailerFeed.getAdvertiser() == null) {
            LoggerHolder.logger.getClass();
            LoggerHolder.logTrace(new Object[0]);
            return;
        }
        FavoritesManager favoriteAdvertisersRepository = this.favoriteAdvertisersRepository;
        if (favoriteAdvertisersRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        }
        Advertiser advertiser = retailerFeed.getAdvertiser();
        kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
        // Sends the advertiser's composite id to updateFavorite; success goes to
        // RetailerFeedCallback 2 and errors go to EmptyAction(20).
        new Le.d_2(favoriteAdvertisersRepository.updateFavorite(advertiser.getAdvertiserCompositeId()).g(if_.f_2.b), 2, ze.b_2.a()).e(new Ge.b_2(new ActionConsumer(new RetailerFeedCallback(this, 2), 24), 1, new EmptyAction(20)));
    }

    /**
     * Throws UninitializedPropertyAccessException when no repository was injected.
     */
    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    public final void loadRetailerFeed(int i) {
        // Shows the loading state first; the result reaches FeedLoadLambda with the id i on
        // success and RetailerFeedCallback 1 on error.
        RetailerFeedView view = (RetailerFeedView) this.view;
        if (view != null) {
            ((StatefulActivity) view).setStateLoading();
        }
        APIClient aPIClient = (APIClient) this.apiClient;
        aPIClient.getClass();
        Le.b_2 createObservable = aPIClient.createObservable(2, false, new ApiCall(aPIClient, i, 19));
        ResultsPostProcessor resultsPostProcessor = new ResultsPostProcessor(aPIClient, 19);
        Le.d_2 observable = new Le.f_2(createObservable, new ResultMapper(resultsPostProcessor, 28), 0).g(if_.f_2.b);
        new Le.d_2(observable, 2, ze.b_2.a()).e(new Ge.b_2(new ActionConsumer(new FeedLoadLambda(i, 3, this), 20), 1, new ActionConsumer(new RetailerFeedCallback(this, 1), 21)));
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent navigationEvent) {
        // Every NavigationEvent, whatever it holds, leads to openMaintenanceMode for the current
        // view, which may be null.
        Navigator navigator = this.navigator;
        Object view = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(view);
    }

    public final void onHeaderClick(String str, String str2) {
        Advertiser advertiser;
        // url must be non-null; str2 is optional and, when present, marks the click as a category
        // click and adds its name to the event.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        RetailerFeed retailerFeed = this.retailerFeed;
        AppPreferences appPreferences = this.globalPrefsRepository;
        Integer num = null;
        if (appPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
            throw null;
        }
        // An absent consent string is passed on as an empty one.
        String consentString = appPreferences.getConsentString();
        if (consentString == null) {
            consentString = "";
        }
        ExternalUrl urlForRetailerFeedHeaderClick = ExternalUrlProviderKt.urlForRetailerFeedHeaderClick(retailerFeed, str, consentString);
        // When no external URL is produced, the raw url is used both as the tracked Target and as
        // the address that is opened.
        String renderExternalUrl = urlForRetailerFeedHeaderClick != null ? urlForRetailerFeedHeaderClick.renderExternalUrl() : null;
        String str3 = str2 != null ? "retailerFeedCategory" : "retailerFeedHeader";
        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1500);
        RetailerFeed retailerFeed2 = this.retailerFeed;
        AppTrackingEvent withParam = appTrackingEvent.withParam("Advertiser ID", (retailerFeed2 == null || (advertiser = retailerFeed2.getAdvertiser()) == null) ? null : advertiser.getId());
        RetailerFeed retailerFeed3 = this.retailerFeed;
        AppTrackingEvent withParam2 = withParam.withParam("Advertiser name", (retailerFeed3 == null || (advertiser = retailerFeed3.getAdvertiser()) == null) ? null : advertiser.getName()).withParam("Advertorial type", str3);
        RetailerFeed retailerFeed4 = this.retailerFeed;
        // Advertorial ID and Advertorial Retailer Feed ID both carry the feed id.
        AppTrackingEvent withParam3 = withParam2.withParam("Advertorial ID", retailerFeed4 != null ? Integer.valueOf(retailerFeed4.getId()) : null);
        RetailerFeed retailerFeed5 = this.retailerFeed;
        AppTrackingEvent withParam4 = withParam3.withParam("Advertorial Retailer Feed ID", retailerFeed5 != null ? Integer.valueOf(retailerFeed5.getId()) : num).withParam("Target", renderExternalUrl == null ? str : renderExternalUrl).withSource("Retailer feed page");
        if (str2 != null) {
            withParam4.withParam("Advertorial name", str2);
        }
        getTrackingRepository().dispatchTrackingEvent(withParam4);
        Navigator navigator = this.navigator;
        Object view = this.view;
        // Navigation prefers the rendered URL, matching the Target value tracked above.
        if (renderExternalUrl != null) {
            str = renderExternalUrl;
        }
        navigator.getClass();
        Navigator.openExternalUrl(view, str);
    }

    public final void attachView(RetailerFeedView intentProvider8) {
        // view must be non-null; after the parent call, a null this.view ends the method before
        // any tracking or loading.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentProvider8, "view");
        super.showLoading(intentProvider8);
        if (this.view == null) {
            return;
        }
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Retailer feed page", intentProvider8.getClass().getSimpleName()));
        BaseBundle extras = intentProvider8.getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so extras without target_retailer_feed_id
        // lead to a load of feed id 0.
        this.targetFeedId = extras != null ? Integer.valueOf(extras.getInt("target_retailer_feed_id")) : null;
        this.source = extras != null ? extras.getString("common_source") : null;
        this.selectionPosition = extras != null ? Integer.valueOf(extras.getInt("selection_position")) : null;
        // Existing data or a missing target id shows content and tracks the open at once;
        // otherwise the feed is loaded and the open event is not sent here.
        if (((StatefulActivity) intentProvider8).hasData || this.targetFeedId == null) {
            ((RetailerFeedActivity) intentProvider8).setStateContent();
            trackFeedOpened();
        } else {
            Integer num = this.targetFeedId;
            loadRetailerFeed(num.intValue());
        }
        ViewedStatusStore viewedStatusStore = this.viewedStatusRepository;
        if (viewedStatusStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
            throw null;
        }
        Integer num2 = this.targetFeedId;
        if (num2 != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(num2);
            // The feed is marked as viewed whenever an id is known, whether or not it is loaded in
            // this call.
            viewedStatusStore.markLeafletFlightViewed(num2);
        }
        Tg.d_2.b().j(this);
    }
}
