/*
 * Routes many unrelated callback interfaces through one object. Each instance holds a receiver, an
 * integer kind and an argument, all fixed at construction because the fields are final. Each
 * interface method casts receiver and argument to the types its handler expects and then runs that
 * handler. Methods that switch on kind send any unmatched value to their default branch, so
 * receiver and argument must then have that default's types or a ClassCastException follows.
 * scheduleInitialization, onFileReady, onLongClick, onAction, onEvent, onTokenRequestCompleted and
 * the location subscribe ignore kind. The handlers cover image forwarding, startup init, list and
 * dialog clicks, remote-config and location streams, favorites, shopping-list, sign-in and camera
 * completer setup.
 */
package app.dispatch;

import mvp.PresenterHolder;

import location.LocationClient;

import camera.CameraCore;
import camera.CameraInitTask;
import camera.CameraTask;
import camera.RendererConfig;
import camera.SurfaceProvisionRequest;
import camera.WrappingImageReader;

import app.navigation.Navigator;

import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageReaderProxy;

import sdk.GateKeeper;
import sdk.ThreadPools;

import app.presenter.AppUtilsKt;

import items.ItemLongClickLambda;

import listmodel.ListItem;

import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.ShoppingListItemModalPresenter;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.FeedbackTrackingRunnable;
import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.ShoppingListActionLambda;
import app.presenter2.RetailerFeedPresenter2;
import app.presenter2.SwitchingCallback;
import app.presenter2.SearchPresenter2;

import app.ui.list.DialogButtonListener;
import app.ui.list.DialogWhich;
import app.ui.list.AlertDialog;

import app.shopping.RemoteConfigManager;
import app.shopping.SubscriptionDisposable;
import app.shopping.LocationHandler;
import app.shopping.LocationRepository;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.shopping.ExperimentValue;
import app.shopping.ConfigKey;
import app.shopping.ReceiptPresenter;
import app.presenter.FeatureFlag;
import app.shopping.FavoritesManager;
import app.shopping.FavoriteSyncCallback;
import app.shopping.OnboardingStore;
import app.shopping.ErrorForwarder;
import app.shopping.SearchHistory;
import app.shopping.ActionAdapter;
import app.shopping.OnboardingTrackingTask;
import app.shopping.ShoppingCallback;
import app.shopping.ShoppingListCallback;
import app.shopping.ConsentCallbacks2;
import app.shopping.ShoppingListManager;
import app.shopping.DialogClickListener;
import app.shopping.AppPreferences;

import completers.Completer;
import concurrent.FlightViewHolder;

import remotesettings.RemoteSettings;

import app.ui.ShoppingListItemDialogFragment;
import app.ui.ErrorDialogHelper2;
import app.ui.DismissableScreen;
import app.ui.IntroDialogFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.LocationRequest;
import com.huawei.hms.maps.model.Marker;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.RemoteExperiment;
import com.velvalix.app.model.RemoteFeatureFlag;
import com.velvalix.app.model.RemoteVariable;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItemLeaflet;
import com.velvalix.app.model.ShoppingListItemLeafletCampaign;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.LoyaltyCampaignsActivity;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import com.velvalix.app.ui.RetailerFeedActivity;
import com.velvalix.app.ui.SearchActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.velvalix.app.ui.StoreMapActivity;
import com.velvalix.app.ui.StoreMapHmsActivity;

import functional.Action;
import functional.CompletionListener;
import functional.Consumer;

import gms.GmsLocationCallable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import startup.PendingInitializer;

import rx.CompletableTask;
import rx.Executable;
import rx.LocationSingle;
import rx.RetryCallback;
import rx.StreamDefaults;
import rx.StreamSource;

import kotlin.jvm.internal.Intrinsics;

import safety.CrashGuard;
import tracking.StartupTracker;
import lambdas.FallbackHandler;
import lambdas.SdkRunnable;
import app.holder.AppTrackingEvents;
import app.holder.MultiTaskHelper;
import worker.SlaveTask;
import tasks.TaskSource;
import taskqueue.TaskListener;
import events.Event;
import events.EventSink;
import oauth.AuthFailure;
import oauth.TokenRequestCallback;
import oauth.TokenResult;
import shared.BindingHolder;
import screens.SearchBinding;
import rxsingle.MappedSingle;
import app.regex.StringUtils;
import app.logging.LoggerHolder;
import app.cache.delegate.DelegatingHolder;
import network.ApiClient;
import rxcompletable.AuthCallback;
import rxcompletable.DeferredSingle;
import rxobservable.CallableSource;
import rxobservable.EmptySource;
import rxobservable.FlatMapSource;
import rxobservable.ScalarMapSource;
import rxutil.CancelHelper;
import app.util.Preconditions;
import rxscalar.ConstantCallable;
import rxobserver.ConsumerObserver;
import hms.HmsLocationCallable;
import app.presenter3.MultiCallback;
import base.AdFlightHolder;
import app.base.BaseViewModel;
import markers.Marker2;
import util.ArrayUtils;
import androidx.activity.result.ActivityResultLauncher;
import support.CameraExecutors;
import support.SignInClients;
import signin.SignInClient;
import gmsapi.ApiOptions;
import authintent.SignInIntents;
import gl.GlRendererHolder;
import provider.CameraProviderHolder;
import futures.FutureCallbackRunnable;
import futures.FutureChain;
import futures.FutureOps;
import futures.ImmediateFuture;
import executors.DirectExecutor;
import preview.TextureViewHolder;
import completion.CompleterCallback;

/**
 * Shared callback class; {@code kind} selects which of the merged callbacks a method runs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DispatchingCallback implements EventSink, FlightViewHolder, ImageAvailableListener, PendingInitializer, TaskListener, Executable, StreamSource, RetryCallback, TokenRequestCallback, Action, DialogButtonListener, Consumer, CompletionListener, xe.u_2 {
    // Picks the branch in methods that switch. The values checked are 3 in onImageAvailable, 23 in
    // accept, 15 and 16 in f, 22 in onClick, 26 to 28 in onComplete, 12, 14 and 17 in the He.a_2
    // subscribe, and 2, 4, 6 and 8 in attachCompleter; any other value runs that method's default
    // branch.
    public final int kind;
    // The object a handler acts on, usually the activity, fragment, presenter or manager that most
    // handlers null-check under the name "this$0".
    public final Object receiver;
    // The captured value the handler needs besides the receiver, such as a list, key, context,
    // listener or completer holder; its type depends on kind.
    public final Object argument;

    // The parameters come in the order receiver, kind, argument, not the order of the fields; the
    // favorites sync below builds one as (repository, 12, ids).
    public DispatchingCallback(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Both branches ignore the incoming source and call the argument listener with the receiver as
    // the source instead, so downstream code sees the wrapping reader or helper rather than the
    // raw proxy.
    @Override
    public void onImageAvailable(ImageReaderProxy source) {
        switch (kind) {
            case 3: {
                WrappingImageReader reader = (WrappingImageReader) receiver;
                // getClass() throws NullPointerException on a null receiver before the listener is
                // called.
                reader.getClass();
                ((ImageAvailableListener) argument).onImageAvailable(reader);
                return;
            }
            default: {
                // Every kind except 3 lands here, so the receiver must be a MultiTaskHelper for
                // those kinds.
                MultiTaskHelper helper = (MultiTaskHelper) receiver;
                helper.getClass();
                ((ImageAvailableListener) argument).onImageAvailable(helper);
                return;
            }
        }
    }

    // Starts the SdkRunnable on the ThreadPools executor only when the settings flag is on, the
    // gate reports open and the tracker has not started yet; when CrashGuard has disabled
    // StartupTracker, nothing runs.
    public void scheduleInitialization() {
        String value = (String) argument;
        if (!CrashGuard.isDisabled(StartupTracker.class)) {
            RemoteSettings settings = (RemoteSettings) receiver;
            try {
                // Starts false, so a GateKeeper disabled by CrashGuard, or a refresh or isOpen
                // that throws, keeps the runnable from starting.
                boolean gateOpen = false;
                // A null settings object counts as disabled (0).
                int enabled = settings != null && settings.featureEnabled ? 1 : 0;
                ThreadPools threadPools = ThreadPools.INSTANCE;
                GateKeeper gateKeeper = GateKeeper.INSTANCE;
                if (!CrashGuard.isDisabled(GateKeeper.class)) {
                    try {
                        // refresh is called before isOpen is read. A throwable from either call
                        // goes to CrashGuard under GateKeeper, and gateOpen keeps whatever it held
                        // before the failure.
                        GateKeeper.INSTANCE.refresh();
                        gateOpen = GateKeeper.gate.isOpen();
                    } catch (Throwable throwable) {
                        CrashGuard.handle(throwable, GateKeeper.class);
                    }
                }
                // Both conditions must hold. For example, featureEnabled true with an open gate
                // proceeds, but featureEnabled true with a closed gate does nothing.
                if (enabled != 0 && gateOpen) {
                    StartupTracker tracker = StartupTracker.INSTANCE;
                    if (!CrashGuard.isDisabled(tracker)) {
                        try {
                            // The static flag is set before execute is called, so any later call
                            // skips the start, even if this execute throws.
                            if (!StartupTracker.started) {
                                StartupTracker.started = true;
                                // The runnable receives the captured string and kind 1 and runs on
                                // the shared executor, not on the calling thread.
                                ThreadPools.executor().execute(new SdkRunnable(value, 1));
                            }
                        } catch (Throwable throwable) {
                            CrashGuard.handle(throwable, tracker);
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable from the whole block, including the settings read, is handed to
                // CrashGuard under StartupTracker instead of reaching the caller.
                CrashGuard.handle(throwable, StartupTracker.class);
            }
        }
    }

    // Stores the task source and then the file on the slave before running its onReady hook, so
    // the hook sees both fields set; a null hook only stores them.
    @Override
    public void onFileReady(File file) {
        SlaveTask slave = (SlaveTask) receiver;
        // Throws from the Kotlin intrinsic if the slave or the file is null, before any field is
        // written.
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        slave.source = (TaskSource) argument;
        slave.file = file;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    // The view is only null-checked; the captured item goes to the lambda, and returning true
    // marks the long click as consumed.
    @Override
    public boolean onLongClick(View view) {
        ItemLongClickLambda lambda = (ItemLongClickLambda) receiver;
        ListItem item = (ListItem) argument;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        lambda.invoke(item);
        return true;
    }

    // Kind 23 handles a tap on a retailer-feed offer; every other kind removes a tapped
    // search-history entry and refreshes the empty-history view.
    @Override
    public void accept(Object o) {
        // Filled from the tracking click URL when one can be built; otherwise the offer's own link
        // is used.
        String clickUrl = null;
        int zero = 0;
        Object arg = argument;
        Object target = receiver;
        switch (kind) {
            case 23: {
                RetailerFeedOffer offer = (RetailerFeedOffer) o;
                boolean initialized = RetailerFeedActivity.compactGrid;
                RetailerFeedActivity activity = (RetailerFeedActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List list = (List) arg;
                RetailerFeed feed = activity.feed;
                // Becomes 1 only when a feed is loaded and its direct-linkout flag equals
                // Boolean.TRUE. A null feed, or a null or false flag, gives 0 and takes the
                // intro-dialog path instead.
                int directLinkout = feed != null ? Intrinsics.areEqual(feed.getOfferDirectLinkout(), Boolean.TRUE) ? 1 : 0 : zero;
                PresenterHolder holder = activity.presenterHolder;
                if (directLinkout != 0) {
                    RetailerFeedPresenter2 presenter = (RetailerFeedPresenter2) holder.getPresenter();
                    Intrinsics.checkNotNull(offer);
                    presenter.getClass();
                    // With no view attached, the click is dropped and nothing is tracked.
                    if (presenter.view != null) {
                        TrackingRepository tracker = presenter.getTrackingRepository();
                        // The event gains parameters step by step; the advertiser ID and name
                        // become null when the presenter has no feed or the feed has no
                        // advertiser.
                        AppTrackingEvent event = AppTrackingEvents.eventWithParam(1500, "Advertorial type", "retailerFeedOfferDirect")
                                .withParam("Advertorial name", offer.getTitle())
                                .withParam("Advertorial ID", Integer.valueOf(offer.getId()));
                        RetailerFeed idFeed = presenter.retailerFeed;
                        Advertiser advertiser;
                        String id;
                        if (idFeed != null && (advertiser = idFeed.getAdvertiser()) != null) {
                            id = advertiser.getId();
                        } else {
                            id = null;
                        }
                        AppTrackingEvent event1 = event.withParam("Advertiser ID", id);
                        RetailerFeed nameFeed = presenter.retailerFeed;
                        Advertiser advertiser1;
                        String name;
                        if (nameFeed != null && (advertiser1 = nameFeed.getAdvertiser()) != null) {
                            name = advertiser1.getName();
                        } else {
                            name = null;
                        }
                        AppTrackingEvent event2 = event1.withParam("Advertiser name", name);
                        RetailerFeed sourceFeed = presenter.retailerFeed;
                        // The feed ID is boxed, or null without a feed, and the target is the
                        // offer link, whatever URL is opened afterwards.
                        tracker.trackEvent(event2.withParam("Advertorial Retailer Feed ID",
                                        sourceFeed != null ? Integer.valueOf(sourceFeed.getId()) : null)
                                .withParam("Target", offer.getLink()).withSource("Retailer feed page"));
                        // An incremental state, so each direct clickout adds one to the running
                        // total.
                        presenter.getTrackingRepository().trackState(new AppTrackingState("Total clickouts from retailer feed offer").asIncremental());
                        RetailerFeed clickFeed = presenter.retailerFeed;
                        AppPreferences prefs = presenter.globalPrefsRepository;
                        // An unset preferences repository throws
                        // UninitializedPropertyAccessException naming mGlobalPrefsRepository.
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        // A null tracking id becomes the empty string before the click URL is
                        // built.
                        String trackingId = prefs.trackingId();
                        ExternalUrl url = ExternalUrlProviderKt.urlForRetailerFeedOfferClick(clickFeed, offer,
                                trackingId == null ? "" : trackingId);
                        // A null result from urlForRetailerFeedOfferClick leaves clickUrl null, so
                        // the fallback below applies.
                        if (url != null) {
                            clickUrl = url.renderExternalUrl();
                        }
                        Navigator navigator = presenter.navigator;
                        Intrinsics.checkNotNullExpressionValue(navigator, "mNavigationManager");
                        Object view = presenter.view;
                        // Falls back to the offer link; checkNotNull throws if the link is null
                        // too.
                        if (clickUrl == null) {
                            clickUrl = offer.getLink();
                            Intrinsics.checkNotNull(clickUrl);
                        }
                        // Opens the chosen URL in a custom tab through the presenter's current
                        // view.
                        Navigator.openCustomTab(navigator, view, clickUrl);
                    }
                } else {
                    // Without direct linkout, the offer opens in an IntroDialogFragment instead of
                    // a browser tab.
                    RetailerFeedPresenter2 presenter = (RetailerFeedPresenter2) holder.getPresenter();
                    Intrinsics.checkNotNull(offer);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    presenter.getClass();
                    if (presenter.view != null) {
                        RetailerFeed currentFeed = presenter.retailerFeed;
                        // A null feed shows no dialog, because the dialog needs the feed as one of
                        // its three arguments.
                        if (currentFeed != null) {
                            IntroDialogFragment dialog = new IntroDialogFragment();
                            Bundle bundle = new Bundle();
                            // The dialog reads the feed, the tapped offer and the whole offer list
                            // under these three bundle keys.
                            bundle.putParcelable("key_retailer_feed", currentFeed);
                            bundle.putParcelable("key_retailer_feeds_offer", offer);
                            bundle.putParcelableArrayList("key_retailer_feeds_offers_list", AppUtilsKt.copyList(list));
                            dialog.setArguments(bundle);
                            dialog.show(supportFragmentManager, dialog.getTag());
                        }
                    }
                }
                return;
            }
            default: {
                // The consumed value is the history entry string that was tapped.
                String entry = (String) o;
                int stableFlags = SearchActivity.stableFlags;
                SearchActivity activity = (SearchActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List list = (ArrayList) arg;
                Intrinsics.checkNotNullParameter(list, "$historyData");
                PresenterHolder holder = activity.presenterHolder;
                ((SearchPresenter2) holder.getPresenter()).cancelSearch();
                SearchPresenter2 presenter = (SearchPresenter2) holder.getPresenter();
                Intrinsics.checkNotNull(entry);
                presenter.getClass();
                if (presenter.view != null) {
                    SearchHistory history = presenter.getMSearchHistoryRepository();
                    ArrayList entries = history.searches;
                    Intrinsics.checkNotNull(entries);
                    // ArrayList.remove(Object) drops only the first equal entry; for example, with
                    // ["milk","milk"] one "milk" remains.
                    entries.remove(entry);
                    // The shortened list is saved before showHistory redraws it with the favorite
                    // keywords.
                    history.saveSearches();
                    ((SearchActivity) presenter.view).showHistory(history.searches, presenter.getFavoriteKeywords());
                }
                SearchBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // Reads the list captured at creation (historyData). A non-empty list gives 8
                // (View.GONE) and hides the empty view; an empty list gives 0 (View.VISIBLE) and
                // shows it.
                int visibility = !list.isEmpty() ? 8 : zero;
                vb.emptyHistoryView.setVisibility(visibility);
                return;
            }
        }
    }

    // Kind 15 looks up a feature flag and kind 16 an experiment variable, each loading config
    // first if needed; any other kind loads shopping lists and sends the title through an API
    // call; results and failures go through the emitter.
    @Override
    public void f(Le.a_2 emitter) {
        switch (kind) {
            case 15: {
                RemoteConfigManager remoteConfig = (RemoteConfigManager) receiver;
                Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
                FeatureFlag featureFlag = (FeatureFlag) argument;
                try {
                    if (!remoteConfig.configLoaded) {
                        // When the config has not been loaded yet, loadConfiguration(null) runs inline before
                        // the lookup. Any Exception from the fetch or the lookup goes to
                        // emitter.onError instead of being thrown.
                        remoteConfig.loadConfiguration(null);
                    }
                    // A null flag list skips the search and emits Boolean.FALSE.
                    List flags = remoteConfig.featureFlags;
                    // The labeled block lets a search with no match break straight to the FALSE
                    // emission. The first flag whose name matches the key wins, so later flags
                    // with the same name are never read.
                    search: {
                        if (flags != null) {
                            Iterator iterator = ((Iterable) flags).iterator();
                            RemoteFeatureFlag flag;
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                                flag = (RemoteFeatureFlag) iterator.next();
                            } while (!StringUtils.equals(flag.getName(), featureFlag.getKey(), true));
                            emitter.onSuccess(flag.getValue());
                            return;
                        }
                    }
                    // For example, flags named "a" and "b" with key "c" reach this line and emit
                    // FALSE.
                    emitter.onSuccess(Boolean.FALSE);
                } catch (Exception exception) {
                    emitter.onError(exception);
                }
                return;
            }
            case 16: {
                RemoteConfigManager remoteConfig = (RemoteConfigManager) receiver;
                Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
                ConfigKey key = (ConfigKey) argument;
                try {
                    if (!remoteConfig.configLoaded) {
                        remoteConfig.loadConfiguration(null);
                    }
                    // A null list or no match at all emits ExperimentValue(0.0, null) below.
                    List experiments = remoteConfig.experiments;
                    if (experiments != null) {
                        // The label lets the variable search continue with the next experiment. A
                        // matching experiment without the variable does not end the lookup, so a
                        // later experiment with the same name can still supply it.
                        experimentLoop: for (RemoteExperiment experiment : (List<RemoteExperiment>) experiments) {
                            if (StringUtils.equals(experiment.getName(), key.getExperimentKey(), true)) {
                                Iterator iterator = ((Iterable) experiment.getVariables()).iterator();
                                RemoteVariable variable;
                                do {
                                    if (!iterator.hasNext()) {
                                        continue experimentLoop;
                                    }
                                    variable = (RemoteVariable) iterator.next();
                                } while (!StringUtils.equals(variable.getName(), key.getVariableKey(), true));
                                // Writes a debug entry with an empty argument array before
                                // emitting; the getName result on the next line is discarded.
                                DelegatingHolder logger = LoggerHolder.logger;
                                variable.getName();
                                Object[] args = new Object[0];
                                logger.getClass();
                                DelegatingHolder.logDebug(args);
                                // Pairs the first matching variable's value with the variant name
                                // of the experiment that holds it.
                                emitter.onSuccess(new ExperimentValue(variable.getValue(), experiment.getVariantName()));
                                return;
                            }
                        }
                    }
                    emitter.onSuccess(new ExperimentValue(0.0, null));
                } catch (Exception exception) {
                    emitter.onError(exception);
                }
                return;
            }
            default: {
                ShoppingListManager manager = (ShoppingListManager) receiver;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                String title = (String) argument;
                Intrinsics.checkNotNullParameter(title, "$title");
                // If loading fails, the error goes to the emitter and the method returns before
                // any API call is made.
                try {
                    manager.loadShoppingLists();
                } catch (Exception exception) {
                    emitter.onError(exception);
                    return;
                }
                com.velvalix.app.api.APIClient client = (com.velvalix.app.api.APIClient) manager.getApiClient();
                // Builds the request from the captured title; the emitter is settled later by the
                // subscribed handlers, not by this method.
                xe.r_2 single = client.createObservable(2, false, new com.velvalix.app.api.ApiCall2(client, title, 2));
                ShoppingListCallback onResult = new ShoppingListCallback(manager, emitter, 0);
                ActionAdapter success = new ActionAdapter(24, onResult);
                ConsentCallbacks2 onFailure = new ConsentCallbacks2(emitter, 0);
                // The two ActionAdapter kinds, 24 and 25, route the result to the success and
                // failure handlers, which both hold the emitter.
                single.subscribe(success, new ActionAdapter(25, onFailure));
                return;
            }
        }
    }

    // Feeds location data to the emitter. Modes 100 and 101 emit one value and complete. Every
    // other mode first emits the cached or default location, then subscribes to GMS or HMS updates
    // without completing.
    @Override
    public void subscribe(Ke.b_2 emitter) {
        try {
            LocationRepository repository = (LocationRepository) receiver;
            Intrinsics.checkNotNullParameter(repository, "this$0");
            Context context = (Context) argument;
            Intrinsics.checkNotNullParameter(context, "$context");
            DelegatingHolder logger = LoggerHolder.logger;
            Object[] args = {emitter.toString()};
            logger.getClass();
            DelegatingHolder.logDebug(args);
            // The cancellable is registered before any emission, so disposing the stream reaches a
            // SubscriptionDisposable built on this repository.
            CancelHelper.setCancellable(emitter, new SubscriptionDisposable(repository));
            int mode = repository.locationMode;
            LocationData defaultLocation = repository.defaultLocation;
            // Mode 100 applies and emits the default location and completes; mode 101 does the
            // same with the manual location.
            if (mode == 100) {
                repository.applyLocation(defaultLocation);
                emitter.onNext(defaultLocation);
                emitter.onComplete();
            } else if (mode == 101) {
                // checkNotNull throws if no manual location is set. The emitted value is read
                // again after applyLocation, so it is whatever the field holds at that point.
                LocationData lastLocation = repository.manualLocation;
                Intrinsics.checkNotNull(lastLocation);
                repository.applyLocation(lastLocation);
                LocationData reloadedLocation = repository.manualLocation;
                Intrinsics.checkNotNull(reloadedLocation);
                emitter.onNext(reloadedLocation);
                emitter.onComplete();
            } else {
                // The client is built from the context and the repository settings; its hasGms and
                // hasHms flags choose the update source below.
                LocationClient client = new LocationClient(context, repository.settings);
                LocationData cached = repository.cachedLocation;
                // A cached fix is emitted at once, so subscribers get a value before any live
                // update arrives.
                if (cached != null) {
                    repository.applyLocation(cached);
                    LocationData cachedAgain = repository.cachedLocation;
                    Intrinsics.checkNotNull(cachedAgain);
                    emitter.onNext(cachedAgain);
                }
                // Checked after the cached branch. For example, a null cache emits the default
                // location, while a cache still set emits only the cached value.
                if (repository.cachedLocation == null) {
                    repository.applyLocation(defaultLocation);
                    emitter.onNext(defaultLocation);
                }
                boolean gmsAvailable = client.hasGms;
                Parcelable locationRequest = repository.locationRequest;
                LocationSingle source;
                // GMS is used when present, even if HMS is also available; the stored request is
                // cast to that provider's request type.
                if (gmsAvailable) {
                    LocationRequest request = (LocationRequest) locationRequest;
                    GmsLocationCallable gmsCallable = new GmsLocationCallable(client, request);
                    source = new CallableSource(gmsCallable);
                    int numUpdates = request.getMaxUpdates();
                    // Limits updates only for counts from 1 up to Integer.MAX_VALUE minus 1. For
                    // example, 1 yields take(1), a single fix, while 0 or Integer.MAX_VALUE leaves
                    // the stream unlimited.
                    if (numUpdates > 0 && numUpdates < 2147483647L) {
                        source = source.take(numUpdates);
                    }
                } else if (client.hasHms) {
                    com.huawei.hms.location.LocationRequest request = (com.huawei.hms.location.LocationRequest) locationRequest;
                    HmsLocationCallable hmsCallable = new HmsLocationCallable(client, request);
                    source = new CallableSource(hmsCallable);
                    int numUpdates = request.getNumUpdates();
                    if (numUpdates > 0 && numUpdates < 2147483647L) {
                        source = source.take(numUpdates);
                    }
                } else {
                    source = null;
                }
                LocationHandler updateHandler = new LocationHandler(repository, emitter, 1);
                MultiCallback mapper = new MultiCallback(28, updateHandler);
                source.getClass();
                // Both preconditions throw if a value is not positive; maxConcurrency is
                // Integer.MAX_VALUE, so inner mappings are not capped.
                int bufferSize = StreamDefaults.bufferSize;
                Preconditions.requirePositive(Integer.MAX_VALUE, "maxConcurrency");
                Preconditions.requirePositive(bufferSize, "bufferSize");
                LocationSingle merged;
                // A ConstantCallable source is read now. A null value yields the empty source, and
                // any other value is mapped once through ScalarMapSource. Every other source goes
                // through FlatMapSource with the default buffer.
                if (source instanceof ConstantCallable) {
                    Object value = ((ConstantCallable) source).call();
                    merged = value == null ? EmptySource.INSTANCE : new ScalarMapSource(value, mapper);
                } else {
                    merged = new FlatMapSource(source, mapper, bufferSize, 0);
                }
                // Mapped values reach LocationHandler kind 2 through MultiCallback 29, while
                // errors go to DialogClickListener(1) instead of the emitter.
                LocationHandler resultHandler = new LocationHandler(repository, emitter, 2);
                MultiCallback onNext = new MultiCallback(29, resultHandler);
                DialogClickListener onError = new DialogClickListener(1);
                ConsumerObserver observer = new ConsumerObserver(onNext, onError);
                merged.subscribe(observer);
                // The observer is stored on the repository after subscribing, as its pending
                // request.
                repository.pendingRequest = observer;
            }
        } catch (Throwable undeclaredThrowable) {
            // Any throwable, checked or not, passes through rethrow and leaves this method
            // unchanged, though subscribe declares none.
            throw rethrow(undeclaredThrowable);
        }
    }

    // Opens LoyaltyCampaignsActivity with the captured cashback under the "loyalty_cashback"
    // extra, using the context resolved from the presenter's view.
    @Override
    public void onAction() {
        int stableFlags = CashbackDetailsActivity.stableFlags;
        AdFlightHolder activity = (CashbackDetailsActivity) receiver;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Cashback cashback = (Cashback) argument;
        Intrinsics.checkNotNullParameter(cashback, "$cashback");
        CashbackDetailsPresenter presenter = (CashbackDetailsPresenter) activity.presenterHolder.getPresenter();
        presenter.getClass();
        Navigator navigator = presenter.navigator;
        Object view = presenter.view;
        navigator.getClass();
        Context context = Navigator.resolveContext(view);
        // If resolveContext returns null, no activity starts and the tap has no effect.
        if (context != null) {
            Intent intent = new Intent(context, LoyaltyCampaignsActivity.class);
            intent.putExtra("loyalty_cashback", cashback);
            context.startActivity(intent);
        }
    }

    // Sends each event to the receiver first and then to the argument; an exception from the
    // receiver stops delivery before the argument sees it.
    @Override
    public void onEvent(Event event) {
        ((EventSink) receiver).onEvent(event);
        ((EventSink) argument).onEvent(event);
    }

    // Kind 22 handles the promo-code dialog button; every other kind handles confirming item
    // deletion in the shopping-list details screen.
    @Override
    public void onClick(AlertDialog dialog, DialogWhich which) {
        Object arg = argument;
        Object target = receiver;
        switch (kind) {
            case 22: {
                int stableFlags = PromoCodeRedeemActivity.stableFlags;
                AdFlightHolder activity = (PromoCodeRedeemActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                PromoCodeRedeemPresenter presenter = (PromoCodeRedeemPresenter) activity.presenterHolder.getPresenter();
                Navigator navigator = presenter.navigator;
                Object view = presenter.view;
                navigator.getClass();
                // The captured argument is the cashback id passed as an Integer; "Promo code
                // redeem page" is the source label.
                Navigator.openCashbackDetails((Integer) arg, view, null, "Promo code redeem page");
                // The redeem screen is finished only after navigation starts, and only when a view
                // is attached.
                DismissableScreen screen = (DismissableScreen) presenter.view;
                if (screen != null) {
                    screen.finish();
                }
                return;
            }
            default: {
                ShoppingListDetailsFragment fragment = (ShoppingListDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List list = (List) arg;
                Intrinsics.checkNotNullParameter(list, "$itemsToDelete");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                // The fragment's lazy value is cast to ErrorDialogHelper2, which supplies the
                // loading dialog.
                ErrorDialogHelper2 loadingDialog = (ErrorDialogHelper2) fragment.getPresenterLazy().getValue();
                int stableFlags = ErrorDialogHelper2.stableFlags;
                // The loading dialog is shown before deletion starts. The selection count resets
                // to 0 right after saveItems (which deletes them) is called.
                loadingDialog.showLoading(false);
                BaseViewModel presenter = fragment.presenterHolder.getPresenter();
                Intrinsics.checkNotNullExpressionValue(presenter, "getPresenter(...)");
                ((ShoppingListDetailsPresenter) presenter).saveItems(list, false);
                fragment.setCheckedItemsCount(0);
                return;
            }
        }
    }

    // Kinds 26 and 27 track taps on a campaign or leaflet in the shopping-list item modal. Kind 28
    // and the default open the tapped marker's info window once, for the two map activities.
    @Override
    public void onComplete() {
        switch (kind) {
            case 26: {
                ShoppingListItemDialogFragment dialog = (ShoppingListItemDialogFragment) receiver;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ShoppingListItemLeafletCampaign campaignData = (ShoppingListItemLeafletCampaign) argument;
                Intrinsics.checkNotNullParameter(campaignData, "$campaignData");
                ShoppingListItemModalPresenter presenter = (ShoppingListItemModalPresenter) dialog.presenterHolder.getPresenter();
                AdCollection adCollection = campaignData.getAdCollection();
                // A campaign without an ad collection tracks nothing.
                if (adCollection == null) {
                    presenter.getClass();
                } else {
                    presenter.getTrackingRepository().trackAdCollectionClick(adCollection, "Shopping list campaign modal area");
                }
                return;
            }
            case 27: {
                ShoppingListItemDialogFragment dialog = (ShoppingListItemDialogFragment) receiver;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ShoppingListItemLeaflet leafletData = (ShoppingListItemLeaflet) argument;
                Intrinsics.checkNotNullParameter(leafletData, "$leafletData");
                ShoppingListItemModalPresenter presenter = (ShoppingListItemModalPresenter) dialog.presenterHolder.getPresenter();
                Leaflet leaflet = leafletData.getLeaflet();
                // Item data without a leaflet tracks nothing.
                if (leaflet == null) {
                    presenter.getClass();
                } else {
                    TrackingRepository tracker = presenter.getTrackingRepository();
                    Integer leafletFlightId = leaflet.getLeafletFlightId();
                    Advertiser advertiser = leaflet.getAdvertiser();
                    Integer integer = null;
                    // The advertiser name and id both stay null when the leaflet has no
                    // advertiser.
                    String advertiserName = advertiser != null ? advertiser.getName() : null;
                    Advertiser advertiser1 = leaflet.getAdvertiser();
                    if (advertiser1 != null) {
                        String id = advertiser1.getId();
                        if (id != null) {
                            // getNativeId reads a bare number and "retailers/<n>" alike. A null
                            // id leaves the tracked id null.
                            integer = Advertiser.getNativeId(id);
                        }
                    }
                    // The click is tracked with the flight id, advertiser name and numeric id, any
                    // of which may be null, plus the source label.
                    tracker.trackLeafletClick(leafletFlightId, advertiserName, integer, "Shopping list leaflet page modal area");
                }
                return;
            }
            case 28: {
                StoreMapActivity activity = (StoreMapActivity) receiver;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Marker2 marker = (Marker2) argument;
                // The flag is consumed by the first completion. It is reset to false before the
                // info window shows, so later completions do nothing until something sets it
                // again.
                if (activity.initialized) {
                    activity.initialized = false;
                    marker.showInfoWindow();
                }
                return;
            }
            default: {
                StoreMapHmsActivity activity = (StoreMapHmsActivity) receiver;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Marker marker = (Marker) argument;
                Intrinsics.checkNotNullParameter(marker, "$marker");
                // Same one-shot rule as the other map activity, for the HMS marker type.
                if (activity.initialized) {
                    activity.initialized = false;
                    marker.showInfoWindow();
                }
                return;
            }
        }
    }

    // Kind 12 adds advertiser ids to favorites and saves them, kind 14 runs that sync in the
    // background and completes at once, kind 17 removes a cashback item from its shopping list,
    // and other kinds start sign-in.
    @Override
    public void subscribe(He.a_2 emitter) {
        switch (kind) {
            case 12: {
                FavoritesManager favorites = (FavoritesManager) receiver;
                Intrinsics.checkNotNullParameter(favorites, "this$0");
                ArrayList ids = (ArrayList) argument;
                try {
                    // If loading fails, the error goes to the emitter and the list is left
                    // untouched.
                    favorites.ensureFavoritesLoaded();
                } catch (Exception exception) {
                    emitter.onError(exception);
                    return;
                }
                ArrayList current = favorites.favorites;
                Intrinsics.checkNotNull(current);
                // A snapshot taken before any additions, passed to the failure callback along with
                // the emitter.
                ArrayList previous = new ArrayList<>(current);
                ArrayList added = new ArrayList<>();
                for (String id : (ArrayList<String>) ids) {
                    // Ids for which findFavorite returns an item are skipped and get no new entry.
                    if (favorites.findFavorite(id) != null) {
                        continue;
                    }
                    FavoriteItem item = new FavoriteItem(-1, id, null, true);
                    try {
                        Advertiser.Companion companion = Advertiser.Companion;
                        // Type 1 ids fetch through ApiCall 18 and a result mapper, type 2 through
                        // ApiCall 8. Each await returns the Advertiser on this thread before the
                        // loop goes on.
                        if (companion.getAdvertiserType(id) == 1) {
                            int nativeId = companion.getNativeId(id);
                            com.velvalix.app.api.APIClient client = (com.velvalix.app.api.APIClient) favorites.getApiClient();
                            xe.r_2 request = client.createObservable(2, false, new com.velvalix.app.api.ApiCall(client, nativeId, 18));
                            com.velvalix.app.api.ResultsPostProcessor processor = new com.velvalix.app.api.ResultsPostProcessor(client, 18);
                            com.velvalix.app.api.ResultMapper mapper = new com.velvalix.app.api.ResultMapper(processor, 23);
                            Advertiser advertiser = (Advertiser) new MappedSingle(request, mapper, 0).await();
                            // The fetched advertiser takes the favorite's string id before it is
                            // attached to the item.
                            advertiser.setId(id);
                            item.setReferencedEntity(advertiser);
                        }
                        if (companion.getAdvertiserType(id) == 2) {
                            int nativeId = companion.getNativeId(id);
                            com.velvalix.app.api.APIClient client = (com.velvalix.app.api.APIClient) favorites.getApiClient();
                            Advertiser advertiser = (Advertiser) client.createObservable(2, false,
                                    new com.velvalix.app.api.ApiCall(client, nativeId, 8)).await();
                            advertiser.setId(id);
                            item.setReferencedEntity(advertiser);
                        }
                    } catch (Exception exception) {
                        // A failed fetch is only printed; the item is still added, without a
                        // referenced entity.
                        exception.printStackTrace();
                    }
                    added.add(item);
                }
                ArrayList all = favorites.favorites;
                Intrinsics.checkNotNull(all);
                // New items are appended to the stored list before the save. For example,
                // favorites [A] with ids [A, B] add B and send [A, B].
                all.addAll(added);
                ApiClient api = favorites.getApiClient();
                ArrayList updated = favorites.favorites;
                Intrinsics.checkNotNull(updated);
                com.velvalix.app.api.APIClient client = (com.velvalix.app.api.APIClient) api;
                xe.r_2 single = client.createObservable(0, false, new com.velvalix.app.api.ApiCallTask(updated, client));
                ShoppingListActionLambda onSaved = new ShoppingListActionLambda(favorites, added, ids, emitter, 1);
                MultiCallback success = new MultiCallback(11, onSaved);
                FavoriteSyncCallback onFailed = new FavoriteSyncCallback(favorites, previous, emitter, 0);
                // Success goes to ShoppingListActionLambda, which holds the added items and
                // requested ids; failure goes to FavoriteSyncCallback, which holds the pre-add
                // snapshot; both also hold the emitter.
                single.subscribe(success, new MultiCallback(12, onFailed));
                return;
            }
            case 14: {
                OnboardingStore syncManager = (OnboardingStore) receiver;
                ArrayList ids = (ArrayList) argument;
                FavoritesManager repository = syncManager.favoritesManager;
                // An unset favorites repository throws UninitializedPropertyAccessException naming
                // favAdvertisersRepository.
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favAdvertisersRepository");
                    throw null;
                }
                DeferredSingle deferred;
                // The lock is held only while the kind-12 callback and its DeferredSingle are
                // built; it is released before the subscribe on the next line.
                synchronized (repository) {
                    DispatchingCallback callback = new DispatchingCallback(repository, 12, ids);
                    deferred = new DeferredSingle(0, callback);
                }
                // Subscribes on the io scheduler, so the favorites loading and blocking fetches of
                // kind 12 run off the calling thread.
                new DeferredSingle(2, deferred).subscribeOn(AppUtilsKt.ioScheduler()).subscribe(new OnboardingTrackingTask(syncManager, 0), new DialogClickListener(3));
                // The emitter completes right away, without waiting for the favorites sync started
                // on the line above. Sync results go only to the OnboardingTrackingTask and
                // DialogClickListener handlers.
                emitter.onComplete();
                return;
            }
            case 17: {
                ShoppingListManager manager = (ShoppingListManager) receiver;
                Cashback cashback = (Cashback) argument;
                Intrinsics.checkNotNullParameter(cashback, "$cashbackCampaign");
                // The list and the item are looked up by the cashback id; if either is missing,
                // the emitter completes at once with nothing removed.
                ShoppingListDetails details = manager.findListContainingItem(cashback.getId());
                if (details != null) {
                    Integer itemId = manager.findItemId(details.getId(), cashback.getId());
                    if (itemId != null) {
                        int listId = details.getId();
                        ArrayList itemIds = ArrayUtils.arrayListOf(new Integer[]{itemId});
                        // Removal uses ShoppingCallback kind 4 with the list id and a one-element
                        // id list.
                        ShoppingCallback removal = new ShoppingCallback(manager, listId, itemIds, 4);
                        CompletableTask task = new DeferredSingle(0, removal);
                        FeedbackTrackingRunnable onRemoved = new FeedbackTrackingRunnable(1, emitter, manager, details, cashback);
                        ErrorForwarder errorHandler = new ErrorForwarder(emitter, 13);
                        // On success, FeedbackTrackingRunnable receives the emitter, manager, list
                        // and cashback; errors reach ErrorForwarder through ActionAdapter 10.
                        task.subscribe(onRemoved, new ActionAdapter(10, errorHandler));
                        // Returning here leaves the emitter to the two handlers instead of
                        // completing it below.
                        return;
                    }
                }
                emitter.onComplete();
                return;
            }
            default: {
                SignInPresenter presenter = (SignInPresenter) receiver;
                ActivityResultLauncher launcher = (ActivityResultLauncher) argument;
                Intrinsics.checkNotNullParameter(launcher, "$activityResultLauncher");
                // The emitter is stored on the presenter first, so the already-signed-in error
                // below is reported through that stored field.
                presenter.googleCallback = emitter;
                // A nonzero "user_state" makes the call fail with "Already signed in." and
                // launches nothing.
                if (presenter.prefs.getInt("user_state", 0) != 0) {
                    SignInPresenter.invokeError(presenter.googleCallback, new Exception("Already signed in."));
                } else {
                    GoogleSignInOptions options = SignInPresenter.buildGoogleSignInOptions();
                    SignInClient client = SignInClients.getClient(presenter.context, options);
                    int mode = client.getImplementationMode();
                    // The intent is chosen by mode minus 1. For example, mode 3 gives index 2 and
                    // the APPAUTH_SIGN_IN fallback action, mode 4 gives index 3 and a plain
                    // intent, and other modes get the NO_IMPL action.
                    int modeIndex = mode - 1;
                    if (mode == 0) {
                        throw null;
                    }
                    ApiOptions apiOptions = client.apiOptions;
                    Context context = client.context;
                    Intent intent;
                    if (modeIndex != 2) {
                        if (modeIndex != 3) {
                            GoogleSignInOptions signInOptions = (GoogleSignInOptions) apiOptions;
                            Object[] args = new Object[0];
                            SignInIntents.logger.debug("getNoImplementationSignInIntent()", args);
                            intent = SignInIntents.createIntent(context, signInOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = SignInIntents.createIntent(context, (GoogleSignInOptions) apiOptions);
                        }
                    } else {
                        GoogleSignInOptions signInOptions = (GoogleSignInOptions) apiOptions;
                        Object[] args = new Object[0];
                        SignInIntents.logger.debug("getFallbackSignInIntent()", args);
                        intent = SignInIntents.createIntent(context, signInOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // Only launches the intent; the emitter is not settled in this method.
                    launcher.launch(intent);
                }
                return;
            }
        }
    }

    // Updates the auth state from the token response and error, then stores the serialized state
    // and signs in with the token, or reports an error to the presenter's default callback.
    @Override
    public void onTokenRequestCompleted(TokenResult response, AuthFailure error) {
        Object[] args = new Object[1];
        BindingHolder authState = (BindingHolder) receiver;
        SignInPresenter presenter = (SignInPresenter) argument;
        try {
            // A throwing update is reported as "Error updating auth. state." and ends the method
            // before the token check.
            authState.update(response, error);
            DelegatingHolder logger = LoggerHolder.logger;
            // only whether a token is present is logged, never the token itself
            args[0] = authState.getAccessToken() != null;
            logger.getClass();
            DelegatingHolder.logDebug(args);
        } catch (Exception exception) {
            SignInPresenter.invokeError(presenter.defaultCallback, new RuntimeException("Error updating auth. state."));
            return;
        }
        // A missing access token after a successful update is reported as "Invalid access token."
        if (authState.getAccessToken() == null) {
            SignInPresenter.invokeError(presenter.defaultCallback, new RuntimeException("Invalid access token."));
        } else {
            String serialized = authState.serialize();
            // The auth state is written to "seven_pass_auth_state" before the sign-in call starts.
            presenter.prefs.putString("seven_pass_auth_state", serialized);
            He.a_2 callback = presenter.defaultCallback;
            String accessToken = authState.getAccessToken();
            Intrinsics.checkNotNull(accessToken);
            presenter.signInWithSevenPass(callback, accessToken);
        }
    }

    // Each kind hands the completer to asynchronous camera or surface work and returns a label
    // string describing that work.
    @Override
    public Object attachCompleter(Completer completer) {
        switch (kind) {
            case 2: {
                CameraCore cameraCore = (CameraCore) receiver;
                Executor cameraExecutor = cameraCore.cameraExecutor;
                // The start time comes from the monotonic elapsedRealtime clock and is taken
                // before the init task is queued on the camera executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The task receives the core, context, executor, completer and start time, so it
                // can finish the completer itself.
                cameraExecutor.execute(new CameraInitTask(cameraCore, (Context) argument, cameraExecutor, completer, elapsedRealtime, 0));
                return "CameraX initInternal";
            }
            case 4: {
                SurfaceProvisionRequest request = (SurfaceProvisionRequest) receiver;
                request.getClass();
                ((AtomicReference) argument).set(completer);
                // The label carries the request's hashCode, for example
                // "SurfaceRequest-surface-recreation(12345)".
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 6: {
                GlRendererHolder renderer = (GlRendererHolder) receiver;
                renderer.getClass();
                // Initialization runs on the GL thread through CameraTask kind 7, with
                // FallbackHandler 17 passed as the second argument.
                renderer.runOnGlThread(new CameraTask(renderer, (RendererConfig) argument, completer, 7), new FallbackHandler(17));
                return "Init GlRenderer";
            }
            case 8: {
                CameraProviderHolder providerHolder = (CameraProviderHolder) receiver;
                CameraCore cameraCore = (CameraCore) argument;
                // The holder's lock is held while the chain is built and the label is returned.
                synchronized (providerHolder.lock) {
                    // Starts from an already-complete null future, transforms it with
                    // SwitchingCallback 29 on the direct executor, then settles the completer
                    // through MultiTaskHelper kind 14 when the chain finishes.
                    FutureChain chain = FutureChain.from(ImmediateFuture.NULL);
                    SwitchingCallback initFunction = new SwitchingCallback(29, cameraCore);
                    DirectExecutor transformExecutor = CameraExecutors.directExecutor();
                    chain.getClass();
                    FutureChain initChain = FutureOps.transformAsync(chain, initFunction, transformExecutor);
                    MultiTaskHelper callback = new MultiTaskHelper(completer, 14, cameraCore);
                    DirectExecutor listenerExecutor = CameraExecutors.directExecutor();
                    initChain.addListener(new FutureCallbackRunnable(initChain, 0, callback), listenerExecutor);
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
            default: {
                TextureViewHolder textureView = (TextureViewHolder) receiver;
                textureView.getClass();
                com.bumptech.glide.c_2.a("TextureViewImpl", "Surface set on Preview.");
                SurfaceProvisionRequest request = textureView.surfaceRequest;
                DirectExecutor directExecutor = CameraExecutors.directExecutor();
                CompleterCallback onSurfaceUsed = new CompleterCallback(completer, 1);
                Surface surface = (Surface) argument;
                // The surface goes to the stored request with a direct executor, and
                // CompleterCallback kind 1 settles the completer once the result arrives.
                request.provideSurface(surface, directExecutor, onSurfaceUsed);
                // The label is built by string concatenation of the request and the surface.
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is;
        // the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
