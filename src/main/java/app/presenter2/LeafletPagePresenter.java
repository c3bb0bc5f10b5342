/*
 * Presenter for the leaflet page-flip screen. Attaching a view runs onViewAttached. When the
 * activity has no data yet, it clears the previous target, reads a new target (leaflet, leaflet
 * id, flight, ad collection or offer) from the intent extras and calls loadLeafletContent. That
 * method either fetches the target or passes an already complete leaflet to showLeaflet, which
 * builds single or paired page models, sets up the activity's ViewPager, records the open, may
 * show the hot-menu hint and marks the flight viewed. EventBus handlers adjust the toolbars and
 * count tooltips and shopping-list additions, and trackPageViewClosed later reports these counts.
 * Registration happens at the end of onViewAttached and unregistration in detachView, so each
 * attach must be followed by a detach before the next one.
 */
package app.presenter2;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.OpenIntervalsRequest;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.ImageMetaData;
import com.velvalix.app.model.ImageMetaDataContainer;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.LeafletClosestStore;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.LeafletPageDoubleChewed;
import com.velvalix.app.model.manip.LeafletPageSingleChewed;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.LeafletPageViewActivity;

import app.presenter3.TrackedPresenter;
import app.navigation.Navigator;
import app.navigation.NavigationEvent;
import app.client.ApiClient;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.FavoritesManager;
import app.presenter.FeatureFlag;
import app.shopping.NotificationPromptHelper;
import app.shopping.RemoteConfigManager;
import app.shopping.SignInPresenter;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.ViewedStatusStore;
import app.callbacks.BranchedLambda;
import app.automation.FeedLoadLambda;
import app.ui.HasIntent;
import app.ui.ControlsState;
import app.ui.ControlsToggleEvent;
import app.ui.FlagPair;
import app.ui.HotMenuFailEvent;
import app.ui.ItemAddedToShoppingListEvent;
import app.ui.LeafletAnimatorListener;
import app.ui.LeafletPageClickListener;
import app.ui.LeafletPageRunnable;
import app.ui.LeafletPagerAdapter;
import app.ui.PageChangeHandler;
import app.ui.ResourceId;
import app.ui.SingletonHolder;
import app.ui.TargetOfferHolder;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;
import app.support.BundleUtils;
import app.holder.AppTrackingEvents;
import app.util.ContextExtensionsKt;
import app.util.DurationUtils;
import app.binding.ConstraintItemBinding;
import mvp.PresenterHolder;
import app.prefs.PreferenceStore;
import presentation.StatefulActivity;
import presentation.StatefulView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Most state is held in public mutable fields. The target fields are cleared and refilled from the
 * intent whenever a view without data attaches. The counters and successfulTooltipIds only ever
 * grow in this class, and their totals are read when the close event is built.
 */
public final class LeafletPagePresenter extends TrackedPresenter {
    /**
     * Tracking source taken from the "common_source" extra. It is attached to both the open event
     * and the close event through withSource.
     */
    public String source;
    /**
     * SystemClock.elapsedRealtime() value stored by trackLeafletOpened. trackPageViewClosed uses
     * it to compute the visit duration and the total-time increment. Null until a leaflet has been
     * tracked as opened.
     */
    public Long openedAtMillis;
    /**
     * Flight ids from the "next_flight_list" extra. When this list is null, showLeaflet requests
     * the leaflet's flight instead of using an entry from it.
     */
    public ArrayList<Integer> nextFlightIds;
    /**
     * Index into nextFlightIds. showLeaflet reads it only when it is smaller than the list size,
     * so an out-of-range value is ignored.
     */
    public int nextFlightPosition;
    /**
     * Incremented once per TargetOfferHolder event. A non-zero sum with failedTooltips makes
     * trackPageViewClosed persist the hot-menu-triggered flag, and that flag stops showLeaflet
     * from showing the hint again.
     */
    public int successfulTooltips;
    public int failedTooltips;
    /**
     * Count of ItemAddedToShoppingListEvent events, reported as "Total items put on shopping
     * list".
     */
    public int itemsAddedToList;
    /**
     * Zero-based position from the "selection_position" extra. trackLeafletOpened reports it plus
     * one as "Item list position", and adds the raw value as "Selection position" only when it is
     * above zero.
     */
    public Integer selectionPosition;
    /**
     * Three-state flag. Only Boolean.FALSE blocks the interval requests in refreshScanCount and
     * startScanIfAllowed. Null, meaning not known yet, does not block them.
     */
    public Boolean scanAllowed;
    /**
     * Set by startScanIfAllowed to whether scanAllowed has received a value at all, whatever that
     * value is.
     */
    public boolean scanRequested;
    public int currentPageIndex;
    public Object pendingRequest;
    public int retryCount;
    public int targetAdsCount;
    public int seedCount;
    /**
     * The repository fields are filled by VelvalixApp.inject in onInit. Code here reads them
     * either through getters or through inline checks, and both throw
     * UninitializedPropertyAccessException while a field is still null.
     */
    public FavoritesManager favoriteAdvertiserRepository;
    public TrackingRepository trackingRepository;
    public ViewedStatusStore dataViewedStatusRepository;
    public AppPreferences globalPrefsRepository;
    public TutorialRepositoryHolder inAppTutorialsRepository;
    public RemoteConfigManager remoteConfigRepository;
    public NotificationPromptHelper campaignRepository;
    public SignInPresenter userAccountRepository;
    /**
     * Leaflet to display, either parcelled in the "target_leaflet" extra or kept from an earlier
     * load. loadLeafletContent shows it directly only when it has extended info.
     */
    public Leaflet leaflet;
    /**
     * Leaflet id used for fetching and for the interval requests. loadLeafletContent overwrites it
     * with the id of any leaflet it loads or shows, so the two stay in step.
     */
    public Integer targetLeafletId;
    public Flight flight;
    public AdCollection adCollection;
    public Offer offer;
    public Integer targetFlightId;
    /**
     * One-based page to open, stored as the "page_number" extra plus one. showLeaflet resets it to
     * 1 when it exceeds the page count.
     */
    public Integer pageNumber;
    /**
     * Defaults to "direct" until a "common_sub_source" extra replaces it. The extra is not checked
     * for null, so an explicit null extra value is stored as null.
     */
    public String subSource;
    /**
     * Raw list of offer tracking identifiers, one entry per successful tooltip event, so
     * duplicates are kept. The whole list is sent as the "Successful tooltips" parameter of the
     * close event.
     */
    public final ArrayList successfulTooltipIds;

    public LeafletPagePresenter() {
        subSource = "direct";
        successfulTooltipIds = new ArrayList<>();
    }

    /**
     * Every handler below runs only while registered, which is between the end of onViewAttached
     * and detachView. Handlers that touch the view cast it to LeafletPageViewActivity, so any
     * other view type would throw ClassCastException.
     */
    @Subscribe
    public void onEvent(ResourceId event) {
        // The view is re-read on each event because it may have been detached; a null view makes
        // the event a no-op.
        HasIntent attachedView = (HasIntent) this.view;
        if (attachedView != null) {
            ((LeafletPageViewActivity) attachedView).closeDetail(event.resourceId);
        }
    }

    @Subscribe
    public void onEvent(FlagPair updateToolbarHotSpotsButton) {
        // Both flags of the pair are passed through unchanged to the activity's bottom bar.
        HasIntent attachedView = (HasIntent) this.view;
        if (attachedView != null) {
            ((LeafletPageViewActivity) attachedView).setBottomBarState(updateToolbarHotSpotsButton.firstFlag,
                    updateToolbarHotSpotsButton.secondFlag);
        }
    }

    @Subscribe
    public void onEvent(ControlsToggleEvent controlsToggleEvent) {
        Object[] logArgs = new Object[0];
        d2.d_2.c(logArgs);
        HasIntent attachedView = (HasIntent) this.view;
        if (attachedView != null) {
            LeafletPageViewActivity activity = (LeafletPageViewActivity) attachedView;
            // The toggle direction comes from the current display state. Hidden or hiding calls
            // toggleToolbars to show the controls. Visible or becoming visible falls into the else
            // branch, which hides them.
            ControlsState state = activity.getDisplayState();
            if (state != ControlsState.VISIBLE && state != ControlsState.TRANSITION_TO_VISIBLE) {
                if (state == ControlsState.HIDDEN || state == ControlsState.TRANSITION_TO_HIDDEN) {
                    activity.toggleToolbars();
                }
            } else {
                // The state is read again after cancelPending because cancelling pending work may
                // change it before the two cases below are chosen.
                activity.cancelPending();
                ControlsState currentState = activity.getDisplayState();
                // A show animation is still running. Cancelling the three animators stops the
                // toolbars and page number where they are instead of starting a reverse animation
                // on top of them.
                if (currentState == ControlsState.TRANSITION_TO_VISIBLE) {
                    ViewPropertyAnimator topAnimator = activity.getTopToolbarAnimator();
                    if (topAnimator != null) {
                        topAnimator.cancel();
                    }
                    ViewPropertyAnimator bottomAnimator = activity.getBottomToolbarAnimator();
                    if (bottomAnimator != null) {
                        bottomAnimator.cancel();
                    }
                    ViewPropertyAnimator fadeAnimator = activity.getPageNumberFadeAnimator();
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                } else if (currentState == ControlsState.VISIBLE) {
                    // Every getVb read in this branch is null-checked. The Kotlin intrinsic throws
                    // UninitializedPropertyAccessException, so a visible-state toggle requires the
                    // activity's view binding to exist.
                    ConstraintItemBinding binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The starting offset is captured before the animation is built and passed to
                    // the listener, together with 0 for the top toolbar and 1 for the bottom
                    // toolbar.
                    float topStartY = ((Toolbar) binding.topToolbar).getTranslationY();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ViewPropertyAnimator topAnimator = ((Toolbar) binding.topToolbar).animate();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    float topTranslationY = ((Toolbar) binding.topToolbar).getTranslationY();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The top toolbar slides up by exactly its own height. For example,
                    // translationY 0 and height 56 give a target of -56, reached over 150 ms with
                    // an accelerating curve.
                    activity.setTopToolbarAnimator(topAnimator
                            .translationY(topTranslationY - ((Toolbar) binding.topToolbar).getHeight())
                            .setDuration(150L)
                            .setInterpolator(new AccelerateInterpolator())
                            .setListener(new LeafletAnimatorListener(activity, topStartY, 0)));
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    float bottomStartY = ((Toolbar) binding.bottomToolbar).getTranslationY();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ViewPropertyAnimator bottomAnimator = ((Toolbar) binding.bottomToolbar).animate();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    float bottomTranslationY = ((Toolbar) binding.bottomToolbar).getTranslationY();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The mirror of the top animation: the bottom toolbar moves down by its
                    // height. For example, translationY 0 and height 48 give a target of 48.
                    activity.setBottomToolbarAnimator(bottomAnimator
                            .translationY(bottomTranslationY + ((Toolbar) binding.bottomToolbar).getHeight())
                            .setDuration(150L)
                            .setInterpolator(new AccelerateInterpolator())
                            .setListener(new LeafletAnimatorListener(activity, bottomStartY, 1)));
                    // The animators are stored on the activity first and then started from there,
                    // so a later toggle can find and cancel them through the getters used in the
                    // transition branch above.
                    ViewPropertyAnimator startedTopAnimator = activity.getTopToolbarAnimator();
                    if (startedTopAnimator != null) {
                        startedTopAnimator.start();
                    }
                    ViewPropertyAnimator startedBottomAnimator = activity.getBottomToolbarAnimator();
                    if (startedBottomAnimator != null) {
                        startedBottomAnimator.start();
                    }
                    // The extra controls are hidden only when the activity reports a current
                    // position, with -1 meaning none. The page number fades out in either case.
                    if (activity.getCurrentPosition() != -1) {
                        activity.hideControls(false);
                    }
                    activity.fadePageNumberOut();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(TargetOfferHolder hotMenuSuccessEvent) {
        // The counter and the id list grow together, so successfulTooltips always equals the
        // number of entries added to successfulTooltipIds.
        successfulTooltips++;
        successfulTooltipIds.add(hotMenuSuccessEvent.offer.getTrackingIdentifier());
    }

    @Subscribe
    public void onEvent(HotMenuFailEvent hotMenuFailEvent) {
        failedTooltips++;
    }

    @Subscribe
    public void onEvent(ItemAddedToShoppingListEvent itemAddedToShoppingListEvent) {
        itemsAddedToList++;
    }

    @Subscribe
    public void onEvent(NavigationEvent navigationEvent) {
        // The current view reference is handed to the navigator as it is, even when it is null.
        Object attachedView = this.view;
        Navigator.openMaintenanceMode(attachedView);
    }

    @Subscribe
    public void onEvent(SingletonHolder scanLimitReached) {
        // The SingletonHolder event triggers a new open-intervals request through
        // refreshScanCount.
        refreshScanCount();
    }

    /**
     * Static entry point for a scan. A null leaflet counts as zero remaining scans. With scans
     * left and a logged-in user whose scanAllowed is not FALSE, an interval request is sent and
     * the leaflet is not shown here. In every other case the current leaflet is shown directly.
     */
    public static void startScanIfAllowed(LeafletPagePresenter presenter) {
        Leaflet leaflet = presenter.leaflet;
        if ((leaflet != null ? leaflet.getRemainingScanCount() : 0) > 0) {
            boolean requested;
            if (presenter.isLoggedIn() && !Intrinsics.areEqual(presenter.scanAllowed, Boolean.FALSE)) {
                ApiClient apiClient = presenter.apiClient;
                Integer flightId = presenter.targetFlightId;
                int flightIdValue;
                if (flightId == null) {
                    Leaflet current = presenter.leaflet;
                    if (current != null) {
                        flightId = current.getLeafletFlightId();
                    } else {
                        flightId = null;
                    }
                    // Unlike refreshScanCount, a missing flight id falls back to 0 here and the
                    // request is still sent. For example, no target id and no leaflet give flight
                    // id 0.
                    flightIdValue = flightId == null ? 0 : flightId;
                } else {
                    flightIdValue = flightId;
                }
                Integer leafletId = presenter.targetLeafletId;
                int leafletIdValue;
                if (leafletId != null) {
                    leafletIdValue = leafletId;
                } else {
                    Integer currentId = null;
                    Leaflet current = presenter.leaflet;
                    if (current != null) {
                        currentId = current.getId();
                    }
                    // Same fallback for the leaflet id: targetLeafletId first, then the leaflet's
                    // id, then 0.
                    leafletIdValue = currentId != null ? currentId.intValue() : 0;
                }
                APIClient client = (APIClient) apiClient;
                // The OpenIntervalsRequest carries the two resolved ids. Its result goes to
                // LeafletPageObserver with selector 2, while refreshScanCount uses selector 3 for
                // the same request.
                Le.d_2 request = client.createRequest(2, false,
                        new OpenIntervalsRequest(client, flightIdValue, leafletIdValue, 0)).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 observed = new Le.d_2(request, 2, mainThread);
                LeafletPageObserver onIntervalsLoaded = new LeafletPageObserver(presenter, 2);
                CallbackConsumer onSuccess = new CallbackConsumer(onIntervalsLoaded, 24);
                ErrorConsumer onError = new ErrorConsumer(14);
                observed.e(new Ge.b_2(onSuccess, 1, onError));
                requested = true;
            } else {
                requested = false;
            }
            if (!requested) {
                Leaflet current = presenter.leaflet;
                if (current != null) {
                    presenter.showLeaflet(current);
                }
            }
            // Only runs when scans remain. It records whether scanAllowed has been resolved to any
            // value, not whether a request was actually sent.
            presenter.scanRequested = presenter.scanAllowed != null;
        } else {
            Leaflet current = presenter.leaflet;
            if (current != null) {
                presenter.showLeaflet(current);
            }
        }
    }

    @Override
    public void onInit() {
        // Injection must happen before any repository getter is used. onViewAttached depends on
        // the tracking, prefs and remote-config repositories.
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "Leaflet pageflip page", 0);
    }

    @Override
    public void detachView() {
        // Pairs with the register call at the end of onViewAttached. EventBus refuses to register
        // the same subscriber twice, so attach and detach must alternate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(Object attachedView) {
        // attachView and showLoading both lead into onViewAttached. Both cast the object to
        // HasIntent, so the view must provide its launching intent.
        onViewAttached((HasIntent) attachedView);
    }

    @Override
    public void showLoading(StatefulView statefulView) {
        onViewAttached((HasIntent) statefulView);
    }

    @Override
    public void loadData() {
        // The same target-driven loading used on first attach. It can be repeated because it
        // rereads the current target fields.
        loadLeafletContent();
    }

    /**
     * Builds event 1201 when the page view closes. A null leaflet skips all tracking. The page
     * counts and positions come from the caller, while the tooltip and list totals come from this
     * presenter's counters.
     */
    public void trackPageViewClosed(Leaflet leaflet, int displayedPages, int enteredAtPage, int exitedAtPage,
            boolean landscapeActivated) {
        if (leaflet == null) {
            return;
        }
        if (successfulTooltips + failedTooltips > 0) {
            // Once any tooltip was attempted, the persisted flag suppresses the hot-menu hint in
            // later showLeaflet calls.
            getGlobalPrefsRepository().prefs.putBoolean("leaflet_page_view_hot_menu_triggered", true);
        }
        ExternalTracking clickExternalTracking = leaflet.getClickExternalTracking();
        Integer noPageCount = null;
        Boolean trackedExternally = clickExternalTracking != null
                ? clickExternalTracking.shouldBeFired(getGlobalPrefsRepository().getLocalUserGroupId()) : null;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long openedAt = openedAtMillis;
        // Duration in milliseconds since trackLeafletOpened. With no recorded open time the
        // subtraction uses 0, so the full elapsedRealtime value is used.
        long duration = elapsedRealtime - (openedAt != null ? openedAt.longValue() : 0L);
        TrackingRepository tracker = getTrackingRepository();
        AppTrackingEvent event = new AppTrackingEvent(1201).withParam("Leaflet ID", Integer.valueOf(leaflet.getId()))
                .withParam("Leaflet Flight ID", leaflet.getLeafletFlightId());
        Advertiser advertiser = leaflet.getAdvertiser();
        AppTrackingEvent withAdvertiserName = event.withParam("Advertiser name",
                advertiser != null ? advertiser.getName() : null);
        Advertiser advertiserForId = leaflet.getAdvertiser();
        AppTrackingEvent withAdvertiserId = withAdvertiserName.withParam("Advertiser ID",
                advertiserForId != null ? Integer.valueOf(advertiserForId.getNativeId()) : null);
        Industry industry = leaflet.getIndustry();
        AppTrackingEvent withIndustry = withAdvertiserId
                .withParam("Industry name", industry != null ? industry.getName() : null)
                .withParamDuration("Duration", duration);
        ImageMetaDataContainer pageImages = leaflet.getPageImages();
        tracker.dispatchTrackingEvent(withIndustry
                .withParam("Total pages", pageImages != null ? Integer.valueOf(pageImages.getCount()) : noPageCount)
                .withParam("Total displayed pages", Integer.valueOf(displayedPages))
                .withParam("Pageflip entered at page", Integer.valueOf(enteredAtPage))
                .withParam("Pageflip exited at page", Integer.valueOf(exitedAtPage))
                .withParam("Total successful tooltips", Integer.valueOf(successfulTooltips))
                .withParam("Total failed tooltips", Integer.valueOf(failedTooltips))
                .withParam("Successful tooltips", successfulTooltipIds)
                .withParam("Total items put on shopping list", Integer.valueOf(itemsAddedToList))
                .withParam("Landscape activated", Boolean.valueOf(landscapeActivated))
                .withParam("Leaflet close tracking percentage", leaflet.getLeafletClosedPercentage())
                .withParam("Tracked externally", trackedExternally).withSource(source)
                .withParam("Sub source", subSource));
        // The total-time counter is only advanced when an open time exists. Milliseconds are
        // converted to whole seconds rounded up: 1500 ms gives 1.5, so 2 seconds, and 61000 ms
        // gives 61. The repository then treats the value as an increment.
        if (openedAtMillis != null) {
            long now = SystemClock.elapsedRealtime();
            Long openedAtValue = openedAtMillis;
            long timeInLeaflet = now - openedAtValue;
            getTrackingRepository().updateTrackingState(new AppTrackingState("Total time in leaflets (in hours)")
                    .withIntegerSecondsToHoursValue(DurationUtils.toWholeSeconds(Math.ceil(timeInLeaflet / 1000.0)))
                    .asIncremental());
        }
    }

    /**
     * Marks the start of a visit and sends event 1200, then updates three persistent tracking
     * states. It is called from both onViewAttached and showLeaflet, and each call resets
     * openedAtMillis.
     */
    public void trackLeafletOpened(Leaflet leaflet) {
        if (leaflet == null) {
            return;
        }
        openedAtMillis = SystemClock.elapsedRealtime();
        ExternalTracking clickExternalTracking = leaflet.getClickExternalTracking();
        Boolean trackedExternally;
        if (clickExternalTracking != null) {
            trackedExternally = clickExternalTracking.shouldBeFired(getGlobalPrefsRepository().getLocalUserGroupId());
        } else {
            trackedExternally = null;
        }
        // The external URL is built unless the tracking config explicitly says not to fire. A null
        // result, meaning no config, still produces a URL.
        ExternalUrl url = !Intrinsics.areEqual(trackedExternally, Boolean.FALSE)
                ? ExternalTrackingUrlProviderKt.urlForLeafletOpened(leaflet) : null;
        AppTrackingEvent event = new AppTrackingEvent(1200).withParam("Leaflet ID", Integer.valueOf(leaflet.getId()))
                .withParam("Leaflet Flight ID", leaflet.getLeafletFlightId());
        Advertiser advertiser = leaflet.getAdvertiser();
        AppTrackingEvent withAdvertiserName = event.withParam("Advertiser name",
                advertiser != null ? advertiser.getName() : null);
        Advertiser advertiserForId = leaflet.getAdvertiser();
        AppTrackingEvent withAdvertiserId = withAdvertiserName.withParam("Advertiser ID",
                advertiserForId != null ? Integer.valueOf(advertiserForId.getNativeId()) : null);
        Industry industry = leaflet.getIndustry();
        AppTrackingEvent withIndustry = withAdvertiserId.withParam("Industry name",
                industry != null ? industry.getName() : null);
        LeafletClosestStore closestStore = leaflet.getClosestStore();
        AppTrackingEvent withStoreId = withIndustry.withParam("Closest Store ID",
                closestStore != null ? Integer.valueOf(closestStore.getId()) : null);
        LeafletClosestStore closestStoreForZip = leaflet.getClosestStore();
        AppTrackingEvent openedEvent = withStoreId.withParam("Closest Store Zip",
                closestStoreForZip != null ? closestStoreForZip.getZipCode() : null)
                .withParam("Tracked externally", trackedExternally)
                .withExternalTrackingUrl(url).withSource(source).withParam("Sub source", subSource);
        // selectionPosition 0 adds only "Item list position" 1, while selectionPosition 3 adds
        // position 4 plus "Selection position" 3.
        Integer position = selectionPosition;
        if (position != null) {
            openedEvent.withParam("Item list position", Integer.valueOf(position.intValue() + 1));
            Integer currentPosition = selectionPosition;
            if (currentPosition.intValue() > 0) {
                openedEvent.withParam("Selection position", selectionPosition);
            }
        }
        getTrackingRepository().dispatchTrackingEvent(openedEvent);
        // "Total leaflets viewed" is incremented on every call, and the last-viewed date is
        // overwritten with the current time.
        getTrackingRepository().updateTrackingState(new AppTrackingState("Total leaflets viewed").asIncremental());
        getTrackingRepository().updateTrackingState(
                new AppTrackingState("Last leaflet viewed date").withDateValueNow().asAbsolute());
        // The advertiser name is appended to the "Last advertisers viewed" state only when both
        // the advertiser and its name are present.
        if (leaflet.getAdvertiser() != null) {
            Advertiser currentAdvertiser = leaflet.getAdvertiser();
            if (currentAdvertiser.getName() != null) {
                TrackingRepository tracker = getTrackingRepository();
                AppTrackingState state = new AppTrackingState("Last advertisers viewed");
                Advertiser namedAdvertiser = leaflet.getAdvertiser();
                String name = namedAdvertiser.getName();
                tracker.updateTrackingState(state.withStringArray20Value(name).asIncremental());
            }
        }
    }

    /**
     * The intrinsic throws, so the null return after it is never reached. Callers get either a
     * non-null repository or an UninitializedPropertyAccessException.
     */
    public AppPreferences getGlobalPrefsRepository() {
        AppPreferences appPreferences = this.globalPrefsRepository;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
            return null;
        }
        return appPreferences;
    }

    /**
     * Same contract as getGlobalPrefsRepository: a non-null repository or an
     * UninitializedPropertyAccessException, never null.
     */
    public TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            return null;
        }
        return analyticsTracker;
    }

    /**
     * Requests open intervals for the current leaflet when the user is logged in and scanning is
     * not explicitly disallowed. Unlike startScanIfAllowed, it sends nothing when either id cannot
     * be resolved, and it never shows the leaflet itself. It runs at the end of every
     * onViewAttached and on each SingletonHolder event.
     */
    public void refreshScanCount() {
        if (isLoggedIn() && !Intrinsics.areEqual(scanAllowed, Boolean.FALSE)) {
            Integer flightId = this.targetFlightId;
            Integer currentId = null;
            // The flight id comes from targetFlightId, then the leaflet's flight id. If neither
            // exists the method returns without a request.
            if (flightId == null) {
                Leaflet current = this.leaflet;
                if (current != null) {
                    flightId = current.getLeafletFlightId();
                } else {
                    flightId = null;
                }
                if (flightId == null) {
                    return;
                }
            }
            int flightIdValue = flightId;
            Integer leafletId = targetLeafletId;
            int leafletIdValue;
            // The leaflet id comes from targetLeafletId, then the leaflet's id. A leaflet that is
            // missing, or has no id, also ends the method.
            if (leafletId != null) {
                leafletIdValue = leafletId;
            } else {
                Leaflet current = this.leaflet;
                if (current != null) {
                    currentId = current.getId();
                }
                if (currentId == null) {
                    return;
                }
                leafletIdValue = currentId;
            }
            APIClient client = (APIClient) this.apiClient;
            Le.d_2 request = client.createRequest(2, false,
                    new OpenIntervalsRequest(client, flightIdValue, leafletIdValue, 0)).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(request, 2, mainThread);
            LeafletPageObserver onIntervalsLoaded = new LeafletPageObserver(this, 3);
            CallbackConsumer onSuccess = new CallbackConsumer(onIntervalsLoaded, 29);
            ErrorConsumer onError = new ErrorConsumer(16);
            observed.e(new Ge.b_2(onSuccess, 1, onError));
        }
    }

    /**
     * Any non-zero user state counts as logged in. The account repository must already be
     * injected, or the check throws.
     */
    public boolean isLoggedIn() {
        SignInPresenter accountRepository = userAccountRepository;
        if (accountRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
            throw null;
        }
        return accountRepository.getUserState() != 0;
    }

    /**
     * Fetches a flight and maps the result before delivery. Success goes to LeafletPageObserver
     * selector 4 and failure to selector 5. The loading state is set first, and if apiClient is
     * null no request follows.
     */
    public void loadFlight(int flightId) {
        HasIntent attachedView = (HasIntent) this.view;
        if (attachedView != null) {
            ((StatefulActivity) attachedView).setStateLoading();
        }
        ApiClient apiClient = this.apiClient;
        if (apiClient != null) {
            APIClient client = (APIClient) apiClient;
            Le.b_2 request = client.createRequest(2, false, new ApiCall(client, flightId, 6));
            ResultsPostProcessor postProcessor = new ResultsPostProcessor(client, 1);
            ResultMapper mapper = new ResultMapper(postProcessor, 2);
            Le.d_2 mapped = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(mapped, 2, mainThread);
            LeafletPageObserver onLoaded = new LeafletPageObserver(this, 4);
            CallbackConsumer onSuccess = new CallbackConsumer(onLoaded, 20);
            LeafletPageObserver onFailed = new LeafletPageObserver(this, 5);
            CallbackConsumer onError = new CallbackConsumer(onFailed, 21);
            observed.e(new Ge.b_2(onSuccess, 1, onError));
        }
    }

    /**
     * Fetches a leaflet by id through the same request, post-process and map chain as loadFlight,
     * with success selector 9 and failure selector 10. loadLeafletContent uses it both for id-only
     * targets and for leaflets that lack extended info.
     */
    public void loadLeafletById(int leafletId) {
        HasIntent attachedView = (HasIntent) this.view;
        if (attachedView != null) {
            ((StatefulActivity) attachedView).setStateLoading();
        }
        ApiClient apiClient = this.apiClient;
        APIClient client = (APIClient) apiClient;
        Le.b_2 request = client.createRequest(2, false, new ApiCall(client, leafletId, 13));
        ResultsPostProcessor postProcessor = new ResultsPostProcessor(client, 7);
        ResultMapper mapper = new ResultMapper(postProcessor, 6);
        Le.d_2 mapped = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(mapped, 2, mainThread);
        LeafletPageObserver onLoaded = new LeafletPageObserver(this, 9);
        CallbackConsumer onSuccess = new CallbackConsumer(onLoaded, 22);
        LeafletPageObserver onFailed = new LeafletPageObserver(this, 10);
        CallbackConsumer onError = new CallbackConsumer(onFailed, 23);
        observed.e(new Ge.b_2(onSuccess, 1, onError));
    }

    /**
     * The early return checks the presenter's own view field, not the argument. After that, the
     * screen event 9300 is sent with the view's class name.
     */
    public void onViewAttached(HasIntent view) {
        if (this.view == null) {
            return;
        }
        getTrackingRepository().dispatchTrackingEvent(
                new AppTrackingEvent(9300, "Leaflet pageflip page", view.getClass().getSimpleName()));
        StatefulActivity statefulActivity = (StatefulActivity) view;
        // An activity that already holds data only switches to content and tracks the open again.
        // Targets and extras are left untouched, and no reload happens.
        if (statefulActivity.hasData) {
            statefulActivity.setStateContent();
            Leaflet current = this.leaflet;
            if (current != null) {
                trackLeafletOpened(current);
            }
        } else {
            // A view without data starts from a clean target. These fields are cleared before the
            // extras are read, so targets from an earlier visit cannot outrank the new intent in
            // loadLeafletContent.
            flight = null;
            targetFlightId = null;
            this.leaflet = null;
            targetLeafletId = null;
            pageNumber = null;
            adCollection = null;
            currentPageIndex = 0;
            RemoteConfigManager remoteConfig = remoteConfigRepository;
            if (remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
                throw null;
            }
            // Asks remote config for the leaflet-scanner flag. Success goes to LeafletPageObserver
            // selector 0 and failure to selector 1.
            Le.d_2 request = remoteConfig.createSingle(FeatureFlag.RFF_REMOTE_FEATURE_FLAG_LEAFLET_SCANNER)
                    .g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(request, 2, mainThread);
            LeafletPageObserver onFlagLoaded = new LeafletPageObserver(this, 0);
            CallbackConsumer onSuccess = new CallbackConsumer(onFlagLoaded, 18);
            LeafletPageObserver onFlagFailed = new LeafletPageObserver(this, 1);
            CallbackConsumer onError = new CallbackConsumer(onFlagFailed, 26);
            observed.e(new Ge.b_2(onSuccess, 1, onError));
            // The blinking-dots preference defaults to enabled. The same value is passed to
            // setHasStopped and, when true, also activates the bottom toolbar.
            boolean blinkingDotsEnabled = getGlobalPrefsRepository().prefs
                    .getBoolean("preferences_blinking_dots_enabled", true);
            LeafletPageViewActivity activity = (LeafletPageViewActivity) view;
            activity.setHasStopped(blinkingDotsEnabled);
            if (blinkingDotsEnabled) {
                activity.setBottomToolbarActive(true);
            }
            Bundle extras = view.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("common_source")) {
                    String commonSource = extras.getString("common_source");
                    source = commonSource;
                    // A null source still sets the page title, falling back to an empty string.
                    // The source field itself keeps the null.
                    activity.setPageTitle(commonSource == null ? "" : commonSource);
                }
                if (extras.containsKey("target_leaflet")) {
                    this.leaflet = (Leaflet) BundleUtils.getParcelable(extras, "target_leaflet", Leaflet.class);
                }
                if (extras.containsKey("target_leaflet_id")) {
                    targetLeafletId = extras.getInt("target_leaflet_id");
                }
                if (extras.containsKey("page_number")) {
                    // The extra is zero-based while pageNumber is one-based. For example, extra 4
                    // becomes page 5, which showLeaflet later scrolls to.
                    pageNumber = extras.getInt("page_number") + 1;
                }
                if (extras.containsKey("target_flight")) {
                    flight = (Flight) BundleUtils.getParcelable(extras, "target_flight", Flight.class);
                }
                if (extras.containsKey("target_ad_collection")) {
                    adCollection = (AdCollection) BundleUtils.getParcelable(extras, "target_ad_collection",
                            AdCollection.class);
                }
                if (extras.containsKey("target_offer")) {
                    offer = (Offer) BundleUtils.getParcelable(extras, "target_offer", Offer.class);
                }
                if (extras.containsKey("target_flight_id")) {
                    targetFlightId = extras.getInt("target_flight_id");
                }
                if (extras.containsKey("next_flight_list")) {
                    nextFlightIds = extras.getIntegerArrayList("next_flight_list");
                }
                if (extras.containsKey("next_flight_position")) {
                    nextFlightPosition = extras.getInt("next_flight_position");
                }
                if (extras.containsKey("common_sub_source")) {
                    subSource = extras.getString("common_sub_source");
                }
                if (extras.containsKey("selection_position")) {
                    selectionPosition = extras.getInt("selection_position");
                }
            }
            // Loading uses the targets just read from the extras, so it must run after the extras
            // block.
            loadLeafletContent();
        }
        // Runs for both branches above. Registration comes last, so events only arrive once the
        // targets are set up.
        refreshScanCount();
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses a source in fixed priority. A leaflet id with no leaflet is fetched. A leaflet
     * without extended info is refetched by its id. A complete leaflet is shown directly.
     * Otherwise the target flight id, the flight, the ad collection and the offer are tried in
     * that order. With no target at all, nothing is loaded and the view state is left as it is.
     */
    public void loadLeafletContent() {
        HasIntent attachedView = (HasIntent) this.view;
        if (attachedView != null) {
            ((LeafletPageViewActivity) attachedView).hasData = false;
        }
        Leaflet current = this.leaflet;
        if (current == null) {
            Integer leafletId = targetLeafletId;
            if (leafletId != null) {
                loadLeafletById(leafletId);
                return;
            }
        }
        if (current != null && !current.hasExtendedInfo()) {
            Leaflet target = this.leaflet;
            int id = target.getId();
            // The leaflet's id is stored so that refreshScanCount and later reloads refer to this
            // leaflet.
            targetLeafletId = id;
            loadLeafletById(id);
            return;
        }
        Leaflet extended = this.leaflet;
        if (extended != null && extended.hasExtendedInfo()) {
            Leaflet target = this.leaflet;
            targetLeafletId = target.getId();
            Leaflet shown = this.leaflet;
            showLeaflet(shown);
            return;
        }
        Integer flightId = this.targetFlightId;
        if (flightId != null) {
            loadFlight(flightId);
            return;
        }
        Flight targetFlight = flight;
        if (targetFlight != null) {
            loadFlight(targetFlight.getId());
            return;
        }
        // Ad collection target: the result is mapped, and success reaches a BranchedLambda that
        // also holds the collection. Failure goes to LeafletPageObserver selector 6.
        AdCollection targetAdCollection = this.adCollection;
        if (targetAdCollection != null) {
            HasIntent loadingView = (HasIntent) this.view;
            if (loadingView != null) {
                ((StatefulActivity) loadingView).setStateLoading();
            }
            ApiClient apiClient = this.apiClient;
            if (apiClient != null) {
                int id = targetAdCollection.getId();
                APIClient client = (APIClient) apiClient;
                Le.b_2 request = client.createRequest(2, false, new ApiCall(client, id, 5));
                ResultsPostProcessor postProcessor = new ResultsPostProcessor(client, 0);
                ResultMapper mapper = new ResultMapper(postProcessor, 0);
                Le.d_2 mapped = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 observed = new Le.d_2(mapped, 2, mainThread);
                BranchedLambda onLoaded = new BranchedLambda(this, 16, targetAdCollection);
                DispatchingConsumer onSuccess = new DispatchingConsumer(0, onLoaded);
                LeafletPageObserver onFailed = new LeafletPageObserver(this, 6);
                DispatchingConsumer onError = new DispatchingConsumer(1, onFailed);
                observed.e(new Ge.b_2(onSuccess, 1, onError));
            }
            return;
        }
        // Offer target: there is no mapping step, the success handler holds the offer, and failure
        // goes to selector 8. A null apiClient leaves the view in the loading state.
        Offer targetOffer = this.offer;
        if (targetOffer != null) {
            HasIntent loadingView = (HasIntent) this.view;
            if (loadingView != null) {
                ((StatefulActivity) loadingView).setStateLoading();
            }
            ApiClient apiClient = this.apiClient;
            if (apiClient != null) {
                int id = targetOffer.getId();
                APIClient client = (APIClient) apiClient;
                Le.d_2 request = client.createRequest(2, false, new ApiCall(client, id, 17)).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 observed = new Le.d_2(request, 2, mainThread);
                BranchedLambda onLoaded = new BranchedLambda(this, 17, targetOffer);
                DispatchingConsumer onSuccess = new DispatchingConsumer(2, onLoaded);
                LeafletPageObserver onFailed = new LeafletPageObserver(this, 8);
                DispatchingConsumer onError = new DispatchingConsumer(3, onFailed);
                observed.e(new Ge.b_2(onSuccess, 1, onError));
            }
        }
    }

    /**
     * Builds and installs the page list for a leaflet that has page images. The page list is built
     * only while a view is attached. A leaflet without page images, or with zero pages, leads to
     * showError.
     */
    public void showLeaflet(Leaflet leaflet) {
        if (this.view == null) {
            return;
        }
        ArrayList flightIds = nextFlightIds;
        // With no next-flight list, the leaflet's own flight is requested and handled by
        // FeedLoadLambda. The flight id is unboxed, so a leaflet without one throws
        // NullPointerException.
        if (flightIds == null) {
            Integer leafletFlightId = leaflet.getLeafletFlightId();
            int flightId = leafletFlightId;
            APIClient client = (APIClient) this.apiClient;
            Le.d_2 request = client.createRequest(2, false, new ApiCall(client, flightId, 15)).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(request, 2, mainThread);
            FeedLoadLambda onFlightLoaded = new FeedLoadLambda(flightId, 2, this);
            CallbackConsumer onSuccess = new CallbackConsumer(onFlightLoaded, 19);
            ErrorConsumer onError = new ErrorConsumer(13);
            observed.e(new Ge.b_2(onSuccess, 1, onError));
        } else if (nextFlightPosition < flightIds.size()) {
            HasIntent attachedView = (HasIntent) this.view;
            if (attachedView != null) {
                ArrayList currentFlightIds = nextFlightIds;
                Object nextFlight = currentFlightIds.get(nextFlightPosition);
                int nextFlightId = ((Number) nextFlight).intValue();
                ((LeafletPageViewActivity) attachedView).updateLayout(nextFlightId);
            }
        }
        if (leaflet.getPageImages() != null) {
            ImageMetaDataContainer pageImages = leaflet.getPageImages();
            if (pageImages.getCount() != 0) {
                Integer requestedPage = this.pageNumber;
                if (requestedPage != null) {
                    int requestedPageValue = requestedPage;
                    ImageMetaDataContainer currentPageImages = leaflet.getPageImages();
                    // The page number is clamped to the page count. For example, pageNumber 12 on
                    // a ten-page leaflet becomes 1, while 10 stays 10.
                    if (requestedPageValue > currentPageImages.getCount()) {
                        this.pageNumber = 1;
                    }
                }
                HasIntent attachedView = (HasIntent) this.view;
                if (attachedView != null) {
                    LeafletPageViewActivity screenActivity = (LeafletPageViewActivity) attachedView;
                    ArrayList pages;
                    // The wide layout is chosen when the screen is at least as wide as its usable
                    // height.
                    if (ContextExtensionsKt.getScreenSize(screenActivity).x
                            >= ContextExtensionsKt.getUsableScreenHeight(screenActivity)) {
                        // Wide screen: landscape pages stay single, consecutive portrait pages are paired.
                        pages = new ArrayList<>();
                        List<LeafletPageImageURL> pageImageURLs = leaflet.getPageImageURLs();
                        int size = pageImageURLs.size();
                        if (size != 0) {
                            // Leaflets of up to three pages are shown as single pages in the wide
                            // layout too, numbered 1 to size.
                            if (size <= 3) {
                                if (1 <= size) {
                                    int page = 1;
                                    while (true) {
                                        int index = page - 1;
                                        LeafletPageSingleChewed singlePage = new LeafletPageSingleChewed(0, null,
                                                null, null, 15, null);
                                        singlePage.setPageNumber(page);
                                        singlePage.setPageImageURL(pageImageURLs.get(index).getUrl("large"), false);
                                        singlePage.setPageImageURL(pageImageURLs.get(index).getUrl("xlarge"), true);
                                        singlePage.getLeafletChildren()
                                                .addAll((Collection) leaflet.getChildrenForPage(index));
                                        pages.add(singlePage);
                                        if (page == size) {
                                            break;
                                        }
                                        page++;
                                    }
                                }
                            } else {
                                // The first page always stays single in the wide layout, so
                                // pairing starts at the second page.
                                LeafletPageSingleChewed firstPage = new LeafletPageSingleChewed(0, null, null, null,
                                        15, null);
                                firstPage.setPageNumber(1);
                                firstPage.setPageImageURL(pageImageURLs.get(0).getUrl("large"), false);
                                firstPage.setPageImageURL(pageImageURLs.get(0).getUrl("xlarge"), true);
                                firstPage.getLeafletChildren().addAll((Collection) leaflet.getChildrenForPage(0));
                                pages.add(firstPage);
                                int index = 1;
                                // Wide layout with more than three pages: each non-portrait page
                                // stays single, and each portrait page is paired with the next
                                // page if that one is also portrait. Page numbers are one-based
                                // (index + 1). For example, five portrait pages give [1], [2|3],
                                // [4|5], and four give [1], [2|3], [4].
                                while (index <= pageImageURLs.size() - 1) {
                                    int nextIndex;
                                    pageBlock: {
                                        if (leaflet.getPageImages() != null) {
                                            ImageMetaDataContainer metadataContainer = leaflet.getPageImages();
                                            if (!((ImageMetaData) metadataContainer.getMetadata().get(index))
                                                    .isAspectRatioPortrait()) {
                                                // Example with pages portrait, portrait, landscape,
                                                // portrait, portrait, portrait: index 1 is portrait,
                                                // but its neighbour is landscape, so it stays single
                                                // as [2]. Index 2 becomes [3], indices 3 and 4 form
                                                // [4|5], and index 5, which has no neighbour,
                                                // becomes [6].
                                                LeafletPageSingleChewed landscapePage = new LeafletPageSingleChewed(0,
                                                        null, null, null, 15, null);
                                                nextIndex = index + 1;
                                                landscapePage.setPageNumber(nextIndex);
                                                landscapePage.setPageImageURL(pageImageURLs.get(index).getUrl("large"),
                                                        false);
                                                landscapePage.setPageImageURL(
                                                        pageImageURLs.get(index).getUrl("xlarge"), true);
                                                landscapePage.getLeafletChildren()
                                                        .addAll((Collection) leaflet.getChildrenForPage(index));
                                                pages.add(landscapePage);
                                                // Leaving the labeled block moves to index =
                                                // nextIndex, which advances by one page.
                                                break pageBlock;
                                            }
                                        }
                                        if (leaflet.getPageImages() == null) {
                                            continue;
                                        }
                                        ImageMetaDataContainer metadataContainer = leaflet.getPageImages();
                                        if (!((ImageMetaData) metadataContainer.getMetadata().get(index))
                                                .isAspectRatioPortrait()) {
                                            continue;
                                        }
                                        nextIndex = index + 1;
                                        if (nextIndex <= pageImageURLs.size() - 1) {
                                            ImageMetaDataContainer nextMetadataContainer = leaflet.getPageImages();
                                            if (((ImageMetaData) nextMetadataContainer.getMetadata().get(nextIndex))
                                                    .isAspectRatioPortrait()) {
                                                // The left page number is index + 1 and the right
                                                // page number is index + 2. For example, index 3
                                                // gives [4|5].
                                                LeafletPageDoubleChewed doublePage = new LeafletPageDoubleChewed(null,
                                                        null, null, null, null, null, null, null, 255, null);
                                                doublePage.setLeftPageNumber(nextIndex);
                                                doublePage.setLeftPageImageURL(pageImageURLs.get(index).getUrl("large"),
                                                        false);
                                                doublePage.setLeftPageImageURL(
                                                        pageImageURLs.get(index).getUrl("xlarge"), true);
                                                doublePage.setLeftPageChildren(leaflet.getChildrenForPage(index));
                                                index += 2;
                                                doublePage.setRightPageNumber(index);
                                                doublePage.setRightPageImageURL(
                                                        pageImageURLs.get(nextIndex).getUrl("large"), false);
                                                doublePage.setRightPageImageURL(
                                                        pageImageURLs.get(nextIndex).getUrl("xlarge"), true);
                                                doublePage.setRightPageChildren(leaflet.getChildrenForPage(nextIndex));
                                                pages.add(doublePage);
                                                // Continue skips the assignment at the end of the
                                                // loop, because index was already advanced by two.
                                                continue;
                                            }
                                        }
                                        // A portrait page whose neighbour is missing or not
                                        // portrait stays single under its one-based number.
                                        LeafletPageSingleChewed portraitPage = new LeafletPageSingleChewed(0, null,
                                                null, null, 15, null);
                                        portraitPage.setPageNumber(nextIndex);
                                        portraitPage.setPageImageURL(pageImageURLs.get(index).getUrl("large"), false);
                                        portraitPage.setPageImageURL(pageImageURLs.get(index).getUrl("xlarge"), true);
                                        portraitPage.getLeafletChildren()
                                                .addAll((Collection) leaflet.getChildrenForPage(index));
                                        pages.add(portraitPage);
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                    } else {
                        // The narrow layout shows every page singly, numbered 1 to size, with
                        // children taken from the matching zero-based page.
                        pages = new ArrayList<>();
                        int size = leaflet.getPageImageURLs().size();
                        if (size != 0 && 1 <= size) {
                            int page = 1;
                            while (true) {
                                int index = page - 1;
                                LeafletPageSingleChewed singlePage = new LeafletPageSingleChewed(0, null, null, null,
                                        15, null);
                                singlePage.setPageNumber(page);
                                singlePage.setPageImageURL(((LeafletPageImageURL) leaflet.getPageImageURLs().get(index))
                                        .getUrl("large"), false);
                                singlePage.setPageImageURL(((LeafletPageImageURL) leaflet.getPageImageURLs().get(index))
                                        .getUrl("xlarge"), true);
                                singlePage.getLeafletChildren().addAll((Collection) leaflet.getChildrenForPage(index));
                                pages.add(singlePage);
                                if (page == size) {
                                    break;
                                }
                                page++;
                            }
                        }
                    }
                    Integer initialPage = this.pageNumber;
                    boolean largeHeap;
                    try {
                        // A heap limit of at least 512 MiB counts as large. For example, 536870912
                        // bytes / 1024 / 1024 = 512 gives true. Any exception falls back to false.
                        long maxMemory = Runtime.getRuntime().maxMemory();
                        long kilo = 1024;
                        if (maxMemory / kilo / kilo >= 512L) {
                            largeHeap = true;
                        } else {
                            largeHeap = false;
                        }
                    } catch (Exception e) {
                        largeHeap = false;
                    }
                    LeafletPageViewActivity activity = (LeafletPageViewActivity) attachedView;
                    activity.setLeaflet(leaflet);
                    activity.setChewedPages(pages);
                    // The title is reset to "0" before the pager is rebuilt.
                    activity.setTitleText("0", false);
                    ConstraintItemBinding binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ViewPager) binding.viewPager).clearOnPageChangeListeners();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // The adapter is built from the list stored on the activity, which is the one
                    // just set with setChewedPages.
                    ArrayList chewedPages = activity.getChewedPages();
                    LeafletPagerAdapter adapter = new LeafletPagerAdapter(activity, fragmentManager, chewedPages,
                            leaflet);
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ViewPager) binding.viewPager).setAdapter(adapter);
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ViewPager) binding.viewPager).invalidate();
                    binding = activity.getVb();
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    PageChangeHandler pageChangeHandler = new PageChangeHandler(activity, 2);
                    ((ViewPager) binding.viewPager).addOnPageChangeListener(pageChangeHandler);
                    // Two offscreen pages are kept only on a large heap in the narrow layout. The
                    // wide layout and smaller heaps keep one on each side.
                    if (largeHeap && ContextExtensionsKt.getScreenSize(activity).x
                            < ContextExtensionsKt.getUsableScreenHeight(activity)) {
                        binding = activity.getVb();
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((ViewPager) binding.viewPager).setOffscreenPageLimit(2);
                    } else {
                        binding = activity.getVb();
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((ViewPager) binding.viewPager).setOffscreenPageLimit(1);
                    }
                    // A configuration change skips the visit counting and open tracking and only
                    // clears the flag. Otherwise the open is tracked through the presenter held by
                    // the activity, which must be a LeafletPagePresenter.
                    if (!activity.getConfigChanging()) {
                        PresenterHolder presenterHolder = activity.presenterHolder;
                        TutorialRepositoryHolder tutorials = ((LeafletPagePresenter) presenterHolder.getPresenter())
                                .inAppTutorialsRepository;
                        if (tutorials == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInAppTutorialsRepository");
                            throw null;
                        }
                        PreferenceStore tutorialPrefs = tutorials.preferences;
                        // The visit counter stops at 3: it goes 0 to 1, 1 to 2, 2 to 3, and then
                        // stays 3.
                        if (tutorialPrefs.getInt("page_view_visited_number", 0) < 3) {
                            tutorialPrefs.putInt(tutorialPrefs.getInt("page_view_visited_number", 0) + 1,
                                    "page_view_visited_number");
                        }
                        ((LeafletPagePresenter) presenterHolder.getPresenter()).trackLeafletOpened(activity.getLeaflet());
                        activity.setTrackingStartTime(SystemClock.elapsedRealtime());
                    } else {
                        activity.setConfigChanging(false);
                    }
                    // The activity's own current page wins, then the requested pageNumber, then -1
                    // for none.
                    Integer currentPageNumber = activity.getCurrentPageNumber();
                    int startPage;
                    if (currentPageNumber != null) {
                        startPage = currentPageNumber;
                    } else if (initialPage != null) {
                        startPage = initialPage;
                    } else {
                        startPage = -1;
                    }
                    // Pages -1 and 1 both start on the first page through onPageSelected(0). Any
                    // other number is scrolled to, for example 5 calls scrollToPageNumber(5).
                    if (startPage != -1 && startPage != 1) {
                        activity.scrollToPageNumber(startPage);
                    } else {
                        activity.onPageSelected(0);
                    }
                    if (activity.getDisplayMode() == 2) {
                        activity.openDetail();
                    }
                    MenuItem shareMenuItem = activity.getShareMenuItem();
                    if (shareMenuItem != null) {
                        Boolean sharingEnabled = LocalConfig.LEAFLET_SHARING_ENABLED;
                        shareMenuItem.setVisible(sharingEnabled);
                    }
                    // hasData is set before the content state, so a later attach takes the fast
                    // path in onViewAttached.
                    activity.hasData = true;
                    activity.setStateContent();
                }
                // Runs whenever the leaflet has page images, even when no view was attached for
                // the pager setup.
                showFavoriteAdvertiser(leaflet);
                if (leaflet.getChildren() != null) {
                    List<LeafletChild> children = leaflet.getChildren();
                    // The hint is shown only if the leaflet has children, no tooltip has ever been
                    // triggered, and the last hint is more than 50 minutes old. The default
                    // timestamp 0 lets the first hint through, while a hint shown 30 minutes ago
                    // blocks it.
                    if (!((Collection) children).isEmpty()
                            && !getGlobalPrefsRepository().prefs.getBoolean("leaflet_page_view_hot_menu_triggered",
                                    false)
                            && getGlobalPrefsRepository().prefs.getLong(
                                    "leaflet_page_view_hot_menu_hint_shown_timestamp", 0L)
                            < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(50L)) {
                        AppPreferences globalPrefs = getGlobalPrefsRepository();
                        long now = System.currentTimeMillis();
                        // The timestamp is written before the view check, so the 50-minute window
                        // starts even when no dialog can be shown.
                        globalPrefs.prefs.putLong("leaflet_page_view_hot_menu_hint_shown_timestamp", now);
                        HasIntent hintView = (HasIntent) this.view;
                        if (hintView != null) {
                            LeafletPageViewActivity hintActivity = (LeafletPageViewActivity) hintView;
                            AlertDialogBuilder builder = new AlertDialogBuilder(hintActivity);
                            builder.setLayout(0x7F0D008A, false);
                            builder.cancelable = true;
                            builder.canceledOnTouchOutside = true;
                            builder.hideTitle = true;
                            AlertDialog hintDialog = builder.create();
                            // The dialog is stored as the activity's progress dialog and read back
                            // from there. The click listener is attached to the stored instance.
                            hintActivity.setProgressDialog(hintDialog);
                            Window window = hintDialog.getWindow();
                            if (window != null) {
                                AppTrackingEvents.setWindowFlags(0, window);
                            }
                            AlertDialog shownDialog = hintActivity.getProgressDialog();
                            LeafletPageClickListener clickListener = new LeafletPageClickListener(hintActivity, 2);
                            shownDialog.contentView.setOnClickListener(clickListener);
                            Handler handler = hintActivity.getUiHandler();
                            // removeCallbacksAndMessages(null) drops every pending callback on
                            // this handler, not only earlier hint timers, before the close timer
                            // is posted.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new LeafletPageRunnable(hintActivity, 1),
                                    LeafletPageViewActivity.TIMEOUT_MILLIS);
                        }
                    }
                }
                ViewedStatusStore viewedStatusStore = this.dataViewedStatusRepository;
                if (viewedStatusStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                    throw null;
                }
                Integer leafletFlightId = leaflet.getLeafletFlightId();
                // checkNotNull throws NullPointerException when the leaflet has no flight id, so
                // marking the flight as viewed requires one.
                Intrinsics.checkNotNull(leafletFlightId);
                viewedStatusStore.markLeafletFlightViewed(leafletFlightId);
                return;
            }
        }
        // Reached only when the leaflet has no page images or zero pages. The error text goes to
        // the attached view, if there is one.
        HasIntent errorView = (HasIntent) this.view;
        if (errorView != null) {
            ((LeafletPageViewActivity) errorView).showError("Leaflet does not have any page images associated with it.");
        }
    }

    /**
     * Loads the favourite state for the leaflet's advertiser, with success going to
     * LeafletPageObserver selector 11. A leaflet without an advertiser only makes the log call and
     * returns.
     */
    public void showFavoriteAdvertiser(Leaflet leaflet) {
        if (leaflet.getAdvertiser() == null) {
            Object[] logArgs = new Object[0];
            d2.d_2.s(logArgs);
            return;
        }
        FavoritesManager favorites = this.favoriteAdvertiserRepository;
        if (favorites == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        }
        Advertiser advertiser = leaflet.getAdvertiser();
        // The request uses the advertiser's getId value, while the tracking events report
        // getNativeId.
        Le.d_2 request = favorites.updateFavorite(advertiser.getId()).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(request, 2, mainThread);
        LeafletPageObserver onStatusLoaded = new LeafletPageObserver(this, 11);
        CallbackConsumer onSuccess = new CallbackConsumer(onStatusLoaded, 28);
        ErrorConsumer onError = new ErrorConsumer(15);
        observed.e(new Ge.b_2(onSuccess, 1, onError));
    }
}
