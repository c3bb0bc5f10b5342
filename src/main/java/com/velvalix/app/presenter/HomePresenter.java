/*
 * Drives the home screen. When a view is attached it reads launch extras and deep links, starts
 * location updates, checks the app signature once, and lets each location fix decide between a
 * full home reload and a badge-count refresh. A full reload first fetches the configuration, which
 * sets the leaflet count and the cashback flag. It then combines six content sources into one
 * CombinedHomeData, shows each section, and follows with the badge count, background preloads and
 * a device-data update. Fields such as lastLocation, lastLoadTime and firstLoad carry state
 * between reloads, while onDropView2 cancels the pending handler check and the location and
 * preload subscriptions.
 */
package com.velvalix.app.presenter;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.velvalix.app.GlobalConfig;
import com.velvalix.app.GlobalEvents;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.RuntimePermissionHelper;
import com.velvalix.app.helper.ValidationHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.AppRemoteLoggingRepository;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import com.velvalix.app.repository.LocationRepository;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.ui.HomeBase;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func6;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Presenter for a HomeBase view. Most public entry points return early when getView() is null, so
 * calls that arrive while no view is attached do nothing.
 */
public class HomePresenter extends LCEPresenterBase<HomeBase> {

    /**
     * These repositories are set by HomePresenter_MembersInjector, not by the empty constructor,
     * so they must be injected before any lifecycle method runs.
     */
    @Inject
    LocationRepository locationRepository;
    @Inject
    TrackingRepository trackingRepository;
    @Inject
    InContentPromptRepository inContentPromptRepository;
    @Inject
    GlobalPrefsRepository globalPrefsRepository;
    @Inject
    AppRemoteLoggingRepository appRemoteLoggingRepository;
    @Inject
    FavoritesRepository favoritesRepository;
    @Inject
    ReminderListRepository reminderListRepository;
    /**
     * Typed as SignInPresenter and used for sign-in state, profile fetches and device data
     * updates.
     */
    @Inject
    SignInPresenter userAccountRepository;

    /**
     * Kept so that unsubscribeLocation can end the location stream when the view is dropped.
     */
    private Subscription locationSubscription;
    /**
     * The fix last handled by onLocationReceived, which compares it with the next fix to decide on
     * a reload. It stays null until the first fix arrives, which forces a reload.
     */
    private LocationData lastLocation;
    /**
     * Holds at most one pending delayed location check, because every post is preceded by
     * removeCallbacksAndMessages(null), which onDropView2 also calls.
     */
    private Handler handler = new Handler();
    private Subscription industriesSubscription;
    private Subscription advertisersSubscription;
    private Subscription remindersSubscription;
    /**
     * Stays true until the first home load ends, by success or by handleError, so the page view is
     * tracked once there. After that, onTakeView tracks each return to the screen.
     */
    private boolean firstLoad = true;
    /**
     * Epoch millis of the last successful combined load. A value of 0 means either no load yet or
     * a reset by a sign-in event, and either way isDataStale returns true.
     */
    private long lastLoadTime = 0;
    /**
     * Number of top leaflets requested. It keeps 24 unless the configuration supplies a value.
     */
    private int topLeafletsCount = 24;
    /**
     * Copied from the configuration; it gates the profile load and the cashback request.
     */
    private boolean cashbackEnabled = false;

    /**
     * Three once-only flags. The signature is checked once per presenter instance, and each deep
     * link flag stays false until navigation reports that the link was opened.
     */
    private boolean signatureChecked = false;
    private boolean deepLinkHandled = false;
    private boolean deferredDeepLinkHandled = false;

    public HomePresenter() { }

    /**
     * Sends each emitted LocationData to onLocationReceived. An error is only logged, so once the
     * stream fails no further fix triggers a reload.
     */
    private void subscribeLocationUpdates() {
        if (getView() == null) return;

        locationSubscription = locationRepository
                .observeLocationData(getView().getContext(), true)
                .subscribe(new Subscriber<LocationData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.a(e, "Location updates subscription problem:");

                    }

                    @Override
                    public void onNext(LocationData locationData) {
                        Timber.a("New location received (on HomePresenter) :: %s; zip: %s", locationData.getLocation().toString(), locationData.getZip());

                        onLocationReceived(locationData);
                    }

                });
    }

    /**
     * Cancels the three preload requests started by preloadData, skipping any that never started
     * or have already finished.
     */
    private void unsubscribePreloads() {
        if (advertisersSubscription != null && !advertisersSubscription.isUnsubscribed())
            advertisersSubscription.unsubscribe();

        if (industriesSubscription != null && !industriesSubscription.isUnsubscribed())
            industriesSubscription.unsubscribe();

        if (remindersSubscription != null && !remindersSubscription.isUnsubscribed())
            remindersSubscription.unsubscribe();
    }

    /**
     * Used once a location is known: it hides the tap teasers and the legal notice, then asks the
     * view to refresh its content.
     */
    private void refreshViews() {
        if (getView() == null) return;
        getView().hideTapTeasers();
        getView().hideLegalOn();
        getView().refreshContent();
    }

    private void unsubscribeLocation() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed())
            locationSubscription.unsubscribe();
    }

    /**
     * With a max age of 600000 ms and a load at 1000000, the data turns stale once the clock
     * passes 1600000. After a reset to 0, the data is stale for any current time above the max
     * age.
     */
    private boolean isDataStale() {
        return lastLoadTime + GlobalConfig.cacheMaxAgeMillis < System.currentTimeMillis();
    }

    private void resetLoadTime() {
        lastLoadTime = 0;
    }

    // region --- main data load

    private void loadHomeConfiguration() {
        if (getView() != null) {
            if (getView().hasData()) {
                getView().showContent();
            } else {
                getView().showLoading();
            }
        }

        apiClient
                .getConfiguration()
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<Configuration>() {
                    @Override
                    public void onCompleted() {
                        // empty
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Configuration configuration) {
                        // A null configuration, or a missing field, keeps the previous value, so
                        // topLeafletsCount stays at 24 or at the last value received.
                        if (configuration != null && configuration.getTopLeafletsOnHomeScreen() != null) {
                            topLeafletsCount = configuration.getTopLeafletsOnHomeScreen();
                        }

                        if (configuration != null && configuration.getCashbackEnabled() != null) {
                            cashbackEnabled = configuration.getCashbackEnabled();
                            // The view's progress visibility follows the cashback flag each time
                            // the configuration carries that flag.
                            if (getView()!=null) getView().setProgressVisible(cashbackEnabled);
                        }

                        // Stored cashback data is cleared whenever cashback is off, including when
                        // the flag was never received.
                        if (!cashbackEnabled) {
                            globalPrefsRepository.clearCashbackData();
                        }

                        // Must run after the fields above are set, because loadHomeContent reads
                        // topLeafletsCount and cashbackEnabled when it builds its requests.
                        loadHomeContent();
                    }
                });
    }


    /**
     * Builds six sources: teasers, world ads, leaflet ads, top flights, top offers and cashbacks.
     * A Func6 merges them into one CombinedHomeData, which is handled on the Android main thread.
     * The profile is fetched separately beforehand when cashback is on.
     */
    private void loadHomeContent() {
        if (cashbackEnabled) {
            loadUserProfile();
        }

        // teasers
        Observable<List<AdCollection>> teasersObservable = apiClient
                .getAdCollections("teaser")
                .c(new Func1<ResultsContainer<AdCollection>, List<AdCollection>>() {
                    @Override
                    public List<AdCollection> call(ResultsContainer<AdCollection> adCollectionResultsContainer) {
                        // Only the results list is kept, so any other data in the container is
                        // dropped for teasers.
                        return adCollectionResultsContainer.getResults();
                    }
                })
                .d(new Func1<Throwable, List<AdCollection>>() {
                    @Override
                    public List<AdCollection> call(Throwable throwable) {
                        // The Throwable handler for each of the three ad sources yields null
                        // instead of a list. The empty-section checks in onNext then treat that
                        // null as empty.
                        return null;
                    }
                })
                .b(Schedulers.newThread())
                ;

        // teasers for world
        Observable<List<AdCollection>> teasersWorldObservable = apiClient
                .getAdCollections("world")
                .c(new Func1<ResultsContainer<AdCollection>, List<AdCollection>>() {
                    @Override
                    public List<AdCollection> call(ResultsContainer<AdCollection> adCollectionResultsContainer) {
                        return adCollectionResultsContainer.getResults();
                    }
                })
                .d(new Func1<Throwable, List<AdCollection>>() {
                    @Override
                    public List<AdCollection> call(Throwable throwable) {
                        return null;
                    }
                })
                .b(Schedulers.newThread())
                ;


        // teasers for leaflet
        Observable<List<AdCollection>> teasersLeafletObservable = apiClient
                .getAdCollections("leaflet")
                .c(new Func1<ResultsContainer<AdCollection>, List<AdCollection>>() {
                    @Override
                    public List<AdCollection> call(ResultsContainer<AdCollection> adCollectionResultsContainer) {
                        return adCollectionResultsContainer.getResults();
                    }
                })
                .d(new Func1<Throwable, List<AdCollection>>() {
                    @Override
                    public List<AdCollection> call(Throwable throwable) {
                        return null;
                    }
                })
                .b(Schedulers.newThread())
                ;

        // top brochures
        Observable<List<Flight>> leafletsObservable = apiClient
                .getTopFlights(topLeafletsCount, 0)
                .c(new Func1<ResultsContainer<Flight>, List<Flight>>() {
                    // Unlike the ad sources, the flights and offers sources have no Throwable
                    // handler here.
                    @Override
                    public List<Flight> call(ResultsContainer<Flight> flightResultsContainer) {
                        return flightResultsContainer.getResults();
                    }
                })
                .b(Schedulers.newThread())
                ;

        // top offers
        int topOffersCount = 4;
        // The count defaults to 4 and the view may request a different number.
        if (getView()!=null) topOffersCount = getView().getTopOffersCount();
        Observable<ResultsContainer<Offer>> topOffersObservable = apiClient
                .getTopOffers(topOffersCount, 0, true)
                .b(Schedulers.newThread())
                ;

        // cashbacks
        Observable cashbacksObservable = Observable.a((Object) null);
        if (cashbackEnabled)
            cashbacksObservable = apiClient
                    .getTopCashbacks()
                    .c(new Func1<ResultsContainer<Cashback>, List<Cashback>>() {
                        @Override
                        public List<Cashback> call(ResultsContainer<Cashback> cashbackResultsContainer) {
                            return cashbackResultsContainer.getResults();
                        }
                    })
                    .b(Schedulers.newThread())
            ;

        Observable.a(
                teasersObservable,
                teasersWorldObservable,
                teasersLeafletObservable,
                leafletsObservable,
                topOffersObservable,
                cashbacksObservable,
                new Func6<List<AdCollection>, List<AdCollection>, List<AdCollection>, List<Flight>, ResultsContainer<Offer>, List<Cashback>, CombinedHomeData>() {
                    @Override
                    public CombinedHomeData call(List<AdCollection> adCollections, List<AdCollection> adCollectionsWorld, List<AdCollection> adCollectionsLeaflet, List<Flight> flights, ResultsContainer<Offer> offerResultsContainer, List<Cashback> cashbackResultsContainer) {
                        CombinedHomeData combinedHomeData = new CombinedHomeData();
                        combinedHomeData.teasers = adCollections;
                        combinedHomeData.worldAds = adCollectionsWorld;
                        combinedHomeData.leaflets = adCollectionsLeaflet;
                        combinedHomeData.flights = flights;
                        // A null offers container gives null offers and 0 skipped results instead
                        // of failing the merge.
                        combinedHomeData.offers = offerResultsContainer != null ? offerResultsContainer.getResults() : null;
                        combinedHomeData.skippedResults = offerResultsContainer != null ? offerResultsContainer.getSkippedResults() : 0;
                        combinedHomeData.cashbacks = cashbackResultsContainer;

                        return combinedHomeData;
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CombinedHomeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(CombinedHomeData combinedHomeData) {
                        // Tracks the page view only on the very first load. Later returns are
                        // tracked in onTakeView, so each screen visit is counted once.
                        if (firstLoad) {
                            trackHomePageView();
                            firstLoad = false;
                        }

                        // log empty sections
                        if (combinedHomeData.teasers == null || combinedHomeData.teasers.size() == 0)
                            appRemoteLoggingRepository.logEmptyTeaser();
                        if (combinedHomeData.flights == null || combinedHomeData.flights.size() == 0)
                            appRemoteLoggingRepository.logEmptyTopLeaflets();
                        if (combinedHomeData.offers == null || combinedHomeData.offers.size() == 0)
                            appRemoteLoggingRepository.logEmptyTopOffers();

                        if (combinedHomeData.worldAds == null || combinedHomeData.worldAds.size() == 0)
                            appRemoteLoggingRepository.logEmptyThemeWorlds();

                        // Stamped before the data is shown, so a location fix that arrives during
                        // rendering already sees fresh data and does not reload again.
                        lastLoadTime = System.currentTimeMillis();

                        showHomeData(combinedHomeData);

                        // The badge count, preloads and device data update run only after a
                        // successful combined load, never after an error.
                        loadBadgeCount();
                        preloadData();

                        userAccountRepository.updateDeviceData();
                    }
                });

    }


    /**
     * Called both from loadHomeContent and from onTakeView. When the user is not signed in, or the
     * profile fetch fails, the view's showLoadingIndicator is called instead of showing a profile.
     */
    private void loadUserProfile() {
        if (!cashbackEnabled) return;

        if (userAccountRepository.isSignedIn()) {
            // download fresh user profile on start of home page load
            userAccountRepository
                    .observeUserProfile(false)
                    .compose(userAccountRepository.applySchedulers())
                    .subscribe(new Subscriber<UserProfile>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView()!=null) getView().showLoadingIndicator();
                        }

                        @Override
                        public void onNext(UserProfile userProfile) {
                            if (getView() != null)
                                getView().showUserProfile(userProfile);

                        }
                    });
        } else {
            if (getView()!=null) getView().showLoadingIndicator();
        }
    }

    /**
     * Errors are ignored, and the count is shown only if a view is still attached when the result
     * arrives.
     */
    private void loadBadgeCount() {
        favoritesRepository
                .countUnviewedFlights()
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (getView() != null) getView().showBadgeCount(integer);
                    }
                });
    }

    /**
     * Starts three requests whose results are only logged by count. The industries and advertisers
     * requests pass 64 and 16 as their first argument. Each subscription is stored so that
     * unsubscribePreloads can cancel it, and every error is ignored.
     */
    private void preloadData() {
        industriesSubscription = apiClient.getIndustries(64, 0).compose(apiClient.applySchedulers()).b(4, TimeUnit.SECONDS).subscribe(new Subscriber<ResultsContainer<Industry>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultsContainer<Industry> advertiserResultsContainer) {
                if (advertiserResultsContainer != null) {
                    Timber.b("Preloaded %d industries.", advertiserResultsContainer.getResults().size());
                }
            }
        });

        advertisersSubscription = apiClient.getAdvertisers(16, 0).compose(apiClient.applySchedulers()).b(5, TimeUnit.SECONDS).subscribe(new Subscriber<ResultsContainer<Advertiser>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultsContainer<Advertiser> advertiserResultsContainer) {
                if (advertiserResultsContainer != null) {
                    Timber.b("Preloaded %d advertisers (first page).", advertiserResultsContainer.getResults().size());
                }
            }
        });

        remindersSubscription = reminderListRepository
                .getItems()
                .compose(reminderListRepository.applySchedulers())
                .b(6, TimeUnit.SECONDS)
                .subscribe(new Subscriber<List<ReminderListItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ReminderListItem> reminderListItems) {
                        if (reminderListItems != null) {
                            Timber.b("Preloaded reminder list with %d items.", reminderListItems.size());
                        }
                    }
                });
    }

    /**
     * Dispatches event code 9300 with the name "Home page". It is called from the first load or
     * its error, and from onTakeView on later returns.
     */
    private void trackHomePageView() {
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Home page"));
    }

    /**
     * The prompt appears only when the in-content prompt repository says so, and this runs only
     * after home data is shown or the view already has data.
     */
    private void maybeShowPrompt() {
        if (getView() == null) return;

        if (inContentPromptRepository.shouldShowPrompt()) {
            getView().showPrompt();
        }
    }

    /**
     * Every section goes to the view even when it is null, and all sections share one Picasso
     * instance from apiClient. The content state is set before the prompt check.
     */
    private void showHomeData(HomePresenter.CombinedHomeData combinedHomeData) {
        if (getView() == null) return;

        // show home data sections
        getView().showTeasers(apiClient.getPicasso(), combinedHomeData.teasers, combinedHomeData.worldAds, combinedHomeData.leaflets);
        getView().showTopLeaflets(apiClient.getPicasso(), combinedHomeData.flights);
        getView().showTopOffers(apiClient.getPicasso(), combinedHomeData.offers, combinedHomeData.skippedResults);
        getView().showTopCashbacks(apiClient.getPicasso(), combinedHomeData.cashbacks);

        getView().showContent();
        getView().setContentLoaded(true);

        // show prompt if needed
        maybeShowPrompt();
    }

    // voodoo on location received
    private void onLocationReceived(LocationData locationData) {
        if (getView() == null) return;

        // refresh home screen if different location received
        // or if no data loaded before
        // or if last data is stale
        if (!getView().hasData()
                || lastLocation == null
                || !lastLocation.isSameLocation(locationData)
                || isDataStale()) {
            loadHomeConfiguration();
        } else {
            // only load badge count (if no location change happened)
            loadBadgeCount();
        }

        // The location is always passed to the view, whichever branch ran above.
        getView().showLocation(locationData);

        // track onboarding if done now
        if (!globalPrefsRepository.isLocationInitDone() && !locationRepository.hasNoLocation()) {
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(1301)
                            .withParam("Duration", inContentPromptRepository.getTotalUsageSeconds())
                            .withParam("Type", locationData.getLocation().getProvider().equalsIgnoreCase("manual_override") ? "manually" : "automatically")
                            .withParam("Source", "Home")
            );

            globalPrefsRepository.setLocationInitDone(true);
        }

        // prompt for location access if no location is available
        if (locationRepository.hasNoLocation()) {
            maybePromptPermission(false);

            if (RuntimePermissionHelper.needsRuntimePermission() && !RuntimePermissionHelper.hasLocationPermission(getView().getContext())) {
                maybePromptPermission(true);
            } else if (!globalPrefsRepository.isRecentlyUpdated()) {
                // check for prompt after not receiving any location recently
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (locationRepository.hasNoLocation())
                            maybePromptPermission(true);
                        else
                            refreshViews();
                    }
                }, GlobalConfig.writeTimeoutMillis);
            }
        } else {
            // A known location cancels any pending delayed check so that it cannot prompt later.
            handler.removeCallbacksAndMessages(null);
            refreshViews();
        }

        // Stored last, so the comparison above always uses the previous fix.
        lastLocation = locationData;
    }

    /**
     * An error also ends the first load for tracking purposes, so the page view is still counted
     * once when loading fails.
     */
    private void handleError(Throwable e) {
        if (firstLoad) {
            trackHomePageView();
            firstLoad = false;
        }
        Timber.a(e, "Observable error");
        if (getView() != null) {
            getView().setStateError(e);
        }
    }

    /**
     * The tap teasers are shown on every call with a view. The prompt itself runs only when it is
     * asked for immediately, location init is not done, prefs were not recently updated, and
     * syncIntervalMillis have passed since the stored postpone time. For example, with a postpone
     * at T the prompt is allowed once now is at least T plus the interval.
     */
    private void maybePromptPermission(boolean promptImmediately) {
        if (getView() == null) return;

        getView().showTapTeasers();

        if (!promptImmediately)
            return;

        if (globalPrefsRepository.isLocationInitDone())
            return;

        long lastPromptTime = globalPrefsRepository.getLocationInitPostponedAt();
        if (globalPrefsRepository.isRecentlyUpdated()
                || lastPromptTime + GlobalConfig.syncIntervalMillis > System.currentTimeMillis()) {
            return;
        }

        promptLocationAccess();
    }

    // endregion


    // region - Delegates

    public void openMyAccount() {
        // This and the other delegates pass the attached view to navigationManager, adding a
        // source label where the call takes one.
        if (getView() == null) return;
        navigationManager.openMyAccount(getView());
    }

    public void openNotifications() {
        if (getView() == null) return;
        navigationManager.openNotifications(getView());
    }

    public void openAdvertisers() {
        if (getView() == null) return;
        navigationManager.openAdvertisers(getView());
    }

    public void openSearch() {
        if (getView() == null) return;
        navigationManager.openSearch(getView(), "Home page");
    }

    public void openFavorites() {
        if (getView() == null) return;
        navigationManager.openFavorites(getView());
    }

    public void requestLocationPermission() {
        if (getView() == null) return;
        // Opens sign-in for a result with request code 102, where requestSignIn passes 100.
        navigationManager.openSignInForResult(getView(), 102);
    }

    public void requestSignIn() {
        if (getView() == null) return;
        navigationManager.openSignInForResult(getView(), 100);
    }

    public void markOnboardingSeen() {
        if (getView() == null) return;

        // Persisting the dismissal stops onTakeView from showing the legal notice on later
        // attaches.
        globalPrefsRepository.setLegalObligationDismissed(true);
        getView().setLegalOnVisible(false);
    }

    // endregion

    // region - Delegated Lifecycle Events

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        EventBus.getDefault().a(this);
    }

    public void onTeaserClicked(AdCollection adCollection) {
        if (getView() == null) return;

        // Records an impression for the teaser area; clicks are tracked separately in
        // openAdCollection.
        trackingRepository.trackAdCollectionImpression(adCollection, "Home page teaser area");
    }

    public void openAdCollection(AdCollection adCollection, String clickArea) {
        if (getView() == null) return;

        trackingRepository.trackAdCollectionClick(adCollection, clickArea);
        navigationManager.openAdCollection(getView(), adCollection, clickArea);
    }

    public void openCashback(Cashback cashback) {
        if (getView() == null) return;

        navigationManager.openCashback(getView(), cashback.getId(), "Home page top cashback area");
    }

    /**
     * Runs on each attach, in this order: launch tracking, the debug location override, the deep
     * link, the deferred deep link listener, the legal notice, location updates, showing existing
     * data, the profile, return tracking and the one-time signature check.
     */
    @Override
    protected void onTakeView(HomeBase view) {
        super.onTakeView(view);
        if (getView() == null) return;

        String launchSource = null;
        String launchTitle = null;
        String launchMessage = null;
        String launchCampaignId = null;

        Bundle bundle = getView().getIntent().getExtras();
        if (bundle != null) {
            launchSource = bundle.getString("app_launch_source", null);
            launchTitle = bundle.getString("app_launch_source_title", null);
            launchMessage = bundle.getString("app_launch_source_message", null);;
            launchCampaignId = bundle.getString("app_launch_source_campaign_id", null);;

            // A launch is tracked from extras only when a source is present. Title, message and
            // campaign id may each be null.
            if (launchSource != null) {
                trackingRepository.trackAppLaunch(launchSource, launchTitle, launchMessage, launchCampaignId, null);
            }

            // In debug builds without a location, the default coordinates, zip and city are stored
            // as a manual location whose provider is "manual_override".
            if (GlobalConfig.debugEnabled) {
                // apply overridden location data in debug mode
                if (locationRepository.hasNoLocation()) {
                    Location location = new Location("manual_override");
                    location.setLatitude(LocalConfig.defaultLatitude);
                    location.setLongitude(LocalConfig.defaultLongitude);

                    locationRepository.setManualLocation(location, LocalConfig.defaultZip, LocalConfig.defaultCity);
                }
            }
        }

        Uri data = getView().getIntent().getData();
        if (data != null && !deepLinkHandled) {
            // An empty or missing source is recorded as "Deep link". deepLinkHandled takes the
            // result of the navigation, so an unopened link is tried again on the next attach
            // until resetDeepLinkHandled clears the flag.
            trackingRepository.trackAppLaunch(TextUtils.isEmpty(launchSource) ? "Deep link" : launchSource, launchTitle, launchMessage, launchCampaignId, data.toString());
            trackingRepository.trackDeepLink(data);
            deepLinkHandled = navigationManager.openDeepLink(getView(), data, "Deep link");
        }

        // A new listener is set on every attach. It tracks and opens only non-null links, and only
        // until one deferred link has been opened.
        trackingRepository.setDeferredDeepLinkListener(new TrackingRepository.DeferredDeepLinkListener() {
            @Override
            public void onDeferredDeepLink(Uri data) {
                if (data != null && !deferredDeepLinkHandled) {
                    trackingRepository.trackAppLaunch("Deferred deep link", null, null, null, data.toString());
                    deferredDeepLinkHandled = navigationManager.openDeepLink(getView(), data, "Deep link");
                }
            }
        });

        // show legal notice if needed
        if (!globalPrefsRepository.isLegalObligationDismissed()) {
            if (getView() != null) getView().setLegalOnVisible(true);
        }

        // start location updates
        subscribeLocationUpdates();

        // refresh view if data present
        if (getView() != null && getView().hasData()) {
            getView().showContent();
            maybeShowPrompt();
        }

        // load or refresh user profile
        loadUserProfile();

        // A false firstLoad means a load has already finished once, so this attach counts as a
        // return to the home screen.
        if (!firstLoad) {
            // track home screen view when returned to home screen
            trackHomePageView();
        }

        // test app signature
        if (!signatureChecked && getView()!=null) {
            // The result is reported through tracking state on every first check, and it is also
            // logged remotely when false. signatureChecked then prevents a repeat for this
            // presenter.
            boolean valid = ValidationHelper.isAppSignatureValid(getView().getContext(), "KvVVj6tD5lZxFmBYlPcaq584sjI=", false);
            if (!valid) {
                // log failed validation
                appRemoteLoggingRepository.logSignatureMismatch();
                Timber.c("App signature mismatch. Expected: \"%s\"", "KvVVj6tD5lZxFmBYlPcaq584sjI=");
            }
            trackingRepository.updateTrackingState(
                    new AppTrackingState("Android App Signature Valid")
                            .withValue(valid)
            );
            signatureChecked = true;
        }

    }

    public void openLeaflet(Integer leafletId) {
        if (getView() == null) return;
        navigationManager.openLeaflet(getView(), leafletId, "Home page top leaflets area");
    }

    public void openOffers(List<Offer> offers, int offerPosition, Integer skippedCount) {
        if (getView() == null) return;

        // The offers provider carries the full list, the tapped position and the skipped count for
        // the offers screen.
        OffersProvider offersProvider = new OffersProvider(2)
                .withOffers(offers, offerPosition)
                .withSkippedResults(skippedCount)
                ;
        navigationManager.openOffers(getView(), offersProvider, "Home page top offers area");

    }

    public void onPermissionResult(boolean result) {
        if (getView() == null) return;

        // Type and Point are chosen by the result. App settings are opened and the tap teasers
        // hidden whatever the result.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", inContentPromptRepository.getTotalUsageSeconds())
                .withParam("Type", result ? "permission" : "trouble")
                .withParam("Point", result ? "pd3" : "ad3")
        );
        navigationManager.openAppSettings(getView(), true);
        getView().hideTapTeasers();
    }

    @Override
    protected void onDropView2() {
        // Only the handler, the location stream and the preloads are cancelled here. The home,
        // profile and badge loads keep running and check getView() before touching the view.
        super.onDropView2();

        handler.removeCallbacksAndMessages(null);
        unsubscribeLocation();
        unsubscribePreloads();
    }

    public void onPromptDismissed(boolean permissionAsked) {
        if (getView() == null) return;

        // The dismissal time is saved as the first visit date before the tracking event is sent.
        globalPrefsRepository.setFirstVisitDate(System.currentTimeMillis());

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", inContentPromptRepository.getTotalUsageSeconds())
                .withParam("Type", permissionAsked ? "permission" : "trouble")
                .withParam("Point", permissionAsked ? "pd4" : "ad4")
        );
    }

    @Override
    public void loadData() {
        // The reload entry point for the base presenter; it always starts from the configuration
        // fetch.
        loadHomeConfiguration();
    }

    public Picasso getLoading() {
        return apiClient.getPicasso();
    }

    public void resetDeepLinkHandled() {
        deepLinkHandled = false;
    }

    public void openHomeMenu() {
        if (getView() == null) return;
        navigationManager.openMenu(getView(), null, "Home page");
    }

    public void openFeedback() {
        if (getView() == null) return;
        navigationManager.openFeedback(getView());
    }

    public void openHelp() {
        if (getView() == null) return;
        navigationManager.openHelp(getView());
    }

    public void openReminders() {
        if (getView() == null) return;
        navigationManager.openReminders(getView());
    }

    public void openAppSettings() {
        if (getView() == null) return;
        navigationManager.openAppSettings(getView(), false);
    }

    public void openProfileEdit() {
        if (getView() == null) return;
        navigationManager.openProfileEdit(getView());
    }

    public void openTerms() {
        if (getView() == null) return;
        navigationManager.openTerms(getView());
    }

    // endregion

    // region --- EventBus Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalEvents.ApiConfigurationObtained event) {
        // Only a non-null minimum build is compared. A value of 324 or higher shows the location
        // init, while 323 or lower does nothing.
        if (event.configuration.getMinimumBuild()!=null) {
            if (getView() == null) return;

            if (323 < event.configuration.getMinimumBuild())
                getView().showLocationInit();
        }
    }

    @Subscribe
    public void onEvent(GlobalEvents.UserDeviceSignIn event) {
        // Resetting lastLoadTime makes isDataStale true, so the next location fix performs a full
        // reload; the same holds for the two handlers below.
        resetLoadTime();
    }

    @Subscribe
    public void onEvent(GlobalEvents.UserDeviceSignInInvalidated event) {
        resetLoadTime();
    }

    @Subscribe
    public void onEvent(GlobalEvents.UserDeviceSignOut event) {
        resetLoadTime();
    }

    // endregion

    // region --- User satisfaction prompt events

    @Subscribe
    public void onEvent(UserSatisfactionPromptEvents.PromptFinishedEvent event) {
        // Hides the in-content prompt that maybeShowPrompt may have shown.
        if (getView()!=null) getView().hidePrompt();
    }

    // endregion

    public void openOfferDetails() {
        if (getView() == null) return;
        navigationManager.openOfferDetails(getView());
    }

    public void openCashbackDetails() {
        if (getView() == null) return;
        navigationManager.openCashbackDetails(getView());
    }

    public void promptLocationAccess() {
        if (getView() == null) return;

        String type;
        String point;

        // A missing runtime permission shows the permission prompt with the default city and zip
        // (Type "permission", Point "pd1"). Otherwise the legal notice is shown (Type "trouble",
        // Point "ad1").
        if (RuntimePermissionHelper.needsRuntimePermission() && !RuntimePermissionHelper.hasLocationPermission(getView().getContext())) {
            getView().showLocationPermissionPrompt(LocalConfig.defaultCity, LocalConfig.defaultZip);

            type = "permission";
            point = "pd1";
        } else {
            getView().showLegalOn();

            type = "trouble";
            point = "ad1";
        }

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", inContentPromptRepository.getTotalUsageSeconds())
                .withParam("Type", type)
                .withParam("Point", point)
        );
    }

    public void onLocationSettingsOpened() {
        if (getView() == null) return;

        // Tracks Point "pd2", then hides both the location init and the tap teasers.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", inContentPromptRepository.getTotalUsageSeconds())
                .withParam("Type", "permission")
                .withParam("Point", "pd2")
        );
        getView().hideLocationInit();
        getView().hideTapTeasers();
    }

    public void onAdPromptAccepted() {
        if (getView() == null) return;

        // Opens location settings and tracks Point "ad2" for the "trouble" path.
        navigationManager.openLocationSettings(getView());
        getView().hideTapTeasers();

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", inContentPromptRepository.getTotalUsageSeconds())
                .withParam("Type", "trouble")
                .withParam("Point", "ad2")
        );
    }

    public void refreshLocation() {
        // No result is returned here; a new fix arrives through the location subscription and goes
        // to onLocationReceived.
        locationRepository.requestLocationUpdate();
    }

    public void trackAppOpen() {
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(5000));
    }

    public void rateApp() {
        if (getView() == null) return;

        // Opens the store listing URL, then hides the rating teaser.
        navigationManager.openUrl(getView(), "market://details?id=APP_PACKAGE_ID");
        getView().hideRatingTeaser();
    }

    public void loadOrShowProfile() {
        if (getView() == null) return;

        // Sign-in states 0 and 5 both open login without a fetch. Any other state fetches the
        // profile with true, and a failed fetch also opens login.
        if (userAccountRepository.getSignInState() == 0) {
            navigationManager.openLogin(getView());
            return;
        }
        else if (userAccountRepository.getSignInState() == 5) {
            navigationManager.openLogin(getView());
            return;
        }

        userAccountRepository
                .observeUserProfile(true)
                .compose(userAccountRepository.applySchedulers())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            navigationManager.openLogin(getView());
                        }
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        if (getView() != null)
                            getView().showUserProfile(userProfile);
                    }
                });
    }

    public void openLocationHelp() {
        if (getView() == null) return;
        navigationManager.openLocationHelp(getView());
    }

    public void openPrivacyPolicy() {
        if (getView() == null) return;
        navigationManager.openPrivacyPolicy(getView());
    }

    // region --- private classes


    private class CombinedHomeData {
        /**
         * One field per combined source, filled by the Func6 in loadHomeContent.
         */
        List<AdCollection> teasers;
        List<AdCollection> worldAds;
        List<AdCollection> leaflets;
        List<Flight> flights;
        List<Offer> offers;
        List<Cashback> cashbacks;
        /**
         * Set to 0 when the offers container is null.
         */
        int skippedResults;
    }

}
