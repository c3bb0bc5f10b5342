/*
 * Presents the all-leaflets-by-industry page. Attaching a view logs a page-view tracking event and
 * then either shows the content the view already holds or starts a remote-config lookup of the
 * teaser flag. It also hands the presenter to j on the object from Tg.d_2.b(), and detachView
 * later hands it to m on that same object. loadLeafletData merges three API requests with a
 * FeedCombiner and sends the result or the failure to LeafletIndustryHandler instances. Both
 * repository fields must be set before attachView or loadTeaserFlag runs, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.presenter2;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.repository.model.AppTrackingEvent;

import app.combine.FeedCombiner;
import app.holder.AppTrackingEvents;
import app.presenter.AppUtilsKt;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.presenter.FeatureFlag;
import app.shopping.RemoteConfigManager;
import app.ui.MarkerContract;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class AllLeafletsPresenter extends LoadingPresenter {
    public TrackingRepository trackingRepository;
    public RemoteConfigManager remoteConfigRepository;
    public boolean hasTeaser = false;
    public int pageIndex;

    public AllLeafletsPresenter() {
        FeatureFlag featureFlag = FeatureFlag.REF_REMOTE_FEATURE_FLAG_ALL_LEAFLETS_TEASER;
    }

    /**
     * The method is static and takes the presenter as an argument. Each request reads apiClient
     * again through a cast, so apiClient must be an APIClient, or the ClassCastException ends the
     * call before anything is subscribed.
     */
    public static final void loadLeafletData(AllLeafletsPresenter allLeafletsPresenter) {
        APIClient apiClient = (APIClient) allLeafletsPresenter.apiClient;
        Le.b_2 mainAdvertisers = apiClient.createObservable(2, false, new ApiRequestTask(apiClient, 7));
        Le.f_2 cashbacks = ((APIClient) allLeafletsPresenter.apiClient).fetchCashbacksForStore(32);
        Le.f_2 advertisers = ((APIClient) allLeafletsPresenter.apiClient).fetchByCodes("teaser", null);
        FeedCombiner combineFunction = new FeedCombiner(2, allLeafletsPresenter);
        // the three requests are combined into one result, computed on the io scheduler
        xe.r_2 combined = xe.r_2.j(mainAdvertisers, cashbacks, advertisers, new MultiCallback2(28, combineFunction)).g(AppUtilsKt.ioScheduler());
        ze.d_2 mainThread = ze.b_2.a();
        LeafletIndustryHandler leafletIndustryHandler = new LeafletIndustryHandler(allLeafletsPresenter, 2);
        MultiCallback2 onSuccess = new MultiCallback2(29, leafletIndustryHandler);
        LeafletIndustryHandler errorHandler = new LeafletIndustryHandler(allLeafletsPresenter, 3);
        CallbackAdapter2 onError = new CallbackAdapter2(errorHandler, 0);
        Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
        // A NullPointerException is rethrown unchanged. Any other throwable is passed to
        // AppTrackingEvents.newNullPointerException with the message "subscribeActual failed", and
        // the result is thrown.
        try {
            combined.e(new Le.g_2(observer, mainThread));
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppTrackingEvents.newNullPointerException(e, "subscribeActual failed", e);
        }
    }

    @Override
    public final void detachView() {
        Tg.d_2.b().m(this);
    }

    /**
     * This override and showLoading both cast their argument to MarkerContract and delegate, so
     * every attach path runs the same tracking and loading steps. An argument of another type
     * fails with ClassCastException.
     */
    @Override
    public final void attachView(Object obj) {
        attachView((MarkerContract) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        attachView((MarkerContract) statefulView);
    }

    /**
     * Only refreshes the teaser flag; loadLeafletData is not called from here.
     */
    @Override
    public final void loadData() {
        loadTeaserFlag();
    }

    /**
     * The flag value is observed through Le.d_2 with the scheduler from ze.b_2.a(), and handler
     * modes 0 and 1 receive the result and the failure. A null repository throws rather than
     * skipping the lookup.
     */
    public final void loadTeaserFlag() {
        RemoteConfigManager remoteConfigManager = this.remoteConfigRepository;
        if (remoteConfigManager != null) {
            Le.d_2 teaserFlag = remoteConfigManager.createSingle(FeatureFlag.REF_REMOTE_FEATURE_FLAG_ALL_LEAFLETS_TEASER).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(teaserFlag, 2, mainThread);
            MultiCallback2 onSuccess = new MultiCallback2(26, new LeafletIndustryHandler(this, 0));
            MultiCallback2 onError = new MultiCallback2(27, new LeafletIndustryHandler(this, 1));
            observed.e(new Ge.b_2(onSuccess, 1, onError));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
        throw null;
    }

    /**
     * The base showLoading receives the view first. If this.view is still null afterwards, the
     * method returns before reading trackingRepository, so a missing repository only fails once a
     * view is present.
     */
    public final void attachView(MarkerContract markerContract) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markerContract, "view");
        super.showLoading(markerContract);
        if (this.view == null) {
            return;
        }
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            // The event is sent before the content decision, so every attach with a view is
            // counted, whether content is reused or loaded again.
            analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "All leaflets by industry page", markerContract.getClass().getSimpleName()));
            Object view = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            // When hasData is true the view switches to its content state; otherwise the
            // teaser-flag lookup starts.
            if (((StatefulActivity) ((MarkerContract) view)).hasData) {
                Object contentView = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNull(contentView);
                ((StatefulActivity) ((MarkerContract) contentView)).setStateContent();
            } else {
                loadTeaserFlag();
            }
            Tg.d_2.b().j(this);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    /**
     * The event's contents are ignored: any NavigationEvent opens maintenance mode with the
     * current view, even when that view is null.
     */
    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        Object view = this.view;
        Navigator.openMaintenanceMode(view);
    }
}
