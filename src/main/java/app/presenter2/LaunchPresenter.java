package app.presenter2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCallTask;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.MainActivity;
import com.velvalix.app.ui.NewHomeScreenFragment;
import com.velvalix.app.ui.OnboardingIntroActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.map.ActionDelegate;
import app.navigation.NavigationTarget;
import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;
import app.presenter3.InjectablePresenter;
import app.presenter3.MultiCallback;
import app.shopping.AppPreferences;
import app.shopping.ConsentManager;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.FavoritesManager;
import app.shopping.InterstitialMessageRepository;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import app.shopping.PromptScheduler;
import app.shopping.RemoteConfigManager;
import app.shopping.TrackingRepository;
import app.ui.HomeTab;
import app.ui.MainActivityActions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The presenter of the launcher, MainActivity: on the first attach it reads the consent status
 * and decides between onboarding and the launch flow (MainScreenCallback holds the result
 * handlers); the launch flow loads the categories, a pending interstitial message and the
 * location. It also opens what the main screen's tabs and menus hand on to it.
 */
public final class LaunchPresenter extends InjectablePresenter<MainActivity> {
    /** Location init postponed less than this long ago is still within its grace period. */
    static final long LOCATION_GRACE_PERIOD = 7L * 24 * 60 * 60 * 1000;

    public LocationRepository locationRepository;
    public TrackingRepository trackingRepository;
    public PromptScheduler inContentPromptRepository;
    public AppPreferences globalPrefsRepository;
    public FavoritesManager favoriteAdvertisersRepository;
    public InterstitialMessageRepository interstitialMessageRepository;
    public ConsentManager userConsentRepository;
    public OnboardingStore onboardingRepository;
    public FavoriteKeywordsRepository favoriteKeywordsRepository;
    public RemoteConfigManager remoteConfigRepository;

    public boolean isLoaded;
    public boolean isExistingUser;
    public boolean deepLinkHandled;
    public boolean newHomeScreenEnabled;
    public boolean launchStarted;
    public LocationData lastLocation;
    public InterstitialMessage interstitialMessage;
    public ActionDelegate locationPrompt;
    public final Handler delayedHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public final Runnable eventCallback = new InterstitialRunnable(this, 1);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean isLoaded() {
        return isLoaded;
    }

    public AppPreferences getAppSettings() {
        return globalPrefsRepository;
    }

    public AppPreferences getGlobalPrefs() {
        return globalPrefsRepository;
    }

    public TrackingRepository getTrackingRepository() {
        return trackingRepository;
    }

    public PromptScheduler getInContentPromptRepository() {
        return inContentPromptRepository;
    }

    public LocationRepository getLocationRepository() {
        return locationRepository;
    }

    @Override
    public void attachView(MainActivity view) {
        FeatureFlags featureFlags = FeatureFlags.instance;
        newHomeScreenEnabled = featureFlags != null && featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN);
        boolean linked = handleDeepLink(view.getIntent());
        if (!launchStarted) {
            launchStarted = true;
            if (!linked) {
                openStartScreen();
            }
            checkConsent();
        }
    }

    @Override
    public void onDestroy() {
        delayedHandler.removeCallbacksAndMessages(null);
        retryHandler.removeCallbacksAndMessages(null);
        disposables.clear();
    }

    /**
     * A VIEW intent's link is handled once; onNewIntent clears the flag. A link to a tab or screen
     * of the main screen (Navigator.parseDeepLinkTarget) opens it here; any other goes to the
     * navigator. Returns whether a link was handled.
     */
    boolean handleDeepLink(Intent intent) {
        if (deepLinkHandled || intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return false;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        deepLinkHandled = true;
        NavigationTarget target = navigator.parseDeepLinkTarget(uri);
        if (target != null) {
            openTarget(target);
        } else {
            navigator.handleDeepLink(view, uri, "Deep link");
        }
        return true;
    }

    /** The start screen that the settings choose (PreferencesRadioListener): 0 home, 1 cashback, 2 favourite advertisers, 3 shopping list, 4 store map. */
    void openStartScreen() {
        switch (globalPrefsRepository.prefs.getInt("default_start_screen", 0)) {
            case 1: openTarget(NavigationTarget.MDL_CASHBACK); break;
            case 2: openTarget(NavigationTarget.MDL_FAVORITES_ADVERTISERS); break;
            case 3: openTarget(NavigationTarget.MDL_SHOPPING_LIST); break;
            case 4: openTarget(NavigationTarget.MDL_STORES_OVERVIEW_MAP); break;
            default: break;
        }
    }

    /** Selects the bottom navigation tab, or opens the destination, of a main-screen target. */
    public void openTarget(NavigationTarget target) {
        MainActivity activity = view;
        NavController navController = activity == null ? null : activity.getMNavController();
        if (navController == null) {
            return;
        }
        switch (target) {
            case MDL_HOME: selectTab(activity, R.id.homePageHost); break;
            case MDL_OFFERS: selectTab(activity, R.id.menu_offers); break;
            case MDL_CAMPAIGNS:
                // The new home screen opens its campaigns page (home_target_tab 3, read as its pages are set up); the classic one has none.
                // A home whose pages are set up already goes to the page itself.
                Fragment home = homeFragment();
                boolean pagesSetUp = home instanceof NewHomeScreenFragment && ((NewHomeScreenFragment) home).pendingReselect;
                if (!pagesSetUp) {
                    setArgument(navController, R.id.homePageHost, "home_target_tab", 3);
                }
                selectTab(activity, R.id.homePageHost);
                if (pagesSetUp) {
                    ((NewHomeScreenFragment) home).selectTabDelayed(HomeTab.TAB_CAMPAIGNS);
                }
                break;
            case MDL_CASHBACK: selectTab(activity, R.id.receiptsFragment); break;
            case MDL_SHOPPING_LIST: selectTab(activity, R.id.savingsHostFragment); break;
            case MDL_FAVORITES_ADVERTISERS:
            case MDL_FAVORITES_KEYWORDS:
                // The favourites overview opens on its tab: 1 advertisers, 2 keywords (search subscriptions).
                setArgument(navController, R.id.favoritesOverviewFragment, "target_tab", target == NavigationTarget.MDL_FAVORITES_ADVERTISERS ? 1 : 2);
                activity.getIntent().putExtra("target_tab", target == NavigationTarget.MDL_FAVORITES_ADVERTISERS ? 1 : 2);
                navController.navigate(R.id.favoritesOverviewFragment);
                break;
            case MDL_STORES_OVERVIEW_MAP: navController.navigate(R.id.storesOverviewFragment); break;
            default: break;
        }
    }

    static void selectTab(MainActivity activity, int tabId) {
        if (activity.getVb().bottomNav.getSelectedItemId() != tabId) {
            activity.getVb().bottomNav.setSelectedItemId(tabId);
        } else {
            activity.getMNavController().navigate(tabId);
        }
    }

    static void setArgument(NavController navController, int destinationId, String name, Object value) {
        NavDestination destination = navController.getGraph().findNode(destinationId);
        if (destination != null) {
            destination.addArgument(name, new NavArgument.Builder().setDefaultValue(value).build());
        }
    }

    /** The consent status starts the trackers and decides onboarding; an error starts the launch flow. */
    void checkConsent() {
        MainScreenCallback trackers = new MainScreenCallback(this, 2);
        MainScreenCallback decision = new MainScreenCallback(this, 6);
        MainScreenCallback failed = new MainScreenCallback(this, 7);
        disposables.add(userConsentRepository.createConsentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    trackers.invoke(status);
                    decision.invoke(status);
                }, failed::invoke));
    }

    /** Loads the categories, a pending interstitial message and the location. */
    public void startLaunchFlow() {
        MainScreenCallback categories = new MainScreenCallback(this, 3);
        MainScreenCallback categoriesFailed = new MainScreenCallback(this, 4);
        APIClient client = (APIClient) apiClient;
        disposables.add(Single.wrap(client.createObservable(2, false, new ApiCallTask(client, 0, new HashMap<String, String>())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories::invoke, categoriesFailed::invoke));

        MainScreenCallback message = new MainScreenCallback(this, 10);
        disposables.add(Observable.wrap(new Ke.c_2(new MultiCallback(0, interstitialMessageRepository)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message::invoke, error -> d2.d_2.v(new Object[0])));

        MainScreenCallback location = new MainScreenCallback(this, 11);
        Context context = Navigator.resolveContext(view);
        if (context != null) {
            disposables.add(Observable.wrap(locationRepository.observeLocation(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location::invoke, error -> d2.d_2.v(new Object[0])));
        }
    }

    /** Reads the favorite advertisers and keywords; whether there are any picks the onboarding. */
    public void loadFavoritesOrOnboard() {
        MainScreenCallback loaded = new MainScreenCallback(this, 8);
        MainScreenCallback failed = new MainScreenCallback(this, 9);
        Single<Object> keywords = Single.fromCallable(() -> {
            FavoriteKeywordsRepository repository = favoriteKeywordsRepository;
            repository.loadSubscriptions();
            List subscriptions = repository.subscriptions;
            return subscriptions == null ? Collections.emptyList() : subscriptions;
        });
        disposables.add(Single.zip(favoriteAdvertisersRepository.observeFavorites(), keywords,
                        (advertisers, keywordList) -> new lf.h_2<>(advertisers, keywordList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded::invoke, failed::invoke));
    }

    /**
     * The configuration OnboardingIntroActivity opens with: 0 a new user; 1 and 2 an existing
     * user, 3 and 4 one whose consent changed (onboarded before, or not yet onboarded but with
     * favorites).
     */
    public int getOnboardingState(Boolean hasItems) {
        boolean onboarded = onboardingRepository.prefs.getBoolean("is_onboarded", false);
        if (onboarded) {
            return isExistingUser ? 2 : 3;
        }
        if (hasItems != null && hasItems) {
            return isExistingUser ? 1 : 4;
        }
        return 0;
    }

    public void openOnboarding(int configuration) {
        Context context = Navigator.resolveContext(view);
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OnboardingIntroActivity.class);
        intent.putExtra("configuration", configuration);
        context.startActivity(intent);
    }

    /** Makes sure the favorite advertisers are loaded, off the main thread. */
    public void loadFavoriteAdvertisers() {
        FavoritesManager repository = favoriteAdvertisersRepository;
        disposables.add(Completable.fromAction(repository::ensureFavoritesLoaded)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> d2.d_2.v(new Object[0])));
    }

    /** True while a postponed location init is less than LOCATION_GRACE_PERIOD old. */
    public boolean isWithinGracePeriod() {
        long postponedAt = globalPrefsRepository.prefs.getLong("location_init_postponed_at", 0L);
        long now = System.currentTimeMillis();
        return postponedAt != 0L && now >= postponedAt && now - postponedAt < LOCATION_GRACE_PERIOD;
    }

    /** The location prompt is due while no location is set and its init is neither done nor postponed. */
    public boolean shouldShowLocationPrompt() {
        return !globalPrefsRepository.isLocationInitDone() && locationRepository.hasNoLocation()
                && !isWithinGracePeriod();
    }

    Fragment homeFragment() {
        MainActivity activity = view;
        return activity == null ? null : activity.findHomeFragment();
    }

    public void refreshHomeTab() {
        Fragment fragment = homeFragment();
        if (fragment instanceof HomeFragment) {
            HomePresenter presenter = (HomePresenter) ((HomeFragment) fragment).presenterHolder.getPresenter();
            if (presenter != null) {
                presenter.loadData();
            }
        }
    }

    public void refreshNewHomeTab() {
        Fragment fragment = homeFragment();
        if (fragment instanceof NewHomeScreenFragment) {
            HomeScreenPresenter presenter = (HomeScreenPresenter) ((NewHomeScreenFragment) fragment).presenterHolder.getPresenter();
            if (presenter != null) {
                presenter.loadData();
            }
        }
    }

    /**
     * The location prompt, while it is due: without the permission it asks for it (or the default
     * zip code), with it it tells of trouble finding the location; one at a time.
     */
    void showLocationPrompt() {
        showLocationPrompt(false);
    }

    /** Asked for (the classic home's location item), the prompt shows whether due or not. */
    void showLocationPrompt(boolean asked) {
        MainActivity activity = view;
        if (activity == null || !asked && !shouldShowLocationPrompt()) {
            return;
        }
        boolean permission = !AppUtilsKt.hasLocationPermission(activity);
        if (locationPrompt == null || !((Dialog) locationPrompt.target).isShowing()) {
            locationPrompt = permission
                    ? new ActionDelegate(activity, LocalConfig.LOCATION_DEFAULT_ZIP + ", " + LocalConfig.LOCATION_DEFAULT_PLACE,
                            new MainActivityActions(activity, 2), new MainActivityActions(activity, 3), new MainActivityActions(activity, 4))
                    : new ActionDelegate(activity, null,
                            new MainActivityActions(activity, 5), new MainActivityActions(activity, 6), new MainActivityActions(activity, 7));
            locationPrompt.show();
            trackLocationPrompt(permission, permission ? "pd1" : "ad1");
        }
    }

    /** Home goes on: its location indicator stays while no location is known, and it loads again. */
    public void onHomeResumed() {
        showLocationPrompt();
        Fragment fragment = homeFragment();
        if (fragment instanceof HomeFragment) {
            HomePresenter presenter = (HomePresenter) ((HomeFragment) fragment).presenterHolder.getPresenter();
            if (presenter != null) {
                if (!locationRepository.hasNoLocation()) presenter.hideLocationIndicator();
                presenter.loadData();
            }
        }
    }

    public void onNewHomeResumed() {
        showLocationPrompt();
        Fragment fragment = homeFragment();
        if (fragment instanceof NewHomeScreenFragment) {
            HomeScreenPresenter presenter = (HomeScreenPresenter) ((NewHomeScreenFragment) fragment).presenterHolder.getPresenter();
            if (presenter != null) {
                presenter.refreshMenu();
                presenter.loadData();
            }
        }
    }

    void trackLocationPrompt(boolean permission, String point) {
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", Integer.valueOf(inContentPromptRepository.getTotalSecondsSinceStart()))
                .withParam("Type", permission ? "permission" : "trouble")
                .withParam("Point", point));
    }

    /** Tracks the prompt answer and opens the location/zip selection screen. */
    public void refreshAfterPermission(boolean permission) {
        trackLocationPrompt(permission, permission ? "pd3" : "ad3");
        Navigator.openLocationSetZipDefault(navigator, view, true);
    }

    /** Remembers when the location init was put off (wall-clock time) and tracks it. */
    public void postponeLocationInit(boolean permission) {
        globalPrefsRepository.prefs.putLong("location_init_postponed_at", System.currentTimeMillis());
        trackLocationPrompt(permission, permission ? "pd4" : "ad4");
    }

    /** The classic home's location item, shown while no location is known, offers the location prompt's choices. */
    public void onHomeMenuItemSelected() {
        showLocationPrompt(true);
    }

    /** The new home screen's first menu item opens the favourites overview. */
    public void openAdCollection() {
        openTarget(NavigationTarget.MDL_FAVORITES_ADVERTISERS);
    }

    public void openAdCollection(AdCollection adCollection, String source) {
        navigator.handleAdCollectionClick(view, adCollection, null, source);
    }

    public void onAdCollectionClicked(AdCollection adCollection, String source) {
        openAdCollection(adCollection, source);
    }
}
