/*
 * Builds the object graph for a test setup of the app from one TestVelvalixAppModule and uses it
 * to fill fields on objects that callers hand in. A Builder takes the module and creates
 * TestVelvalixAppComponentImpl, whose constructor wraps the factory for each binding in a Dagger
 * DoubleCheck provider and creates no object yet. Callers pass targets to overloaded inject
 * methods, most of which forward to a private helper that assigns provider results to the target's
 * fields in a fixed order. Because every provider is a DoubleCheck, the first get() for a binding
 * creates and caches it, and every later get() on the same component returns that object. All
 * targets filled by one component therefore share one instance per binding, and the order in which
 * targets are injected decides which bindings are created first.
 */
package com.velvalix.app.di;

import app.navigation.Navigator;

import com.velvalix.app.api.interceptors.RemoteErrorLoggingInterceptor;

import helper.UserTermsAndConditionsVerifierHelper;

import app.presenter2.AddAdvertiserPresenter;
import app.presenter2.AddFavoritePagePresenter;
import app.presenter2.AdvertiserFavoritesPresenter;
import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.AdvertisersSelectionPresenter;
import app.presenter2.AllLeafletsPresenter;
import app.presenter2.AllThemeWorldsPresenter;
import app.presenter2.BcspReceiptImagePresenter;
import app.presenter2.BcspReceiptListPresenter;
import app.presenter2.BcspReceiptPresenter;
import app.presenter2.BcspScanBarcodesPresenter;
import app.presenter2.BcspScannerPresenter;
import app.presenter2.CameraOnboardingPresenter;
import app.presenter2.FavoriteCampaignsPresenter;
import app.presenter2.CampaignListPresenter;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.CashbackFeedPresenter;
import app.presenter2.CashbackLoyaltyListHandler;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.presenter2.CashbackReceiptPresenter;
import app.presenter.ContentPresenter;
import app.presenter2.ContentStatePresenter;
import app.presenter2.ContentStatePresenter2;
import app.presenter2.DataLoadPresenter;
import app.presenter2.DataLoadingPresenter;
import app.presenter2.DebugLogListPresenter;
import app.presenter2.DebugLogPresenter;
import app.presenter2.DebugMenuBase;
import app.presenter2.DebugMenuPresenter;
import app.presenter2.DebugPresenter;
import app.presenter2.FavoriteKeywordsPresenter;
import app.presenter2.FavoriteSearchPresenter;
import app.presenter2.FavoritesOnboardingPresenter;
import app.presenter2.FavoritesOverviewPresenter;
import app.presenter2.FavoritesPresenter;
import app.presenter2.FavoritesSelectionPresenter;
import app.presenter2.FeatureFlagsPresenter;
import app.presenter2.FeedbackPresenter;
import app.presenter2.FeedbackSelectionPresenter;
import app.presenter2.FileUploadArgs;
import app.presenter2.FilterPresenter;
import app.presenter2.FlightSelectionPresenter;
import app.presenter2.HomeCampaignsPresenter;
import app.presenter2.HomePresenter;
import app.presenter2.HomeScreenPresenter;
import app.presenter2.InContentPromptPresenter;
import app.presenter2.InStoreCashbackPresenter;
import app.presenter2.InterstitialMessagePresenter;
import app.presenter2.InviteFriendsPresenter;
import app.presenter2.LaunchPresenter;
import app.presenter2.LegalContentPresenter;
import app.presenter2.LegalInfoPresenter;
import app.presenter2.LeafletDetailPresenter;
import app.presenter2.LeafletHomePresenter;
import app.presenter2.LeafletListPresenter;
import app.presenter2.LeafletPageFlipPresenter;
import presenter.LeafletPageFragmentPresenter;
import app.presenter2.LeafletPagePresenter;
import app.presenter2.LeafletSelectionPresenter;
import app.presenter2.LeafletThumbnailsPresenter;
import app.presenter2.LeafletTrackingPresenter;
import app.presenter2.LeafletsPresenter;
import app.presenter2.ListPresenter;
import app.presenter2.LocationPresenter;
import app.presenter2.LocationSetPresenter;
import app.presenter2.LocationSetZipPresenter;
import app.presenter2.MaintenanceModePresenter;
import app.presenter2.NewsletterPresenter;
import app.presenter2.NotificationSettingsPresenter;
import app.presenter2.OfferDetailPresenter;
import app.presenter2.OfferDetailsFragment;
import app.presenter2.OfferDetailsPresenter;
import app.presenter2.OfferListPresenter;
import app.presenter2.OffersByAdvertiserPresenter;
import app.presenter2.OffersPresenter;
import app.presenter2.OnboardingConsentHandler;
import app.presenter2.OnboardingIntroPresenter;
import app.presenter2.OnboardingSuccessPresenter;
import app.presenter2.OnboardingTimer;
import app.presenter2.PayoutPresenter;
import app.presenter2.PersonalizationPresenter;
import app.presenter2.PreferencesPageTracker;
import app.presenter2.ProductPhotosPresenter;
import app.presenter2.ProfilePresenter;
import app.presenter2.PromoBaseScreen;
import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.ReceiptCropLoader;
import app.presenter2.RetailerFeedPresenter;
import app.presenter2.RetailerFeedPresenter2;
import app.presenter2.RetailerPresenter;
import app.presenter2.SearchPresenter;
import app.presenter2.SearchPresenter2;
import app.presenter2.SearchResultsPresenter;
import app.presenter2.SearchResultsPresenter2;
import app.presenter2.SettingsAlertsPresenter;
import app.presenter2.SevenPassVerifyPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.ShoppingListItemModalPresenter;
import app.presenter2.ShoppingListItemPresenter;
import app.presenter2.ShoppingListPresenter;
import app.presenter2.SingleStoreMapPresenter;
import app.presenter2.StateContentPresenter;
import app.presenter2.StateContentPresenter2;
import app.presenter2.StoreDetailPresenter;
import app.presenter2.StoreDetailsPresenter;
import app.presenter2.StoreDetailsPresenter2;
import app.presenter2.StoreLocationPresenter;
import app.presenter2.StoreMapOverviewPresenter;
import app.presenter2.StoresListPresenter;
import app.presenter2.UserAccountPresenter;
import app.presenter2.UserDataPresenter;
import app.presenter2.UserHistoryPresenter;
import app.presenter2.UserSignInIntroPresenter;
import app.presenter2.UserSignInPresenter;
import app.presenter2.ViewStatePresenter;
import app.presenter2.WebViewPresenter;
import app.presenter2.WelcomeViewTracker;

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
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import app.shopping.StoreMapFilterRepository;
import app.shopping.TrackingParams;
import app.shopping.AnalyticsTracker;
import app.shopping.TrackingRepository;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.ViewedStatusStore;

import app.ui.ConfirmDialog;
import app.ui.LeafletScannerListPresenter;

import network.ApiClient;

import app.work.MgWorkManager;

import android.content.Context;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.schedule.job.ShoppingListCheckAndNotifyWorker;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Creates TestVelvalixAppComponent instances. With the constructor private, builder() is the only
 * way in.
 */
public final class DaggerTestVelvalixAppComponent {
  /**
   * Nothing creates the outer class. It only carries builder() and the two nested types.
   */
  private DaggerTestVelvalixAppComponent() {}

  /**
   * Each call returns a new Builder with no module set. Calling build() on it directly therefore
   * throws, so callers must chain testVelvalixAppModule(...) first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module. The setter may be called more than once, and the last
   * non-null value wins. build() may also be called more than once, and each call makes a separate
   * component.
   */
  public static final class Builder {
    /**
     * Stays null until the setter runs. build() checks this field to decide whether it can
     * proceed.
     */
    private TestVelvalixAppModule testVelvalixAppModule;

    private Builder() {}

    public TestVelvalixAppComponent build() {
      // The module has no default. Building without calling testVelvalixAppModule first fails
      // here with IllegalStateException rather than later at the first injection.
      if (testVelvalixAppModule == null) {
        throw new IllegalStateException(
            TestVelvalixAppModule.class.getCanonicalName() + " must be set");
      }
      // Each build wraps new factories in new DoubleCheck providers. Two components built from the
      // same module keep separate caches, so each component asks its own factories on its first
      // get() for a binding.
      return new TestVelvalixAppComponentImpl(testVelvalixAppModule);
    }

    public Builder testVelvalixAppModule(TestVelvalixAppModule testVelvalixAppModule) {
      // checkNotNull throws NullPointerException right here when given null. The null test in
      // build() therefore only catches the case where this setter was never called, never a null
      // passed in.
      this.testVelvalixAppModule = Preconditions.checkNotNull(testVelvalixAppModule);
      return this;
    }
  }

  /**
   * The one implementation of TestVelvalixAppComponent. Each inject method writes into the object
   * the caller passes and keeps no reference to it. A later provider get() for the same type can
   * still return a different, module-made instance.
   */
  public static final class TestVelvalixAppComponentImpl implements TestVelvalixAppComponent {
    private final TestVelvalixAppComponentImpl testVelvalixAppComponentImpl = this;

    /**
     * Caches the network.ApiClient. It is not the com.velvalix.app.api.APIClient that the last
     * inject overload fills. Many helpers read it first, so injecting almost any presenter on a
     * fresh component creates it.
     */
    private Provider<ApiClient> provideAPIClientProvider;

    /**
     * Caches the LocationRepository. The same object goes to VelvalixApp, OnboardingStore and the
     * store, search, location and profile screens.
     */
    private Provider<LocationRepository> provideLocationRepositoryProvider;

    /**
     * The name says tracking repository, but the type it supplies is AnalyticsTracker. Fields
     * called trackingRepository, mTrackingRepository, trackingRepo, suggestionsRepo,
     * accountRepository and profileTrackingRepository all receive this one cached object.
     */
    private Provider<AnalyticsTracker> provideTrackingRepositoryProvider;

    /**
     * The type supplied is FavoritesManager. Fields named after favorite advertisers, such as
     * favoriteAdvertiserRepository, mFavoriteAdvRepo and favoriteAdvRepository, all get this
     * object.
     */
    private Provider<FavoritesManager> provideFavoritesRepositoryProvider;

    /**
     * Caches the FavoriteKeywordsRepository. It is shared by VelvalixApp, OnboardingStore,
     * LaunchPresenter and the keyword, search and onboarding screens.
     */
    private Provider<FavoriteKeywordsRepository> provideFavoriteKeywordsRepositoryProvider;

    /**
     * Caches the ShoppingListManager. Fields named shoppingListRepository, settingsRepository,
     * mFeatureRepository, shoppingListManager and mShoppingListRepository all receive it.
     */
    private Provider<ShoppingListManager> provideShoppingListsRepositoryProvider;

    /**
     * The name refers to remote error logging, but the type supplied is TrackingParams. It goes to
     * VelvalixApp, TrackingRepository's mRemoteErrorLogging, HomePresenter's adRepository and the
     * logging interceptor.
     */
    private Provider<TrackingParams> provideRemoteErrorLoggingRepositoryProvider;

    /**
     * The type supplied is PromptScheduler. It shows up under field names such as
     * inContentPromptRepository, promptScheduler, promptRepository and newsletterRepository.
     */
    private Provider<PromptScheduler> provideInContentPromptRepositoryProvider;

    /**
     * The type supplied is AppPreferences. Fields named globalPrefs, globalPrefsRepository,
     * prefsRepository, appPreferences, cachePrefs, mGlobalPrefs and useCase all hold this single
     * cached object.
     */
    private Provider<AppPreferences> provideGlobalPrefsRepositoryProvider;

    /**
     * The type supplied is ViewedStatusStore. Fields named settings, leafletRepository,
     * offersRepository and favoriteAdvertiserAdapter receive it, along with the ones named after
     * viewed status.
     */
    private Provider<ViewedStatusStore> provideDataViewedStatusRepositoryProvider;

    /**
     * The type supplied is TutorialRepositoryHolder. It reaches VelvalixApp, LeafletPagePresenter,
     * CashbackDetailsPresenter and HomePresenter, where HomePresenter stores it as
     * userProfileRepository.
     */
    private Provider<TutorialRepositoryHolder> provideInAppTutorialsRepositoryProvider;

    /**
     * Caches the OnboardingStore. Every onboarding presenter helper reads it, as do
     * LaunchPresenter, DebugPresenter and the two location-set presenters.
     */
    private Provider<OnboardingStore> provideOnBoardingRepositoryProvider;

    /**
     * Caches the MgWorkManager. It is handed to VelvalixApp, ShoppingListManager,
     * SettingsAlertsPresenter and ShoppingListCheckAndNotifyWorker, so all of them schedule
     * through one object.
     */
    private Provider<MgWorkManager> provideMgWorkManagerProvider;

    /**
     * Caches the RemoteConfigManager. ProfilePresenter stores it as profileRepository and
     * CashbackReceiptPreviewPresenter as remoteConfigManager.
     */
    private Provider<RemoteConfigManager> provideRemoteConfigRepositoryProvider;

    /**
     * The type supplied is ConsentManager. It reaches TrackingRepository, LaunchPresenter,
     * HomePresenter, DebugPresenter, the legal presenters and the onboarding intro and consent
     * presenters.
     */
    private Provider<ConsentManager> provideUserConsentRepositoryProvider;

    /**
     * The type supplied is Navigator. Nearly every presenter helper reads it second, right after
     * the ApiClient, as navigator. A few targets also store it as navigationManager.
     */
    private Provider<Navigator> provideNavigationManagerProvider;

    /**
     * The type supplied is NotificationPromptHelper. It is the provider read under the most
     * different field names, including tracker, campaignRepository, offerRepository,
     * searchRepository, feedRepository, flightRepository and analyticsRepository.
     */
    private Provider<NotificationPromptHelper> providePushNotificationRepositoryProvider;

    /**
     * The name says external login, but the type supplied is SignInPresenter from app.shopping. It
     * is stored as userAccountRepository in most targets, and as settingsRepo, receiptRepository
     * and locationRepository in a few.
     */
    private Provider<SignInPresenter> provideExternalLoginRepositoryProvider;

    /**
     * Caches the SearchHistory. It is read only by the helpers for SearchPresenter2 and
     * SearchPresenter.
     */
    private Provider<SearchHistory> provideSearchHistoryRepositoryProvider;

    /**
     * Caches the InterstitialMessageRepository. It is read only by the helpers for DebugPresenter
     * and LaunchPresenter.
     */
    private Provider<InterstitialMessageRepository> provideInterstitialMessageRepositoryProvider;

    /**
     * Caches the MegaDealRepository. It is read only by the helpers for DebugPresenter,
     * HomePresenter and HomeScreenPresenter.
     */
    private Provider<MegaDealRepository> provideMegaDealButtonRepositoryProvider;

    /**
     * Caches the StoreMapFilterRepository. It is read only by the StoreMapOverviewPresenter and
     * FavoritesSelectionPresenter helpers.
     */
    private Provider<StoreMapFilterRepository> provideStoreMapFiltersRepositoryProvider;

    /**
     * The name refers to favorite stores, but the type supplied is ApiClientHolder. Its only
     * reader is LeafletSelectionPresenter, which stores it as flightRepository.
     */
    private Provider<ApiClientHolder> provideFavoriteStoresRepositoryProvider;

    /**
     * Caches the Android Context. Its only reader is context().
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Only Builder.build calls this. initialize finishes before the object is returned, so every
     * provider field is set before any inject or context call can happen.
     */
    private TestVelvalixAppComponentImpl(TestVelvalixAppModule module) {
      initialize(module);
    }

    /**
     * Each factory is built from the module alone, and no provider here depends on another. The
     * order of these assignments therefore has no effect, and no binding is created until its
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TestVelvalixAppModule module) {
      // DoubleCheck makes the ApiClient a per-component singleton. The first get() asks the
      // factory and stores the result, and later calls, even from other threads, return that
      // stored object.
      this.provideAPIClientProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideAPIClientFactory.create(module));
      this.provideLocationRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideLocationRepositoryFactory.create(module));
      this.provideTrackingRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideTrackingRepositoryFactory.create(module));
      this.provideFavoritesRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideFavoritesRepositoryFactory.create(module));
      this.provideFavoriteKeywordsRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory.create(module));
      this.provideShoppingListsRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideShoppingListsRepositoryFactory.create(module));
      this.provideRemoteErrorLoggingRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory.create(module));
      this.provideInContentPromptRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideInContentPromptRepositoryFactory.create(module));
      this.provideGlobalPrefsRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideGlobalPrefsRepositoryFactory.create(module));
      this.provideDataViewedStatusRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideDataViewedStatusRepositoryFactory.create(module));
      this.provideInAppTutorialsRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideInAppTutorialsRepositoryFactory.create(module));
      this.provideOnBoardingRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideOnBoardingRepositoryFactory.create(module));
      this.provideMgWorkManagerProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideMgWorkManagerFactory.create(module));
      this.provideRemoteConfigRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideRemoteConfigRepositoryFactory.create(module));
      this.provideUserConsentRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideUserConsentRepositoryFactory.create(module));
      this.provideNavigationManagerProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideNavigationManagerFactory.create(module));
      this.providePushNotificationRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvidePushNotificationRepositoryFactory.create(module));
      this.provideExternalLoginRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideExternalLoginRepositoryFactory.create(module));
      this.provideSearchHistoryRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideSearchHistoryRepositoryFactory.create(module));
      this.provideInterstitialMessageRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideInterstitialMessageRepositoryFactory.create(module));
      this.provideMegaDealButtonRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideMegaDealButtonRepositoryFactory.create(module));
      this.provideStoreMapFiltersRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory.create(module));
      this.provideFavoriteStoresRepositoryProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideFavoriteStoresRepositoryFactory.create(module));
      // The Context is cached like every other binding, so context() returns the same object for
      // the life of this component.
      this.provideApplicationContextProvider =
          DoubleCheck.provider(TestVelvalixAppModule_ProvideApplicationContextFactory.create(module));
    }

    /**
     * Delegates to injectVelvalixApp and ignores its return value, because fields are set in
     * place on the passed object. Every inject method below follows this pattern.
     */
    @Override
    public void inject(VelvalixApp velvalixApp) {
      injectVelvalixApp(velvalixApp);
    }

    /**
     * Java picks the inject overload from the argument's declared type at the call site, not from
     * its runtime class. Callers must therefore pass a reference of the type whose fields they
     * want filled.
     */
    @Override
    public void inject(LocationRepository locationRepository) {
      injectLocationRepository(locationRepository);
    }

    /**
     * An AnalyticsTracker is routed to injectTrackingRepository, the helper named after the
     * provider that caches AnalyticsTracker objects.
     */
    @Override
    public void inject(AnalyticsTracker trackingRepository) {
      injectTrackingRepository(trackingRepository);
    }

    /**
     * A FavoritesManager goes to injectFavoriteAdvertisersRepository. The same type is what
     * provideFavoritesRepositoryProvider supplies to others.
     */
    @Override
    public void inject(FavoritesManager favoriteAdvertisersRepository) {
      injectFavoriteAdvertisersRepository(favoriteAdvertisersRepository);
    }

    /**
     * This SignInPresenter is the app.shopping type cached by
     * provideExternalLoginRepositoryProvider. It is a different type from
     * app.presenter2.UserSignInPresenter, which has its own overload further down.
     */
    @Override
    public void inject(SignInPresenter userAccountRepository) {
      injectUserAccountRepository(userAccountRepository);
    }

    @Override
    public void inject(FavoriteKeywordsRepository favoriteKeywordsRepository) {
      injectFavoriteKeywordsRepository(favoriteKeywordsRepository);
    }

    /**
     * A PromptScheduler is forwarded to injectInContentPromptRepository. That helper leaves the
     * target with one assigned field.
     */
    @Override
    public void inject(PromptScheduler promptScheduler) {
      injectInContentPromptRepository(promptScheduler);
    }

    @Override
    public void inject(InterstitialMessageRepository messageRepository) {
      injectInterstitialMessageRepository(messageRepository);
    }

    @Override
    public void inject(ConsentManager consentRepository) {
    }

    @Override
    public void inject(StoreMapFilterRepository storeMapFilterRepository) {
    }

    @Override
    public void inject(MegaDealRepository megaDealRepository) {
      injectMegaDealRepository(megaDealRepository);
    }

    @Override
    public void inject(OnboardingStore onboardingRepository) {
      injectOnboardingRepository(onboardingRepository);
    }

    @Override
    public void inject(RemoteConfigManager remoteConfigRepository) {
      injectRemoteConfigRepository(remoteConfigRepository);
    }

    @Override
    public void inject(ShoppingListManager shoppingListRepository) {
      injectShoppingListRepository(shoppingListRepository);
    }

    @Override
    public void inject(NotificationPromptHelper pushNotificationRepository) {
      injectPushNotificationRepository(pushNotificationRepository);
    }

    /**
     * An ApiClientHolder goes to injectFavoriteStoresRepository, which sets only its mAPIClient.
     */
    @Override
    public void inject(ApiClientHolder repository) {
      injectFavoriteStoresRepository(repository);
    }

    /**
     * LeafletPageFragmentPresenter comes from the package named presenter, not app.presenter2. It
     * is filled by injectLeafletPageImagePresenter.
     */
    @Override
    public void inject(LeafletPageFragmentPresenter leafletPageFragment) {
      injectLeafletPageImagePresenter(leafletPageFragment);
    }

    @Override
    public void inject(LeafletDetailPresenter leafletPageSuggestionPresenter) {
      injectLeafletPageSuggestionPresenter(leafletPageSuggestionPresenter);
    }

    @Override
    public void inject(LeafletPagePresenter leafletPageViewPresenter) {
      injectLeafletPageViewPresenter(leafletPageViewPresenter);
    }

    @Override
    public void inject(LeafletThumbnailsPresenter leafletPageGridPresenter) {
      injectLeafletPageGridPresenter(leafletPageGridPresenter);
    }

    /**
     * The helper names cross over here. OfferDetailsFragment goes to injectOfferDetailsPresenter,
     * while OfferDetailsPresenter below goes to injectOfferDetailsPageViewPresenter.
     */
    @Override
    public void inject(OfferDetailsFragment offerDetailsFragment) {
      injectOfferDetailsPresenter(offerDetailsFragment);
    }

    @Override
    public void inject(OfferDetailsPresenter offerDetailsPageViewPresenter) {
      injectOfferDetailsPageViewPresenter(offerDetailsPageViewPresenter);
    }

    @Override
    public void inject(OfferDetailPresenter offerDetailsImageViewPresenter) {
      injectOfferDetailsImageViewPresenter(offerDetailsImageViewPresenter);
    }

    @Override
    public void inject(ShoppingListPresenter shoppingListPresenter) {
      injectShoppingListPresenter(shoppingListPresenter);
    }

    @Override
    public void inject(FavoritesOverviewPresenter favoritesOverviewPresenter) {
      injectFavoritesOverviewPresenter(favoritesOverviewPresenter);
    }

    @Override
    public void inject(FavoritesPresenter favoriteAdvertisersPresenter) {
      injectFavoriteAdvertisersPresenter(favoriteAdvertisersPresenter);
    }

    @Override
    public void inject(FavoriteKeywordsPresenter favoriteKeywordsPresenter) {
      injectFavoriteKeywordsPresenter(favoriteKeywordsPresenter);
    }

    @Override
    public void inject(DebugMenuPresenter debugMainPresenter) {
      injectDebugMainPresenter(debugMainPresenter);
    }

    @Override
    public void inject(SettingsAlertsPresenter settingsAlertsPresenter) {
      injectSettingsAlertsPresenter(settingsAlertsPresenter);
    }

    /**
     * StoreDetailsPresenter2, StoreDetailsPresenter and StoreDetailPresenter are three types with
     * three helpers. The first two get four fields and the last gets three.
     */
    @Override
    public void inject(StoreDetailsPresenter2 storeDetailsPresenter) {
      injectStoreDetailsPresenter(storeDetailsPresenter);
    }

    @Override
    public void inject(SingleStoreMapPresenter storeMapPresenter) {
      injectStoreMapPresenter(storeMapPresenter);
    }

    @Override
    public void inject(StoresListPresenter storesListPresenter) {
      injectStoresListPresenter(storesListPresenter);
    }

    @Override
    public void inject(AllLeafletsPresenter leafletListByIndustryPresenter) {
      injectLeafletListByIndustryPresenter(leafletListByIndustryPresenter);
    }

    /**
     * SearchPresenter2 is filled by injectSearchPresenter. The type named SearchPresenter goes to
     * injectSearchFromShoppingListPresenter instead.
     */
    @Override
    public void inject(SearchPresenter2 searchPresenter) {
      injectSearchPresenter(searchPresenter);
    }

    @Override
    public void inject(LeafletListPresenter leafletSushiPresenter) {
      injectLeafletSushiPresenter(leafletSushiPresenter);
    }

    @Override
    public void inject(LeafletsPresenter leafletStackedSushiPresenter) {
      injectLeafletStackedSushiPresenter(leafletStackedSushiPresenter);
    }

    @Override
    public void inject(OffersByAdvertiserPresenter offerListByAdvertiserPresenter) {
      injectOfferListByAdvertiserPresenter(offerListByAdvertiserPresenter);
    }

    @Override
    public void inject(OfferListPresenter offerListPlainPresenter) {
      injectOfferListPlainPresenter(offerListPlainPresenter);
    }

    @Override
    public void inject(WebViewPresenter webViewGenPresenter) {
      injectWebViewGenPresenter(webViewGenPresenter);
    }

    @Override
    public void inject(AllThemeWorldsPresenter worldsOfListPresenter) {
      injectWorldsOfListPresenter(worldsOfListPresenter);
    }

    @Override
    public void inject(LocationSetPresenter locationSetMapPresenter) {
      injectLocationSetMapPresenter(locationSetMapPresenter);
    }

    @Override
    public void inject(LocationSetZipPresenter locationSetZipPresenter) {
      injectLocationSetZipPresenter(locationSetZipPresenter);
    }

    @Override
    public void inject(InContentPromptPresenter satisfactionPromptPresenter) {
      injectSatisfactionPromptPresenter(satisfactionPromptPresenter);
    }

    @Override
    public void inject(LegalContentPresenter inAppLegalContentPresenter) {
      injectInAppLegalContentPresenter(inAppLegalContentPresenter);
    }

    @Override
    public void inject(DebugPresenter debugPresenter) {
      injectDebugPresenter(debugPresenter);
    }

    @Override
    public void inject(DebugLogListPresenter debugLogListPresenter) {
      injectDebugLogListPresenter(debugLogListPresenter);
    }

    @Override
    public void inject(DebugLogPresenter debugLogViewPresenter) {
      injectDebugLogViewPresenter(debugLogViewPresenter);
    }

    @Override
    public void inject(AddFavoritePagePresenter favoriteAddPresenter) {
      injectFavoriteAddPresenter(favoriteAddPresenter);
    }

    @Override
    public void inject(AddAdvertiserPresenter addAdvertiserPresenter) {
      injectAddAdvertiserPresenter(addAdvertiserPresenter);
    }

    @Override
    public void inject(FavoriteCampaignsPresenter campaignListByIndustryPresenter) {
      injectCampaignListByIndustryPresenter(campaignListByIndustryPresenter);
    }

    @Override
    public void inject(UserSignInPresenter userSignInPresenter) {
      injectUserSignInPresenter(userSignInPresenter);
    }

    @Override
    public void inject(UserSignInIntroPresenter userSignInIntroPresenter) {
      injectUserSignInIntroPresenter(userSignInIntroPresenter);
    }

    @Override
    public void inject(SevenPassVerifyPresenter userSevenPassEmailVerifyPresenter) {
      injectUserSevenPassEmailVerifyPresenter(userSevenPassEmailVerifyPresenter);
    }

    @Override
    public void inject(CashbackFeedPresenter cashbackListPresenter) {
      injectCashbackListPresenter(cashbackListPresenter);
    }

    @Override
    public void inject(CashbackDetailsPresenter cashbackDetailsPresenter) {
      injectCashbackDetailsPresenter(cashbackDetailsPresenter);
    }

    @Override
    public void inject(CameraOnboardingPresenter cashbackReceiptHelpPresenter) {
      injectCashbackReceiptHelpPresenter(cashbackReceiptHelpPresenter);
    }

    @Override
    public void inject(UserHistoryPresenter userHistoryPresenter) {
      injectUserHistoryPresenter(userHistoryPresenter);
    }

    @Override
    public void inject(PayoutPresenter userPayoutPresenter) {
      injectUserPayoutPresenter(userPayoutPresenter);
    }

    @Override
    public void inject(UserDataPresenter userDataEditPresenter) {
      injectUserDataEditPresenter(userDataEditPresenter);
    }

    @Override
    public void inject(UserAccountPresenter userDataOverviewPresenter) {
      injectUserDataOverviewPresenter(userDataOverviewPresenter);
    }

    @Override
    public void inject(PromoCodeRedeemPresenter promoCodeRedeemPresenter) {
      injectPromoCodeRedeemPresenter(promoCodeRedeemPresenter);
    }

    @Override
    public void inject(InviteFriendsPresenter inviteFriendsPresenter) {
      injectInviteFriendsPresenter(inviteFriendsPresenter);
    }

    @Override
    public void inject(RetailerPresenter inviteFriendsPromptPresenter) {
      injectInviteFriendsPromptPresenter(inviteFriendsPromptPresenter);
    }

    @Override
    public void inject(StoreMapOverviewPresenter storesOverviewPresenter) {
      injectStoresOverviewPresenter(storesOverviewPresenter);
    }

    @Override
    public void inject(FilterPresenter filterPresenter) {
      injectFilterPresenter(filterPresenter);
    }

    @Override
    public void inject(StoreLocationPresenter shoppingCenterStoresPresenter) {
      injectShoppingCenterStoresPresenter(shoppingCenterStoresPresenter);
    }

    @Override
    public void inject(FeatureFlagsPresenter featureFlagsSettingsPresenter) {
      injectFeatureFlagsSettingsPresenter(featureFlagsSettingsPresenter);
    }

    @Override
    public void inject(AdvertiserFlightPresenter advertiserSushiPresenter) {
      injectAdvertiserSushiPresenter(advertiserSushiPresenter);
    }

    /**
     * StateContentPresenter2 goes to injectExtendedDataFooterPresenter, and StateContentPresenter
     * goes to injectTapCashbacksPresenter. Each gets apiClient and navigator.
     */
    @Override
    public void inject(StateContentPresenter2 extendedDataFooterPresenter) {
      injectExtendedDataFooterPresenter(extendedDataFooterPresenter);
    }

    @Override
    public void inject(InterstitialMessagePresenter interstitialMessagePresenter) {
      injectInterstitialMessagePresenter(interstitialMessagePresenter);
    }

    /**
     * SearchResultsPresenter2 goes to injectSearchResultsPresenter, while SearchResultsPresenter
     * goes to injectOfferListPresenter. The two fill different field sets.
     */
    @Override
    public void inject(SearchResultsPresenter2 searchResultsPresenter) {
      injectSearchResultsPresenter(searchResultsPresenter);
    }

    @Override
    public void inject(SearchResultsPresenter offerListPresenter) {
      injectOfferListPresenter(offerListPresenter);
    }

    @Override
    public void inject(AdvertiserFavoritesPresenter flightListPresenter) {
      injectFlightListPresenter(flightListPresenter);
    }

    @Override
    public void inject(CampaignListPresenter campaignListPresenter) {
      injectCampaignListPresenter(campaignListPresenter);
    }

    @Override
    public void inject(FavoriteSearchPresenter emptySearchResultsPresenter) {
      injectEmptySearchResultsPresenter(emptySearchResultsPresenter);
    }

    @Override
    public void inject(CashbackLoyaltyListHandler loyaltyCampaignsPresenter) {
      injectLoyaltyCampaignsPresenter(loyaltyCampaignsPresenter);
    }

    @Override
    public void inject(FavoritesSelectionPresenter industryFilterPresenter) {
      injectIndustryFilterPresenter(industryFilterPresenter);
    }

    @Override
    public void inject(StoreDetailsPresenter storeDetailsDialogPresenter) {
      injectStoreDetailsDialogPresenter(storeDetailsDialogPresenter);
    }

    @Override
    public void inject(StoreDetailPresenter storeDetailsInformationPresenter) {
      injectStoreDetailsInformationPresenter(storeDetailsInformationPresenter);
    }

    /**
     * DataLoadPresenter and DataLoadingPresenter have separate helpers with the same two
     * assignments, apiClient and navigator.
     */
    @Override
    public void inject(DataLoadPresenter industrySingleTopFilterPresenter) {
      injectIndustrySingleTopFilterPresenter(industrySingleTopFilterPresenter);
    }

    @Override
    public void inject(LaunchPresenter mainPresenter) {
      injectMainPresenter(mainPresenter);
    }

    @Override
    public void inject(HomePresenter homePresenter) {
      injectHomePresenter(homePresenter);
    }

    @Override
    public void inject(UserTermsAndConditionsVerifierHelper userTermsAndConditionsVerifierHelper) {
      injectUserTermsAndConditionsVerifierHelper(userTermsAndConditionsVerifierHelper);
    }

    @Override
    public void inject(InStoreCashbackPresenter inStoreCashbackSubsequentBookingPresenter) {
      injectInStoreCashbackSubsequentBookingPresenter(inStoreCashbackSubsequentBookingPresenter);
    }

    /**
     * FileUploadArgs is filled by injectFileSourcePickerPresenter, which gives it apiClient,
     * navigator and prefsRepository.
     */
    @Override
    public void inject(FileUploadArgs fileSourcePickerPresenter) {
      injectFileSourcePickerPresenter(fileSourcePickerPresenter);
    }

    /**
     * This overload is written with the full name because the imported ContentPresenter refers to
     * app.presenter.ContentPresenter. The two ContentPresenter types go to different code.
     */
    @Override
    public void inject(app.presenter2.ContentPresenter tapCampaignPresenter) {
      injectTapCampaignPresenter(tapCampaignPresenter);
    }

    /**
     * The app.presenter ContentPresenter has no helper. Its two fields are written inline, and it
     * gets no ApiClient, only the SignInPresenter and the Navigator.
     */
    @Override
    public void inject(ContentPresenter contentPresenter) {
      contentPresenter.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      contentPresenter.navigationManager = provideNavigationManagerProvider.get();
    }

    @Override
    public void inject(OnboardingIntroPresenter onBoardingIntroPresenter) {
      injectOnBoardingIntroPresenter(onBoardingIntroPresenter);
    }

    @Override
    public void inject(OnboardingTimer onBoardingAppPersonalizationHostPresenter) {
      injectOnBoardingAppPersonalizationHostPresenter(onBoardingAppPersonalizationHostPresenter);
    }

    @Override
    public void inject(PersonalizationPresenter onBoardingAppPersonalizationPresenter) {
      injectOnBoardingAppPersonalizationPresenter(onBoardingAppPersonalizationPresenter);
    }

    @Override
    public void inject(WelcomeViewTracker onBoardingWelcomePresenter) {
      injectOnBoardingWelcomePresenter(onBoardingWelcomePresenter);
    }

    @Override
    public void inject(OnboardingConsentHandler onBoardingUserConsentPresenter) {
      injectOnBoardingUserConsentPresenter(onBoardingUserConsentPresenter);
    }

    @Override
    public void inject(FavoritesOnboardingPresenter onBoardingFavoriteKeywordsPresenter) {
      injectOnBoardingFavoriteKeywordsPresenter(onBoardingFavoriteKeywordsPresenter);
    }

    @Override
    public void inject(LocationPresenter onBoardingLocationPresenter) {
      injectOnBoardingLocationPresenter(onBoardingLocationPresenter);
    }

    @Override
    public void inject(AdvertisersSelectionPresenter onBoardingRecommendedAdvertisersPresenter) {
      injectOnBoardingRecommendedAdvertisersPresenter(onBoardingRecommendedAdvertisersPresenter);
    }

    @Override
    public void inject(OnboardingSuccessPresenter onBoardingResultPresenter) {
      injectOnBoardingResultPresenter(onBoardingResultPresenter);
    }

    /**
     * ContentStatePresenter2 goes to injectTapWorldsOfPresenter with three fields.
     * ContentStatePresenter goes to injectNotificationsPromptPresenter.
     */
    @Override
    public void inject(ContentStatePresenter2 tapWorldsOfPresenter) {
      injectTapWorldsOfPresenter(tapWorldsOfPresenter);
    }

    /**
     * RetailerFeedPresenter2 gets eight fields through injectRetailerFeedPresenter.
     * RetailerFeedPresenter gets four through injectRetailerFeedOfferDetailsPresenter.
     */
    @Override
    public void inject(RetailerFeedPresenter2 retailerFeedPresenter) {
      injectRetailerFeedPresenter(retailerFeedPresenter);
    }

    @Override
    public void inject(RetailerFeedPresenter retailerFeedOfferDetailsPresenter) {
      injectRetailerFeedOfferDetailsPresenter(retailerFeedOfferDetailsPresenter);
    }

    @Override
    public void inject(SearchPresenter searchFromShoppingListPresenter) {
      injectSearchFromShoppingListPresenter(searchFromShoppingListPresenter);
    }

    @Override
    public void inject(ShoppingListItemModalPresenter shoppingListItemDetailsPresenter) {
      injectShoppingListItemDetailsPresenter(shoppingListItemDetailsPresenter);
    }

    @Override
    public void inject(ShoppingListItemPresenter addToShoppingListDialogPresenter) {
      injectAddToShoppingListDialogPresenter(addToShoppingListDialogPresenter);
    }

    @Override
    public void inject(ShoppingListDetailsPresenter shoppingListDetailsPresenter) {
      injectShoppingListDetailsPresenter(shoppingListDetailsPresenter);
    }

    @Override
    public void inject(CashbackReceiptPresenter cashbackReceiptGeniusPresenter) {
      injectCashbackReceiptGeniusPresenter(cashbackReceiptGeniusPresenter);
    }

    @Override
    public void inject(CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter) {
      injectCashbackReceiptPreviewPresenter(cashbackReceiptPreviewPresenter);
    }

    @Override
    public void inject(ReceiptCropLoader cashbackReceiptCropPresenter) {
      injectCashbackReceiptCropPresenter(cashbackReceiptCropPresenter);
    }

    @Override
    public void inject(ContentStatePresenter notificationsPromptPresenter) {
      injectNotificationsPromptPresenter(notificationsPromptPresenter);
    }

    @Override
    public void inject(NotificationSettingsPresenter notificationSettingsPresenter) {
      injectNotificationSettingsPresenter(notificationSettingsPresenter);
    }

    @Override
    public void inject(ConfirmDialog confirmDialog) {
    }

    @Override
    public void inject(FeedbackSelectionPresenter feedbackSelectionPresenter) {
      injectFeedbackSelectionPresenter(feedbackSelectionPresenter);
    }

    @Override
    public void inject(FeedbackPresenter feedbackPresenter) {
      injectFeedbackPresenter(feedbackPresenter);
    }

    @Override
    public void inject(DebugMenuBase generalStyleguidePresenter) {
      injectGeneralStyleguidePresenter(generalStyleguidePresenter);
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
      injectProfilePresenter(profilePresenter);
    }

    @Override
    public void inject(PreferencesPageTracker preferencesPresenter) {
      injectPreferencesPresenter(preferencesPresenter);
    }

    @Override
    public void inject(LegalInfoPresenter legalInfoPresenter) {
      injectLegalInfoPresenter(legalInfoPresenter);
    }

    @Override
    public void inject(LeafletSelectionPresenter leafletSelectionPresenter) {
      injectLeafletSelectionPresenter(leafletSelectionPresenter);
    }

    @Override
    public void inject(FlightSelectionPresenter flightSelectionPresenter) {
      injectFlightSelectionPresenter(flightSelectionPresenter);
    }

    @Override
    public void inject(BcspReceiptPresenter cashbackReceiptBcspPresenter) {
      injectCashbackReceiptBcspPresenter(cashbackReceiptBcspPresenter);
    }

    @Override
    public void inject(BcspScanBarcodesPresenter bcspReceiptDetailsPresenter) {
      injectBcspReceiptDetailsPresenter(bcspReceiptDetailsPresenter);
    }

    @Override
    public void inject(BcspReceiptImagePresenter bcspReceiptDetailsImageViewPresenter) {
      injectBcspReceiptDetailsImageViewPresenter(bcspReceiptDetailsImageViewPresenter);
    }

    @Override
    public void inject(BcspScannerPresenter bcspScannerPresenter) {
      injectBcspScannerPresenter(bcspScannerPresenter);
    }

    @Override
    public void inject(BcspReceiptListPresenter bcspReceiptListPresenter) {
      injectBcspReceiptListPresenter(bcspReceiptListPresenter);
    }

    @Override
    public void inject(NewsletterPresenter newsletterPresenter) {
      injectNewsletterPresenter(newsletterPresenter);
    }

    @Override
    public void inject(ViewStatePresenter messageCenterPresenter) {
      injectMessageCenterPresenter(messageCenterPresenter);
    }

    @Override
    public void inject(PromoBaseScreen newHomeScreenTestPresenter) {
      injectNewHomeScreenTestPresenter(newHomeScreenTestPresenter);
    }

    @Override
    public void inject(HomeScreenPresenter newHomeScreenPresenter) {
      injectNewHomeScreenPresenter(newHomeScreenPresenter);
    }

    @Override
    public void inject(LeafletHomePresenter homeLeafletsTabPresenter) {
      injectHomeLeafletsTabPresenter(homeLeafletsTabPresenter);
    }

    @Override
    public void inject(ListPresenter homeLeafletByIndustryPresenter) {
      injectHomeLeafletByIndustryPresenter(homeLeafletByIndustryPresenter);
    }

    @Override
    public void inject(OffersPresenter homeOffersTabPresenter) {
      injectHomeOffersTabPresenter(homeOffersTabPresenter);
    }

    @Override
    public void inject(HomeCampaignsPresenter homeCampaignsTabPresenter) {
      injectHomeCampaignsTabPresenter(homeCampaignsTabPresenter);
    }

    @Override
    public void inject(DataLoadingPresenter industrySingleTopFilterNewPresenter) {
      injectIndustrySingleTopFilterNewPresenter(industrySingleTopFilterNewPresenter);
    }

    @Override
    public void inject(LeafletPageFlipPresenter leafletDetailsPresenter) {
      injectLeafletDetailsPresenter(leafletDetailsPresenter);
    }

    @Override
    public void inject(LeafletTrackingPresenter leafletScannerPresenter) {
      injectLeafletScannerPresenter(leafletScannerPresenter);
    }

    @Override
    public void inject(StateContentPresenter tapCashbacksPresenter) {
      injectTapCashbacksPresenter(tapCashbacksPresenter);
    }

    @Override
    public void inject(MaintenanceModePresenter maintenanceModePresenter) {
      injectMaintenanceModePresenter(maintenanceModePresenter);
    }

    @Override
    public void inject(LeafletScannerListPresenter leafletScannerListPresenter) {
      injectLeafletScannerListPresenter(leafletScannerListPresenter);
    }

    @Override
    public void inject(ProductPhotosPresenter productScanPresenter) {
      injectProductScanPresenter(productScanPresenter);
    }

    @Override
    public void inject(OffersProvider offersProvider) {
    }

    /**
     * The background worker is filled like the screens, from the same caches, so it shares their
     * ShoppingListManager and MgWorkManager.
     */
    @Override
    public void inject(ShoppingListCheckAndNotifyWorker shoppingListCheckAndNotifyWorker) {
      injectShoppingListCheckAndNotifyWorker(shoppingListCheckAndNotifyWorker);
    }

    /**
     * The interceptor receives only the TrackingParams binding.
     */
    @Override
    public void inject(RemoteErrorLoggingInterceptor remoteErrorLoggingInterceptor) {
      injectRemoteErrorLoggingInterceptor(remoteErrorLoggingInterceptor);
    }

    /**
     * The Navigator itself can be passed in. If it is the object cached by
     * provideNavigationManagerProvider, every target already holding that Navigator sees the new
     * field values.
     */
    @Override
    public void inject(Navigator navigationManager) {
      injectNavigationManager(navigationManager);
    }

    @Override
    public void inject(MgWorkManager mgWorkManager) {
    }

    /**
     * Takes com.velvalix.app.api.APIClient, which is a different type from the network.ApiClient
     * that provideAPIClientProvider supplies. Only globalPrefsRepository is set on it.
     */
    @Override
    public void inject(APIClient apiClient) {
      injectAPIClient(apiClient);
    }

    /**
     * Returns the cached Context. The first call on a component asks the factory, and every later
     * call returns that same object.
     */
    @Override
    public Context context() {
      return provideApplicationContextProvider.get();
    }

    /**
     * VelvalixApp is filled through VelvalixApp_MembersInjector helpers rather than direct field
     * writes. Each get() may be the first for its binding. A first call here can therefore run up
     * to 14 module methods, one per line below.
     */
    private VelvalixApp injectVelvalixApp(VelvalixApp instance) {
      VelvalixApp_MembersInjector.injectMAPIClient(instance, provideAPIClientProvider.get());
      VelvalixApp_MembersInjector.injectMLocationRepository(instance, provideLocationRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMTrackingRepository(instance, provideTrackingRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMFavoriteAdvertisersRepo(instance, provideFavoritesRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMFavoriteKeywordsRepo(instance, provideFavoriteKeywordsRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMShoppingListRepository(instance, provideShoppingListsRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMAppRemoteLoggingRepository(instance, provideRemoteErrorLoggingRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMInContentPromptRepository(instance, provideInContentPromptRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMGlobalPrefsRepository(instance, provideGlobalPrefsRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMDataViewedStatusRepository(instance, provideDataViewedStatusRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMInAppTutorialsRepository(instance, provideInAppTutorialsRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMOnboardingRepo(instance, provideOnBoardingRepositoryProvider.get());
      VelvalixApp_MembersInjector.injectMMgWorkManager(instance, provideMgWorkManagerProvider.get());
      VelvalixApp_MembersInjector.injectMRemoteConfigRepo(instance, provideRemoteConfigRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the AnalyticsTracker first, then the ApiClient. On a fresh component, injecting a
     * LocationRepository before anything else creates those two bindings in that order.
     */
    private LocationRepository injectLocationRepository(LocationRepository instance) {
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.apiClient = provideAPIClientProvider.get();
      return instance;
    }

    /**
     * mRemoteErrorLogging gets the TrackingParams binding and mUserConsentRepo gets the
     * ConsentManager. All four assigned fields come from the shared caches.
     */
    private TrackingRepository injectTrackingRepository(TrackingRepository instance) {
      instance.mApiClient = provideAPIClientProvider.get();
      instance.mGlobalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      provideInContentPromptRepositoryProvider.get();
      instance.mRemoteErrorLogging = provideRemoteErrorLoggingRepositoryProvider.get();
      instance.mUserConsentRepo = provideUserConsentRepositoryProvider.get();
      return instance;
    }

    /**
     * settings receives the ViewedStatusStore binding. mTrackingRepository receives the
     * AnalyticsTracker, which is created here if nothing has asked for it yet.
     */
    private FavoritesManager injectFavoriteAdvertisersRepository(FavoritesManager instance) {
      instance.mApiClient = provideAPIClientProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.settings = provideDataViewedStatusRepositoryProvider.get();
      provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets the ApiClient, the AnalyticsTracker and AppPreferences. No field here reads
     * provideExternalLoginRepositoryProvider, so filling a SignInPresenter never creates the
     * cached one.
     */
    private SignInPresenter injectUserAccountRepository(SignInPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Only two fields are set: the shared ApiClient as mAPIClient and the AnalyticsTracker as
     * mTrackingRepository.
     */
    private FavoriteKeywordsRepository injectFavoriteKeywordsRepository(FavoriteKeywordsRepository instance) {
      instance.mAPIClient = provideAPIClientProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * PromptScheduler keeps only globalPrefs.
     */
    private PromptScheduler injectInContentPromptRepository(PromptScheduler instance) {
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      provideUserConsentRepositoryProvider.get();
      return instance;
    }

    /**
     * Both fields come from shared caches. The AppPreferences stored in globalPrefs is the same
     * object VelvalixApp and the presenters receive.
     */
    private InterstitialMessageRepository injectInterstitialMessageRepository(InterstitialMessageRepository instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Only the ApiClient is set. It is the smallest helper among the repositories in this
     * component.
     */
    private MegaDealRepository injectMegaDealRepository(MegaDealRepository instance) {
      instance.apiClient = provideAPIClientProvider.get();
      return instance;
    }

    /**
     * Reads five bindings in a fixed order. On a fresh component, a first call creates the
     * ApiClient, then FavoritesManager, FavoriteKeywordsRepository, LocationRepository and
     * AnalyticsTracker.
     */
    private OnboardingStore injectOnboardingRepository(OnboardingStore instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.favoritesManager = provideFavoritesRepositoryProvider.get();
      instance.favoriteKeywordsRepository = provideFavoriteKeywordsRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Reads the same three bindings as the SignInPresenter helper: ApiClient, AnalyticsTracker and
     * AppPreferences.
     */
    private RemoteConfigManager injectRemoteConfigRepository(RemoteConfigManager instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * workManager gets the MgWorkManager and globalPrefsRepository gets AppPreferences. The
     * manager and its worker therefore schedule through one MgWorkManager.
     */
    private ShoppingListManager injectShoppingListRepository(ShoppingListManager instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.workManager = provideMgWorkManagerProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * globalPrefs and trackingRepository receive AppPreferences and the AnalyticsTracker. The
     * helper never reads the provider that caches NotificationPromptHelper itself.
     */
    private NotificationPromptHelper injectPushNotificationRepository(NotificationPromptHelper instance) {
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      provideInContentPromptRepositoryProvider.get();
      return instance;
    }

    /**
     * mAPIClient is set to the shared network.ApiClient. That is the only field this helper
     * assigns.
     */
    private ApiClientHolder injectFavoriteStoresRepository(ApiClientHolder instance) {
      instance.mAPIClient = provideAPIClientProvider.get();
      provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Fills LeafletPageFragmentPresenter. tracker is set once near the top, and the
     * later NotificationPromptHelper call returns that same cached object.
     */
    private LeafletPageFragmentPresenter injectLeafletPageImagePresenter(LeafletPageFragmentPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern that several helpers below repeat: apiClient, navigator, and
     * the AnalyticsTracker as trackingRepository.
     */
    private LeafletDetailPresenter injectLeafletPageSuggestionPresenter(LeafletDetailPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets eleven fields. tracker and campaignRepository both come from the
     * NotificationPromptHelper cache, so after this call they refer to one object.
     */
    private LeafletPagePresenter injectLeafletPageViewPresenter(LeafletPagePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.favoriteAdvertiserRepository = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      provideInContentPromptRepositoryProvider.get();
      instance.dataViewedStatusRepository = provideDataViewedStatusRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.inAppTutorialsRepository = provideInAppTutorialsRepositoryProvider.get();
      instance.remoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      instance.campaignRepository = providePushNotificationRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the same three-field pattern as injectLeafletPageSuggestionPresenter.
     */
    private LeafletThumbnailsPresenter injectLeafletPageGridPresenter(LeafletThumbnailsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets ten fields. tracker and offerRepository both receive the cached
     * NotificationPromptHelper, and inContentPromptRepository receives the PromptScheduler.
     */
    private OfferDetailsFragment injectOfferDetailsPresenter(OfferDetailsFragment instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.offerRepository = providePushNotificationRepositoryProvider.get();
      instance.dataViewedStatusRepository = provideDataViewedStatusRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets six fields. Unlike OfferDetailsFragment, this type gets no location, shopping-list or
     * prompt field assigned.
     */
    private OfferDetailsPresenter injectOfferDetailsPageViewPresenter(OfferDetailsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.dataViewedStatusRepository = provideDataViewedStatusRepositoryProvider.get();
      provideShoppingListsRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Assigns only apiClient and navigator. The target can be filled without the AnalyticsTracker
     * ever being created.
     */
    private OfferDetailPresenter injectOfferDetailsImageViewPresenter(OfferDetailPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * shoppingListRepository is the same ShoppingListManager that the worker, the leaflet screens
     * and the home campaigns tab receive, and globalPrefs is AppPreferences.
     */
    private ShoppingListPresenter injectShoppingListPresenter(ShoppingListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * The two-field base pattern that many screens below use: the ApiClient and the Navigator,
     * nothing else.
     */
    private FavoritesOverviewPresenter injectFavoritesOverviewPresenter(FavoritesOverviewPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * favoriteAdvertiserAdapter gets the ViewedStatusStore binding. favoriteAdvertiserList gets
     * the NotificationPromptHelper, the same object already assigned to tracker.
     */
    private FavoritesPresenter injectFavoriteAdvertisersPresenter(FavoritesPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.favoriteAdvertiserRepository = provideFavoritesRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.favoriteAdvertiserAdapter = provideDataViewedStatusRepositoryProvider.get();
      instance.favoriteAdvertiserList = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * mFavoriteKeywRepo is the FavoriteKeywordsRepository that VelvalixApp, OnboardingStore and
     * LaunchPresenter also hold. tracker is assigned twice with one object.
     */
    private FavoriteKeywordsPresenter injectFavoriteKeywordsPresenter(FavoriteKeywordsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.mFavoriteKeywRepo = provideFavoriteKeywordsRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mDataViewedStatusRepository = provideDataViewedStatusRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.tracker = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Stores only apiClient and navigator on the target.
     */
    private DebugMenuPresenter injectDebugMainPresenter(DebugMenuPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideTrackingRepositoryProvider.get();
      provideGlobalPrefsRepositoryProvider.get();
      provideMgWorkManagerProvider.get();
      return instance;
    }

    /**
     * mgWorkManager is the cached MgWorkManager that ShoppingListManager also holds, and
     * globalPrefsRepository is AppPreferences.
     */
    private SettingsAlertsPresenter injectSettingsAlertsPresenter(SettingsAlertsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      provideInContentPromptRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.mgWorkManager = provideMgWorkManagerProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern plus locationRepository. The store map, store list and store
     * details dialog helpers set the same four fields.
     */
    private StoreDetailsPresenter2 injectStoreDetailsPresenter(StoreDetailsPresenter2 instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      return instance;
    }

    /**
     * Assigns exactly the same four fields in the same order as the StoreDetailsPresenter2 helper.
     */
    private SingleStoreMapPresenter injectStoreMapPresenter(SingleStoreMapPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the same four bindings, but reads locationRepository before trackingRepository. That
     * only changes which of the two is created first on a fresh component.
     */
    private StoresListPresenter injectStoresListPresenter(StoresListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern plus remoteConfigRepository, the cached RemoteConfigManager.
     */
    private AllLeafletsPresenter injectLeafletListByIndustryPresenter(AllLeafletsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.remoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets ten fields. The search history goes into mSearchHistoryRepository, while
     * searchRepository receives the NotificationPromptHelper, the same object as tracker.
     */
    private SearchPresenter2 injectSearchPresenter(SearchPresenter2 instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.mSearchHistoryRepository = provideSearchHistoryRepositoryProvider.get();
      instance.mLocationRepository = provideLocationRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mFavoriteKeywordsRepo = provideFavoriteKeywordsRepositoryProvider.get();
      instance.mFavoriteAdvertisersRepo = provideFavoritesRepositoryProvider.get();
      instance.mRemoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      instance.searchRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * leafletRepository receives the ViewedStatusStore binding, not a leaflet-specific object.
     */
    private LeafletListPresenter injectLeafletSushiPresenter(LeafletListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.leafletRepository = provideDataViewedStatusRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern with no further bindings.
     */
    private LeafletsPresenter injectLeafletStackedSushiPresenter(LeafletsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * favoriteAdvertiserRepository is the FavoritesManager that FavoritesPresenter and the home
     * offers tab also hold. pushNotificationRepository is the NotificationPromptHelper.
     */
    private OffersByAdvertiserPresenter injectOfferListByAdvertiserPresenter(OffersByAdvertiserPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.pushNotificationRepository = providePushNotificationRepositoryProvider.get();
      instance.favoriteAdvertiserRepository = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.tracker = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * offersRepository receives the ViewedStatusStore binding and shoppingListRepository receives
     * the ShoppingListManager.
     */
    private OfferListPresenter injectOfferListPlainPresenter(OfferListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.offersRepository = provideDataViewedStatusRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.userRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets three bindings, with the AnalyticsTracker stored under mTrackingRepository.
     */
    private WebViewPresenter injectWebViewGenPresenter(WebViewPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private AllThemeWorldsPresenter injectWorldsOfListPresenter(AllThemeWorldsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets seven fields. appPreferences is AppPreferences, promptScheduler is the PromptScheduler
     * and mOnboardingRepo is the OnboardingStore. The zip-code helper below reads the same seven
     * bindings.
     */
    private LocationSetPresenter injectLocationSetMapPresenter(LocationSetPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mLocationRepository = provideLocationRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.appPreferences = provideGlobalPrefsRepositoryProvider.get();
      instance.promptScheduler = provideInContentPromptRepositoryProvider.get();
      instance.mOnboardingRepo = provideOnBoardingRepositoryProvider.get();
      return instance;
    }

    /**
     * Reads the same seven bindings in the same order as injectLocationSetMapPresenter, under
     * different field names.
     */
    private LocationSetZipPresenter injectLocationSetZipPresenter(LocationSetZipPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      instance.onboardingRepository = provideOnBoardingRepositoryProvider.get();
      return instance;
    }

    /**
     * promptRepository receives the cached PromptScheduler.
     */
    private InContentPromptPresenter injectSatisfactionPromptPresenter(InContentPromptPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.promptRepository = provideInContentPromptRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * consentRepository is the ConsentManager. LegalInfoPresenter later receives that same object
     * as mLegalRepository.
     */
    private LegalContentPresenter injectInAppLegalContentPresenter(LegalContentPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.consentRepository = provideUserConsentRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets ten fields. settingsRepo is the SignInPresenter, and mInterstitialMessageRepository and
     * mMegaDealCollectionsRepository hold bindings that few other targets read.
     */
    private DebugPresenter injectDebugPresenter(DebugPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mLocationRepository = provideLocationRepositoryProvider.get();
      instance.mGlobalPrefsRepo = provideGlobalPrefsRepositoryProvider.get();
      instance.settingsRepo = provideExternalLoginRepositoryProvider.get();
      instance.mUserConsentRepository = provideUserConsentRepositoryProvider.get();
      instance.mInterstitialMessageRepository = provideInterstitialMessageRepositoryProvider.get();
      instance.mMegaDealCollectionsRepository = provideMegaDealButtonRepositoryProvider.get();
      instance.mOnboardingRepo = provideOnBoardingRepositoryProvider.get();
      return instance;
    }

    /**
     * globalPrefs is the shared AppPreferences, read by the debug log list on top of the base
     * pair.
     */
    private DebugLogListPresenter injectDebugLogListPresenter(DebugLogListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private DebugLogPresenter injectDebugLogViewPresenter(DebugLogPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * tracker is assigned twice. The provider returns its cached object both times, so the field
     * ends with the same NotificationPromptHelper either way.
     */
    private AddFavoritePagePresenter injectFavoriteAddPresenter(AddFavoritePagePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.favoriteAdvertisersRepository = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Keeps apiClient, navigator and mTrackingRepository on the target.
     */
    private AddAdvertiserPresenter injectAddAdvertiserPresenter(AddAdvertiserPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideFavoritesRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * trackingRepo is the AnalyticsTracker and shoppingListRepo is the ShoppingListManager.
     */
    private FavoriteCampaignsPresenter injectCampaignListByIndustryPresenter(FavoriteCampaignsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepo = provideTrackingRepositoryProvider.get();
      instance.shoppingListRepo = provideShoppingListsRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.searchRepo = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * userAccountRepository is the SignInPresenter binding. The sign-in intro and SevenPass verify
     * helpers below receive the same object.
     */
    private UserSignInPresenter injectUserSignInPresenter(UserSignInPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets three fields and no tracking binding.
     */
    private UserSignInIntroPresenter injectUserSignInIntroPresenter(UserSignInIntroPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets the same three fields as the sign-in intro helper.
     */
    private SevenPassVerifyPresenter injectUserSevenPassEmailVerifyPresenter(SevenPassVerifyPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets seven fields, including the ViewedStatusStore, AppPreferences, RemoteConfigManager and
     * SignInPresenter.
     */
    private CashbackFeedPresenter injectCashbackListPresenter(CashbackFeedPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.dataViewedStatusRepository = provideDataViewedStatusRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.remoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets ten fields. tracker and notificationPromptHelper hold one NotificationPromptHelper, and
     * mInAppTutorialsRepository holds the TutorialRepositoryHolder.
     */
    private CashbackDetailsPresenter injectCashbackDetailsPresenter(CashbackDetailsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mInAppTutorialsRepository = provideInAppTutorialsRepositoryProvider.get();
      instance.viewedStatusStore = provideDataViewedStatusRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.mUserAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.notificationPromptHelper = providePushNotificationRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private CameraOnboardingPresenter injectCashbackReceiptHelpPresenter(CameraOnboardingPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * userAccountRepository is the SignInPresenter, and tracker is the NotificationPromptHelper.
     */
    private UserHistoryPresenter injectUserHistoryPresenter(UserHistoryPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets the same four bindings under the same field names as injectUserSignInPresenter.
     */
    private PayoutPresenter injectUserPayoutPresenter(PayoutPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * profileTrackingRepository receives the AnalyticsTracker.
     */
    private UserDataPresenter injectUserDataEditPresenter(UserDataPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.profileTrackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * mUserAccountRepository is the SignInPresenter. No tracking binding is set.
     */
    private UserAccountPresenter injectUserDataOverviewPresenter(UserAccountPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mUserAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * prefsRepository is the shared AppPreferences object.
     */
    private PromoCodeRedeemPresenter injectPromoCodeRedeemPresenter(PromoCodeRedeemPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.prefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * locationRepository receives the SignInPresenter binding, not the LocationRepository.
     */
    private InviteFriendsPresenter injectInviteFriendsPresenter(InviteFriendsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      provideGlobalPrefsRepositoryProvider.get();
      instance.locationRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * inContentPromptRepository is the PromptScheduler.
     */
    private RetailerPresenter injectInviteFriendsPromptPresenter(RetailerPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * storeMapFiltersRepository is the cached StoreMapFilterRepository. Injecting this presenter
     * first is what creates it.
     */
    private StoreMapOverviewPresenter injectStoresOverviewPresenter(StoreMapOverviewPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.storeMapFiltersRepository = provideStoreMapFiltersRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private StoreLocationPresenter injectShoppingCenterStoresPresenter(StoreLocationPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private FeatureFlagsPresenter injectFeatureFlagsSettingsPresenter(FeatureFlagsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private AdvertiserFlightPresenter injectAdvertiserSushiPresenter(AdvertiserFlightPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private StateContentPresenter2 injectExtendedDataFooterPresenter(StateContentPresenter2 instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern plus globalPrefsRepository. The InterstitialMessageRepository
     * binding is not read here.
     */
    private InterstitialMessagePresenter injectInterstitialMessagePresenter(InterstitialMessagePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * suggestionsRepo receives the AnalyticsTracker. mFavoriteKeywordsRepo and
     * mRemoteConfigRepository hold the shared keyword and config objects.
     */
    private SearchResultsPresenter2 injectSearchResultsPresenter(SearchResultsPresenter2 instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.mFavoriteKeywordsRepo = provideFavoriteKeywordsRepositoryProvider.get();
      instance.suggestionsRepo = provideTrackingRepositoryProvider.get();
      // Same object as tracker above.
      instance.searchRepo = providePushNotificationRepositoryProvider.get();
      instance.mRemoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * keywordRepository is the FavoriteKeywordsRepository and shoppingListRepository is the
     * ShoppingListManager. tracker is written twice with one cached object.
     */
    private SearchResultsPresenter injectOfferListPresenter(SearchResultsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.keywordRepository = provideFavoriteKeywordsRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * mFavoriteAdvRepo is the FavoritesManager. pushNotificationRepository and tracker end up as
     * the same object.
     */
    private AdvertiserFavoritesPresenter injectFlightListPresenter(AdvertiserFavoritesPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.pushNotificationRepository = providePushNotificationRepositoryProvider.get();
      instance.mFavoriteAdvRepo = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.tracker = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * campaignRepository is written twice, both times with the cached NotificationPromptHelper.
     * favoriteAdvertisersRepository is the FavoritesManager.
     */
    private CampaignListPresenter injectCampaignListPresenter(CampaignListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.campaignRepository = providePushNotificationRepositoryProvider.get();
      instance.favoriteAdvertisersRepository = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.campaignRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Both favorites bindings are set. userRepository and tracker hold the same
     * NotificationPromptHelper.
     */
    private FavoriteSearchPresenter injectEmptySearchResultsPresenter(FavoriteSearchPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.favoriteKeywordsRepository = provideFavoriteKeywordsRepositoryProvider.get();
      instance.favoriteAdvertisersRepository = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.userRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern, with the tracker stored as mTrackingRepository.
     */
    private CashbackLoyaltyListHandler injectLoyaltyCampaignsPresenter(CashbackLoyaltyListHandler instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Stores only apiClient and navigator on the target.
     */
    private FavoritesSelectionPresenter injectIndustryFilterPresenter(FavoritesSelectionPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideStoreMapFiltersRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets the same four fields as the StoreDetailsPresenter2 helper, under the same names.
     */
    private StoreDetailsPresenter injectStoreDetailsDialogPresenter(StoreDetailsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private StoreDetailPresenter injectStoreDetailsInformationPresenter(StoreDetailPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern, identical to the DataLoadingPresenter helper.
     */
    private DataLoadPresenter injectIndustrySingleTopFilterPresenter(DataLoadPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Sets twelve fields. On a fresh component, injecting this first creates the ApiClient,
     * Navigator, LocationRepository and AnalyticsTracker before any other binding.
     */
    private LaunchPresenter injectMainPresenter(LaunchPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      provideRemoteErrorLoggingRepositoryProvider.get();
      instance.favoriteAdvertisersRepository = provideFavoritesRepositoryProvider.get();
      provideExternalLoginRepositoryProvider.get();
      provideInAppTutorialsRepositoryProvider.get();
      instance.interstitialMessageRepository = provideInterstitialMessageRepositoryProvider.get();
      instance.userConsentRepository = provideUserConsentRepositoryProvider.get();
      instance.onboardingRepository = provideOnBoardingRepositoryProvider.get();
      instance.favoriteKeywordsRepository = provideFavoriteKeywordsRepositoryProvider.get();
      instance.remoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets fourteen fields. adRepository gets TrackingParams, userProfileRepository gets
     * TutorialRepositoryHolder, offerRepository gets MegaDealRepository and settingsRepository
     * gets ShoppingListManager.
     */
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      provideGlobalPrefsRepositoryProvider.get();
      instance.adRepository = provideRemoteErrorLoggingRepositoryProvider.get();
      instance.favoriteAdvRepository = provideFavoritesRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.userProfileRepository = provideInAppTutorialsRepositoryProvider.get();
      instance.offerRepository = provideMegaDealButtonRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      instance.settingsRepository = provideShoppingListsRepositoryProvider.get();
      instance.userConsentRepository = provideUserConsentRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.above.
      instance.cacheRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Holds only the SignInPresenter and the Navigator. Unlike the presenters, it is given no
     * ApiClient.
     */
    private UserTermsAndConditionsVerifierHelper injectUserTermsAndConditionsVerifierHelper(UserTermsAndConditionsVerifierHelper instance) {
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.navigationManager = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * mUserAccountRepository is the SignInPresenter and mGlobalPrefs is AppPreferences.
     */
    private InStoreCashbackPresenter injectInStoreCashbackSubsequentBookingPresenter(InStoreCashbackPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mUserAccountRepository = provideExternalLoginRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.mGlobalPrefs = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * prefsRepository is the shared AppPreferences object.
     */
    private FileUploadArgs injectFileSourcePickerPresenter(FileUploadArgs instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.prefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern for the app.presenter2 ContentPresenter. The app.presenter
     * ContentPresenter is filled inline by its inject overload instead.
     */
    private app.presenter2.ContentPresenter injectTapCampaignPresenter(app.presenter2.ContentPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Each onboarding helper from here through injectOnBoardingResultPresenter reads the same
     * cached OnboardingStore. State that one screen leaves there is visible to the next.
     */
    private OnboardingIntroPresenter injectOnBoardingIntroPresenter(OnboardingIntroPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.onboardingRepository = provideOnBoardingRepositoryProvider.get();
      instance.userConsentRepository = provideUserConsentRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * trackingRepo is the AnalyticsTracker and onboardingRepo is the OnboardingStore.
     */
    private OnboardingTimer injectOnBoardingAppPersonalizationHostPresenter(OnboardingTimer instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepo = provideTrackingRepositoryProvider.get();
      instance.onboardingRepo = provideOnBoardingRepositoryProvider.get();
      return instance;
    }

    /**
     * mOnboardingRepo, trackingRepository and locationRepository come from the shared caches.
     */
    private PersonalizationPresenter injectOnBoardingAppPersonalizationPresenter(PersonalizationPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mOnboardingRepo = provideOnBoardingRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      return instance;
    }

    /**
     * sessionRepository receives the OnboardingStore.
     */
    private WelcomeViewTracker injectOnBoardingWelcomePresenter(WelcomeViewTracker instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.sessionRepository = provideOnBoardingRepositoryProvider.get();
      return instance;
    }

    /**
     * userConsentRepository is the same ConsentManager given to the legal presenters.
     */
    private OnboardingConsentHandler injectOnBoardingUserConsentPresenter(OnboardingConsentHandler instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userConsentRepository = provideUserConsentRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mOnboardingRepo = provideOnBoardingRepositoryProvider.get();
      return instance;
    }

    /**
     * tracker is the NotificationPromptHelper and onboardingRepo is the OnboardingStore.
     */
    private FavoritesOnboardingPresenter injectOnBoardingFavoriteKeywordsPresenter(FavoritesOnboardingPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.onboardingRepo = provideOnBoardingRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * onboardingStore holds the shared OnboardingStore, and locationRepository holds the
     * LocationRepository.
     */
    private LocationPresenter injectOnBoardingLocationPresenter(LocationPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.onboardingStore = provideOnBoardingRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * tracker is the NotificationPromptHelper and onboardingRepository is the OnboardingStore.
     */
    private AdvertisersSelectionPresenter injectOnBoardingRecommendedAdvertisersPresenter(AdvertisersSelectionPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.onboardingRepository = provideOnBoardingRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * onboardingRepo and trackingRepository come from the shared caches.
     */
    private OnboardingSuccessPresenter injectOnBoardingResultPresenter(OnboardingSuccessPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.onboardingRepo = provideOnBoardingRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private ContentStatePresenter2 injectTapWorldsOfPresenter(ContentStatePresenter2 instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets eight fields. feedRepository and tracker are one NotificationPromptHelper, and
     * viewedStatusRepository is the ViewedStatusStore.
     */
    private RetailerFeedPresenter2 injectRetailerFeedPresenter(RetailerFeedPresenter2 instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.favoriteAdvertisersRepository = provideFavoritesRepositoryProvider.get();
      instance.viewedStatusRepository = provideDataViewedStatusRepositoryProvider.get();
      instance.feedRepository = providePushNotificationRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern plus globalPrefsRepository.
     */
    private RetailerFeedPresenter injectRetailerFeedOfferDetailsPresenter(RetailerFeedPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Here searchRepository is the SearchHistory. In the SearchPresenter2 helper, the field of the
     * same name holds the NotificationPromptHelper instead.
     */
    private SearchPresenter injectSearchFromShoppingListPresenter(SearchPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.pushNotificationRepository = providePushNotificationRepositoryProvider.get();
      instance.searchRepository = provideSearchHistoryRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.shoppingListManager = provideShoppingListsRepositoryProvider.get();
      instance.remoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.tracker = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * navigator and navigationManager both come from the Navigator cache, so they refer to one
     * object.
     */
    private ShoppingListItemModalPresenter injectShoppingListItemDetailsPresenter(ShoppingListItemModalPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.navigationManager = provideNavigationManagerProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.mLocationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.mGlobalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * pushNotificationRepository is the NotificationPromptHelper. No tracking binding is set.
     */
    private ShoppingListItemPresenter injectAddToShoppingListDialogPresenter(ShoppingListItemPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.pushNotificationRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * accountRepository receives the AnalyticsTracker, not an account object.
     */
    private ShoppingListDetailsPresenter injectShoppingListDetailsPresenter(ShoppingListDetailsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.accountRepository = provideTrackingRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Keeps apiClient, navigator and mTrackingRepository on the target.
     */
    private CashbackReceiptPresenter injectCashbackReceiptGeniusPresenter(CashbackReceiptPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * tracker and notificationPromptHelper are one object, and remoteConfigManager is the
     * RemoteConfigManager.
     */
    private CashbackReceiptPreviewPresenter injectCashbackReceiptPreviewPresenter(CashbackReceiptPreviewPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.notificationPromptHelper = providePushNotificationRepositoryProvider.get();
      instance.remoteConfigManager = provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private ReceiptCropLoader injectCashbackReceiptCropPresenter(ReceiptCropLoader instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * notificationRepository is the NotificationPromptHelper, alongside apiClient and navigator.
     */
    private ContentStatePresenter injectNotificationsPromptPresenter(ContentStatePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideInContentPromptRepositoryProvider.get();
      provideTrackingRepositoryProvider.get();
      instance.notificationRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * navigator is written twice with the same cached Navigator, so the second write leaves the
     * value unchanged.
     */
    private NotificationSettingsPresenter injectNotificationSettingsPresenter(NotificationSettingsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Sets the same four bindings and field names as injectUserSignInPresenter.
     */
    private FeedbackSelectionPresenter injectFeedbackSelectionPresenter(FeedbackSelectionPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Sets seven fields, including the SignInPresenter, LocationRepository, PromptScheduler and
     * AppPreferences.
     */
    private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private DebugMenuBase injectGeneralStyleguidePresenter(DebugMenuBase instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * globalPrefs and cachePrefs both receive the AppPreferences binding, so they are one object.
     * profileRepository is the RemoteConfigManager.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.inContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.cachePrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.profileRepository = provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * globalPrefs and trackingRepository are added to the base pair.
     */
    private PreferencesPageTracker injectPreferencesPresenter(PreferencesPageTracker instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * mLegalRepository is the ConsentManager and mTrackingRepository is the AnalyticsTracker.
     */
    private LegalInfoPresenter injectLegalInfoPresenter(LegalInfoPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      provideGlobalPrefsRepositoryProvider.get();
      instance.mLegalRepository = provideUserConsentRepositoryProvider.get();
      return instance;
    }

    /**
     * flightRepository is the ApiClientHolder, the only place that provider is read. repository is
     * the NotificationPromptHelper.
     */
    private LeafletSelectionPresenter injectLeafletSelectionPresenter(LeafletSelectionPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.favoriteAdvRepository = provideFavoritesRepositoryProvider.get();
      instance.flightRepository = provideFavoriteStoresRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.repository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Here flightRepository is the NotificationPromptHelper, the same as tracker. This differs
     * from LeafletSelectionPresenter, where the field holds an ApiClientHolder.
     */
    private FlightSelectionPresenter injectFlightSelectionPresenter(FlightSelectionPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.favoriteAdvertiserRepository = provideFavoritesRepositoryProvider.get();
      instance.flightRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * userAccountRepository is the SignInPresenter.
     */
    private BcspReceiptPresenter injectCashbackReceiptBcspPresenter(BcspReceiptPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Keeps the three-field pattern on the target.
     */
    private BcspScanBarcodesPresenter injectBcspReceiptDetailsPresenter(BcspScanBarcodesPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private BcspReceiptImagePresenter injectBcspReceiptDetailsImageViewPresenter(BcspReceiptImagePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern plus globalPrefsRepository.
     */
    private BcspScannerPresenter injectBcspScannerPresenter(BcspScannerPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * receiptRepository receives the SignInPresenter and mRemoteConfigRepository receives the
     * RemoteConfigManager.
     */
    private BcspReceiptListPresenter injectBcspReceiptListPresenter(BcspReceiptListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.mRemoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      instance.receiptRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * newsletterRepository is the PromptScheduler and userAccountRepository is the
     * SignInPresenter.
     */
    private NewsletterPresenter injectNewsletterPresenter(NewsletterPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.locationRepository = provideLocationRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.newsletterRepository = provideInContentPromptRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private ViewStatePresenter injectMessageCenterPresenter(ViewStatePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern.
     */
    private PromoBaseScreen injectNewHomeScreenTestPresenter(PromoBaseScreen instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * mMegaDealCollectionsRepository is the MegaDealRepository that DebugPresenter and
     * HomePresenter also receive.
     */
    private HomeScreenPresenter injectNewHomeScreenPresenter(HomeScreenPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.mUserAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mMegaDealCollectionsRepository = provideMegaDealButtonRepositoryProvider.get();
      return instance;
    }

    /**
     * mFeatureRepository is the ShoppingListManager, and mInContentPromptRepository is the
     * PromptScheduler.
     */
    private LeafletHomePresenter injectHomeLeafletsTabPresenter(LeafletHomePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.mRemoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mGlobalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      instance.mFeatureRepository = provideShoppingListsRepositoryProvider.get();
      instance.mFavoriteAdvRepo = provideFavoritesRepositoryProvider.get();
      instance.mInContentPromptRepository = provideInContentPromptRepositoryProvider.get();
      return instance;
    }

    /**
     * Stores only apiClient and navigator on the target.
     */
    private ListPresenter injectHomeLeafletByIndustryPresenter(ListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * favoriteAdvertiserRepository is the FavoritesManager, and globalPrefsRepository is set last.
     */
    private OffersPresenter injectHomeOffersTabPresenter(OffersPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.pushNotificationRepository = providePushNotificationRepositoryProvider.get();
      instance.favoriteAdvertiserRepository = provideFavoritesRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * shoppingListRepository is the ShoppingListManager, and globalPrefsRepository is
     * AppPreferences.
     */
    private HomeCampaignsPresenter injectHomeCampaignsTabPresenter(HomeCampaignsPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.pushNotificationRepository = providePushNotificationRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      // Same NotificationPromptHelper as tracker.
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.globalPrefsRepository = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the two-field base pattern, matching the DataLoadPresenter helper.
     */
    private DataLoadingPresenter injectIndustrySingleTopFilterNewPresenter(DataLoadingPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      return instance;
    }

    /**
     * analyticsRepository and tracker are the same NotificationPromptHelper.
     */
    private LeafletPageFlipPresenter injectLeafletDetailsPresenter(LeafletPageFlipPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.tracker = providePushNotificationRepositoryProvider.get();
      instance.shoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.analyticsRepository = providePushNotificationRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private LeafletTrackingPresenter injectLeafletScannerPresenter(LeafletTrackingPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Stores only apiClient and navigator on the target.
     */
    private StateContentPresenter injectTapCashbacksPresenter(StateContentPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * navigator is written twice with one cached Navigator. The tracker and the
     * RemoteConfigManager follow.
     */
    private MaintenanceModePresenter injectMaintenanceModePresenter(MaintenanceModePresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.remoteConfigRepository = provideRemoteConfigRepositoryProvider.get();
      return instance;
    }

    /**
     * useCase receives the AppPreferences binding.
     */
    private LeafletScannerListPresenter injectLeafletScannerListPresenter(LeafletScannerListPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.useCase = provideGlobalPrefsRepositoryProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Uses the three-field pattern.
     */
    private ProductPhotosPresenter injectProductScanPresenter(ProductPhotosPresenter instance) {
      instance.apiClient = provideAPIClientProvider.get();
      instance.navigator = provideNavigationManagerProvider.get();
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      return instance;
    }

    /**
     * Gets no ApiClient or Navigator. The three fields are the same cached ShoppingListManager,
     * AnalyticsTracker and MgWorkManager that the shopping list screens hold.
     */
    private ShoppingListCheckAndNotifyWorker injectShoppingListCheckAndNotifyWorker(ShoppingListCheckAndNotifyWorker instance) {
      instance.mShoppingListRepository = provideShoppingListsRepositoryProvider.get();
      instance.mTrackingRepository = provideTrackingRepositoryProvider.get();
      instance.mMgWorkManager = provideMgWorkManagerProvider.get();
      return instance;
    }

    /**
     * remoteErrorLoggingRepository gets the TrackingParams binding, the object VelvalixApp
     * receives for remote logging.
     */
    private RemoteErrorLoggingInterceptor injectRemoteErrorLoggingInterceptor(RemoteErrorLoggingInterceptor instance) {
      instance.remoteErrorLoggingRepository = provideRemoteErrorLoggingRepositoryProvider.get();
      return instance;
    }

    /**
     * Never reads provideNavigationManagerProvider, so filling a Navigator does not create the
     * cached one. It sets the tracker, AppPreferences, SignInPresenter and ApiClient.
     */
    private Navigator injectNavigationManager(Navigator instance) {
      instance.trackingRepository = provideTrackingRepositoryProvider.get();
      instance.globalPrefs = provideGlobalPrefsRepositoryProvider.get();
      instance.userAccountRepository = provideExternalLoginRepositoryProvider.get();
      instance.apiClient = provideAPIClientProvider.get();
      return instance;
    }

    /**
     * mGlobalPrefs receives the same AppPreferences object that every other target of this
     * component holds.
     */
    private APIClient injectAPIClient(APIClient instance) {
      instance.mGlobalPrefs = provideGlobalPrefsRepositoryProvider.get();
      return instance;
    }
  }
}
