/*
 * Supplies app-wide objects for dependency injection. Each provide method builds a fresh instance
 * on every call, most of them from the VelvalixApp given to the constructor, and the factory
 * classes in this package call these methods and reject null results. The module itself caches
 * nothing, so whether an object is shared depends on the callers of these methods.
 * provideBaseAPIClient is the only method that takes an argument, an APIClient supplied from
 * outside the module.
 */
package com.velvalix.app.di;

import app.navigation.Navigator;
import network.ApiClient;
import app.shopping.AnalyticsTracker;
import app.shopping.ApiClientHolder;
import app.shopping.AppPreferences;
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
import app.shopping.SignInPresenter;
import app.shopping.ShoppingListManager;
import app.shopping.StoreMapFilterRepository;
import app.shopping.TrackingParams;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.ViewedStatusStore;
import app.work.MgWorkManager;

import android.content.Context;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ServicesAPIClient;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.repository.GeoCampaignRepository;
import com.velvalix.app.repository.ReminderListRepository;

public class VelvalixAppModule {
    /**
     * The application serves as the Context for every object built here, and it is also returned
     * itself as the application Context.
     */
    private final VelvalixApp application;

    public VelvalixAppModule(VelvalixApp application) {
        this.application = application;
    }

    /**
     * Declared as network.ApiClient but returns a new com.velvalix.app.api.APIClient, so that
     * class must be a subtype of ApiClient; each call makes another client.
     */
    public ApiClient provideAPIClient() {
        return new APIClient(application);
    }

    /**
     * Returns the application itself, never an Activity.
     */
    public Context provideApplicationContext() {
        return application;
    }

    public ViewedStatusStore provideDataViewedStatusRepository() {
        return new ViewedStatusStore(application);
    }

    public FavoriteKeywordsRepository provideFavoriteKeywordsRepository() {
        return new FavoriteKeywordsRepository(application);
    }

    /**
     * Built without the application, like NotificationPromptHelper, RemoteConfigManager,
     * TrackingParams and ShoppingListManager below.
     */
    public ApiClientHolder provideFavoriteStoresRepository() {
        return new ApiClientHolder();
    }

    public FavoritesManager provideFavoritesRepository() {
        return new FavoritesManager(application);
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

    public GeoCampaignRepository provideGeoCampaignRepository() {
        return new GeoCampaignRepository(application);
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

    public NotificationPromptHelper providePushNotificationRepository() {
        return new NotificationPromptHelper();
    }

    /** The older presenters' and repositories' client, over the resource services. */
    public BaseAPIClient provideBaseAPIClient(APIClient apiClient) {
        // Uses the APIClient passed in, not one from provideAPIClient here, so which instance it
        // wraps is up to the caller.
        return new ServicesAPIClient(apiClient);
    }

    public ReminderListRepository provideReminderListRepository() {
        return new ReminderListRepository(application);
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

    public ShoppingListManager provideShoppingListsRepository() {
        return new ShoppingListManager();
    }

    public StoreMapFilterRepository provideStoreMapFiltersRepository() {
        return new StoreMapFilterRepository(application);
    }

    public AnalyticsTracker provideTrackingRepository() {
        return new AnalyticsTracker(application);
    }

    public SignInPresenter provideUserAccountRepository() {
        return new SignInPresenter(application);
    }

    public ConsentManager provideUserConsentRepository() {
        return new ConsentManager(application);
    }
}
