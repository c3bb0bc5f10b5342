/*
 * Fills the fields of app objects that already exist; it does not construct those objects. Builder
 * takes one VelvalixAppModule, and build() hands it to VelvalixAppComponentImpl, whose initialize
 * turns each module factory into a provider field. Each public inject overload either writes
 * fields itself or calls a private inject method that reads the providers, casts the raw results
 * and assigns them. A second group of overloads, for the com.velvalix.app presenter, repository,
 * job and service types, uses objects made on first use behind synchronized getters and static
 * MembersInjector calls. The required order is builder(), velvalixAppModule(...), build(), and
 * then inject(...) on each object before it reads its fields.
 */
package com.velvalix.app.di;

import app.navigation.Navigator;

import com.velvalix.app.api.interceptors.RemoteErrorLoggingInterceptor;

import helper.UserTermsAndConditionsVerifierHelper;

import app.presenter2.AddAdvertiserPresenter;
import app.presenter2.ShoppingListItemPresenter;
import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.BcspReceiptImagePresenter;
import app.presenter2.BcspScanBarcodesPresenter;
import app.presenter2.BcspReceiptListPresenter;
import app.presenter2.BcspScannerPresenter;
import app.presenter2.FavoriteCampaignsPresenter;
import app.presenter2.CampaignListPresenter;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.CashbackFeedPresenter;
import app.presenter2.BcspReceiptPresenter;
import app.presenter2.ReceiptCropLoader;
import app.presenter2.CashbackReceiptPresenter;
import app.presenter2.CameraOnboardingPresenter;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.presenter2.DebugLogListPresenter;
import app.presenter2.DebugLogPresenter;
import app.presenter2.DebugMenuPresenter;
import app.presenter2.DebugPresenter;
import app.presenter2.FavoriteSearchPresenter;
import app.presenter2.StateContentPresenter2;
import app.presenter2.AddFavoritePagePresenter;
import app.presenter2.FavoritesPresenter;
import app.presenter2.FavoriteKeywordsPresenter;
import app.presenter2.FavoritesOverviewPresenter;
import app.presenter2.FeatureFlagsPresenter;
import app.presenter2.FeedbackPresenter;
import app.presenter2.FeedbackSelectionPresenter;
import app.presenter2.FileUploadArgs;
import app.presenter2.FilterPresenter;
import app.presenter2.AdvertiserFavoritesPresenter;
import app.presenter2.FlightSelectionPresenter;
import app.presenter2.DebugMenuBase;
import app.presenter2.HomeCampaignsPresenter;
import app.presenter2.ListPresenter;
import app.presenter2.LeafletHomePresenter;
import app.presenter2.OffersPresenter;
import app.presenter2.HomePresenter;
import app.presenter2.LegalContentPresenter;
import app.presenter2.InStoreCashbackPresenter;
import app.presenter2.FavoritesSelectionPresenter;
import app.presenter2.DataLoadingPresenter;
import app.presenter2.DataLoadPresenter;
import app.presenter2.InterstitialMessagePresenter;
import app.presenter2.InviteFriendsPresenter;
import app.presenter2.RetailerPresenter;
import app.presenter2.LeafletPageFlipPresenter;
import app.presenter2.AllLeafletsPresenter;
import app.presenter2.LeafletThumbnailsPresenter;
import presenter.LeafletPageFragmentPresenter;
import app.presenter2.LeafletDetailPresenter;
import app.presenter2.LeafletPagePresenter;
import app.presenter2.LeafletTrackingPresenter;
import app.presenter2.LeafletSelectionPresenter;
import app.presenter2.LeafletsPresenter;
import app.presenter2.LeafletListPresenter;
import app.presenter2.LegalInfoPresenter;
import app.presenter2.LocationSetPresenter;
import app.presenter2.LocationSetZipPresenter;
import app.presenter2.CashbackLoyaltyListHandler;
import app.presenter2.LaunchPresenter;
import app.presenter2.MaintenanceModePresenter;
import app.presenter2.ViewStatePresenter;
import app.presenter2.HomeScreenPresenter;
import app.presenter2.PromoBaseScreen;
import app.presenter2.NewsletterPresenter;
import app.presenter2.NotificationSettingsPresenter;
import app.presenter2.ContentStatePresenter;
import app.presenter2.OfferDetailPresenter;
import app.presenter2.OfferDetailsPresenter;
import app.presenter2.OfferDetailsFragment;
import app.presenter2.OffersByAdvertiserPresenter;
import app.presenter2.OfferListPresenter;
import app.presenter2.SearchResultsPresenter;
import app.presenter2.OnboardingTimer;
import app.presenter2.PersonalizationPresenter;
import app.presenter2.FavoritesOnboardingPresenter;
import app.presenter2.OnboardingIntroPresenter;
import app.presenter2.LocationPresenter;
import app.presenter2.AdvertisersSelectionPresenter;
import app.presenter2.OnboardingSuccessPresenter;
import app.presenter2.OnboardingConsentHandler;
import app.presenter2.WelcomeViewTracker;
import app.presenter2.PreferencesPageTracker;
import app.presenter2.ProductPhotosPresenter;
import app.presenter2.ProfilePresenter;
import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.RetailerFeedPresenter;
import app.presenter2.RetailerFeedPresenter2;
import app.presenter2.InContentPromptPresenter;
import app.presenter2.SearchPresenter;
import app.presenter2.SearchPresenter2;
import app.presenter2.SearchResultsPresenter2;
import app.presenter2.SettingsAlertsPresenter;
import app.presenter2.StoreLocationPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.ShoppingListItemModalPresenter;
import app.presenter2.ShoppingListPresenter;
import app.presenter2.StoreDetailsPresenter;
import app.presenter2.StoreDetailPresenter;
import app.presenter2.StoreDetailsPresenter2;
import app.presenter2.SingleStoreMapPresenter;
import app.presenter2.StoresListPresenter;
import app.presenter2.StoreMapOverviewPresenter;
import app.presenter.ContentPresenter;
import app.presenter2.StateContentPresenter;
import app.presenter2.ContentStatePresenter2;
import app.presenter2.UserDataPresenter;
import app.presenter2.UserAccountPresenter;
import app.presenter2.UserHistoryPresenter;
import app.presenter2.PayoutPresenter;
import app.presenter2.SevenPassVerifyPresenter;
import app.presenter2.UserSignInIntroPresenter;
import app.presenter2.UserSignInPresenter;
import app.presenter2.WebViewPresenter;
import app.presenter2.AllThemeWorldsPresenter;

import app.shopping.ViewedStatusStore;
import app.shopping.FavoritesManager;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.ApiClientHolder;
import app.shopping.AppPreferences;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.PromptScheduler;
import app.shopping.InterstitialMessageRepository;
import app.shopping.LocationRepository;
import app.shopping.MegaDealRepository;
import app.shopping.OnboardingStore;
import app.shopping.NotificationPromptHelper;
import app.shopping.RemoteConfigManager;
import app.shopping.TrackingParams;
import app.shopping.SearchHistory;
import app.shopping.ShoppingListManager;
import app.shopping.StoreMapFilterRepository;
import app.shopping.AnalyticsTracker;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.shopping.ConsentManager;

import app.ui.ConfirmDialog;
import app.ui.LeafletScannerListPresenter;

import network.ApiClient;

import app.work.MgWorkManager;

import android.content.Context;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.schedule.job.ShoppingListCheckAndNotifyWorker;

import java.util.Objects;

/**
 * Only a holder for builder() and the two nested classes: the private constructor stops instances,
 * so the component a caller works with is always a VelvalixAppComponentImpl.
 */
public final class DaggerVelvalixAppComponent {
   private DaggerVelvalixAppComponent() {
   }

   /**
    * Each call returns a fresh Builder with no module, so two builders never share state and each
    * must be given its own module before build().
    */
   public static DaggerVelvalixAppComponent.Builder builder() {
      return new DaggerVelvalixAppComponent.Builder();
   }

   /**
    * Collects the single module the component needs. velvalixAppModule(...) may be called more
    * than once, and the last non-null value wins.
    */
   public static final class Builder {
      /**
       * Stays null until the setter runs, and build() tests exactly this null.
       */
      private VelvalixAppModule velvalixAppModule;

      private Builder() {
      }

      public DaggerVelvalixAppComponent.Builder velvalixAppModule(VelvalixAppModule velvalixAppModule) {
         // A null argument throws NullPointerException here, so the field only ever goes from null
         // to a module and never back to null through this setter.
         Objects.requireNonNull(velvalixAppModule);
         this.velvalixAppModule = velvalixAppModule;
         // Returning the builder allows the chained form builder().velvalixAppModule(m).build().
         return this;
      }

      /**
       * Every call makes a new component. Building from the same builder twice gives two
       * components that share the module object but have separate provider fields and separate
       * lazily made older objects.
       */
      public VelvalixAppComponent build() {
         // The module has no default, so build() throws IllegalStateException naming the module
         // class if velvalixAppModule(...) was never called.
         if (this.velvalixAppModule == null) {
            // Because the module class sits in this package, the message reads
            // com.velvalix.app.di.VelvalixAppModule must be set.
            throw new IllegalStateException(VelvalixAppModule.class.getCanonicalName() + " must be set");
         } else {
            // The builder keeps its module reference afterwards, so a later setter call affects
            // only components built after that call.
            return new DaggerVelvalixAppComponent.VelvalixAppComponentImpl(this.velvalixAppModule);
         }
      }
   }

   /**
    * Holds one raw provider field per module binding, each set once in initialize. A public inject
    * overload takes a finished object and forwards it to a private method that writes fields by
    * calling get() and casting the result. The section at the end serves the older
    * com.velvalix.app types through synchronized getters that create each object on first use.
    */
   public static final class VelvalixAppComponentImpl implements VelvalixAppComponent {
      private final DaggerVelvalixAppComponent.VelvalixAppComponentImpl velvalixAppComponentImpl = this;
      /**
       * Raw Provider, so get() returns Object and every read casts it. Most injectors cast to
       * network.ApiClient, while legacyApiClient() casts to com.velvalix.app.api.APIClient, so the
       * supplied object must be both types, or one of those casts throws ClassCastException.
       */
      private javax.inject.Provider provideAPIClientProvider;
      /**
       * Read only through context(), whose result feeds the constructors of the older
       * NavigationManager and repositories.
       */
      private javax.inject.Provider provideApplicationContextProvider;
      /**
       * Cast to ViewedStatusStore on every read, including into fields named settings,
       * leafletRepository, offersRepository and favoriteAdvertiserAdapter.
       */
      private javax.inject.Provider provideDataViewedStatusRepositoryProvider;
      /**
       * Cast to FavoriteKeywordsRepository. It is read by the search, onboarding, launch and
       * favorite keyword injectors and by VelvalixApp.
       */
      private javax.inject.Provider provideFavoriteKeywordsRepositoryProvider;
      private javax.inject.Provider provideFavoriteStoresRepositoryProvider;
      /**
       * Every read casts this to FavoritesManager; it is the only source of that type
       * here.
       */
      private javax.inject.Provider provideFavoritesRepositoryProvider;
      /**
       * Cast to AppPreferences. The older presenters and repositories get a separate
       * GlobalPrefsRepository from legacyGlobalPrefsRepository() instead of this provider.
       */
      private javax.inject.Provider provideGlobalPrefsRepositoryProvider;
      /**
       * Cast to TutorialRepositoryHolder, including into HomePresenter.userProfileRepository.
       */
      private javax.inject.Provider provideInAppTutorialsRepositoryProvider;
      /**
       * Cast to PromptScheduler, including into NewsletterPresenter.newsletterRepository and
       * LocationSetPresenter.promptScheduler.
       */
      private javax.inject.Provider provideInContentPromptRepositoryProvider;
      /**
       * Cast to InterstitialMessageRepository; only the DebugPresenter and LaunchPresenter
       * injectors store it.
       */
      private javax.inject.Provider provideInterstitialMessageRepositoryProvider;
      /**
       * Supplies app.shopping.LocationRepository. The older
       * com.velvalix.app.repository.LocationRepository comes from legacyLocationRepository(), so
       * the two kinds never share an object.
       */
      private javax.inject.Provider provideLocationRepositoryProvider;
      /**
       * Cast to MegaDealRepository and stored by the HomePresenter, HomeScreenPresenter and
       * DebugPresenter injectors.
       */
      private javax.inject.Provider provideMegaDealButtonRepositoryProvider;
      /**
       * Written into VelvalixApp, SettingsAlertsPresenter, ShoppingListCheckAndNotifyWorker and
       * ShoppingListManager.
       */
      private javax.inject.Provider provideMgWorkManagerProvider;
      /**
       * Supplies app.navigation.Navigator for presenter fields named navigator or
       * navigationManager. The older com.velvalix.app.NavigationManager is a separate type made by
       * legacyNavigationManager().
       */
      private javax.inject.Provider provideNavigationManagerProvider;
      /**
       * Cast to OnboardingStore and stored under several names: onboardingRepo,
       * onboardingRepository, onboardingStore, mOnboardingRepo and sessionRepository.
       */
      private javax.inject.Provider provideOnBoardingRepositoryProvider;
      /**
       * Cast to NotificationPromptHelper. Many injectors write it into two fields of one presenter
       * under different names, such as tracker and searchRepo, or tracker and cacheRepository.
       */
      private javax.inject.Provider providePushNotificationRepositoryProvider;
      /**
       * Cast to RemoteConfigManager, including into ProfilePresenter.profileRepository.
       */
      private javax.inject.Provider provideRemoteConfigRepositoryProvider;
      /**
       * Cast to TrackingParams. It is stored by the error logging interceptor, the tracking
       * repository, HomePresenter and VelvalixApp.
       */
      private javax.inject.Provider provideRemoteErrorLoggingRepositoryProvider;
      /**
       * Cast to SearchHistory and read only by the SearchPresenter and SearchPresenter2 injectors.
       */
      private javax.inject.Provider provideSearchHistoryRepositoryProvider;
      /**
       * Every read casts this to ShoppingListManager.
       */
      private javax.inject.Provider provideShoppingListsRepositoryProvider;
      /**
       * Cast to StoreMapFilterRepository; StoreMapOverviewPresenter is the only injector that
       * keeps it in a field.
       */
      private javax.inject.Provider provideStoreMapFiltersRepositoryProvider;
      /**
       * Cast to TrackingRepository in most places and to AnalyticsTracker in the repository,
       * worker and VelvalixApp injectors. inject(AnalyticsTracker) passes its argument as a
       * TrackingRepository, so AnalyticsTracker is a subtype, and the supplied object must be an
       * AnalyticsTracker for every cast to succeed.
       */
      private javax.inject.Provider provideTrackingRepositoryProvider;
      /**
       * Cast to SignInPresenter on every read, including into fields named receiptRepository,
       * settingsRepo and locationRepository.
       */
      private javax.inject.Provider provideUserAccountRepositoryProvider;
      /**
       * Cast to ConsentManager, including into LegalInfoPresenter.mLegalRepository and
       * LegalContentPresenter.consentRepository.
       */
      private javax.inject.Provider provideUserConsentRepositoryProvider;

      /**
       * Reached only from Builder.build(), which has already rejected a missing module, so
       * initialize always receives a non-null module.
       */
      private VelvalixAppComponentImpl(VelvalixAppModule velvalixAppModuleParam) {
         this.initialize(velvalixAppModuleParam);
      }

      /**
       * Assigns all 24 provider fields exactly once. Each factory is created from the module alone
       * and no line reads another provider, so the order of these lines sets no dependency between
       * bindings, and get() is never called during construction.
       */
      private void initialize(final VelvalixAppModule velvalixAppModuleParam) {
         // Kept for the older getters, which call provideBaseAPIClient,
         // provideReminderListRepository and provideGeoCampaignRepository on the module.
         this.velvalixAppModule = velvalixAppModuleParam;
         // Every provider field holds oe.a_2.a applied to the create(module) factory for its
         // binding. The injectors reach the module's bindings only through these fields.
         this.provideAPIClientProvider = oe.a_2.a(VelvalixAppModule_ProvideAPIClientFactory.create(velvalixAppModuleParam));
         this.provideLocationRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideLocationRepositoryFactory.create(velvalixAppModuleParam));
         this.provideTrackingRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideTrackingRepositoryFactory.create(velvalixAppModuleParam));
         this.provideFavoritesRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideFavoritesRepositoryFactory.create(velvalixAppModuleParam));
         this.provideFavoriteKeywordsRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory.create(velvalixAppModuleParam));
         this.provideShoppingListsRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideShoppingListsRepositoryFactory.create(velvalixAppModuleParam));
         this.provideRemoteErrorLoggingRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory.create(velvalixAppModuleParam));
         this.provideInContentPromptRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideInContentPromptRepositoryFactory.create(velvalixAppModuleParam));
         this.provideGlobalPrefsRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideGlobalPrefsRepositoryFactory.create(velvalixAppModuleParam));
         this.provideDataViewedStatusRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideDataViewedStatusRepositoryFactory.create(velvalixAppModuleParam));
         this.provideInAppTutorialsRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory.create(velvalixAppModuleParam));
         this.provideOnBoardingRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideOnBoardingRepositoryFactory.create(velvalixAppModuleParam));
         this.provideMgWorkManagerProvider = oe.a_2.a(VelvalixAppModule_ProvideMgWorkManagerFactory.create(velvalixAppModuleParam));
         this.provideRemoteConfigRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideRemoteConfigRepositoryFactory.create(velvalixAppModuleParam));
         this.provideUserConsentRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideUserConsentRepositoryFactory.create(velvalixAppModuleParam));
         this.provideNavigationManagerProvider = oe.a_2.a(VelvalixAppModule_ProvideNavigationManagerFactory.create(velvalixAppModuleParam));
         this.providePushNotificationRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvidePushNotificationRepositoryFactory.create(velvalixAppModuleParam));
         this.provideUserAccountRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideUserAccountRepositoryFactory.create(velvalixAppModuleParam));
         this.provideSearchHistoryRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideSearchHistoryRepositoryFactory.create(velvalixAppModuleParam));
         this.provideInterstitialMessageRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideInterstitialMessageRepositoryFactory.create(velvalixAppModuleParam));
         this.provideMegaDealButtonRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideMegaDealButtonRepositoryFactory.create(velvalixAppModuleParam));
         this.provideStoreMapFiltersRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory.create(velvalixAppModuleParam));
         this.provideFavoriteStoresRepositoryProvider = oe.a_2.a(VelvalixAppModule_ProvideFavoriteStoresRepositoryFactory.create(velvalixAppModuleParam));
         // Assigned last, but context() and the lazy getters that use it run only from inject
         // calls, which can only happen after the constructor has returned.
         this.provideApplicationContextProvider = oe.a_2.a(VelvalixAppModule_ProvideApplicationContextFactory.create(velvalixAppModuleParam));
      }

      @Override
      public void inject(OffersProvider offersProvider) {
      }

      /**
       * Forwards to the injector that sets the application's 14 values. The application must be
       * passed here before it reads any of those fields, because this component does not touch
       * them until then.
       */
      @Override
      public void inject(VelvalixApp velvalixApp) {
         this.injectVelvalixApp(velvalixApp);
      }

      /**
       * Fills the app.shopping LocationRepository with an AnalyticsTracker and an ApiClient. The
       * older repository with the same simple name has its own overload near the end.
       */
      @Override
      public void inject(LocationRepository locationRepository) {
         this.injectLocationRepository(locationRepository);
      }

      /**
       * The parameter type is AnalyticsTracker, but injectTrackingRepository takes a
       * TrackingRepository. The call compiles because AnalyticsTracker is a subtype, so each
       * AnalyticsTracker passed here gets the API client, prefs, error logging and consent fields.
       */
      @Override
      public void inject(AnalyticsTracker trackingRepository) {
         this.injectTrackingRepository(trackingRepository);
      }

      /**
       * Gives the favorites manager an API client, a tracking repository and a ViewedStatusStore,
       * which goes into the field named settings.
       */
      @Override
      public void inject(FavoritesManager favoriteAdvertisersRepository) {
         this.injectFavoriteAdvertisersRepository(favoriteAdvertisersRepository);
      }

      /**
       * SignInPresenter is also the type the user account provider supplies. An object passed here
       * gets its own API client, AnalyticsTracker and prefs, and no navigator.
       */
      @Override
      public void inject(SignInPresenter userAccountRepository) {
         this.injectUserAccountRepository(userAccountRepository);
      }

      /**
       * The keyword repository gets only mAPIClient and mTrackingRepository.
       */
      @Override
      public void inject(FavoriteKeywordsRepository favoriteKeywordsRepository) {
         this.injectFavoriteKeywordsRepository(favoriteKeywordsRepository);
      }

      @Override
      public void inject(PromptScheduler inContentPromptRepository) {
         this.injectInContentPromptRepository(inContentPromptRepository);
      }

      /**
       * The interstitial message repository receives an API client and global prefs, and no
       * tracking repository.
       */
      @Override
      public void inject(InterstitialMessageRepository interstitialMessageRepository) {
         this.injectInterstitialMessageRepository(interstitialMessageRepository);
      }

      /**
       * Writes nothing: a ConsentManager passed here receives no fields, although many
       * injectors read one from provideUserConsentRepositoryProvider.
       */
      @Override
      public void inject(ConsentManager userConsentRepository) {
      }

      /**
       * Writes nothing: a StoreMapFilterRepository passed here receives no fields.
       * StoreMapOverviewPresenter reads one from provideStoreMapFiltersRepositoryProvider.
       */
      @Override
      public void inject(StoreMapFilterRepository storeMapFiltersRepository) {
      }

      /**
       * MegaDealRepository receives only its API client.
       */
      @Override
      public void inject(MegaDealRepository megaDealRepository) {
         this.injectMegaDealRepository(megaDealRepository);
      }

      /**
       * OnboardingStore receives an API client plus the favorites, keywords, location and tracking
       * repositories, so it holds the same objects those providers give the presenters.
       */
      @Override
      public void inject(OnboardingStore onboardingRepository) {
         this.injectOnboardingRepository(onboardingRepository);
      }

      /**
       * RemoteConfigManager gets an API client, a tracking repository and prefs.
       */
      @Override
      public void inject(RemoteConfigManager remoteConfigRepository) {
         this.injectRemoteConfigRepository(remoteConfigRepository);
      }

      /**
       * ShoppingListManager gets an API client, an AnalyticsTracker, the work manager and prefs.
       */
      @Override
      public void inject(ShoppingListManager shoppingListRepository) {
         this.injectShoppingListRepository(shoppingListRepository);
      }

      /**
       * NotificationPromptHelper gets prefs and an AnalyticsTracker as fields.
       */
      @Override
      public void inject(NotificationPromptHelper pushNotificationRepository) {
         this.injectPushNotificationRepository(pushNotificationRepository);
      }

      /**
       * ApiClientHolder gets only mAPIClient as a field.
       */
      @Override
      public void inject(ApiClientHolder favoriteStoresRepository) {
         this.injectFavoriteStoresRepository(favoriteStoresRepository);
      }

      /**
       * LeafletPageFragmentPresenter comes from the presenter package, not app.presenter2, but it
       * is filled in the same way as the others.
       */
      @Override
      public void inject(LeafletPageFragmentPresenter leafletPageImagePresenter) {
         this.injectLeafletPageImagePresenter(leafletPageImagePresenter);
      }

      /**
       * The private method names follow the parameter names, not the types. Here
       * LeafletDetailPresenter goes to injectLeafletPageSuggestionPresenter, so trace a type by
       * its parameter type rather than by the method name.
       */
      @Override
      public void inject(LeafletDetailPresenter leafletPageSuggestionPresenter) {
         this.injectLeafletPageSuggestionPresenter(leafletPageSuggestionPresenter);
      }

      /**
       * LeafletPagePresenter goes to injectLeafletPageViewPresenter, which writes eleven fields.
       */
      @Override
      public void inject(LeafletPagePresenter leafletPageViewPresenter) {
         this.injectLeafletPageViewPresenter(leafletPageViewPresenter);
      }

      /**
       * LeafletThumbnailsPresenter goes to injectLeafletPageGridPresenter: API client, navigator
       * and tracking.
       */
      @Override
      public void inject(LeafletThumbnailsPresenter leafletPageGridPresenter) {
         this.injectLeafletPageGridPresenter(leafletPageGridPresenter);
      }

      /**
       * OfferDetailsFragment goes to injectOfferDetailsPresenter, which writes ten fields.
       */
      @Override
      public void inject(OfferDetailsFragment offerDetailsPresenter) {
         this.injectOfferDetailsPresenter(offerDetailsPresenter);
      }

      /**
       * OfferDetailsPresenter goes to injectOfferDetailsPageViewPresenter.
       */
      @Override
      public void inject(OfferDetailsPresenter offerDetailsPageViewPresenter) {
         this.injectOfferDetailsPageViewPresenter(offerDetailsPageViewPresenter);
      }

      /**
       * OfferDetailPresenter goes to injectOfferDetailsImageViewPresenter, which writes only the
       * API client and navigator.
       */
      @Override
      public void inject(OfferDetailPresenter offerDetailsImageViewPresenter) {
         this.injectOfferDetailsImageViewPresenter(offerDetailsImageViewPresenter);
      }

      @Override
      public void inject(ShoppingListPresenter shoppingListPresenter) {
         this.injectShoppingListPresenter(shoppingListPresenter);
      }

      /**
       * FavoritesOverviewPresenter from app.presenter2 gets only the API client and navigator. The
       * older FavoritesOverviewPresenter in com.velvalix.app.presenter has its own overload near
       * the end.
       */
      @Override
      public void inject(FavoritesOverviewPresenter favoritesOverviewPresenter) {
         this.injectFavoritesOverviewPresenter(favoritesOverviewPresenter);
      }

      /**
       * FavoritesPresenter goes to injectFavoriteAdvertisersPresenter, which sets eight fields.
       */
      @Override
      public void inject(FavoritesPresenter favoriteAdvertisersPresenter) {
         this.injectFavoriteAdvertisersPresenter(favoriteAdvertisersPresenter);
      }

      @Override
      public void inject(FavoriteKeywordsPresenter favoriteKeywordsPresenter) {
         this.injectFavoriteKeywordsPresenter(favoriteKeywordsPresenter);
      }

      /**
       * DebugMenuPresenter goes to injectDebugMainPresenter, which keeps only the API client and
       * navigator as fields.
       */
      @Override
      public void inject(DebugMenuPresenter debugMainPresenter) {
         this.injectDebugMainPresenter(debugMainPresenter);
      }

      @Override
      public void inject(SettingsAlertsPresenter settingsAlertsPresenter) {
         this.injectSettingsAlertsPresenter(settingsAlertsPresenter);
      }

      /**
       * StoreDetailsPresenter2 goes to injectStoreDetailsPresenter. The plain
       * StoreDetailsPresenter type goes to injectStoreDetailsDialogPresenter further down.
       */
      @Override
      public void inject(StoreDetailsPresenter2 storeDetailsPresenter) {
         this.injectStoreDetailsPresenter(storeDetailsPresenter);
      }

      @Override
      public void inject(SingleStoreMapPresenter storeMapPresenter) {
         this.injectStoreMapPresenter(storeMapPresenter);
      }

      @Override
      public void inject(StoresListPresenter storesListPresenter) {
         this.injectStoresListPresenter(storesListPresenter);
      }

      /**
       * AllLeafletsPresenter goes to injectLeafletListByIndustryPresenter.
       */
      @Override
      public void inject(AllLeafletsPresenter leafletListByIndustryPresenter) {
         this.injectLeafletListByIndustryPresenter(leafletListByIndustryPresenter);
      }

      /**
       * SearchPresenter2 goes to injectSearchPresenter, while SearchPresenter goes to
       * injectSearchFromShoppingListPresenter. The numbered and plain names are swapped relative
       * to the method names.
       */
      @Override
      public void inject(SearchPresenter2 searchPresenter) {
         this.injectSearchPresenter(searchPresenter);
      }

      /**
       * LeafletListPresenter goes to injectLeafletSushiPresenter and LeafletsPresenter to
       * injectLeafletStackedSushiPresenter.
       */
      @Override
      public void inject(LeafletListPresenter leafletSushiPresenter) {
         this.injectLeafletSushiPresenter(leafletSushiPresenter);
      }

      @Override
      public void inject(LeafletsPresenter leafletStackedSushiPresenter) {
         this.injectLeafletStackedSushiPresenter(leafletStackedSushiPresenter);
      }

      /**
       * OffersByAdvertiserPresenter goes to injectOfferListByAdvertiserPresenter.
       */
      @Override
      public void inject(OffersByAdvertiserPresenter offerListByAdvertiserPresenter) {
         this.injectOfferListByAdvertiserPresenter(offerListByAdvertiserPresenter);
      }

      /**
       * OfferListPresenter goes to injectOfferListPlainPresenter. SearchResultsPresenter goes to
       * injectOfferListPresenter, so the names cross here as well.
       */
      @Override
      public void inject(OfferListPresenter offerListPlainPresenter) {
         this.injectOfferListPlainPresenter(offerListPlainPresenter);
      }

      @Override
      public void inject(WebViewPresenter webViewGenPresenter) {
         this.injectWebViewGenPresenter(webViewGenPresenter);
      }

      /**
       * AllThemeWorldsPresenter goes to injectWorldsOfListPresenter: API client, navigator and
       * tracking.
       */
      @Override
      public void inject(AllThemeWorldsPresenter worldsOfListPresenter) {
         this.injectWorldsOfListPresenter(worldsOfListPresenter);
      }

      /**
       * LocationSetPresenter goes to injectLocationSetMapPresenter.
       */
      @Override
      public void inject(LocationSetPresenter locationSetMapPresenter) {
         this.injectLocationSetMapPresenter(locationSetMapPresenter);
      }

      @Override
      public void inject(LocationSetZipPresenter locationSetZipPresenter) {
         this.injectLocationSetZipPresenter(locationSetZipPresenter);
      }

      /**
       * InContentPromptPresenter goes to injectSatisfactionPromptPresenter.
       */
      @Override
      public void inject(InContentPromptPresenter satisfactionPromptPresenter) {
         this.injectSatisfactionPromptPresenter(satisfactionPromptPresenter);
      }

      /**
       * LegalContentPresenter goes to injectInAppLegalContentPresenter.
       */
      @Override
      public void inject(LegalContentPresenter inAppLegalContentPresenter) {
         this.injectInAppLegalContentPresenter(inAppLegalContentPresenter);
      }

      @Override
      public void inject(DebugPresenter debugPresenter) {
         this.injectDebugPresenter(debugPresenter);
      }

      @Override
      public void inject(DebugLogListPresenter debugLogListPresenter) {
         this.injectDebugLogListPresenter(debugLogListPresenter);
      }

      @Override
      public void inject(DebugLogPresenter debugLogViewPresenter) {
         this.injectDebugLogViewPresenter(debugLogViewPresenter);
      }

      /**
       * AddFavoritePagePresenter goes to injectFavoriteAddPresenter.
       */
      @Override
      public void inject(AddFavoritePagePresenter favoriteAddPresenter) {
         this.injectFavoriteAddPresenter(favoriteAddPresenter);
      }

      @Override
      public void inject(AddAdvertiserPresenter addAdvertiserPresenter) {
         this.injectAddAdvertiserPresenter(addAdvertiserPresenter);
      }

      /**
       * FavoriteCampaignsPresenter goes to injectCampaignListByIndustryPresenter.
       */
      @Override
      public void inject(FavoriteCampaignsPresenter campaignListByIndustryPresenter) {
         this.injectCampaignListByIndustryPresenter(campaignListByIndustryPresenter);
      }

      @Override
      public void inject(UserSignInPresenter userSignInPresenter) {
         this.injectUserSignInPresenter(userSignInPresenter);
      }

      @Override
      public void inject(UserSignInIntroPresenter userSignInIntroPresenter) {
         this.injectUserSignInIntroPresenter(userSignInIntroPresenter);
      }

      /**
       * SevenPassVerifyPresenter goes to injectUserSevenPassEmailVerifyPresenter.
       */
      @Override
      public void inject(SevenPassVerifyPresenter userSevenPassEmailVerifyPresenter) {
         this.injectUserSevenPassEmailVerifyPresenter(userSevenPassEmailVerifyPresenter);
      }

      /**
       * CashbackFeedPresenter goes to injectCashbackListPresenter. The older CashbackListPresenter
       * class has a separate overload near the end.
       */
      @Override
      public void inject(CashbackFeedPresenter cashbackListPresenter) {
         this.injectCashbackListPresenter(cashbackListPresenter);
      }

      @Override
      public void inject(CashbackDetailsPresenter cashbackDetailsPresenter) {
         this.injectCashbackDetailsPresenter(cashbackDetailsPresenter);
      }

      /**
       * CameraOnboardingPresenter goes to injectCashbackReceiptHelpPresenter: API client,
       * navigator and tracking.
       */
      @Override
      public void inject(CameraOnboardingPresenter cashbackReceiptHelpPresenter) {
         this.injectCashbackReceiptHelpPresenter(cashbackReceiptHelpPresenter);
      }

      @Override
      public void inject(UserHistoryPresenter userHistoryPresenter) {
         this.injectUserHistoryPresenter(userHistoryPresenter);
      }

      /**
       * PayoutPresenter goes to injectUserPayoutPresenter.
       */
      @Override
      public void inject(PayoutPresenter userPayoutPresenter) {
         this.injectUserPayoutPresenter(userPayoutPresenter);
      }

      /**
       * UserDataPresenter goes to injectUserDataEditPresenter, and UserAccountPresenter goes to
       * injectUserDataOverviewPresenter.
       */
      @Override
      public void inject(UserDataPresenter userDataEditPresenter) {
         this.injectUserDataEditPresenter(userDataEditPresenter);
      }

      @Override
      public void inject(UserAccountPresenter userDataOverviewPresenter) {
         this.injectUserDataOverviewPresenter(userDataOverviewPresenter);
      }

      @Override
      public void inject(PromoCodeRedeemPresenter promoCodeRedeemPresenter) {
         this.injectPromoCodeRedeemPresenter(promoCodeRedeemPresenter);
      }

      @Override
      public void inject(InviteFriendsPresenter inviteFriendsPresenter) {
         this.injectInviteFriendsPresenter(inviteFriendsPresenter);
      }

      /**
       * RetailerPresenter goes to injectInviteFriendsPromptPresenter, not to any method named
       * after retailers.
       */
      @Override
      public void inject(RetailerPresenter inviteFriendsPromptPresenter) {
         this.injectInviteFriendsPromptPresenter(inviteFriendsPromptPresenter);
      }

      /**
       * StoreMapOverviewPresenter goes to injectStoresOverviewPresenter.
       */
      @Override
      public void inject(StoreMapOverviewPresenter storesOverviewPresenter) {
         this.injectStoresOverviewPresenter(storesOverviewPresenter);
      }

      @Override
      public void inject(FilterPresenter filterPresenter) {
         this.injectFilterPresenter(filterPresenter);
      }

      /**
       * StoreLocationPresenter goes to injectShoppingCenterStoresPresenter, which writes only the
       * API client and navigator.
       */
      @Override
      public void inject(StoreLocationPresenter shoppingCenterStoresPresenter) {
         this.injectShoppingCenterStoresPresenter(shoppingCenterStoresPresenter);
      }

      @Override
      public void inject(FeatureFlagsPresenter featureFlagsSettingsPresenter) {
         this.injectFeatureFlagsSettingsPresenter(featureFlagsSettingsPresenter);
      }

      /**
       * AdvertiserFlightPresenter goes to injectAdvertiserSushiPresenter.
       */
      @Override
      public void inject(AdvertiserFlightPresenter advertiserSushiPresenter) {
         this.injectAdvertiserSushiPresenter(advertiserSushiPresenter);
      }

      /**
       * StateContentPresenter2 goes to injectExtendedDataFooterPresenter, while
       * StateContentPresenter goes to injectTapCashbacksPresenter.
       */
      @Override
      public void inject(StateContentPresenter2 extendedDataFooterPresenter) {
         this.injectExtendedDataFooterPresenter(extendedDataFooterPresenter);
      }

      @Override
      public void inject(InterstitialMessagePresenter interstitialMessagePresenter) {
         this.injectInterstitialMessagePresenter(interstitialMessagePresenter);
      }

      @Override
      public void inject(SearchResultsPresenter2 searchResultsPresenter) {
         this.injectSearchResultsPresenter(searchResultsPresenter);
      }

      @Override
      public void inject(SearchResultsPresenter offerListPresenter) {
         this.injectOfferListPresenter(offerListPresenter);
      }

      /**
       * AdvertiserFavoritesPresenter goes to injectFlightListPresenter.
       */
      @Override
      public void inject(AdvertiserFavoritesPresenter flightListPresenter) {
         this.injectFlightListPresenter(flightListPresenter);
      }

      @Override
      public void inject(CampaignListPresenter campaignListPresenter) {
         this.injectCampaignListPresenter(campaignListPresenter);
      }

      /**
       * FavoriteSearchPresenter goes to injectEmptySearchResultsPresenter.
       */
      @Override
      public void inject(FavoriteSearchPresenter emptySearchResultsPresenter) {
         this.injectEmptySearchResultsPresenter(emptySearchResultsPresenter);
      }

      /**
       * CashbackLoyaltyListHandler goes to injectLoyaltyCampaignsPresenter.
       */
      @Override
      public void inject(CashbackLoyaltyListHandler loyaltyCampaignsPresenter) {
         this.injectLoyaltyCampaignsPresenter(loyaltyCampaignsPresenter);
      }

      /**
       * FavoritesSelectionPresenter goes to injectIndustryFilterPresenter, which keeps only the
       * API client and navigator as fields.
       */
      @Override
      public void inject(FavoritesSelectionPresenter industryFilterPresenter) {
         this.injectIndustryFilterPresenter(industryFilterPresenter);
      }

      @Override
      public void inject(StoreDetailsPresenter storeDetailsDialogPresenter) {
         this.injectStoreDetailsDialogPresenter(storeDetailsDialogPresenter);
      }

      @Override
      public void inject(StoreDetailPresenter storeDetailsInformationPresenter) {
         this.injectStoreDetailsInformationPresenter(storeDetailsInformationPresenter);
      }

      /**
       * DataLoadPresenter goes to injectIndustrySingleTopFilterPresenter, and DataLoadingPresenter
       * to injectIndustrySingleTopFilterNewPresenter. Both write only the common pair.
       */
      @Override
      public void inject(DataLoadPresenter industrySingleTopFilterPresenter) {
         this.injectIndustrySingleTopFilterPresenter(industrySingleTopFilterPresenter);
      }

      /**
       * LaunchPresenter goes to injectMainPresenter, which writes twelve fields.
       */
      @Override
      public void inject(LaunchPresenter mainPresenter) {
         this.injectMainPresenter(mainPresenter);
      }

      @Override
      public void inject(HomePresenter homePresenter) {
         this.injectHomePresenter(homePresenter);
      }

      /**
       * The terms and conditions helper is not a presenter, but it is filled through the same
       * pattern, with an account repository and a Navigator.
       */
      @Override
      public void inject(UserTermsAndConditionsVerifierHelper userTermsAndConditionsVerifierHelper) {
         this.injectUserTermsAndConditionsVerifierHelper(userTermsAndConditionsVerifierHelper);
      }

      @Override
      public void inject(InStoreCashbackPresenter inStoreCashbackSubsequentBookingPresenter) {
         this.injectInStoreCashbackSubsequentBookingPresenter(inStoreCashbackSubsequentBookingPresenter);
      }

      /**
       * FileUploadArgs goes to injectFileSourcePickerPresenter.
       */
      @Override
      public void inject(FileUploadArgs fileSourcePickerPresenter) {
         this.injectFileSourcePickerPresenter(fileSourcePickerPresenter);
      }

      /**
       * Fully qualified because app.presenter.ContentPresenter is imported under the same simple
       * name. This overload takes the app.presenter2 type and goes to injectTapCampaignPresenter.
       */
      @Override
      public void inject(app.presenter2.ContentPresenter tapCampaignPresenter) {
         this.injectTapCampaignPresenter(tapCampaignPresenter);
      }

      /**
       * Takes the imported app.presenter.ContentPresenter and writes its two fields inline rather
       * than through a private method. It gets an account repository and a Navigator but no API
       * client.
       */
      @Override
      public void inject(ContentPresenter contentPresenter) {
         contentPresenter.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         contentPresenter.navigationManager = (Navigator)this.provideNavigationManagerProvider.get();
      }

      @Override
      public void inject(OnboardingIntroPresenter onBoardingIntroPresenter) {
         this.injectOnBoardingIntroPresenter(onBoardingIntroPresenter);
      }

      /**
       * OnboardingTimer goes to injectOnBoardingAppPersonalizationHostPresenter, and
       * PersonalizationPresenter to injectOnBoardingAppPersonalizationPresenter.
       */
      @Override
      public void inject(OnboardingTimer onBoardingAppPersonalizationHostPresenter) {
         this.injectOnBoardingAppPersonalizationHostPresenter(onBoardingAppPersonalizationHostPresenter);
      }

      @Override
      public void inject(PersonalizationPresenter onBoardingAppPersonalizationPresenter) {
         this.injectOnBoardingAppPersonalizationPresenter(onBoardingAppPersonalizationPresenter);
      }

      /**
       * WelcomeViewTracker goes to injectOnBoardingWelcomePresenter.
       */
      @Override
      public void inject(WelcomeViewTracker onBoardingWelcomePresenter) {
         this.injectOnBoardingWelcomePresenter(onBoardingWelcomePresenter);
      }

      /**
       * OnboardingConsentHandler goes to injectOnBoardingUserConsentPresenter.
       */
      @Override
      public void inject(OnboardingConsentHandler onBoardingUserConsentPresenter) {
         this.injectOnBoardingUserConsentPresenter(onBoardingUserConsentPresenter);
      }

      /**
       * FavoritesOnboardingPresenter goes to injectOnBoardingFavoriteKeywordsPresenter.
       */
      @Override
      public void inject(FavoritesOnboardingPresenter onBoardingFavoriteKeywordsPresenter) {
         this.injectOnBoardingFavoriteKeywordsPresenter(onBoardingFavoriteKeywordsPresenter);
      }

      @Override
      public void inject(LocationPresenter onBoardingLocationPresenter) {
         this.injectOnBoardingLocationPresenter(onBoardingLocationPresenter);
      }

      /**
       * AdvertisersSelectionPresenter goes to injectOnBoardingRecommendedAdvertisersPresenter, and
       * OnboardingSuccessPresenter to injectOnBoardingResultPresenter.
       */
      @Override
      public void inject(AdvertisersSelectionPresenter onBoardingRecommendedAdvertisersPresenter) {
         this.injectOnBoardingRecommendedAdvertisersPresenter(onBoardingRecommendedAdvertisersPresenter);
      }

      @Override
      public void inject(OnboardingSuccessPresenter onBoardingResultPresenter) {
         this.injectOnBoardingResultPresenter(onBoardingResultPresenter);
      }

      /**
       * ContentStatePresenter2 goes to injectTapWorldsOfPresenter, and ContentStatePresenter to
       * injectNotificationsPromptPresenter.
       */
      @Override
      public void inject(ContentStatePresenter2 tapWorldsOfPresenter) {
         this.injectTapWorldsOfPresenter(tapWorldsOfPresenter);
      }

      /**
       * RetailerFeedPresenter2 goes to injectRetailerFeedPresenter, and RetailerFeedPresenter to
       * injectRetailerFeedOfferDetailsPresenter, another crossed pair.
       */
      @Override
      public void inject(RetailerFeedPresenter2 retailerFeedPresenter) {
         this.injectRetailerFeedPresenter(retailerFeedPresenter);
      }

      @Override
      public void inject(RetailerFeedPresenter retailerFeedOfferDetailsPresenter) {
         this.injectRetailerFeedOfferDetailsPresenter(retailerFeedOfferDetailsPresenter);
      }

      @Override
      public void inject(SearchPresenter searchFromShoppingListPresenter) {
         this.injectSearchFromShoppingListPresenter(searchFromShoppingListPresenter);
      }

      /**
       * ShoppingListItemModalPresenter goes to injectShoppingListItemDetailsPresenter, and
       * ShoppingListItemPresenter to injectAddToShoppingListDialogPresenter.
       */
      @Override
      public void inject(ShoppingListItemModalPresenter shoppingListItemDetailsPresenter) {
         this.injectShoppingListItemDetailsPresenter(shoppingListItemDetailsPresenter);
      }

      @Override
      public void inject(ShoppingListItemPresenter addToShoppingListDialogPresenter) {
         this.injectAddToShoppingListDialogPresenter(addToShoppingListDialogPresenter);
      }

      @Override
      public void inject(ShoppingListDetailsPresenter shoppingListDetailsPresenter) {
         this.injectShoppingListDetailsPresenter(shoppingListDetailsPresenter);
      }

      /**
       * CashbackReceiptPresenter from app.presenter2 goes to injectCashbackReceiptGeniusPresenter.
       * The older CashbackReceiptPresenter in com.velvalix.app.presenter has its own overload near
       * the end.
       */
      @Override
      public void inject(CashbackReceiptPresenter cashbackReceiptGeniusPresenter) {
         this.injectCashbackReceiptGeniusPresenter(cashbackReceiptGeniusPresenter);
      }

      @Override
      public void inject(CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter) {
         this.injectCashbackReceiptPreviewPresenter(cashbackReceiptPreviewPresenter);
      }

      /**
       * ReceiptCropLoader goes to injectCashbackReceiptCropPresenter, which writes only the API
       * client and navigator.
       */
      @Override
      public void inject(ReceiptCropLoader cashbackReceiptCropPresenter) {
         this.injectCashbackReceiptCropPresenter(cashbackReceiptCropPresenter);
      }

      @Override
      public void inject(ContentStatePresenter notificationsPromptPresenter) {
         this.injectNotificationsPromptPresenter(notificationsPromptPresenter);
      }

      @Override
      public void inject(NotificationSettingsPresenter notificationSettingsPresenter) {
         this.injectNotificationSettingsPresenter(notificationSettingsPresenter);
      }

      /**
       * Writes nothing for ConfirmDialog. LeafletTrackingPresenter and LeafletScannerListPresenter
       * have their own injectors below.
       */
      @Override
      public void inject(ConfirmDialog leafletScanner) {
      }

      @Override
      public void inject(FeedbackSelectionPresenter feedbackSelectionPresenter) {
         this.injectFeedbackSelectionPresenter(feedbackSelectionPresenter);
      }

      @Override
      public void inject(FeedbackPresenter feedbackPresenter) {
         this.injectFeedbackPresenter(feedbackPresenter);
      }

      /**
       * DebugMenuBase goes to injectGeneralStyleguidePresenter.
       */
      @Override
      public void inject(DebugMenuBase generalStyleguidePresenter) {
         this.injectGeneralStyleguidePresenter(generalStyleguidePresenter);
      }

      @Override
      public void inject(ProfilePresenter profilePresenter) {
         this.injectProfilePresenter(profilePresenter);
      }

      /**
       * PreferencesPageTracker goes to injectPreferencesPresenter.
       */
      @Override
      public void inject(PreferencesPageTracker preferencesPresenter) {
         this.injectPreferencesPresenter(preferencesPresenter);
      }

      @Override
      public void inject(LegalInfoPresenter legalInfoPresenter) {
         this.injectLegalInfoPresenter(legalInfoPresenter);
      }

      @Override
      public void inject(LeafletSelectionPresenter leafletSelectionPresenter) {
         this.injectLeafletSelectionPresenter(leafletSelectionPresenter);
      }

      @Override
      public void inject(FlightSelectionPresenter flightSelectionPresenter) {
         this.injectFlightSelectionPresenter(flightSelectionPresenter);
      }

      /**
       * BcspReceiptPresenter goes to injectCashbackReceiptBcspPresenter, and
       * BcspScanBarcodesPresenter to injectBcspReceiptDetailsPresenter.
       */
      @Override
      public void inject(BcspReceiptPresenter cashbackReceiptBcspPresenter) {
         this.injectCashbackReceiptBcspPresenter(cashbackReceiptBcspPresenter);
      }

      @Override
      public void inject(BcspScanBarcodesPresenter bcspReceiptDetailsPresenter) {
         this.injectBcspReceiptDetailsPresenter(bcspReceiptDetailsPresenter);
      }

      /**
       * BcspReceiptImagePresenter goes to injectBcspReceiptDetailsImageViewPresenter.
       */
      @Override
      public void inject(BcspReceiptImagePresenter bcspReceiptDetailsImageViewPresenter) {
         this.injectBcspReceiptDetailsImageViewPresenter(bcspReceiptDetailsImageViewPresenter);
      }

      @Override
      public void inject(BcspScannerPresenter bcspScannerPresenter) {
         this.injectBcspScannerPresenter(bcspScannerPresenter);
      }

      @Override
      public void inject(BcspReceiptListPresenter bcspReceiptListPresenter) {
         this.injectBcspReceiptListPresenter(bcspReceiptListPresenter);
      }

      @Override
      public void inject(NewsletterPresenter newsletterPresenter) {
         this.injectNewsletterPresenter(newsletterPresenter);
      }

      /**
       * ViewStatePresenter goes to injectMessageCenterPresenter, and PromoBaseScreen to
       * injectNewHomeScreenTestPresenter. Both write only the common pair.
       */
      @Override
      public void inject(ViewStatePresenter messageCenterPresenter) {
         this.injectMessageCenterPresenter(messageCenterPresenter);
      }

      @Override
      public void inject(PromoBaseScreen newHomeScreenTestPresenter) {
         this.injectNewHomeScreenTestPresenter(newHomeScreenTestPresenter);
      }

      /**
       * HomeScreenPresenter goes to injectNewHomeScreenPresenter. HomePresenter is a separate type
       * with a much larger injector.
       */
      @Override
      public void inject(HomeScreenPresenter newHomeScreenPresenter) {
         this.injectNewHomeScreenPresenter(newHomeScreenPresenter);
      }

      /**
       * LeafletHomePresenter, ListPresenter, OffersPresenter and HomeCampaignsPresenter go to the
       * four home tab injectors.
       */
      @Override
      public void inject(LeafletHomePresenter homeLeafletsTabPresenter) {
         this.injectHomeLeafletsTabPresenter(homeLeafletsTabPresenter);
      }

      @Override
      public void inject(ListPresenter homeLeafletByIndustryPresenter) {
         this.injectHomeLeafletByIndustryPresenter(homeLeafletByIndustryPresenter);
      }

      @Override
      public void inject(OffersPresenter homeOffersTabPresenter) {
         this.injectHomeOffersTabPresenter(homeOffersTabPresenter);
      }

      @Override
      public void inject(HomeCampaignsPresenter homeCampaignsTabPresenter) {
         this.injectHomeCampaignsTabPresenter(homeCampaignsTabPresenter);
      }

      @Override
      public void inject(DataLoadingPresenter industrySingleTopFilterNewPresenter) {
         this.injectIndustrySingleTopFilterNewPresenter(industrySingleTopFilterNewPresenter);
      }

      /**
       * LeafletPageFlipPresenter goes to injectLeafletDetailsPresenter.
       */
      @Override
      public void inject(LeafletPageFlipPresenter leafletDetailsPresenter) {
         this.injectLeafletDetailsPresenter(leafletDetailsPresenter);
      }

      /**
       * LeafletTrackingPresenter goes to injectLeafletScannerPresenter: API client, navigator and
       * tracking.
       */
      @Override
      public void inject(LeafletTrackingPresenter leafletScannerPresenter) {
         this.injectLeafletScannerPresenter(leafletScannerPresenter);
      }

      @Override
      public void inject(StateContentPresenter tapCashbacksPresenter) {
         this.injectTapCashbacksPresenter(tapCashbacksPresenter);
      }

      @Override
      public void inject(MaintenanceModePresenter maintenanceModePresenter) {
         this.injectMaintenanceModePresenter(maintenanceModePresenter);
      }

      @Override
      public void inject(LeafletScannerListPresenter leafletScannerListPresenter) {
         this.injectLeafletScannerListPresenter(leafletScannerListPresenter);
      }

      /**
       * ProductPhotosPresenter goes to injectProductScanPresenter.
       */
      @Override
      public void inject(ProductPhotosPresenter productScanPresenter) {
         this.injectProductScanPresenter(productScanPresenter);
      }

      /**
       * The worker gets no API client or navigator, only the shopping list manager, an
       * AnalyticsTracker and the work manager.
       */
      @Override
      public void inject(ShoppingListCheckAndNotifyWorker shoppingListCheckAndNotifyWorker) {
         this.injectShoppingListCheckAndNotifyWorker(shoppingListCheckAndNotifyWorker);
      }

      /**
       * The interceptor receives only the error logging TrackingParams.
       */
      @Override
      public void inject(RemoteErrorLoggingInterceptor remoteErrorLoggingInterceptor) {
         this.injectRemoteErrorLoggingInterceptor(remoteErrorLoggingInterceptor);
      }

      /**
       * Takes an app.navigation.Navigator. The older com.velvalix.app.NavigationManager has a
       * separate overload near the end.
       */
      @Override
      public void inject(Navigator navigationManager) {
         this.injectNavigationManager(navigationManager);
      }

      /**
       * The APIClient filled here is com.velvalix.app.api.APIClient. That is a different type
       * from the network.ApiClient that provideAPIClientProvider supplies to every other injector,
       * so this overload does not hand the API client to itself.
       */
      @Override
      public void inject(APIClient apiClient) {
         this.injectAPIClient(apiClient);
      }

      @Override
      public void inject(MgWorkManager mgWorkManager) {
      }

      /**
       * The only injector that targets com.velvalix.app.api.APIClient, and it sets just
       * mGlobalPrefs.
       */
      private APIClient injectAPIClient(APIClient instance) {
         instance.mGlobalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Like most presenter injectors, this one starts with apiClient and navigator and then adds
       * screen-specific values. Here that is mTrackingRepository.
       */
      private AddAdvertiserPresenter injectAddAdvertiserPresenter(AddAdvertiserPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         FavoritesManager favoriteAdvertisersRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The add-to-list dialog receives the shopping list manager and a NotificationPromptHelper
       * in pushNotificationRepository.
       */
      private ShoppingListItemPresenter injectAddToShoppingListDialogPresenter(ShoppingListItemPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.pushNotificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Writes only the common three: API client, navigator and tracking repository.
       */
      private AdvertiserFlightPresenter injectAdvertiserSushiPresenter(AdvertiserFlightPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private BcspReceiptImagePresenter injectBcspReceiptDetailsImageViewPresenter(BcspReceiptImagePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private BcspScanBarcodesPresenter injectBcspReceiptDetailsPresenter(BcspScanBarcodesPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * receiptRepository receives the SignInPresenter from the user account provider, and
       * mRemoteConfigRepository receives the remote config.
       */
      private BcspReceiptListPresenter injectBcspReceiptListPresenter(BcspReceiptListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mRemoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.receiptRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * The scanner presenter adds global prefs to the common three.
       */
      private BcspScannerPresenter injectBcspScannerPresenter(BcspScannerPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * tracker and searchRepo both receive a NotificationPromptHelper from the same provider,
       * next to favorites, tracking and the shopping list manager.
       */
      private FavoriteCampaignsPresenter injectCampaignListByIndustryPresenter(FavoriteCampaignsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvRepo = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepo = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepo = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.searchRepo = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private CampaignListPresenter injectCampaignListPresenter(CampaignListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (Navigator)this.provideNavigationManagerProvider.get();
         instance.campaignRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.campaignRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The cashback details presenter takes ten fields, including tutorials, viewed status,
       * shopping list, user account and location, with NotificationPromptHelper in both tracker
       * and notificationPromptHelper.
       */
      private CashbackDetailsPresenter injectCashbackDetailsPresenter(CashbackDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mInAppTutorialsRepository = (TutorialRepositoryHolder)this.provideInAppTutorialsRepositoryProvider.get();
         instance.viewedStatusStore = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.mUserAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.notificationPromptHelper = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      /**
       * The cashback feed adds viewed status, prefs, remote config and user account to the common
       * three, and names the Navigator field navigationManager.
       */
      private CashbackFeedPresenter injectCashbackListPresenter(CashbackFeedPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.dataViewedStatusRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * The BCSP receipt presenter adds the user account repository to the common three.
       */
      private BcspReceiptPresenter injectCashbackReceiptBcspPresenter(BcspReceiptPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * The crop loader needs only the API client and navigator.
       */
      private ReceiptCropLoader injectCashbackReceiptCropPresenter(ReceiptCropLoader instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private CashbackReceiptPresenter injectCashbackReceiptGeniusPresenter(CashbackReceiptPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         SignInPresenter userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      private CameraOnboardingPresenter injectCashbackReceiptHelpPresenter(CameraOnboardingPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The preview presenter stores NotificationPromptHelper in both tracker and
       * notificationPromptHelper, plus remote config as remoteConfigManager.
       */
      private CashbackReceiptPreviewPresenter injectCashbackReceiptPreviewPresenter(CashbackReceiptPreviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.notificationPromptHelper = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.remoteConfigManager = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * The debug log list adds global prefs as globalPrefs.
       */
      private DebugLogListPresenter injectDebugLogListPresenter(DebugLogListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      private DebugLogPresenter injectDebugLogViewPresenter(DebugLogPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private DebugMenuPresenter injectDebugMainPresenter(DebugMenuPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         AppPreferences globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         MgWorkManager mgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         return instance;
      }

      /**
       * DebugPresenter receives eight repositories beyond the common pair, covering tracking,
       * location, prefs, account, consent, interstitials, mega deals and onboarding.
       */
      private DebugPresenter injectDebugPresenter(DebugPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mLocationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.mGlobalPrefsRepo = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.settingsRepo = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.mUserConsentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         instance.mInterstitialMessageRepository = (InterstitialMessageRepository)this.provideInterstitialMessageRepositoryProvider.get();
         instance.mMegaDealCollectionsRepository = (MegaDealRepository)this.provideMegaDealButtonRepositoryProvider.get();
         instance.mOnboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * The empty search results presenter gets keywords, favorites and tracking, with
       * NotificationPromptHelper in both tracker and userRepository.
       */
      private FavoriteSearchPresenter injectEmptySearchResultsPresenter(FavoriteSearchPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.userRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private StateContentPresenter2 injectExtendedDataFooterPresenter(StateContentPresenter2 instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * favoritePageRepo receives a NotificationPromptHelper from the same provider as tracker.
       */
      private AddFavoritePagePresenter injectFavoriteAddPresenter(AddFavoritePagePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoritePageRepo = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * favoriteAdvertiserAdapter receives a ViewedStatusStore and favoriteAdvertiserList a
       * NotificationPromptHelper, so these fields hold repositories despite their names.
       */
      private FavoritesPresenter injectFavoriteAdvertisersPresenter(FavoritesPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertiserRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvertiserAdapter = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.favoriteAdvertiserList = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Repository injectors like this one set no navigator. The viewed status store goes into
       * settings.
       */
      private FavoritesManager injectFavoriteAdvertisersRepository(FavoritesManager instance) {
         instance.mApiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.settings = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         AppPreferences globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The keyword presenter stores the keyword repository as mFavoriteKeywRepo, viewed status as
       * mDataViewedStatusRepository and a NotificationPromptHelper as offersRepository.
       */
      private FavoriteKeywordsPresenter injectFavoriteKeywordsPresenter(FavoriteKeywordsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mFavoriteKeywRepo = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mDataViewedStatusRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.offersRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private FavoriteKeywordsRepository injectFavoriteKeywordsRepository(FavoriteKeywordsRepository instance) {
         instance.mAPIClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private ApiClientHolder injectFavoriteStoresRepository(ApiClientHolder instance) {
         instance.mAPIClient = (ApiClient)this.provideAPIClientProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private FavoritesOverviewPresenter injectFavoritesOverviewPresenter(FavoritesOverviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private FeatureFlagsPresenter injectFeatureFlagsSettingsPresenter(FeatureFlagsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * The feedback presenter stores user account, location, tracking, the prompt scheduler and
       * prefs.
       */
      private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The feedback selection presenter takes only account and tracking beyond the common pair.
       */
      private FeedbackSelectionPresenter injectFeedbackSelectionPresenter(FeedbackSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * FileUploadArgs is filled like a presenter, with prefs stored as prefsRepository.
       */
      private FileUploadArgs injectFileSourcePickerPresenter(FileUploadArgs instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.prefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * AdvertiserFavoritesPresenter gets NotificationPromptHelper as both
       * pushNotificationRepository and tracker, plus favorites as mFavoriteAdvRepo and tracking.
       */
      private AdvertiserFavoritesPresenter injectFlightListPresenter(AdvertiserFavoritesPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mFavoriteAdvRepo = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Flight selection gets favorites and tracking, and NotificationPromptHelper as both tracker
       * and flightRepository.
       */
      private FlightSelectionPresenter injectFlightSelectionPresenter(FlightSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvertiserRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.flightRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private DebugMenuBase injectGeneralStyleguidePresenter(DebugMenuBase instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * The campaigns tab stores NotificationPromptHelper, tracking, the shopping list manager and
       * prefs.
       */
      private HomeCampaignsPresenter injectHomeCampaignsTabPresenter(HomeCampaignsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      private ListPresenter injectHomeLeafletByIndustryPresenter(ListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The leaflets tab stores the ShoppingListManager as mFeatureRepository and the
       * PromptScheduler as mInContentPromptRepository, next to remote config, tracking, prefs and
       * favorites.
       */
      private LeafletHomePresenter injectHomeLeafletsTabPresenter(LeafletHomePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mRemoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mGlobalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.mFeatureRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.mFavoriteAdvRepo = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.mInContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         return instance;
      }

      /**
       * The offers tab matches the campaigns tab except that it takes favorites where that tab
       * takes the shopping list manager.
       */
      private OffersPresenter injectHomeOffersTabPresenter(OffersPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertiserRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * HomePresenter writes 14 fields. The ones named unlike their types are adRepository
       * (TrackingParams), userProfileRepository (TutorialRepositoryHolder), offerRepository
       * (MegaDealRepository), settingsRepository (ShoppingListManager) and cacheRepository
       * (NotificationPromptHelper).
       */
      private HomePresenter injectHomePresenter(HomePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         AppPreferences globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.adRepository = (TrackingParams)this.provideRemoteErrorLoggingRepositoryProvider.get();
         instance.favoriteAdvRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.userProfileRepository = (TutorialRepositoryHolder)this.provideInAppTutorialsRepositoryProvider.get();
         instance.offerRepository = (MegaDealRepository)this.provideMegaDealButtonRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.settingsRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.userConsentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         instance.cacheRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The legal content presenter stores tracking and the ConsentManager as consentRepository.
       */
      private LegalContentPresenter injectInAppLegalContentPresenter(LegalContentPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         AppPreferences globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.consentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      private PromptScheduler injectInContentPromptRepository(PromptScheduler instance) {
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         ConsentManager userConsentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      /**
       * In-store cashback stores the account as mUserAccountRepository and prefs as mGlobalPrefs,
       * plus tracking.
       */
      private InStoreCashbackPresenter injectInStoreCashbackSubsequentBookingPresenter(InStoreCashbackPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mUserAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         LocationRepository locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mGlobalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      private FavoritesSelectionPresenter injectIndustryFilterPresenter(FavoritesSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         StoreMapFilterRepository storeMapFiltersRepository = (StoreMapFilterRepository)this.provideStoreMapFiltersRepositoryProvider.get();
         return instance;
      }

      private DataLoadingPresenter injectIndustrySingleTopFilterNewPresenter(DataLoadingPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private DataLoadPresenter injectIndustrySingleTopFilterPresenter(DataLoadPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * The interstitial message presenter adds tracking and prefs to the common pair.
       */
      private InterstitialMessagePresenter injectInterstitialMessagePresenter(InterstitialMessagePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      private InterstitialMessageRepository injectInterstitialMessageRepository(InterstitialMessageRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * InviteFriendsPresenter.locationRepository receives the SignInPresenter from the user
       * account provider, not a LocationRepository.
       */
      private InviteFriendsPresenter injectInviteFriendsPresenter(InviteFriendsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         AppPreferences globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.locationRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * RetailerPresenter keeps the PromptScheduler in inContentPromptRepository.
       */
      private RetailerPresenter injectInviteFriendsPromptPresenter(RetailerPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The page flip presenter gets a NotificationPromptHelper in tracker and
       * analyticsRepository, and the shopping list manager.
       */
      private LeafletPageFlipPresenter injectLeafletDetailsPresenter(LeafletPageFlipPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.analyticsRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The all-leaflets presenter adds remote config to the common three.
       */
      private AllLeafletsPresenter injectLeafletListByIndustryPresenter(AllLeafletsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      private LeafletThumbnailsPresenter injectLeafletPageGridPresenter(LeafletThumbnailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The leaflet page fragment presenter stores tracker, tracking, shopping list, prefs and
       * user account beyond the common pair.
       */
      private LeafletPageFragmentPresenter injectLeafletPageImagePresenter(LeafletPageFragmentPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      private LeafletDetailPresenter injectLeafletPageSuggestionPresenter(LeafletDetailPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Writes eleven fields. NotificationPromptHelper goes to both tracker and
       * campaignRepository, and tutorials go to inAppTutorialsRepository.
       */
      private LeafletPagePresenter injectLeafletPageViewPresenter(LeafletPagePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertiserRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         PromptScheduler inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.dataViewedStatusRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.inAppTutorialsRepository = (TutorialRepositoryHolder)this.provideInAppTutorialsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.campaignRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * useCase receives the AppPreferences from the global prefs provider.
       */
      private LeafletScannerListPresenter injectLeafletScannerListPresenter(LeafletScannerListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.useCase = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private LeafletTrackingPresenter injectLeafletScannerPresenter(LeafletTrackingPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The only reader of the favorite stores provider: it stores the ApiClientHolder as
       * flightRepository, and NotificationPromptHelper as tracker and repository.
       */
      private LeafletSelectionPresenter injectLeafletSelectionPresenter(LeafletSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.flightRepository = (ApiClientHolder)this.provideFavoriteStoresRepositoryProvider.get();
         instance.repository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private LeafletsPresenter injectLeafletStackedSushiPresenter(LeafletsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * leafletRepository receives the ViewedStatusStore.
       */
      private LeafletListPresenter injectLeafletSushiPresenter(LeafletListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.leafletRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Legal info stores tracking and the ConsentManager as mLegalRepository.
       */
      private LegalInfoPresenter injectLegalInfoPresenter(LegalInfoPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         AppPreferences globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.mLegalRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      /**
       * Tracking is written before the API client. Neither write reads the other, so the order has
       * no effect here.
       */
      private LocationRepository injectLocationRepository(LocationRepository instance) {
         instance.trackingRepository = (AnalyticsTracker)this.provideTrackingRepositoryProvider.get();
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         return instance;
      }

      /**
       * The map-based location screen stores location, tracking, prefs as appPreferences, the
       * prompt scheduler and the onboarding store.
       */
      private LocationSetPresenter injectLocationSetMapPresenter(LocationSetPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mLocationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.appPreferences = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.promptScheduler = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.mOnboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * LocationSetZipPresenter receives the same five repositories as LocationSetPresenter under
       * different field names.
       */
      private LocationSetZipPresenter injectLocationSetZipPresenter(LocationSetZipPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      private CashbackLoyaltyListHandler injectLoyaltyCampaignsPresenter(CashbackLoyaltyListHandler instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * LaunchPresenter writes twelve fields, from location and prompts to interstitials, consent,
       * onboarding, keywords and remote config.
       */
      private LaunchPresenter injectMainPresenter(LaunchPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         TrackingParams remoteErrorLoggingRepository = (TrackingParams)this.provideRemoteErrorLoggingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         SignInPresenter userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         TutorialRepositoryHolder inAppTutorialsRepository = (TutorialRepositoryHolder)this.provideInAppTutorialsRepositoryProvider.get();
         instance.interstitialMessageRepository = (InterstitialMessageRepository)this.provideInterstitialMessageRepositoryProvider.get();
         instance.userConsentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      private MaintenanceModePresenter injectMaintenanceModePresenter(MaintenanceModePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         // The maintenance mode presenter adds tracking and remote config.
         instance.remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Fills the application with 14 values through static VelvalixApp_MembersInjector methods,
       * not direct field writes. A new application field needs a matching call here.
       */
      private VelvalixApp injectVelvalixApp(VelvalixApp instance) {
         VelvalixApp_MembersInjector.injectMAPIClient(instance, (ApiClient)this.provideAPIClientProvider.get());
         VelvalixApp_MembersInjector.injectMLocationRepository(instance, (LocationRepository)this.provideLocationRepositoryProvider.get());
         // Cast to AnalyticsTracker, the narrower type, as the repository injectors also do.
         VelvalixApp_MembersInjector.injectMTrackingRepository(instance, (AnalyticsTracker)this.provideTrackingRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMFavoriteAdvertisersRepo(instance, (FavoritesManager)this.provideFavoritesRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMFavoriteKeywordsRepo(instance, (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMShoppingListRepository(instance, (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMAppRemoteLoggingRepository(instance, (TrackingParams)this.provideRemoteErrorLoggingRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMInContentPromptRepository(instance, (PromptScheduler)this.provideInContentPromptRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMGlobalPrefsRepository(instance, (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMDataViewedStatusRepository(instance, (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMInAppTutorialsRepository(instance, (TutorialRepositoryHolder)this.provideInAppTutorialsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMOnboardingRepo(instance, (OnboardingStore)this.provideOnBoardingRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMMgWorkManager(instance, (MgWorkManager)this.provideMgWorkManagerProvider.get());
         VelvalixApp_MembersInjector.injectMRemoteConfigRepo(instance, (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get());
         return instance;
      }

      private MegaDealRepository injectMegaDealRepository(MegaDealRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         return instance;
      }

      /**
       * ViewStatePresenter needs only the common pair.
       */
      private ViewStatePresenter injectMessageCenterPresenter(ViewStatePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Fills a Navigator passed in by the caller with tracking, global prefs, user
       * account and API client. Presenters instead get their navigation manager from
       * provideNavigationManagerProvider.
       */
      private Navigator injectNavigationManager(Navigator instance) {
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         return instance;
      }

      /**
       * HomeScreenPresenter stores tracker, account, tracking and the MegaDealRepository.
       */
      private HomeScreenPresenter injectNewHomeScreenPresenter(HomeScreenPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mUserAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mMegaDealCollectionsRepository = (MegaDealRepository)this.provideMegaDealButtonRepositoryProvider.get();
         return instance;
      }

      private PromoBaseScreen injectNewHomeScreenTestPresenter(PromoBaseScreen instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * The newsletter presenter stores location, prefs, tracking, account, and the
       * PromptScheduler as newsletterRepository.
       */
      private NewsletterPresenter injectNewsletterPresenter(NewsletterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.newsletterRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      private NotificationSettingsPresenter injectNotificationSettingsPresenter(NotificationSettingsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private ContentStatePresenter injectNotificationsPromptPresenter(ContentStatePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         PromptScheduler inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         // notificationRepository is the only field written beyond the common pair.
         instance.notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private OfferDetailPresenter injectOfferDetailsImageViewPresenter(OfferDetailPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * The offer details page view keeps tracker, tracking, prefs and viewed status as fields.
       */
      private OfferDetailsPresenter injectOfferDetailsPageViewPresenter(OfferDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.dataViewedStatusRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         ShoppingListManager shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * OfferDetailsFragment gets ten fields, with NotificationPromptHelper in both tracker and
       * offerRepository.
       */
      private OfferDetailsFragment injectOfferDetailsPresenter(OfferDetailsFragment instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.offerRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.dataViewedStatusRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         return instance;
      }

      /**
       * The offers-by-advertiser presenter, like the offers tab, stores NotificationPromptHelper
       * in pushNotificationRepository and tracker, plus favorites and tracking.
       */
      private OffersByAdvertiserPresenter injectOfferListByAdvertiserPresenter(OffersByAdvertiserPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertiserRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * offersRepository receives the ViewedStatusStore and userRepository a
       * NotificationPromptHelper.
       */
      private OfferListPresenter injectOfferListPlainPresenter(OfferListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.offersRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.userRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private SearchResultsPresenter injectOfferListPresenter(SearchResultsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.keywordRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The onboarding timer stores tracking and the onboarding store under the short names
       * trackingRepo and onboardingRepo.
       */
      private OnboardingTimer injectOnBoardingAppPersonalizationHostPresenter(OnboardingTimer instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepo = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.onboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * The personalization presenter adds onboarding, tracking and location.
       */
      private PersonalizationPresenter injectOnBoardingAppPersonalizationPresenter(PersonalizationPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mOnboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      private FavoritesOnboardingPresenter injectOnBoardingFavoriteKeywordsPresenter(FavoritesOnboardingPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.onboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The onboarding intro stores the onboarding store, consent and tracking.
       */
      private OnboardingIntroPresenter injectOnBoardingIntroPresenter(OnboardingIntroPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.onboardingRepository = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         instance.userConsentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         RemoteConfigManager remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Stores the OnboardingStore as onboardingStore, plus location and tracking.
       */
      private LocationPresenter injectOnBoardingLocationPresenter(LocationPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.onboardingStore = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private AdvertisersSelectionPresenter injectOnBoardingRecommendedAdvertisersPresenter(AdvertisersSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private OnboardingSuccessPresenter injectOnBoardingResultPresenter(OnboardingSuccessPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.onboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * OnboardingConsentHandler stores consent, tracking and the onboarding store.
       */
      private OnboardingConsentHandler injectOnBoardingUserConsentPresenter(OnboardingConsentHandler instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userConsentRepository = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mOnboardingRepo = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * sessionRepository receives the OnboardingStore.
       */
      private WelcomeViewTracker injectOnBoardingWelcomePresenter(WelcomeViewTracker instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.sessionRepository = (OnboardingStore)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      private OnboardingStore injectOnboardingRepository(OnboardingStore instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.favoritesManager = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * PreferencesPageTracker is filled like a presenter, with prefs and tracking.
       */
      private PreferencesPageTracker injectPreferencesPresenter(PreferencesPageTracker instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private ProductPhotosPresenter injectProductScanPresenter(ProductPhotosPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * globalPrefs and cachePrefs both receive AppPreferences from the one provider, and
       * profileRepository receives the RemoteConfigManager.
       */
      private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.cachePrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.profileRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * The promo code presenter stores tracking, and prefs as prefsRepository.
       */
      private PromoCodeRedeemPresenter injectPromoCodeRedeemPresenter(PromoCodeRedeemPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.prefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      private NotificationPromptHelper injectPushNotificationRepository(NotificationPromptHelper instance) {
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (AnalyticsTracker)this.provideTrackingRepositoryProvider.get();
         PromptScheduler inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         return instance;
      }

      private RemoteConfigManager injectRemoteConfigRepository(RemoteConfigManager instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The interceptor takes no API client. Its only field is the error logging TrackingParams.
       */
      private RemoteErrorLoggingInterceptor injectRemoteErrorLoggingInterceptor(RemoteErrorLoggingInterceptor instance) {
         instance.remoteErrorLoggingRepository = (TrackingParams)this.provideRemoteErrorLoggingRepositoryProvider.get();
         return instance;
      }

      /**
       * RetailerFeedPresenter stores tracking and prefs.
       */
      private RetailerFeedPresenter injectRetailerFeedOfferDetailsPresenter(RetailerFeedPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * RetailerFeedPresenter2 takes eight fields, with NotificationPromptHelper in tracker and
       * feedRepository and viewed status in viewedStatusRepository.
       */
      private RetailerFeedPresenter2 injectRetailerFeedPresenter(RetailerFeedPresenter2 instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.viewedStatusRepository = (ViewedStatusStore)this.provideDataViewedStatusRepositoryProvider.get();
         instance.feedRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * InContentPromptPresenter stores the PromptScheduler as promptRepository.
       */
      private InContentPromptPresenter injectSatisfactionPromptPresenter(InContentPromptPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.promptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * SearchPresenter stores search history, location, tracking, the shopping list manager and
       * remote config, with NotificationPromptHelper as both pushNotificationRepository and
       * tracker.
       */
      private SearchPresenter injectSearchFromShoppingListPresenter(SearchPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.searchRepository = (SearchHistory)this.provideSearchHistoryRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListManager = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * SearchPresenter2 adds keywords and favorites to history, location, tracking and remote
       * config, and stores a NotificationPromptHelper in both tracker and searchRepository.
       */
      private SearchPresenter2 injectSearchPresenter(SearchPresenter2 instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mSearchHistoryRepository = (SearchHistory)this.provideSearchHistoryRepositoryProvider.get();
         instance.mLocationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mFavoriteKeywordsRepo = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.mFavoriteAdvertisersRepo = (FavoritesManager)this.provideFavoritesRepositoryProvider.get();
         instance.mRemoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         instance.searchRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * suggestionsRepo receives the TrackingRepository, and searchRepo a
       * NotificationPromptHelper.
       */
      private SearchResultsPresenter2 injectSearchResultsPresenter(SearchResultsPresenter2 instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mFavoriteKeywordsRepo = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.suggestionsRepo = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.searchRepo = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.mRemoteConfigRepository = (RemoteConfigManager)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * The settings alerts presenter stores tracking, prefs and the work manager as
       * mgWorkManager.
       */
      private SettingsAlertsPresenter injectSettingsAlertsPresenter(SettingsAlertsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         PromptScheduler inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         instance.mgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         return instance;
      }

      private StoreLocationPresenter injectShoppingCenterStoresPresenter(StoreLocationPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private ShoppingListCheckAndNotifyWorker injectShoppingListCheckAndNotifyWorker(ShoppingListCheckAndNotifyWorker instance) {
         instance.mShoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.mTrackingRepository = (AnalyticsTracker)this.provideTrackingRepositoryProvider.get();
         instance.mMgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         return instance;
      }

      /**
       * accountRepository receives the TrackingRepository.
       */
      private ShoppingListDetailsPresenter injectShoppingListDetailsPresenter(ShoppingListDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.accountRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * navigationManager and navigator both receive the value of the navigation provider.
       */
      private ShoppingListItemModalPresenter injectShoppingListItemDetailsPresenter(ShoppingListItemModalPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (Navigator)this.provideNavigationManagerProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.mLocationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mGlobalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The shopping list screen stores tracker, tracking, the shopping list manager and prefs.
       */
      private ShoppingListPresenter injectShoppingListPresenter(ShoppingListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListManager)this.provideShoppingListsRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      private ShoppingListManager injectShoppingListRepository(ShoppingListManager instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (AnalyticsTracker)this.provideTrackingRepositoryProvider.get();
         instance.workManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         instance.globalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * StoreDetailsPresenter stores location and tracking.
       */
      private StoreDetailsPresenter injectStoreDetailsDialogPresenter(StoreDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private StoreDetailPresenter injectStoreDetailsInformationPresenter(StoreDetailPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * StoreDetailsPresenter2 gets the same pair, written in the other order.
       */
      private StoreDetailsPresenter2 injectStoreDetailsPresenter(StoreDetailsPresenter2 instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      private SingleStoreMapPresenter injectStoreMapPresenter(SingleStoreMapPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      private StoresListPresenter injectStoresListPresenter(StoresListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds the store map filter repository to the four fields the store list injector writes.
       */
      private StoreMapOverviewPresenter injectStoresOverviewPresenter(StoreMapOverviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.storeMapFiltersRepository = (StoreMapFilterRepository)this.provideStoreMapFiltersRepositoryProvider.get();
         return instance;
      }

      /**
       * The app.presenter2 ContentPresenter gets the common three. The app.presenter type of the
       * same name is filled inline in its overload.
       */
      private app.presenter2.ContentPresenter injectTapCampaignPresenter(app.presenter2.ContentPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private StateContentPresenter injectTapCashbacksPresenter(StateContentPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private ContentStatePresenter2 injectTapWorldsOfPresenter(ContentStatePresenter2 instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The tracking repository stores an API client, prefs, the error logging TrackingParams and
       * consent.
       */
      private TrackingRepository injectTrackingRepository(TrackingRepository instance) {
         instance.mApiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.mGlobalPrefsRepository = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         PromptScheduler inContentPromptRepository = (PromptScheduler)this.provideInContentPromptRepositoryProvider.get();
         instance.mRemoteErrorLogging = (TrackingParams)this.provideRemoteErrorLoggingRepositoryProvider.get();
         instance.mUserConsentRepo = (ConsentManager)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      private SignInPresenter injectUserAccountRepository(SignInPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (AnalyticsTracker)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefs = (AppPreferences)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * profileTrackingRepository receives the TrackingRepository.
       */
      private UserDataPresenter injectUserDataEditPresenter(UserDataPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.profileTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * UserAccountPresenter needs only the account repository beyond the common pair.
       */
      private UserAccountPresenter injectUserDataOverviewPresenter(UserAccountPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mUserAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      private UserHistoryPresenter injectUserHistoryPresenter(UserHistoryPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.tracker = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         NotificationPromptHelper notificationRepository = (NotificationPromptHelper)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The payout presenter stores account and tracking.
       */
      private PayoutPresenter injectUserPayoutPresenter(PayoutPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * SevenPassVerifyPresenter needs only the account repository beyond the common pair.
       */
      private SevenPassVerifyPresenter injectUserSevenPassEmailVerifyPresenter(SevenPassVerifyPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      private UserSignInIntroPresenter injectUserSignInIntroPresenter(UserSignInIntroPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      private UserSignInPresenter injectUserSignInPresenter(UserSignInPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The helper gets the user account repository and the Navigator, stored as
       * navigationManager, but no API client.
       */
      private UserTermsAndConditionsVerifierHelper injectUserTermsAndConditionsVerifierHelper(UserTermsAndConditionsVerifierHelper instance) {
         instance.userAccountRepository = (SignInPresenter)this.provideUserAccountRepositoryProvider.get();
         instance.navigationManager = (Navigator)this.provideNavigationManagerProvider.get();
         return instance;
      }

      private WebViewPresenter injectWebViewGenPresenter(WebViewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.mTrackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      private AllThemeWorldsPresenter injectWorldsOfListPresenter(AllThemeWorldsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigator = (Navigator)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Casts the application context provider's value. Each lazy getter below calls this when it
       * constructs its object.
       */
      @Override
      public Context context() {
         return (Context)this.provideApplicationContextProvider.get();
      }

      /**
       * Null until first use, then set once per component by its synchronized getter.
       */
      private com.velvalix.app.NavigationManager legacyNavigationManager;
      private com.velvalix.app.repository.GlobalPrefsRepository legacyGlobalPrefsRepository;

      /**
       * One NavigationManager and one GlobalPrefsRepository per component, made on first use for
       * the presenters in com.velvalix.app.presenter.
       */
      private synchronized com.velvalix.app.NavigationManager legacyNavigationManager() {
         // The method holds the component's monitor, so two threads cannot both see null and build
         // two NavigationManagers. Every lazy getter locks the same object, so one getter's
         // construction blocks the others.
         if (this.legacyNavigationManager == null) {
            this.legacyNavigationManager = new com.velvalix.app.NavigationManager(this.context());
         }
         return this.legacyNavigationManager;
      }

      private synchronized com.velvalix.app.repository.GlobalPrefsRepository legacyGlobalPrefsRepository() {
         if (this.legacyGlobalPrefsRepository == null) {
            this.legacyGlobalPrefsRepository = new com.velvalix.app.repository.GlobalPrefsRepository(this.context());
         }
         return this.legacyGlobalPrefsRepository;
      }

      /**
       * Sets only the tracking repository on the older NavigationManager, through its static
       * MembersInjector.
       */
      @Override
      public void inject(com.velvalix.app.NavigationManager navigationManager) {
         com.velvalix.app.NavigationManager_MembersInjector.injectTrackingRepository(navigationManager, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      /**
       * Uses the lazily made NavigationManager and GlobalPrefsRepository, with the
       * TrackingRepository from the provider. It does not go through injectPresenterBase, so no
       * API client is set here.
       */
      @Override
      public void inject(com.velvalix.app.presenter.SettingsMainPresenter instance) {
         com.velvalix.app.presenter.base.PresenterBase_MembersInjector.injectNavigationManager(instance, this.legacyNavigationManager());
         com.velvalix.app.presenter.SettingsMainPresenter_MembersInjector.injectGlobalPrefsRepository(instance, this.legacyGlobalPrefsRepository());
         com.velvalix.app.presenter.SettingsMainPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      /**
       * Only the navigation manager is set. This presenter does not go through
       * injectPresenterBase, so it gets no API client here.
       */
      @Override
      public void inject(com.velvalix.app.presenter.ExperimentalPresenter instance) {
         com.velvalix.app.presenter.base.PresenterBase_MembersInjector.injectNavigationManager(instance, this.legacyNavigationManager());
      }

      /**
       * Assigned in initialize although declared here. Instance field initializers run before the
       * constructor body, so the position of the declaration has no effect.
       */
      private VelvalixAppModule velvalixAppModule;
      /**
       * The older API client, null until legacyApiClient() first runs.
       */
      private com.velvalix.app.api.base.BaseAPIClient legacyApiClient;
      private com.velvalix.app.repository.ReminderListRepository legacyReminderListRepository;
      private com.velvalix.app.repository.FavoritesRepository legacyFavoritesRepository;
      private com.velvalix.app.repository.GeoCampaignRepository legacyGeoCampaignRepository;
      private com.velvalix.app.repository.LocationRepository legacyLocationRepository;
      private com.velvalix.app.repository.DataViewedStatusRepository legacyDataViewedStatusRepository;

      /** One of each of the older client and repositories per component, made on first use. */
      private synchronized com.velvalix.app.api.base.BaseAPIClient legacyApiClient() {
         // Casts to com.velvalix.app.api.APIClient, so the API client binding must also be that
         // type when this first runs. The module wraps it into a BaseAPIClient once, and every
         // older presenter and repository then shares the result.
         if (this.legacyApiClient == null) {
            this.legacyApiClient = this.velvalixAppModule.provideBaseAPIClient((APIClient)this.provideAPIClientProvider.get());
         }
         return this.legacyApiClient;
      }

      private synchronized com.velvalix.app.repository.ReminderListRepository legacyReminderListRepository() {
         // Built by the module rather than from the context, once per component.
         if (this.legacyReminderListRepository == null) {
            this.legacyReminderListRepository = this.velvalixAppModule.provideReminderListRepository();
         }
         return this.legacyReminderListRepository;
      }

      private synchronized com.velvalix.app.repository.FavoritesRepository legacyFavoritesRepository() {
         // Shared by the older FavoritesOverviewPresenter, the missing-advertiser and
         // add-advertiser feedback presenters and FavoriteNewLeafletCheckJob. Whichever of them is
         // injected first causes the construction.
         if (this.legacyFavoritesRepository == null) {
            this.legacyFavoritesRepository = new com.velvalix.app.repository.FavoritesRepository(this.context());
         }
         return this.legacyFavoritesRepository;
      }

      private synchronized com.velvalix.app.repository.GeoCampaignRepository legacyGeoCampaignRepository() {
         // Made by the module and read only by the geofence service injector.
         if (this.legacyGeoCampaignRepository == null) {
            this.legacyGeoCampaignRepository = this.velvalixAppModule.provideGeoCampaignRepository();
         }
         return this.legacyGeoCampaignRepository;
      }

      private synchronized com.velvalix.app.repository.LocationRepository legacyLocationRepository() {
         // Read only by inject(com.velvalix.app.repository.GeoCampaignRepository).
         if (this.legacyLocationRepository == null) {
            this.legacyLocationRepository = new com.velvalix.app.repository.LocationRepository(this.context());
         }
         return this.legacyLocationRepository;
      }

      private synchronized com.velvalix.app.repository.DataViewedStatusRepository legacyDataViewedStatusRepository() {
         // Read only when injecting the older FavoritesRepository.
         if (this.legacyDataViewedStatusRepository == null) {
            this.legacyDataViewedStatusRepository = new com.velvalix.app.repository.DataViewedStatusRepository(this.context());
         }
         return this.legacyDataViewedStatusRepository;
      }

      /** The pair that every presenter in com.velvalix.app.presenter reads. */
      private void injectPresenterBase(com.velvalix.app.presenter.base.PresenterBase<?> instance) {
         // Sets the API client first, then the navigation manager. Both come from synchronized
         // getters, so each call may briefly hold the component lock.
         com.velvalix.app.presenter.base.PresenterBase_MembersInjector.injectApiClient(instance, this.legacyApiClient());
         com.velvalix.app.presenter.base.PresenterBase_MembersInjector.injectNavigationManager(instance, this.legacyNavigationManager());
      }

      @Override
      public void inject(com.velvalix.app.presenter.ReminderListPresenter instance) {
         // Example: on the first call, legacyApiClient(), legacyNavigationManager() and
         // legacyReminderListRepository() each see null and build their object. A second
         // ReminderListPresenter then receives those same three objects.
         this.injectPresenterBase(instance);
         com.velvalix.app.presenter.ReminderListPresenter_MembersInjector.injectReminderListRepository(instance, this.legacyReminderListRepository());
         com.velvalix.app.presenter.ReminderListPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.presenter.FavoritesOverviewPresenter instance) {
         this.injectPresenterBase(instance);
         // Receives the same FavoritesRepository object as the feedback presenters and the leaflet
         // check job, and the same GlobalPrefsRepository as SettingsMainPresenter.
         com.velvalix.app.presenter.FavoritesOverviewPresenter_MembersInjector.injectFavoritesRepository(instance, this.legacyFavoritesRepository());
         com.velvalix.app.presenter.FavoritesOverviewPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
         com.velvalix.app.presenter.FavoritesOverviewPresenter_MembersInjector.injectPrefsRepository(instance, this.legacyGlobalPrefsRepository());
      }

      @Override
      public void inject(com.velvalix.app.presenter.CashbackListPresenter instance) {
         this.injectPresenterBase(instance);
         // The older cashback list gets only tracking beyond the shared pair.
         com.velvalix.app.presenter.CashbackListPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.presenter.CashbackReceiptPresenter instance) {
         this.injectPresenterBase(instance);
         // Mixes the lazily made older client with the current user account provider's
         // SignInPresenter.
         com.velvalix.app.presenter.CashbackReceiptPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
         com.velvalix.app.presenter.CashbackReceiptPresenter_MembersInjector.injectUserAccountRepository(instance, (SignInPresenter)this.provideUserAccountRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.presenter.FeedbackGenericPresenter instance) {
         this.injectPresenterBase(instance);
         // The generic feedback presenter gets only tracking beyond the shared pair.
         com.velvalix.app.presenter.FeedbackGenericPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.presenter.FeedbackMissingAdvertiserPresenter instance) {
         this.injectPresenterBase(instance);
         com.velvalix.app.presenter.FeedbackMissingAdvertiserPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
         com.velvalix.app.presenter.FeedbackMissingAdvertiserPresenter_MembersInjector.injectFavoritesRepository(instance, this.legacyFavoritesRepository());
      }

      @Override
      public void inject(com.velvalix.app.presenter.FeedbackAddAdvertiserPresenter instance) {
         this.injectPresenterBase(instance);
         // Sets the same two values as the missing-advertiser presenter, in the other order.
         com.velvalix.app.presenter.FeedbackAddAdvertiserPresenter_MembersInjector.injectFavoritesRepository(instance, this.legacyFavoritesRepository());
         com.velvalix.app.presenter.FeedbackAddAdvertiserPresenter_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.repository.ReminderListRepository instance) {
         // The older reminder repository takes its client and prefs from the lazy getters and
         // tracking from the provider.
         com.velvalix.app.repository.ReminderListRepository_MembersInjector.injectApiClient(instance, this.legacyApiClient());
         com.velvalix.app.repository.ReminderListRepository_MembersInjector.injectGlobalPrefsRepository(instance, this.legacyGlobalPrefsRepository());
         com.velvalix.app.repository.ReminderListRepository_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.repository.FavoritesRepository instance) {
         com.velvalix.app.repository.FavoritesRepository_MembersInjector.injectApiClient(instance, this.legacyApiClient());
         // The only caller of legacyDataViewedStatusRepository(), so that repository is built when
         // the first FavoritesRepository passes through here.
         com.velvalix.app.repository.FavoritesRepository_MembersInjector.injectDataViewedStatusRepository(instance, this.legacyDataViewedStatusRepository());
         com.velvalix.app.repository.FavoritesRepository_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
         com.velvalix.app.repository.FavoritesRepository_MembersInjector.injectGlobalPrefsRepository(instance, this.legacyGlobalPrefsRepository());
      }

      @Override
      public void inject(com.velvalix.app.repository.GeoCampaignRepository instance) {
         com.velvalix.app.repository.GeoCampaignRepository_MembersInjector.injectApiClient(instance, this.legacyApiClient());
         com.velvalix.app.repository.GeoCampaignRepository_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
         // Receives the lazily made older LocationRepository, not the app.shopping one.
         com.velvalix.app.repository.GeoCampaignRepository_MembersInjector.injectLocationRepository(instance, this.legacyLocationRepository());
      }

      @Override
      public void inject(com.velvalix.app.repository.LocationRepository instance) {
         // The older LocationRepository passed by the caller gets the older API client and
         // tracking.
         com.velvalix.app.repository.LocationRepository_MembersInjector.injectApiClient(instance, this.legacyApiClient());
         com.velvalix.app.repository.LocationRepository_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.schedule.job.FavoriteNewLeafletCheckJob instance) {
         // The job gets the shared older FavoritesRepository and tracking.
         com.velvalix.app.schedule.job.FavoriteNewLeafletCheckJob_MembersInjector.injectFavoritesRepository(instance, this.legacyFavoritesRepository());
         com.velvalix.app.schedule.job.FavoriteNewLeafletCheckJob_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.schedule.job.FavoriteNewLeafletNotifyJob instance) {
         // Only tracking is set.
         com.velvalix.app.schedule.job.FavoriteNewLeafletNotifyJob_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.schedule.job.ReminderListCheckAndNotifyJob instance) {
         // Within one component this is the same reminder repository object that each older
         // ReminderListPresenter receives.
         com.velvalix.app.schedule.job.ReminderListCheckAndNotifyJob_MembersInjector.injectReminderListRepository(instance, this.legacyReminderListRepository());
         com.velvalix.app.schedule.job.ReminderListCheckAndNotifyJob_MembersInjector.injectTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
      }

      @Override
      public void inject(com.velvalix.app.service.GeofenceTransitionsIntentService instance) {
         // The first service injected here causes the module's provideGeoCampaignRepository call.
         // Later services reuse that repository.
         com.velvalix.app.service.GeofenceTransitionsIntentService_MembersInjector.injectGeoCampaignRepository(instance, this.legacyGeoCampaignRepository());
      }
   }
}
