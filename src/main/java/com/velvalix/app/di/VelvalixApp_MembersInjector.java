package com.velvalix.app.di;

import network.ApiClient;

import app.shopping.AnalyticsTracker;
import app.shopping.AppPreferences;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.FavoritesManager;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import app.shopping.PromptScheduler;
import app.shopping.RemoteConfigManager;
import app.shopping.ShoppingListManager;
import app.shopping.TrackingParams;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.ViewedStatusStore;

import app.work.MgWorkManager;

/**
 * Writes fourteen dependencies straight into VelvalixApp's fields. Each field is named directly,
 * so none can be private, and renaming one breaks this class.
 */
public final class VelvalixApp_MembersInjector implements ne.a_2<VelvalixApp> {
    /**
     * One provider per injected field; none is read until injectMembers runs, so building the
     * injector triggers no provider work.
     */
    private final kf.a_2<ApiClient> mAPIClientProvider;
    private final kf.a_2<TrackingParams> mAppRemoteLoggingRepositoryProvider;
    private final kf.a_2<ViewedStatusStore> mDataViewedStatusRepositoryProvider;
    private final kf.a_2<FavoritesManager> mFavoriteAdvertisersRepoProvider;
    private final kf.a_2<FavoriteKeywordsRepository> mFavoriteKeywordsRepoProvider;
    private final kf.a_2<AppPreferences> mGlobalPrefsRepositoryProvider;
    private final kf.a_2<TutorialRepositoryHolder> mInAppTutorialsRepositoryProvider;
    private final kf.a_2<PromptScheduler> mInContentPromptRepositoryProvider;
    private final kf.a_2<LocationRepository> mLocationRepositoryProvider;
    private final kf.a_2<MgWorkManager> mMgWorkManagerProvider;
    private final kf.a_2<OnboardingStore> mOnboardingRepoProvider;
    private final kf.a_2<RemoteConfigManager> mRemoteConfigRepoProvider;
    private final kf.a_2<ShoppingListManager> mShoppingListRepositoryProvider;
    private final kf.a_2<AnalyticsTracker> mTrackingRepositoryProvider;

    /**
     * Parameters are positional: provider2 must supply LocationRepository, provider3
     * AnalyticsTracker, and so on through provider14 for RemoteConfigManager. All fourteen types
     * differ, so swapping two fails to compile unless one type extends another.
     */
    public VelvalixApp_MembersInjector(kf.a_2<ApiClient> provider, kf.a_2<LocationRepository> provider2, kf.a_2<AnalyticsTracker> provider3, kf.a_2<FavoritesManager> provider4, kf.a_2<FavoriteKeywordsRepository> provider5, kf.a_2<ShoppingListManager> provider6, kf.a_2<TrackingParams> provider7, kf.a_2<PromptScheduler> provider8, kf.a_2<AppPreferences> provider9, kf.a_2<ViewedStatusStore> provider10, kf.a_2<TutorialRepositoryHolder> provider11, kf.a_2<OnboardingStore> provider12, kf.a_2<MgWorkManager> provider13, kf.a_2<RemoteConfigManager> provider14) {
        this.mAPIClientProvider = provider;
        this.mLocationRepositoryProvider = provider2;
        this.mTrackingRepositoryProvider = provider3;
        this.mFavoriteAdvertisersRepoProvider = provider4;
        this.mFavoriteKeywordsRepoProvider = provider5;
        this.mShoppingListRepositoryProvider = provider6;
        this.mAppRemoteLoggingRepositoryProvider = provider7;
        this.mInContentPromptRepositoryProvider = provider8;
        this.mGlobalPrefsRepositoryProvider = provider9;
        this.mDataViewedStatusRepositoryProvider = provider10;
        this.mInAppTutorialsRepositoryProvider = provider11;
        this.mOnboardingRepoProvider = provider12;
        this.mMgWorkManagerProvider = provider13;
        this.mRemoteConfigRepoProvider = provider14;
    }

    /**
     * Takes the same argument order as the constructor and adds nothing beyond the call.
     */
    public static ne.a_2<VelvalixApp> create(kf.a_2<ApiClient> provider, kf.a_2<LocationRepository> provider2, kf.a_2<AnalyticsTracker> provider3, kf.a_2<FavoritesManager> provider4, kf.a_2<FavoriteKeywordsRepository> provider5, kf.a_2<ShoppingListManager> provider6, kf.a_2<TrackingParams> provider7, kf.a_2<PromptScheduler> provider8, kf.a_2<AppPreferences> provider9, kf.a_2<ViewedStatusStore> provider10, kf.a_2<TutorialRepositoryHolder> provider11, kf.a_2<OnboardingStore> provider12, kf.a_2<MgWorkManager> provider13, kf.a_2<RemoteConfigManager> provider14) {
        return new VelvalixApp_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Static setters let callers inject a single field without building the injector; they assign
     * the value as given, null included.
     */
    public static void injectMAPIClient(VelvalixApp velvalixApp, ApiClient apiClient) {
        velvalixApp.mAPIClient = apiClient;
    }

    public static void injectMAppRemoteLoggingRepository(VelvalixApp velvalixApp, TrackingParams trackingParams) {
        velvalixApp.mAppRemoteLoggingRepository = trackingParams;
    }

    public static void injectMDataViewedStatusRepository(VelvalixApp velvalixApp, ViewedStatusStore viewedStatusStore) {
        velvalixApp.mDataViewedStatusRepository = viewedStatusStore;
    }

    public static void injectMFavoriteAdvertisersRepo(VelvalixApp velvalixApp, FavoritesManager favoritesManager) {
        velvalixApp.mFavoriteAdvertisersRepo = favoritesManager;
    }

    public static void injectMFavoriteKeywordsRepo(VelvalixApp velvalixApp, FavoriteKeywordsRepository favoriteKeywordsRepository) {
        velvalixApp.mFavoriteKeywordsRepo = favoriteKeywordsRepository;
    }

    public static void injectMGlobalPrefsRepository(VelvalixApp velvalixApp, AppPreferences appPreferences) {
        velvalixApp.mGlobalPrefsRepository = appPreferences;
    }

    public static void injectMInAppTutorialsRepository(VelvalixApp velvalixApp, TutorialRepositoryHolder tutorialRepositoryHolder) {
        velvalixApp.mInAppTutorialsRepository = tutorialRepositoryHolder;
    }

    public static void injectMInContentPromptRepository(VelvalixApp velvalixApp, PromptScheduler promptScheduler) {
        velvalixApp.mInContentPromptRepository = promptScheduler;
    }

    public static void injectMLocationRepository(VelvalixApp velvalixApp, LocationRepository locationRepository) {
        velvalixApp.mLocationRepository = locationRepository;
    }

    public static void injectMMgWorkManager(VelvalixApp velvalixApp, MgWorkManager mgWorkManager) {
        velvalixApp.mMgWorkManager = mgWorkManager;
    }

    public static void injectMOnboardingRepo(VelvalixApp velvalixApp, OnboardingStore onboardingStore) {
        velvalixApp.mOnboardingRepo = onboardingStore;
    }

    public static void injectMRemoteConfigRepo(VelvalixApp velvalixApp, RemoteConfigManager remoteConfigManager) {
        velvalixApp.mRemoteConfigRepo = remoteConfigManager;
    }

    public static void injectMShoppingListRepository(VelvalixApp velvalixApp, ShoppingListManager shoppingListManager) {
        velvalixApp.mShoppingListRepository = shoppingListManager;
    }

    public static void injectMTrackingRepository(VelvalixApp velvalixApp, AnalyticsTracker analyticsTracker) {
        velvalixApp.mTrackingRepository = analyticsTracker;
    }

    /**
     * Calls get() once per provider per injection, so a provider that builds on each call gives
     * this app its own instances. Order follows the constructor parameters, not the alphabetical
     * field list.
     */
    @Override
    public void injectMembers(VelvalixApp velvalixApp) {
        // No step checks for null. If a get() throws, fields set above keep their new values and
        // the ones below stay as they were.
        injectMAPIClient(velvalixApp, this.mAPIClientProvider.get());
        injectMLocationRepository(velvalixApp, this.mLocationRepositoryProvider.get());
        injectMTrackingRepository(velvalixApp, this.mTrackingRepositoryProvider.get());
        injectMFavoriteAdvertisersRepo(velvalixApp, this.mFavoriteAdvertisersRepoProvider.get());
        injectMFavoriteKeywordsRepo(velvalixApp, this.mFavoriteKeywordsRepoProvider.get());
        injectMShoppingListRepository(velvalixApp, this.mShoppingListRepositoryProvider.get());
        injectMAppRemoteLoggingRepository(velvalixApp, this.mAppRemoteLoggingRepositoryProvider.get());
        injectMInContentPromptRepository(velvalixApp, this.mInContentPromptRepositoryProvider.get());
        injectMGlobalPrefsRepository(velvalixApp, this.mGlobalPrefsRepositoryProvider.get());
        injectMDataViewedStatusRepository(velvalixApp, this.mDataViewedStatusRepositoryProvider.get());
        injectMInAppTutorialsRepository(velvalixApp, this.mInAppTutorialsRepositoryProvider.get());
        injectMOnboardingRepo(velvalixApp, this.mOnboardingRepoProvider.get());
        injectMMgWorkManager(velvalixApp, this.mMgWorkManagerProvider.get());
        injectMRemoteConfigRepo(velvalixApp, this.mRemoteConfigRepoProvider.get());
    }
}
