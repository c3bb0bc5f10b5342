package com.velvalix.app.di;

import navigation.NavigationManager;

import com.velvalix.app.api.interceptors.RemoteErrorLoggingInterceptor;

import helper.UserTermsAndConditionsVerifierHelper;

import app.presenter2.AddAdvertiserPresenter;
import presenter.AddToShoppingListDialogPresenter;
import presenter.AdvertiserSushiPresenter;
import presenter.BcspReceiptDetailsImageViewPresenter;
import presenter.BcspReceiptDetailsPresenter;
import app.presenter2.BcspReceiptListPresenter;
import app.presenter2.BcspScannerPresenter;
import presenter.CampaignListByIndustryPresenter;
import app.presenter2.CampaignListPresenter;
import app.presenter2.CashbackDetailsPresenter;
import presenter.CashbackListPresenter;
import presenter.CashbackReceiptBcspPresenter;
import presenter.CashbackReceiptCropPresenter;
import presenter.CashbackReceiptGeniusPresenter;
import presenter.CashbackReceiptHelpPresenter;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.presenter2.DebugLogListPresenter;
import presenter.DebugLogViewPresenter;
import presenter.DebugMainPresenter;
import app.presenter2.DebugPresenter;
import presenter.EmptySearchResultsPresenter;
import presenter.ExtendedDataFooterPresenter;
import presenter.FavoriteAddPresenter;
import presenter.FavoriteAdvertisersPresenter;
import app.presenter2.FavoriteKeywordsPresenter;
import app.presenter2.FavoritesOverviewPresenter;
import presenter.FeatureFlagsSettingsPresenter;
import app.presenter2.FeedbackPresenter;
import app.presenter2.FeedbackSelectionPresenter;
import presenter.FileSourcePickerPresenter;
import app.presenter2.FilterPresenter;
import presenter.FlightListPresenter;
import app.presenter2.FlightSelectionPresenter;
import presenter.GeneralStyleguidePresenter;
import presenter.HomeCampaignsTabPresenter;
import presenter.HomeLeafletByIndustryPresenter;
import presenter.HomeLeafletsTabPresenter;
import presenter.HomeOffersTabPresenter;
import presenter.HomePresenter;
import presenter.InAppLegalContentPresenter;
import presenter.InStoreCashbackSubsequentBookingPresenter;
import presenter.IndustryFilterPresenter;
import presenter.IndustrySingleTopFilterNewPresenter;
import presenter.IndustrySingleTopFilterPresenter;
import app.presenter2.InterstitialMessagePresenter;
import app.presenter2.InviteFriendsPresenter;
import presenter.InviteFriendsPromptPresenter;
import presenter.LeafletDetailsPresenter;
import presenter.LeafletListByIndustryPresenter;
import presenter.LeafletPageGridPresenter;
import presenter.LeafletPageImagePresenter;
import presenter.LeafletPageSuggestionPresenter;
import app.presenter2.LeafletPageViewPresenter;
import presenter.LeafletScannerPresenter;
import app.presenter2.LeafletSelectionPresenter;
import presenter.LeafletStackedSushiPresenter;
import presenter.LeafletSushiPresenter;
import app.presenter2.LegalInfoPresenter;
import presenter.LocationSetMapPresenter;
import app.presenter2.LocationSetZipPresenter;
import presenter.LoyaltyCampaignsPresenter;
import presenter.MainPresenter;
import app.presenter2.MaintenanceModePresenter;
import presenter.MessageCenterPresenter;
import presenter.NewHomeScreenPresenter;
import presenter.NewHomeScreenTestPresenter;
import presenter.NewsletterPresenter;
import app.presenter2.NotificationSettingsPresenter;
import presenter.NotificationsPromptPresenter;
import presenter.OfferDetailsImageViewPresenter;
import presenter.OfferDetailsPageViewPresenter;
import app.presenter2.OfferDetailsPresenter;
import presenter.OfferListByAdvertiserPresenter;
import presenter.OfferListPlainPresenter;
import app.presenter2.OfferListPresenter;
import presenter.OnBoardingAppPersonalizationHostPresenter;
import presenter.OnBoardingAppPersonalizationPresenter;
import presenter.OnBoardingFavoriteKeywordsPresenter;
import presenter.OnBoardingIntroPresenter;
import presenter.OnBoardingLocationPresenter;
import presenter.OnBoardingRecommendedAdvertisersPresenter;
import presenter.OnBoardingResultPresenter;
import presenter.OnBoardingUserConsentPresenter;
import presenter.OnBoardingWelcomePresenter;
import presenter.PreferencesPresenter;
import presenter.ProductScanPresenter;
import app.presenter2.ProfilePresenter;
import app.presenter2.PromoCodeRedeemPresenter;
import presenter.RetailerFeedOfferDetailsPresenter;
import presenter.RetailerFeedPresenter;
import presenter.SatisfactionPromptPresenter;
import presenter.SearchFromShoppingListPresenter;
import presenter.SearchPresenter;
import app.presenter2.SearchResultsPresenter;
import app.presenter2.SettingsAlertsPresenter;
import presenter.ShoppingCenterStoresPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import presenter.ShoppingListItemDetailsPresenter;
import presenter.ShoppingListPresenter;
import presenter.StoreDetailsDialogPresenter;
import presenter.StoreDetailsInformationPresenter;
import app.presenter2.StoreDetailsPresenter;
import presenter.StoreMapPresenter;
import app.presenter2.StoresListPresenter;
import presenter.StoresOverviewPresenter;
import presenter.TapCampaignPresenter;
import presenter.TapCashbacksPresenter;
import presenter.TapWorldsOfPresenter;
import presenter.UserDataEditPresenter;
import presenter.UserDataOverviewPresenter;
import app.presenter2.UserHistoryPresenter;
import presenter.UserPayoutPresenter;
import presenter.UserSevenPassEmailVerifyPresenter;
import app.presenter2.UserSignInIntroPresenter;
import app.presenter2.UserSignInPresenter;
import presenter.WebViewGenPresenter;
import presenter.WorldsOfListPresenter;

import repository.DataViewedStatusRepository;
import repository.FavoriteAdvertisersRepository;
import app.shopping.FavoriteKeywordsRepository;
import repository.FavoriteStoresRepository;
import repository.GlobalPrefsRepository;
import repository.InAppTutorialsRepository;
import repository.InContentPromptRepository;
import app.shopping.InterstitialMessageRepository;
import app.shopping.LocationRepository;
import app.shopping.MegaDealRepository;
import repository.OnboardingRepository;
import repository.PushNotificationRepository;
import repository.RemoteConfigRepository;
import repository.RemoteErrorLoggingRepository;
import repository.SearchHistoryRepository;
import repository.ShoppingListRepository;
import repository.StoreMapFiltersRepository;
import repository.TrackingRepository;
import repository.UserAccountRepository;
import repository.UserConsentRepository;

import ui.LeafletScanner;
import app.ui.LeafletScannerListPresenter;

import network.ApiClient;

import app.work.MgWorkManager;

import android.content.Context;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.schedule.job.ShoppingListCheckAndNotifyWorker;

import java.util.Objects;

public final class DaggerVelvalixAppComponent {
   private DaggerVelvalixAppComponent() {
   }

   /**
    * Each call returns a fresh Builder, and builders share no state.
    */
   public static DaggerVelvalixAppComponent.Builder builder() {
      return new DaggerVelvalixAppComponent.Builder();
   }

   /**
    * Collects the one required module. Calling the setter twice keeps only the last module.
    */
   public static final class Builder {
      private VelvalixAppModule velvalixAppModule;

      private Builder() {
      }

      public DaggerVelvalixAppComponent.Builder velvalixAppModule(VelvalixAppModule velvalixAppModule) {
         // Rejects null at the call, so a missing module shows up here instead of later inside a
         // provider.
         Objects.requireNonNull(velvalixAppModule);
         this.velvalixAppModule = velvalixAppModule;
         return this;
      }

      /**
       * Each call creates a new component with its own provider fields. Two build() calls on one
       * builder give two components over the same module instance.
       */
      public VelvalixAppComponent build() {
         // The module has no default, so build() throws IllegalStateException naming the module
         // class if velvalixAppModule(...) was never called.
         if (this.velvalixAppModule == null) {
            throw new IllegalStateException(VelvalixAppModule.class.getCanonicalName() + " must be set");
         } else {
            // The module is known to be non-null at this point, so the component never sees a null
            // module.
            return new DaggerVelvalixAppComponent.VelvalixAppComponentImpl(this.velvalixAppModule);
         }
      }
   }

   /**
    * Holds one provider field per module binding and writes the values those providers return into
    * objects handed to the inject overloads. Every injector reads the same fields, so all targets
    * draw from the same provider instances for the life of this component.
    */
   public static final class VelvalixAppComponentImpl implements VelvalixAppComponent {
      private final DaggerVelvalixAppComponent.VelvalixAppComponentImpl velvalixAppComponentImpl = this;
      /**
       * The field type is not generic, so every get() result is cast where it is read. A module
       * method that returns an incompatible type therefore fails with ClassCastException during
       * injection, not when the component is built.
       */
      private kf.a_2 provideAPIClientProvider;
      private kf.a_2 provideApplicationContextProvider;
      private kf.a_2 provideDataViewedStatusRepositoryProvider;
      private kf.a_2 provideFavoriteKeywordsRepositoryProvider;
      private kf.a_2 provideFavoriteStoresRepositoryProvider;
      /**
       * Every read casts this to FavoriteAdvertisersRepository; it is the only source of that type
       * here.
       */
      private kf.a_2 provideFavoritesRepositoryProvider;
      private kf.a_2 provideGlobalPrefsRepositoryProvider;
      private kf.a_2 provideInAppTutorialsRepositoryProvider;
      private kf.a_2 provideInContentPromptRepositoryProvider;
      private kf.a_2 provideInterstitialMessageRepositoryProvider;
      private kf.a_2 provideLocationRepositoryProvider;
      /**
       * The name says MegaDealButton, but every read casts the value to MegaDealRepository.
       */
      private kf.a_2 provideMegaDealButtonRepositoryProvider;
      /**
       * Written into VelvalixApp, SettingsAlertsPresenter, ShoppingListCheckAndNotifyWorker and
       * ShoppingListRepository.
       */
      private kf.a_2 provideMgWorkManagerProvider;
      private kf.a_2 provideNavigationManagerProvider;
      private kf.a_2 provideOnBoardingRepositoryProvider;
      private kf.a_2 providePushNotificationRepositoryProvider;
      private kf.a_2 provideRemoteConfigRepositoryProvider;
      private kf.a_2 provideRemoteErrorLoggingRepositoryProvider;
      private kf.a_2 provideSearchHistoryRepositoryProvider;
      /**
       * Every read casts this to ShoppingListRepository.
       */
      private kf.a_2 provideShoppingListsRepositoryProvider;
      private kf.a_2 provideStoreMapFiltersRepositoryProvider;
      private kf.a_2 provideTrackingRepositoryProvider;
      private kf.a_2 provideUserAccountRepositoryProvider;
      private kf.a_2 provideUserConsentRepositoryProvider;

      /**
       * Only Builder.build() calls this, after checking that the module is non-null.
       */
      private VelvalixAppComponentImpl(VelvalixAppModule velvalixAppModuleParam) {
         this.initialize(velvalixAppModuleParam);
      }

      /**
       * Assigns all 24 provider fields exactly once, from the one module passed in; nothing
       * reassigns them later. Every inject method and context() reads these fields, so a new
       * binding needs both a field above and an assignment here before any injector can use it.
       */
      private void initialize(final VelvalixAppModule velvalixAppModuleParam) {
         // Each factory is created from the same module instance and wrapped with oe.a_2.a before
         // it is stored. All later reads of a binding go through the stored field, never through
         // the factory directly.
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
         // Read only by context(); no inject method uses the application context.
         this.provideApplicationContextProvider = oe.a_2.a(VelvalixAppModule_ProvideApplicationContextFactory.create(velvalixAppModuleParam));
      }

      /**
       * Overloads are picked by the argument's static type at compile time. An object passed
       * through a supertype variable gets that supertype's injector, or no overload compiles. This
       * one writes nothing: OffersProvider receives no fields.
       */
      @Override
      public void inject(OffersProvider offersProvider) {
      }

      /**
       * The application is filled through its own member-injector helper, not through direct field
       * writes.
       */
      @Override
      public void inject(VelvalixApp velvalixApp) {
         this.injectVelvalixApp(velvalixApp);
      }

      @Override
      public void inject(LocationRepository locationRepository) {
         this.injectLocationRepository(locationRepository);
      }

      @Override
      public void inject(TrackingRepository trackingRepository) {
         this.injectTrackingRepository(trackingRepository);
      }

      @Override
      public void inject(FavoriteAdvertisersRepository favoriteAdvertisersRepository) {
         this.injectFavoriteAdvertisersRepository(favoriteAdvertisersRepository);
      }

      @Override
      public void inject(UserAccountRepository userAccountRepository) {
         this.injectUserAccountRepository(userAccountRepository);
      }

      @Override
      public void inject(FavoriteKeywordsRepository favoriteKeywordsRepository) {
         this.injectFavoriteKeywordsRepository(favoriteKeywordsRepository);
      }

      @Override
      public void inject(InContentPromptRepository inContentPromptRepository) {
         this.injectInContentPromptRepository(inContentPromptRepository);
      }

      @Override
      public void inject(InterstitialMessageRepository interstitialMessageRepository) {
         this.injectInterstitialMessageRepository(interstitialMessageRepository);
      }

      /**
       * Writes nothing: a UserConsentRepository passed here receives no fields, although many
       * injectors read one from provideUserConsentRepositoryProvider.
       */
      @Override
      public void inject(UserConsentRepository userConsentRepository) {
      }

      /**
       * Writes nothing: a StoreMapFiltersRepository passed here receives no fields.
       * StoresOverviewPresenter reads one from provideStoreMapFiltersRepositoryProvider.
       */
      @Override
      public void inject(StoreMapFiltersRepository storeMapFiltersRepository) {
      }

      @Override
      public void inject(MegaDealRepository megaDealRepository) {
         this.injectMegaDealRepository(megaDealRepository);
      }

      @Override
      public void inject(OnboardingRepository onboardingRepository) {
         this.injectOnboardingRepository(onboardingRepository);
      }

      @Override
      public void inject(RemoteConfigRepository remoteConfigRepository) {
         this.injectRemoteConfigRepository(remoteConfigRepository);
      }

      @Override
      public void inject(ShoppingListRepository shoppingListRepository) {
         this.injectShoppingListRepository(shoppingListRepository);
      }

      @Override
      public void inject(PushNotificationRepository pushNotificationRepository) {
         this.injectPushNotificationRepository(pushNotificationRepository);
      }

      @Override
      public void inject(FavoriteStoresRepository favoriteStoresRepository) {
         this.injectFavoriteStoresRepository(favoriteStoresRepository);
      }

      @Override
      public void inject(LeafletPageImagePresenter leafletPageImagePresenter) {
         this.injectLeafletPageImagePresenter(leafletPageImagePresenter);
      }

      @Override
      public void inject(LeafletPageSuggestionPresenter leafletPageSuggestionPresenter) {
         this.injectLeafletPageSuggestionPresenter(leafletPageSuggestionPresenter);
      }

      @Override
      public void inject(LeafletPageViewPresenter leafletPageViewPresenter) {
         this.injectLeafletPageViewPresenter(leafletPageViewPresenter);
      }

      @Override
      public void inject(LeafletPageGridPresenter leafletPageGridPresenter) {
         this.injectLeafletPageGridPresenter(leafletPageGridPresenter);
      }

      @Override
      public void inject(OfferDetailsPresenter offerDetailsPresenter) {
         this.injectOfferDetailsPresenter(offerDetailsPresenter);
      }

      @Override
      public void inject(OfferDetailsPageViewPresenter offerDetailsPageViewPresenter) {
         this.injectOfferDetailsPageViewPresenter(offerDetailsPageViewPresenter);
      }

      @Override
      public void inject(OfferDetailsImageViewPresenter offerDetailsImageViewPresenter) {
         this.injectOfferDetailsImageViewPresenter(offerDetailsImageViewPresenter);
      }

      @Override
      public void inject(ShoppingListPresenter shoppingListPresenter) {
         this.injectShoppingListPresenter(shoppingListPresenter);
      }

      @Override
      public void inject(FavoritesOverviewPresenter favoritesOverviewPresenter) {
         this.injectFavoritesOverviewPresenter(favoritesOverviewPresenter);
      }

      @Override
      public void inject(FavoriteAdvertisersPresenter favoriteAdvertisersPresenter) {
         this.injectFavoriteAdvertisersPresenter(favoriteAdvertisersPresenter);
      }

      @Override
      public void inject(FavoriteKeywordsPresenter favoriteKeywordsPresenter) {
         this.injectFavoriteKeywordsPresenter(favoriteKeywordsPresenter);
      }

      @Override
      public void inject(DebugMainPresenter debugMainPresenter) {
         this.injectDebugMainPresenter(debugMainPresenter);
      }

      @Override
      public void inject(SettingsAlertsPresenter settingsAlertsPresenter) {
         this.injectSettingsAlertsPresenter(settingsAlertsPresenter);
      }

      @Override
      public void inject(StoreDetailsPresenter storeDetailsPresenter) {
         this.injectStoreDetailsPresenter(storeDetailsPresenter);
      }

      @Override
      public void inject(StoreMapPresenter storeMapPresenter) {
         this.injectStoreMapPresenter(storeMapPresenter);
      }

      @Override
      public void inject(StoresListPresenter storesListPresenter) {
         this.injectStoresListPresenter(storesListPresenter);
      }

      @Override
      public void inject(LeafletListByIndustryPresenter leafletListByIndustryPresenter) {
         this.injectLeafletListByIndustryPresenter(leafletListByIndustryPresenter);
      }

      @Override
      public void inject(SearchPresenter searchPresenter) {
         this.injectSearchPresenter(searchPresenter);
      }

      @Override
      public void inject(LeafletSushiPresenter leafletSushiPresenter) {
         this.injectLeafletSushiPresenter(leafletSushiPresenter);
      }

      @Override
      public void inject(LeafletStackedSushiPresenter leafletStackedSushiPresenter) {
         this.injectLeafletStackedSushiPresenter(leafletStackedSushiPresenter);
      }

      @Override
      public void inject(OfferListByAdvertiserPresenter offerListByAdvertiserPresenter) {
         this.injectOfferListByAdvertiserPresenter(offerListByAdvertiserPresenter);
      }

      @Override
      public void inject(OfferListPlainPresenter offerListPlainPresenter) {
         this.injectOfferListPlainPresenter(offerListPlainPresenter);
      }

      @Override
      public void inject(WebViewGenPresenter webViewGenPresenter) {
         this.injectWebViewGenPresenter(webViewGenPresenter);
      }

      @Override
      public void inject(WorldsOfListPresenter worldsOfListPresenter) {
         this.injectWorldsOfListPresenter(worldsOfListPresenter);
      }

      @Override
      public void inject(LocationSetMapPresenter locationSetMapPresenter) {
         this.injectLocationSetMapPresenter(locationSetMapPresenter);
      }

      @Override
      public void inject(LocationSetZipPresenter locationSetZipPresenter) {
         this.injectLocationSetZipPresenter(locationSetZipPresenter);
      }

      @Override
      public void inject(SatisfactionPromptPresenter satisfactionPromptPresenter) {
         this.injectSatisfactionPromptPresenter(satisfactionPromptPresenter);
      }

      @Override
      public void inject(InAppLegalContentPresenter inAppLegalContentPresenter) {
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
      public void inject(DebugLogViewPresenter debugLogViewPresenter) {
         this.injectDebugLogViewPresenter(debugLogViewPresenter);
      }

      @Override
      public void inject(FavoriteAddPresenter favoriteAddPresenter) {
         this.injectFavoriteAddPresenter(favoriteAddPresenter);
      }

      @Override
      public void inject(AddAdvertiserPresenter addAdvertiserPresenter) {
         this.injectAddAdvertiserPresenter(addAdvertiserPresenter);
      }

      @Override
      public void inject(CampaignListByIndustryPresenter campaignListByIndustryPresenter) {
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

      @Override
      public void inject(UserSevenPassEmailVerifyPresenter userSevenPassEmailVerifyPresenter) {
         this.injectUserSevenPassEmailVerifyPresenter(userSevenPassEmailVerifyPresenter);
      }

      @Override
      public void inject(CashbackListPresenter cashbackListPresenter) {
         this.injectCashbackListPresenter(cashbackListPresenter);
      }

      @Override
      public void inject(CashbackDetailsPresenter cashbackDetailsPresenter) {
         this.injectCashbackDetailsPresenter(cashbackDetailsPresenter);
      }

      @Override
      public void inject(CashbackReceiptHelpPresenter cashbackReceiptHelpPresenter) {
         this.injectCashbackReceiptHelpPresenter(cashbackReceiptHelpPresenter);
      }

      @Override
      public void inject(UserHistoryPresenter userHistoryPresenter) {
         this.injectUserHistoryPresenter(userHistoryPresenter);
      }

      @Override
      public void inject(UserPayoutPresenter userPayoutPresenter) {
         this.injectUserPayoutPresenter(userPayoutPresenter);
      }

      @Override
      public void inject(UserDataEditPresenter userDataEditPresenter) {
         this.injectUserDataEditPresenter(userDataEditPresenter);
      }

      @Override
      public void inject(UserDataOverviewPresenter userDataOverviewPresenter) {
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

      @Override
      public void inject(InviteFriendsPromptPresenter inviteFriendsPromptPresenter) {
         this.injectInviteFriendsPromptPresenter(inviteFriendsPromptPresenter);
      }

      @Override
      public void inject(StoresOverviewPresenter storesOverviewPresenter) {
         this.injectStoresOverviewPresenter(storesOverviewPresenter);
      }

      @Override
      public void inject(FilterPresenter filterPresenter) {
         this.injectFilterPresenter(filterPresenter);
      }

      @Override
      public void inject(ShoppingCenterStoresPresenter shoppingCenterStoresPresenter) {
         this.injectShoppingCenterStoresPresenter(shoppingCenterStoresPresenter);
      }

      @Override
      public void inject(FeatureFlagsSettingsPresenter featureFlagsSettingsPresenter) {
         this.injectFeatureFlagsSettingsPresenter(featureFlagsSettingsPresenter);
      }

      @Override
      public void inject(AdvertiserSushiPresenter advertiserSushiPresenter) {
         this.injectAdvertiserSushiPresenter(advertiserSushiPresenter);
      }

      @Override
      public void inject(ExtendedDataFooterPresenter extendedDataFooterPresenter) {
         this.injectExtendedDataFooterPresenter(extendedDataFooterPresenter);
      }

      @Override
      public void inject(InterstitialMessagePresenter interstitialMessagePresenter) {
         this.injectInterstitialMessagePresenter(interstitialMessagePresenter);
      }

      @Override
      public void inject(SearchResultsPresenter searchResultsPresenter) {
         this.injectSearchResultsPresenter(searchResultsPresenter);
      }

      @Override
      public void inject(OfferListPresenter offerListPresenter) {
         this.injectOfferListPresenter(offerListPresenter);
      }

      @Override
      public void inject(FlightListPresenter flightListPresenter) {
         this.injectFlightListPresenter(flightListPresenter);
      }

      @Override
      public void inject(CampaignListPresenter campaignListPresenter) {
         this.injectCampaignListPresenter(campaignListPresenter);
      }

      @Override
      public void inject(EmptySearchResultsPresenter emptySearchResultsPresenter) {
         this.injectEmptySearchResultsPresenter(emptySearchResultsPresenter);
      }

      @Override
      public void inject(LoyaltyCampaignsPresenter loyaltyCampaignsPresenter) {
         this.injectLoyaltyCampaignsPresenter(loyaltyCampaignsPresenter);
      }

      @Override
      public void inject(IndustryFilterPresenter industryFilterPresenter) {
         this.injectIndustryFilterPresenter(industryFilterPresenter);
      }

      @Override
      public void inject(StoreDetailsDialogPresenter storeDetailsDialogPresenter) {
         this.injectStoreDetailsDialogPresenter(storeDetailsDialogPresenter);
      }

      @Override
      public void inject(StoreDetailsInformationPresenter storeDetailsInformationPresenter) {
         this.injectStoreDetailsInformationPresenter(storeDetailsInformationPresenter);
      }

      @Override
      public void inject(IndustrySingleTopFilterPresenter industrySingleTopFilterPresenter) {
         this.injectIndustrySingleTopFilterPresenter(industrySingleTopFilterPresenter);
      }

      @Override
      public void inject(MainPresenter mainPresenter) {
         this.injectMainPresenter(mainPresenter);
      }

      @Override
      public void inject(HomePresenter homePresenter) {
         this.injectHomePresenter(homePresenter);
      }

      @Override
      public void inject(UserTermsAndConditionsVerifierHelper userTermsAndConditionsVerifierHelper) {
         this.injectUserTermsAndConditionsVerifierHelper(userTermsAndConditionsVerifierHelper);
      }

      @Override
      public void inject(InStoreCashbackSubsequentBookingPresenter inStoreCashbackSubsequentBookingPresenter) {
         this.injectInStoreCashbackSubsequentBookingPresenter(inStoreCashbackSubsequentBookingPresenter);
      }

      @Override
      public void inject(FileSourcePickerPresenter fileSourcePickerPresenter) {
         this.injectFileSourcePickerPresenter(fileSourcePickerPresenter);
      }

      @Override
      public void inject(TapCampaignPresenter tapCampaignPresenter) {
         this.injectTapCampaignPresenter(tapCampaignPresenter);
      }

      @Override
      public void inject(OnBoardingIntroPresenter onBoardingIntroPresenter) {
         this.injectOnBoardingIntroPresenter(onBoardingIntroPresenter);
      }

      @Override
      public void inject(OnBoardingAppPersonalizationHostPresenter onBoardingAppPersonalizationHostPresenter) {
         this.injectOnBoardingAppPersonalizationHostPresenter(onBoardingAppPersonalizationHostPresenter);
      }

      @Override
      public void inject(OnBoardingAppPersonalizationPresenter onBoardingAppPersonalizationPresenter) {
         this.injectOnBoardingAppPersonalizationPresenter(onBoardingAppPersonalizationPresenter);
      }

      @Override
      public void inject(OnBoardingWelcomePresenter onBoardingWelcomePresenter) {
         this.injectOnBoardingWelcomePresenter(onBoardingWelcomePresenter);
      }

      @Override
      public void inject(OnBoardingUserConsentPresenter onBoardingUserConsentPresenter) {
         this.injectOnBoardingUserConsentPresenter(onBoardingUserConsentPresenter);
      }

      @Override
      public void inject(OnBoardingFavoriteKeywordsPresenter onBoardingFavoriteKeywordsPresenter) {
         this.injectOnBoardingFavoriteKeywordsPresenter(onBoardingFavoriteKeywordsPresenter);
      }

      @Override
      public void inject(OnBoardingLocationPresenter onBoardingLocationPresenter) {
         this.injectOnBoardingLocationPresenter(onBoardingLocationPresenter);
      }

      @Override
      public void inject(OnBoardingRecommendedAdvertisersPresenter onBoardingRecommendedAdvertisersPresenter) {
         this.injectOnBoardingRecommendedAdvertisersPresenter(onBoardingRecommendedAdvertisersPresenter);
      }

      @Override
      public void inject(OnBoardingResultPresenter onBoardingResultPresenter) {
         this.injectOnBoardingResultPresenter(onBoardingResultPresenter);
      }

      @Override
      public void inject(TapWorldsOfPresenter tapWorldsOfPresenter) {
         this.injectTapWorldsOfPresenter(tapWorldsOfPresenter);
      }

      @Override
      public void inject(RetailerFeedPresenter retailerFeedPresenter) {
         this.injectRetailerFeedPresenter(retailerFeedPresenter);
      }

      @Override
      public void inject(RetailerFeedOfferDetailsPresenter retailerFeedOfferDetailsPresenter) {
         this.injectRetailerFeedOfferDetailsPresenter(retailerFeedOfferDetailsPresenter);
      }

      @Override
      public void inject(SearchFromShoppingListPresenter searchFromShoppingListPresenter) {
         this.injectSearchFromShoppingListPresenter(searchFromShoppingListPresenter);
      }

      @Override
      public void inject(ShoppingListItemDetailsPresenter shoppingListItemDetailsPresenter) {
         this.injectShoppingListItemDetailsPresenter(shoppingListItemDetailsPresenter);
      }

      @Override
      public void inject(AddToShoppingListDialogPresenter addToShoppingListDialogPresenter) {
         this.injectAddToShoppingListDialogPresenter(addToShoppingListDialogPresenter);
      }

      @Override
      public void inject(ShoppingListDetailsPresenter shoppingListDetailsPresenter) {
         this.injectShoppingListDetailsPresenter(shoppingListDetailsPresenter);
      }

      @Override
      public void inject(CashbackReceiptGeniusPresenter cashbackReceiptGeniusPresenter) {
         this.injectCashbackReceiptGeniusPresenter(cashbackReceiptGeniusPresenter);
      }

      @Override
      public void inject(CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter) {
         this.injectCashbackReceiptPreviewPresenter(cashbackReceiptPreviewPresenter);
      }

      @Override
      public void inject(CashbackReceiptCropPresenter cashbackReceiptCropPresenter) {
         this.injectCashbackReceiptCropPresenter(cashbackReceiptCropPresenter);
      }

      @Override
      public void inject(NotificationsPromptPresenter notificationsPromptPresenter) {
         this.injectNotificationsPromptPresenter(notificationsPromptPresenter);
      }

      @Override
      public void inject(NotificationSettingsPresenter notificationSettingsPresenter) {
         this.injectNotificationSettingsPresenter(notificationSettingsPresenter);
      }

      /**
       * Writes nothing for LeafletScanner. LeafletScannerPresenter and LeafletScannerListPresenter
       * have their own injectors below.
       */
      @Override
      public void inject(LeafletScanner leafletScanner) {
      }

      @Override
      public void inject(FeedbackSelectionPresenter feedbackSelectionPresenter) {
         this.injectFeedbackSelectionPresenter(feedbackSelectionPresenter);
      }

      @Override
      public void inject(FeedbackPresenter feedbackPresenter) {
         this.injectFeedbackPresenter(feedbackPresenter);
      }

      @Override
      public void inject(GeneralStyleguidePresenter generalStyleguidePresenter) {
         this.injectGeneralStyleguidePresenter(generalStyleguidePresenter);
      }

      @Override
      public void inject(ProfilePresenter profilePresenter) {
         this.injectProfilePresenter(profilePresenter);
      }

      @Override
      public void inject(PreferencesPresenter preferencesPresenter) {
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

      @Override
      public void inject(CashbackReceiptBcspPresenter cashbackReceiptBcspPresenter) {
         this.injectCashbackReceiptBcspPresenter(cashbackReceiptBcspPresenter);
      }

      @Override
      public void inject(BcspReceiptDetailsPresenter bcspReceiptDetailsPresenter) {
         this.injectBcspReceiptDetailsPresenter(bcspReceiptDetailsPresenter);
      }

      @Override
      public void inject(BcspReceiptDetailsImageViewPresenter bcspReceiptDetailsImageViewPresenter) {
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

      @Override
      public void inject(MessageCenterPresenter messageCenterPresenter) {
         this.injectMessageCenterPresenter(messageCenterPresenter);
      }

      @Override
      public void inject(NewHomeScreenTestPresenter newHomeScreenTestPresenter) {
         this.injectNewHomeScreenTestPresenter(newHomeScreenTestPresenter);
      }

      @Override
      public void inject(NewHomeScreenPresenter newHomeScreenPresenter) {
         this.injectNewHomeScreenPresenter(newHomeScreenPresenter);
      }

      @Override
      public void inject(HomeLeafletsTabPresenter homeLeafletsTabPresenter) {
         this.injectHomeLeafletsTabPresenter(homeLeafletsTabPresenter);
      }

      @Override
      public void inject(HomeLeafletByIndustryPresenter homeLeafletByIndustryPresenter) {
         this.injectHomeLeafletByIndustryPresenter(homeLeafletByIndustryPresenter);
      }

      @Override
      public void inject(HomeOffersTabPresenter homeOffersTabPresenter) {
         this.injectHomeOffersTabPresenter(homeOffersTabPresenter);
      }

      @Override
      public void inject(HomeCampaignsTabPresenter homeCampaignsTabPresenter) {
         this.injectHomeCampaignsTabPresenter(homeCampaignsTabPresenter);
      }

      @Override
      public void inject(IndustrySingleTopFilterNewPresenter industrySingleTopFilterNewPresenter) {
         this.injectIndustrySingleTopFilterNewPresenter(industrySingleTopFilterNewPresenter);
      }

      @Override
      public void inject(LeafletDetailsPresenter leafletDetailsPresenter) {
         this.injectLeafletDetailsPresenter(leafletDetailsPresenter);
      }

      @Override
      public void inject(LeafletScannerPresenter leafletScannerPresenter) {
         this.injectLeafletScannerPresenter(leafletScannerPresenter);
      }

      @Override
      public void inject(TapCashbacksPresenter tapCashbacksPresenter) {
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

      @Override
      public void inject(ProductScanPresenter productScanPresenter) {
         this.injectProductScanPresenter(productScanPresenter);
      }

      /**
       * Fills the worker's shopping list, tracking and work manager fields.
       */
      @Override
      public void inject(ShoppingListCheckAndNotifyWorker shoppingListCheckAndNotifyWorker) {
         this.injectShoppingListCheckAndNotifyWorker(shoppingListCheckAndNotifyWorker);
      }

      @Override
      public void inject(RemoteErrorLoggingInterceptor remoteErrorLoggingInterceptor) {
         this.injectRemoteErrorLoggingInterceptor(remoteErrorLoggingInterceptor);
      }

      @Override
      public void inject(NavigationManager navigationManager) {
         this.injectNavigationManager(navigationManager);
      }

      /**
       * The APIClient filled here is com.velvalix.app.api.APIClient. That is a different type
       * from the client.ApiClient that provideAPIClientProvider supplies to every other injector,
       * so this overload does not hand the API client to itself.
       */
      @Override
      public void inject(APIClient apiClient) {
         this.injectAPIClient(apiClient);
      }

      /**
       * Writes nothing: an MgWorkManager passed here receives no fields, while several other
       * targets receive one from provideMgWorkManagerProvider.
       */
      @Override
      public void inject(MgWorkManager mgWorkManager) {
      }

      /**
       * Only globalPrefsRepository is written; the APIClient gets nothing else from this
       * component.
       */
      private APIClient injectAPIClient(APIClient instance) {
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Presenter injectors all write apiClient and navigationManager first. Since presenters live
       * in other packages, every field written by a direct assignment here must stay public;
       * narrowing one breaks this class. This one adds tracking.
       */
      private AddAdvertiserPresenter injectAddAdvertiserPresenter(AddAdvertiserPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         FavoriteAdvertisersRepository favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds the shopping list and push notification repositories to the common pair; no tracking
       * repository is written.
       */
      private AddToShoppingListDialogPresenter injectAddToShoppingListDialogPresenter(AddToShoppingListDialogPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private AdvertiserSushiPresenter injectAdvertiserSushiPresenter(AdvertiserSushiPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private BcspReceiptDetailsImageViewPresenter injectBcspReceiptDetailsImageViewPresenter(BcspReceiptDetailsImageViewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Writes the common pair and tracking on the instance.
       */
      private BcspReceiptDetailsPresenter injectBcspReceiptDetailsPresenter(BcspReceiptDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking, remote config and user account to the common pair.
       */
      private BcspReceiptListPresenter injectBcspReceiptListPresenter(BcspReceiptListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and global prefs to the common pair.
       */
      private BcspScannerPresenter injectBcspScannerPresenter(BcspScannerPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking and shopping list. notificationRepository below is filled
       * from the push notification provider too.
       */
      private CampaignListByIndustryPresenter injectCampaignListByIndustryPresenter(CampaignListByIndustryPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite advertisers, tracking and shopping list, plus
       * notificationRepository from the push notification provider.
       */
      private CampaignListPresenter injectCampaignListPresenter(CampaignListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Writes ten fields. This is one of the few presenters that also receives in-app tutorials,
       * data viewed status and location.
       */
      private CashbackDetailsPresenter injectCashbackDetailsPresenter(CashbackDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inAppTutorialsRepository = (InAppTutorialsRepository)this.provideInAppTutorialsRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking, data viewed status, global prefs, remote config and user account.
       */
      private CashbackListPresenter injectCashbackListPresenter(CashbackListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and user account.
       */
      private CashbackReceiptBcspPresenter injectCashbackReceiptBcspPresenter(CashbackReceiptBcspPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair: no tracking or account repository.
       */
      private CashbackReceiptCropPresenter injectCashbackReceiptCropPresenter(CashbackReceiptCropPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Writes the common pair and tracking on the instance.
       */
      private CashbackReceiptGeniusPresenter injectCashbackReceiptGeniusPresenter(CashbackReceiptGeniusPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         UserAccountRepository userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private CashbackReceiptHelpPresenter injectCashbackReceiptHelpPresenter(CashbackReceiptHelpPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, user account and remote config, plus
       * notificationRepository from the push notification provider.
       */
      private CashbackReceiptPreviewPresenter injectCashbackReceiptPreviewPresenter(CashbackReceiptPreviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds global prefs to the common pair.
       */
      private DebugLogListPresenter injectDebugLogListPresenter(DebugLogListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private DebugLogViewPresenter injectDebugLogViewPresenter(DebugLogViewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Only apiClient and navigationManager are written on the instance.
       */
      private DebugMainPresenter injectDebugMainPresenter(DebugMainPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         GlobalPrefsRepository globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         MgWorkManager mgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         return instance;
      }

      /**
       * Writes ten fields, covering most repositories. It is one of the few targets that gets the
       * interstitial message, mega deal and onboarding repositories together.
       */
      private DebugPresenter injectDebugPresenter(DebugPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         instance.interstitialMessageRepository = (InterstitialMessageRepository)this.provideInterstitialMessageRepositoryProvider.get();
         instance.megaDealRepository = (MegaDealRepository)this.provideMegaDealButtonRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite keywords, favorite advertisers and tracking, plus
       * notificationRepository.
       */
      private EmptySearchResultsPresenter injectEmptySearchResultsPresenter(EmptySearchResultsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private ExtendedDataFooterPresenter injectExtendedDataFooterPresenter(ExtendedDataFooterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite advertisers and tracking, plus notificationRepository.
       */
      private FavoriteAddPresenter injectFavoriteAddPresenter(FavoriteAddPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite advertisers, global prefs, tracking and data viewed
       * status, plus notificationRepository.
       */
      private FavoriteAdvertisersPresenter injectFavoriteAdvertisersPresenter(FavoriteAdvertisersPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The favorite advertisers repository gets the API client, tracking and data viewed status
       * written on it.
       */
      private FavoriteAdvertisersRepository injectFavoriteAdvertisersRepository(FavoriteAdvertisersRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         GlobalPrefsRepository globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite keywords, tracking and data viewed status, plus
       * notificationRepository.
       */
      private FavoriteKeywordsPresenter injectFavoriteKeywordsPresenter(FavoriteKeywordsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The favorite keywords repository gets only the API client and tracking.
       */
      private FavoriteKeywordsRepository injectFavoriteKeywordsRepository(FavoriteKeywordsRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Only apiClient is written on the favorite stores repository.
       */
      private FavoriteStoresRepository injectFavoriteStoresRepository(FavoriteStoresRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private FavoritesOverviewPresenter injectFavoritesOverviewPresenter(FavoritesOverviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private FeatureFlagsSettingsPresenter injectFeatureFlagsSettingsPresenter(FeatureFlagsSettingsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds user account, location, tracking, in-content prompt and global prefs. No remote
       * config field is written on the instance.
       */
      private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account and tracking.
       */
      private FeedbackSelectionPresenter injectFeedbackSelectionPresenter(FeedbackSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds global prefs to the common pair.
       */
      private FileSourcePickerPresenter injectFileSourcePickerPresenter(FileSourcePickerPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite advertisers and tracking, plus notificationRepository.
       */
      private FlightListPresenter injectFlightListPresenter(FlightListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking and favorite advertisers, plus notificationRepository.
       */
      private FlightSelectionPresenter injectFlightSelectionPresenter(FlightSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private GeneralStyleguidePresenter injectGeneralStyleguidePresenter(GeneralStyleguidePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, shopping list and global prefs, plus
       * notificationRepository.
       */
      private HomeCampaignsTabPresenter injectHomeCampaignsTabPresenter(HomeCampaignsTabPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Only apiClient and navigationManager are written on the instance.
       */
      private HomeLeafletByIndustryPresenter injectHomeLeafletByIndustryPresenter(HomeLeafletByIndustryPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, remote config, tracking, global prefs, shopping list, favorite
       * advertisers and in-content prompt.
       */
      private HomeLeafletsTabPresenter injectHomeLeafletsTabPresenter(HomeLeafletsTabPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite advertisers, tracking and global prefs, plus
       * notificationRepository.
       */
      private HomeOffersTabPresenter injectHomeOffersTabPresenter(HomeOffersTabPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The widest presenter injection here. Besides the common pair it writes push notification,
       * location, tracking, in-content prompt, remote error logging, favorite advertisers, user
       * account, tutorials, mega deal, shopping list, user consent and notificationRepository.
       */
      private HomePresenter injectHomePresenter(HomePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         GlobalPrefsRepository globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.remoteErrorLoggingRepository = (RemoteErrorLoggingRepository)this.provideRemoteErrorLoggingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.inAppTutorialsRepository = (InAppTutorialsRepository)this.provideInAppTutorialsRepositoryProvider.get();
         instance.megaDealRepository = (MegaDealRepository)this.provideMegaDealButtonRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and user consent; no global prefs field is written on the instance.
       */
      private InAppLegalContentPresenter injectInAppLegalContentPresenter(InAppLegalContentPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         GlobalPrefsRepository globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      /**
       * Only globalPrefsRepository is written on the in-content prompt repository.
       */
      private InContentPromptRepository injectInContentPromptRepository(InContentPromptRepository instance) {
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         UserConsentRepository userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account, tracking and global prefs. Remote config and location are not written
       * on the instance.
       */
      private InStoreCashbackSubsequentBookingPresenter injectInStoreCashbackSubsequentBookingPresenter(InStoreCashbackSubsequentBookingPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         LocationRepository locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Only the common pair is written; no store map filters field is set.
       */
      private IndustryFilterPresenter injectIndustryFilterPresenter(IndustryFilterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         StoreMapFiltersRepository storeMapFiltersRepository = (StoreMapFiltersRepository)this.provideStoreMapFiltersRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private IndustrySingleTopFilterNewPresenter injectIndustrySingleTopFilterNewPresenter(IndustrySingleTopFilterNewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private IndustrySingleTopFilterPresenter injectIndustrySingleTopFilterPresenter(IndustrySingleTopFilterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds tracking and global prefs.
       */
      private InterstitialMessagePresenter injectInterstitialMessagePresenter(InterstitialMessagePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The interstitial message repository gets the API client and global prefs.
       */
      private InterstitialMessageRepository injectInterstitialMessageRepository(InterstitialMessageRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and user account.
       */
      private InviteFriendsPresenter injectInviteFriendsPresenter(InviteFriendsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         GlobalPrefsRepository globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds the in-content prompt repository; no tracking field is written on the instance.
       */
      private InviteFriendsPromptPresenter injectInviteFriendsPromptPresenter(InviteFriendsPromptPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification and shopping list, plus notificationRepository; no tracking.
       */
      private LeafletDetailsPresenter injectLeafletDetailsPresenter(LeafletDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and remote config.
       */
      private LeafletListByIndustryPresenter injectLeafletListByIndustryPresenter(LeafletListByIndustryPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private LeafletPageGridPresenter injectLeafletPageGridPresenter(LeafletPageGridPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, shopping list, global prefs and user account. No
       * notificationRepository or remote config field is written here.
       */
      private LeafletPageImagePresenter injectLeafletPageImagePresenter(LeafletPageImagePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private LeafletPageSuggestionPresenter injectLeafletPageSuggestionPresenter(LeafletPageSuggestionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Writes twelve fields, including tutorials, data viewed status, remote config and
       * notificationRepository. No in-content prompt field is set.
       */
      private LeafletPageViewPresenter injectLeafletPageViewPresenter(LeafletPageViewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         InContentPromptRepository inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.inAppTutorialsRepository = (InAppTutorialsRepository)this.provideInAppTutorialsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds global prefs and tracking.
       */
      private LeafletScannerListPresenter injectLeafletScannerListPresenter(LeafletScannerListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private LeafletScannerPresenter injectLeafletScannerPresenter(LeafletScannerPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, favorite advertisers and favorite stores, plus
       * notificationRepository. It is the only target that receives favorite stores.
       */
      private LeafletSelectionPresenter injectLeafletSelectionPresenter(LeafletSelectionPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.favoriteStoresRepository = (FavoriteStoresRepository)this.provideFavoriteStoresRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private LeafletStackedSushiPresenter injectLeafletStackedSushiPresenter(LeafletStackedSushiPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds data viewed status and tracking.
       */
      private LeafletSushiPresenter injectLeafletSushiPresenter(LeafletSushiPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and user consent.
       */
      private LegalInfoPresenter injectLegalInfoPresenter(LegalInfoPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         GlobalPrefsRepository globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      /**
       * The location repository gets tracking and the API client. It is itself read by many
       * presenters and by the onboarding repository.
       */
      private LocationRepository injectLocationRepository(LocationRepository instance) {
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         return instance;
      }

      /**
       * Adds location, tracking, global prefs, in-content prompt and onboarding. This matches the
       * zip-code injector below field for field.
       */
      private LocationSetMapPresenter injectLocationSetMapPresenter(LocationSetMapPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * Same field set as the map-based location injector above.
       */
      private LocationSetZipPresenter injectLocationSetZipPresenter(LocationSetZipPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private LoyaltyCampaignsPresenter injectLoyaltyCampaignsPresenter(LoyaltyCampaignsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Writes the common pair plus location, tracking, in-content prompt, global prefs, favorite
       * advertisers, interstitial message, user consent, onboarding, favorite keywords and remote
       * config.
       */
      private MainPresenter injectMainPresenter(MainPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         RemoteErrorLoggingRepository remoteErrorLoggingRepository = (RemoteErrorLoggingRepository)this.provideRemoteErrorLoggingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         UserAccountRepository userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         InAppTutorialsRepository inAppTutorialsRepository = (InAppTutorialsRepository)this.provideInAppTutorialsRepositoryProvider.get();
         instance.interstitialMessageRepository = (InterstitialMessageRepository)this.provideInterstitialMessageRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and remote config, with navigator filled like navigationManager.
       */
      private MaintenanceModePresenter injectMaintenanceModePresenter(MaintenanceModePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         // navigator and navigationManager both take their values from
         // provideNavigationManagerProvider.
         instance.navigator = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Fills the application with 14 values through static VelvalixApp_MembersInjector methods,
       * not direct field writes. A new application field needs a matching call here.
       */
      private VelvalixApp injectVelvalixApp(VelvalixApp instance) {
         VelvalixApp_MembersInjector.injectMAPIClient(instance, (ApiClient)this.provideAPIClientProvider.get());
         VelvalixApp_MembersInjector.injectMLocationRepository(instance, (LocationRepository)this.provideLocationRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMTrackingRepository(instance, (TrackingRepository)this.provideTrackingRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMFavoriteAdvertisersRepo(instance, (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMFavoriteKeywordsRepo(instance, (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMShoppingListRepository(instance, (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMAppRemoteLoggingRepository(instance, (RemoteErrorLoggingRepository)this.provideRemoteErrorLoggingRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMInContentPromptRepository(instance, (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMGlobalPrefsRepository(instance, (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMDataViewedStatusRepository(instance, (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMInAppTutorialsRepository(instance, (InAppTutorialsRepository)this.provideInAppTutorialsRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMOnboardingRepo(instance, (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get());
         VelvalixApp_MembersInjector.injectMMgWorkManager(instance, (MgWorkManager)this.provideMgWorkManagerProvider.get());
         VelvalixApp_MembersInjector.injectMRemoteConfigRepo(instance, (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get());
         return instance;
      }

      /**
       * Only apiClient is written on the mega deal repository.
       */
      private MegaDealRepository injectMegaDealRepository(MegaDealRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private MessageCenterPresenter injectMessageCenterPresenter(MessageCenterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Fills a NavigationManager passed in by the caller with tracking, global prefs, user
       * account and API client. Presenters instead get their navigation manager from
       * provideNavigationManagerProvider.
       */
      private NavigationManager injectNavigationManager(NavigationManager instance) {
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         return instance;
      }

      /**
       * Adds push notification, user account, tracking and mega deal.
       */
      private NewHomeScreenPresenter injectNewHomeScreenPresenter(NewHomeScreenPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.megaDealRepository = (MegaDealRepository)this.provideMegaDealButtonRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private NewHomeScreenTestPresenter injectNewHomeScreenTestPresenter(NewHomeScreenTestPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds location, global prefs, tracking, in-content prompt and user account.
       */
      private NewsletterPresenter injectNewsletterPresenter(NewsletterPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking, and navigator from the navigation manager provider.
       */
      private NotificationSettingsPresenter injectNotificationSettingsPresenter(NotificationSettingsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.navigator = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds the push notification repository; no tracking or in-content prompt field is written
       * on the instance.
       */
      private NotificationsPromptPresenter injectNotificationsPromptPresenter(NotificationsPromptPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         InContentPromptRepository inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private OfferDetailsImageViewPresenter injectOfferDetailsImageViewPresenter(OfferDetailsImageViewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, global prefs and data viewed status. No shopping list or
       * notificationRepository field is written.
       */
      private OfferDetailsPageViewPresenter injectOfferDetailsPageViewPresenter(OfferDetailsPageViewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         ShoppingListRepository shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, in-content prompt, global prefs, location, shopping list
       * and data viewed status, plus notificationRepository.
       */
      private OfferDetailsPresenter injectOfferDetailsPresenter(OfferDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite advertisers and tracking, plus notificationRepository.
       */
      private OfferListByAdvertiserPresenter injectOfferListByAdvertiserPresenter(OfferListByAdvertiserPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, data viewed status and shopping list, plus
       * notificationRepository.
       */
      private OfferListPlainPresenter injectOfferListPlainPresenter(OfferListPlainPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, shopping list, favorite keywords and tracking, plus
       * notificationRepository.
       */
      private OfferListPresenter injectOfferListPresenter(OfferListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and onboarding.
       */
      private OnBoardingAppPersonalizationHostPresenter injectOnBoardingAppPersonalizationHostPresenter(OnBoardingAppPersonalizationHostPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds onboarding, tracking and location.
       */
      private OnBoardingAppPersonalizationPresenter injectOnBoardingAppPersonalizationPresenter(OnBoardingAppPersonalizationPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification and onboarding; no notificationRepository field is written.
       */
      private OnBoardingFavoriteKeywordsPresenter injectOnBoardingFavoriteKeywordsPresenter(OnBoardingFavoriteKeywordsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds onboarding, user consent and tracking.
       */
      private OnBoardingIntroPresenter injectOnBoardingIntroPresenter(OnBoardingIntroPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds onboarding, location and tracking.
       */
      private OnBoardingLocationPresenter injectOnBoardingLocationPresenter(OnBoardingLocationPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification and onboarding; no notificationRepository field is written.
       */
      private OnBoardingRecommendedAdvertisersPresenter injectOnBoardingRecommendedAdvertisersPresenter(OnBoardingRecommendedAdvertisersPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds onboarding and tracking.
       */
      private OnBoardingResultPresenter injectOnBoardingResultPresenter(OnBoardingResultPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user consent, tracking and onboarding.
       */
      private OnBoardingUserConsentPresenter injectOnBoardingUserConsentPresenter(OnBoardingUserConsentPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and onboarding.
       */
      private OnBoardingWelcomePresenter injectOnBoardingWelcomePresenter(OnBoardingWelcomePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.onboardingRepository = (OnboardingRepository)this.provideOnBoardingRepositoryProvider.get();
         return instance;
      }

      /**
       * The onboarding repository gets the API client, the favorite advertisers, favorite keywords
       * and location repositories, and tracking.
       */
      private OnboardingRepository injectOnboardingRepository(OnboardingRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds global prefs and tracking.
       */
      private PreferencesPresenter injectPreferencesPresenter(PreferencesPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private ProductScanPresenter injectProductScanPresenter(ProductScanPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds location, global prefs, tracking, in-content prompt, user account and remote config,
       * with prefsRepository set from the global prefs provider as well.
       */
      private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.prefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and global prefs.
       */
      private PromoCodeRedeemPresenter injectPromoCodeRedeemPresenter(PromoCodeRedeemPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The push notification repository gets global prefs and tracking written on it.
       */
      private PushNotificationRepository injectPushNotificationRepository(PushNotificationRepository instance) {
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         InContentPromptRepository inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         return instance;
      }

      /**
       * The remote config repository gets the API client, tracking and global prefs.
       */
      private RemoteConfigRepository injectRemoteConfigRepository(RemoteConfigRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * The interceptor receives only the remote error logging repository.
       */
      private RemoteErrorLoggingInterceptor injectRemoteErrorLoggingInterceptor(RemoteErrorLoggingInterceptor instance) {
         instance.remoteErrorLoggingRepository = (RemoteErrorLoggingRepository)this.provideRemoteErrorLoggingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and global prefs.
       */
      private RetailerFeedOfferDetailsPresenter injectRetailerFeedOfferDetailsPresenter(RetailerFeedOfferDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, favorite advertisers, data viewed status and global
       * prefs, plus notificationRepository.
       */
      private RetailerFeedPresenter injectRetailerFeedPresenter(RetailerFeedPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.dataViewedStatusRepository = (DataViewedStatusRepository)this.provideDataViewedStatusRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds in-content prompt and tracking.
       */
      private SatisfactionPromptPresenter injectSatisfactionPromptPresenter(SatisfactionPromptPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, search history, location, tracking, shopping list and remote
       * config, plus notificationRepository.
       */
      private SearchFromShoppingListPresenter injectSearchFromShoppingListPresenter(SearchFromShoppingListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.searchHistoryRepository = (SearchHistoryRepository)this.provideSearchHistoryRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, search history, location, tracking, favorite keywords, favorite
       * advertisers and remote config, plus notificationRepository.
       */
      private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.searchHistoryRepository = (SearchHistoryRepository)this.provideSearchHistoryRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.favoriteAdvertisersRepository = (FavoriteAdvertisersRepository)this.provideFavoritesRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, favorite keywords, tracking and remote config, plus
       * notificationRepository.
       */
      private SearchResultsPresenter injectSearchResultsPresenter(SearchResultsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.favoriteKeywordsRepository = (FavoriteKeywordsRepository)this.provideFavoriteKeywordsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.remoteConfigRepository = (RemoteConfigRepository)this.provideRemoteConfigRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking, global prefs and the work manager. It is the only presenter that receives
       * mgWorkManager.
       */
      private SettingsAlertsPresenter injectSettingsAlertsPresenter(SettingsAlertsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         InContentPromptRepository inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         instance.mgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         return instance;
      }

      /**
       * Receives only the common pair.
       */
      private ShoppingCenterStoresPresenter injectShoppingCenterStoresPresenter(ShoppingCenterStoresPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * The worker gets only shopping list, tracking and work manager. It receives no API client
       * and no navigation manager, so it must not rely on either.
       */
      private ShoppingListCheckAndNotifyWorker injectShoppingListCheckAndNotifyWorker(ShoppingListCheckAndNotifyWorker instance) {
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, shopping list and global prefs; no
       * notificationRepository field is written.
       */
      private ShoppingListDetailsPresenter injectShoppingListDetailsPresenter(ShoppingListDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds shopping list, location, tracking and global prefs, with navigator set from the
       * navigation manager provider.
       */
      private ShoppingListItemDetailsPresenter injectShoppingListItemDetailsPresenter(ShoppingListItemDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.navigator = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, tracking, shopping list and global prefs; no
       * notificationRepository field is written.
       */
      private ShoppingListPresenter injectShoppingListPresenter(ShoppingListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.shoppingListRepository = (ShoppingListRepository)this.provideShoppingListsRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * The shopping list repository gets the API client, tracking, the work manager and global
       * prefs. It is the only repository here that receives the work manager.
       */
      private ShoppingListRepository injectShoppingListRepository(ShoppingListRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.mgWorkManager = (MgWorkManager)this.provideMgWorkManagerProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds location and tracking.
       */
      private StoreDetailsDialogPresenter injectStoreDetailsDialogPresenter(StoreDetailsDialogPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private StoreDetailsInformationPresenter injectStoreDetailsInformationPresenter(StoreDetailsInformationPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and location.
       */
      private StoreDetailsPresenter injectStoreDetailsPresenter(StoreDetailsPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds tracking and location.
       */
      private StoreMapPresenter injectStoreMapPresenter(StoreMapPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds location and tracking.
       */
      private StoresListPresenter injectStoresListPresenter(StoresListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds location, tracking and store map filters.
       */
      private StoresOverviewPresenter injectStoresOverviewPresenter(StoresOverviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.locationRepository = (LocationRepository)this.provideLocationRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.storeMapFiltersRepository = (StoreMapFiltersRepository)this.provideStoreMapFiltersRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private TapCampaignPresenter injectTapCampaignPresenter(TapCampaignPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Only apiClient and navigationManager are written on the instance.
       */
      private TapCashbacksPresenter injectTapCashbacksPresenter(TapCashbacksPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         TrackingRepository trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private TapWorldsOfPresenter injectTapWorldsOfPresenter(TapWorldsOfPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * TrackingRepository is read by nearly every other injector in this class. Its own injector
       * writes the API client, global prefs, remote error logging and user consent repositories.
       */
      private TrackingRepository injectTrackingRepository(TrackingRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         InContentPromptRepository inContentPromptRepository = (InContentPromptRepository)this.provideInContentPromptRepositoryProvider.get();
         instance.remoteErrorLoggingRepository = (RemoteErrorLoggingRepository)this.provideRemoteErrorLoggingRepositoryProvider.get();
         instance.userConsentRepository = (UserConsentRepository)this.provideUserConsentRepositoryProvider.get();
         return instance;
      }

      /**
       * The user account repository gets the API client, tracking and global prefs.
       */
      private UserAccountRepository injectUserAccountRepository(UserAccountRepository instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         instance.globalPrefsRepository = (GlobalPrefsRepository)this.provideGlobalPrefsRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account and tracking.
       */
      private UserDataEditPresenter injectUserDataEditPresenter(UserDataEditPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account only.
       */
      private UserDataOverviewPresenter injectUserDataOverviewPresenter(UserDataOverviewPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds push notification, user account and tracking; no notificationRepository field is
       * written.
       */
      private UserHistoryPresenter injectUserHistoryPresenter(UserHistoryPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.pushNotificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         PushNotificationRepository notificationRepository = (PushNotificationRepository)this.providePushNotificationRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account and tracking.
       */
      private UserPayoutPresenter injectUserPayoutPresenter(UserPayoutPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account only.
       */
      private UserSevenPassEmailVerifyPresenter injectUserSevenPassEmailVerifyPresenter(UserSevenPassEmailVerifyPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account only.
       */
      private UserSignInIntroPresenter injectUserSignInIntroPresenter(UserSignInIntroPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         return instance;
      }

      /**
       * Adds user account and tracking.
       */
      private UserSignInPresenter injectUserSignInPresenter(UserSignInPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * The terms helper gets only the user account repository and the navigation manager, no API
       * client.
       */
      private UserTermsAndConditionsVerifierHelper injectUserTermsAndConditionsVerifierHelper(UserTermsAndConditionsVerifierHelper instance) {
         instance.userAccountRepository = (UserAccountRepository)this.provideUserAccountRepositoryProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private WebViewGenPresenter injectWebViewGenPresenter(WebViewGenPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Receives the common pair plus tracking.
       */
      private WorldsOfListPresenter injectWorldsOfListPresenter(WorldsOfListPresenter instance) {
         instance.apiClient = (ApiClient)this.provideAPIClientProvider.get();
         instance.navigationManager = (NavigationManager)this.provideNavigationManagerProvider.get();
         instance.trackingRepository = (TrackingRepository)this.provideTrackingRepositoryProvider.get();
         return instance;
      }

      /**
       * Returns the module's application context through its provider. The value is cast to
       * android.content.Context, so the module binding must produce one.
       */
      @Override
      public Context context() {
         return (Context)this.provideApplicationContextProvider.get();
      }
   }
}
