/*
 * Builds the app's shared services for tests, each constructed on demand from the single
 * application the module was created with. Most providers pass that application to the
 * constructor; five construct their object with no arguments, and provideApplicationContext
 * returns the application itself. The module holds no cache, so calling a provider twice builds
 * two separate objects, and any sharing must come from whatever calls these methods.
 */
package com.velvalix.app.di;

import app.navigation.Navigator;

import app.shopping.AnalyticsTracker;
import app.shopping.AppPreferences;
import app.shopping.ApiClientHolder;
import app.shopping.ConsentManager;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.FavoritesManager;
import app.shopping.InterstitialMessageRepository;
import app.shopping.LocationRepository;
import app.shopping.MegaDealRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.OnboardingStore;
import app.shopping.PromptScheduler;
import app.shopping.RemoteConfigManager;
import app.shopping.SearchHistory;
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import app.shopping.StoreMapFilterRepository;
import app.shopping.TrackingParams;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.ViewedStatusStore;

import network.ApiClient;
import app.work.MgWorkManager;

import android.content.Context;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.repository.GeoCampaignRepository;
import com.velvalix.app.repository.ReminderListRepository;

public class TestVelvalixAppModule {
    /**
     * Set once in the constructor; every provider that needs a Context receives this same
     * instance, and a null here would be passed along unchecked.
     */
    private final TestVelvalixApp application;

    public TestVelvalixAppModule(TestVelvalixApp application) {
        this.application = application;
    }

    /**
     * Declared to return the ApiClient type but builds the APIClient class, so callers see only
     * what ApiClient exposes.
     */
    public ApiClient provideAPIClient() {
        return new APIClient(application);
    }

    /**
     * The only provider that returns an existing object rather than constructing one.
     */
    public Context provideApplicationContext() {
        return this.application;
    }

    public ViewedStatusStore provideDataViewedStatusRepository() {
        return new ViewedStatusStore(application);
    }

    /**
     * Returns a SignInPresenter, not a repository type, despite the method name.
     */
    public SignInPresenter provideExternalLoginRepository() {
        return new SignInPresenter(application);
    }

    public FavoriteKeywordsRepository provideFavoriteKeywordsRepository() {
        return new FavoriteKeywordsRepository(application);
    }

    /**
     * Returns an ApiClientHolder built with no arguments; the method name and the returned type do
     * not match, so look up callers by type.
     */
    public ApiClientHolder provideFavoriteStoresRepository() {
        return new ApiClientHolder();
    }

    public FavoritesManager provideFavoritesRepository() {
        return new FavoritesManager(application);
    }

    public GeoCampaignRepository provideGeoCampaignRepository() {
        return new GeoCampaignRepository(application);
    }

    public AppPreferences provideGlobalPrefsRepository() {
        return new AppPreferences(application);
    }

    public TutorialRepositoryHolder provideInAppTutorialsRepository() {
        return new TutorialRepositoryHolder(application);
    }

    public PromptScheduler provideInContentPromptRepository() {
        return new PromptScheduler(application);
    }

    public InterstitialMessageRepository provideInterstitialMessageRepository() {
        return new InterstitialMessageRepository(application);
    }

    public LocationRepository provideLocationRepository() {
        return new LocationRepository(application);
    }

    public MegaDealRepository provideMegaDealButtonRepository() {
        return new MegaDealRepository(application);
    }

    public MgWorkManager provideMgWorkManager() {
        return new MgWorkManager(application);
    }

    public Navigator provideNavigationManager() {
        return new Navigator(application);
    }

    public OnboardingStore provideOnBoardingRepository() {
        return new OnboardingStore(application);
    }

    /**
     * No-argument construction; NotificationPromptHelper gets no Context from this module, as do
     * RemoteConfigManager, TrackingParams, ShoppingListManager and ApiClientHolder.
     */
    public NotificationPromptHelper providePushNotificationRepository() {
        return new NotificationPromptHelper();
    }

    public RemoteConfigManager provideRemoteConfigRepository() {
        return new RemoteConfigManager();
    }

    public TrackingParams provideRemoteErrorLoggingRepository() {
        return new TrackingParams();
    }

    public SearchHistory provideSearchHistoryRepository() {
        return new SearchHistory(application);
    }

    /**
     * The reminder list repository; its generated factory names it the shopping list one.
     */
    public ReminderListRepository provideShoppingListRepository() {
        return new ReminderListRepository(application);
    }

    /**
     * Easily confused with provideShoppingListRepository above: that one returns a
     * ReminderListRepository built with the application, while this one returns a
     * ShoppingListManager built with no arguments.
     */
    public ShoppingListManager provideShoppingListsRepository() {
        return new ShoppingListManager();
    }

    public StoreMapFilterRepository provideStoreMapFiltersRepository() {
        return new StoreMapFilterRepository(application);
    }

    public AnalyticsTracker provideTrackingRepository() {
        return new AnalyticsTracker(application);
    }

    public ConsentManager provideUserConsentRepository() {
        return new ConsentManager(application);
    }
}
