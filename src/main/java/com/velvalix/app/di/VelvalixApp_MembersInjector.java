/*
 * Fills VelvalixApp's dependency fields from fourteen javax.inject.Provider instances. The
 * constructor, or create, receives the providers in one fixed order and stores each in its own
 * field; injectMembers later calls get() on every provider in that same order and passes each
 * result to a static inject method that assigns exactly one VelvalixApp field. Those static
 * methods need no provider at all, so code that already holds a dependency can set a single field
 * directly. The injector keeps only providers, never the dependencies, so each injectMembers call
 * requests the values again.
 */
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
     * The fields are declared in alphabetical order while the constructor takes them in a
     * different order; only the assignments in the constructor pair each parameter with its field.
     */
    private final javax.inject.Provider<ApiClient> mAPIClientProvider;
    /**
     * Holds a Provider<TrackingParams> whose result goes to
     * VelvalixApp.mAppRemoteLoggingRepository; field name and type do not match, so trace it by
     * type.
     */
    private final javax.inject.Provider<TrackingParams> mAppRemoteLoggingRepositoryProvider;
    private final javax.inject.Provider<ViewedStatusStore> mDataViewedStatusRepositoryProvider;
    /**
     * Its FavoritesManager is stored in mFavoriteAdvertisersRepo, another place where the name and
     * the type differ.
     */
    private final javax.inject.Provider<FavoritesManager> mFavoriteAdvertisersRepoProvider;
    private final javax.inject.Provider<FavoriteKeywordsRepository> mFavoriteKeywordsRepoProvider;
    private final javax.inject.Provider<AppPreferences> mGlobalPrefsRepositoryProvider;
    private final javax.inject.Provider<TutorialRepositoryHolder> mInAppTutorialsRepositoryProvider;
    private final javax.inject.Provider<PromptScheduler> mInContentPromptRepositoryProvider;
    private final javax.inject.Provider<LocationRepository> mLocationRepositoryProvider;
    private final javax.inject.Provider<MgWorkManager> mMgWorkManagerProvider;
    private final javax.inject.Provider<OnboardingStore> mOnboardingRepoProvider;
    private final javax.inject.Provider<RemoteConfigManager> mRemoteConfigRepoProvider;
    private final javax.inject.Provider<ShoppingListManager> mShoppingListRepositoryProvider;
    private final javax.inject.Provider<AnalyticsTracker> mTrackingRepositoryProvider;

    /**
     * All fourteen parameters have different Provider type arguments, so passing two in swapped
     * order fails to compile instead of routing a dependency to the wrong field; for instance
     * provider3 must be a Provider<AnalyticsTracker> and lands in mTrackingRepositoryProvider.
     * Nothing is null-checked here: a null provider is stored and fails only when injectMembers
     * calls get() on it.
     */
    public VelvalixApp_MembersInjector(javax.inject.Provider<ApiClient> provider, javax.inject.Provider<LocationRepository> provider2, javax.inject.Provider<AnalyticsTracker> provider3, javax.inject.Provider<FavoritesManager> provider4, javax.inject.Provider<FavoriteKeywordsRepository> provider5, javax.inject.Provider<ShoppingListManager> provider6, javax.inject.Provider<TrackingParams> provider7, javax.inject.Provider<PromptScheduler> provider8, javax.inject.Provider<AppPreferences> provider9, javax.inject.Provider<ViewedStatusStore> provider10, javax.inject.Provider<TutorialRepositoryHolder> provider11, javax.inject.Provider<OnboardingStore> provider12, javax.inject.Provider<MgWorkManager> provider13, javax.inject.Provider<RemoteConfigManager> provider14) {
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
     * Same parameters in the same order as the constructor; the result is typed as
     * ne.a_2<VelvalixApp> rather than as this class.
     */
    public static ne.a_2<VelvalixApp> create(javax.inject.Provider<ApiClient> provider, javax.inject.Provider<LocationRepository> provider2, javax.inject.Provider<AnalyticsTracker> provider3, javax.inject.Provider<FavoritesManager> provider4, javax.inject.Provider<FavoriteKeywordsRepository> provider5, javax.inject.Provider<ShoppingListManager> provider6, javax.inject.Provider<TrackingParams> provider7, javax.inject.Provider<PromptScheduler> provider8, javax.inject.Provider<AppPreferences> provider9, javax.inject.Provider<ViewedStatusStore> provider10, javax.inject.Provider<TutorialRepositoryHolder> provider11, javax.inject.Provider<OnboardingStore> provider12, javax.inject.Provider<MgWorkManager> provider13, javax.inject.Provider<RemoteConfigManager> provider14) {
        return new VelvalixApp_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Each static inject method performs one plain assignment: no null check, no copy of the
     * argument, and any earlier value in the field is replaced. Passing null simply stores null,
     * and a null velvalixApp throws NullPointerException.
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

    /**
     * Sets mShoppingListRepository from a ShoppingListManager; the field's name and the type
     * differ here too.
     */
    public static void injectMShoppingListRepository(VelvalixApp velvalixApp, ShoppingListManager shoppingListManager) {
        velvalixApp.mShoppingListRepository = shoppingListManager;
    }

    public static void injectMTrackingRepository(VelvalixApp velvalixApp, AnalyticsTracker analyticsTracker) {
        velvalixApp.mTrackingRepository = analyticsTracker;
    }

    /**
     * Requests each dependency exactly once per call, in constructor order, from ApiClient first
     * to RemoteConfigManager last. Nothing is rolled back: if, say, the seventh provider
     * (TrackingParams) throws, the first six fields are already assigned and the last eight keep
     * their previous values. Calling this twice asks every provider again and overwrites all
     * fourteen fields with the new results.
     */
    @Override
    public void injectMembers(VelvalixApp velvalixApp) {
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
        // Reached only after the thirteen earlier get() calls have all returned without throwing,
        // so mRemoteConfigRepo is the last field to change.
        injectMRemoteConfigRepo(velvalixApp, this.mRemoteConfigRepoProvider.get());
    }
}
