/*
 * Declares a void inject method for each class that must receive dependencies, taken from the
 * presenter, presenter2, shopping, work, ui, api, provider and job packages, so any implementing
 * class has to accept every one of them. Java picks the overload at compile time from the
 * argument's declared type. Each distinct class therefore needs its own entry, including classes
 * whose names differ only by a suffix, a letter or word order. The interface declares no fields,
 * constants or default methods, and nothing in it fixes an order of calls.
 */
package com.velvalix.app.di.base;

import app.navigation.Navigator;

import com.velvalix.app.api.interceptors.RemoteErrorLoggingInterceptor;

import app.presenter.ContentPresenter;

import app.presenter2.LocationSetPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.HomePresenter;
import app.presenter2.LocationSetZipPresenter;
import app.presenter2.CampaignListPresenter;
import app.presenter2.LegalContentPresenter;
import app.presenter2.CashbackLoyaltyListHandler;
import app.presenter2.OnboardingConsentHandler;
import app.presenter2.WelcomeViewTracker;
import app.presenter2.ShoppingListItemModalPresenter;
import app.presenter2.PreferencesPageTracker;
import app.presenter2.InStoreCashbackPresenter;
import app.presenter2.FavoritesPresenter;
import app.presenter2.FavoritesSelectionPresenter;
import app.presenter2.ShoppingListPresenter;
import app.presenter2.FavoriteCampaignsPresenter;
import app.presenter2.ProductPhotosPresenter;
import app.presenter2.DataLoadingPresenter;
import app.presenter2.LaunchPresenter;
import app.presenter2.MaintenanceModePresenter;
import app.presenter2.FavoriteKeywordsPresenter;
import app.presenter2.DataLoadPresenter;
import app.presenter2.ViewStatePresenter;
import app.presenter2.ProfilePresenter;
import app.presenter2.FavoritesOverviewPresenter;
import app.presenter2.InterstitialMessagePresenter;
import app.presenter2.StoreDetailsPresenter;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.FeatureFlagsPresenter;
import app.presenter2.HomeScreenPresenter;
import app.presenter2.StoreDetailPresenter;
import app.presenter2.PromoBaseScreen;
import app.presenter2.InviteFriendsPresenter;
import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.CashbackFeedPresenter;
import app.presenter2.FeedbackPresenter;
import app.presenter2.RetailerPresenter;
import app.presenter2.NewsletterPresenter;
import app.presenter2.StoreDetailsPresenter2;
import app.presenter2.NotificationSettingsPresenter;
import app.presenter2.RetailerFeedPresenter;
import app.presenter2.FeedbackSelectionPresenter;
import app.presenter2.ContentStatePresenter;
import app.presenter2.SingleStoreMapPresenter;
import app.presenter2.OfferDetailPresenter;
import app.presenter2.FileUploadArgs;
import app.presenter2.RetailerFeedPresenter2;
import app.presenter2.BcspReceiptPresenter;
import app.presenter2.FilterPresenter;
import app.presenter2.LeafletPageFlipPresenter;
import app.presenter2.InContentPromptPresenter;
import app.presenter2.StoresListPresenter;
import app.presenter2.ReceiptCropLoader;
import app.presenter2.OfferDetailsPresenter;
import app.presenter2.CashbackReceiptPresenter;
import app.presenter2.AdvertiserFavoritesPresenter;
import app.presenter2.CameraOnboardingPresenter;
import app.presenter2.AllLeafletsPresenter;
import app.presenter2.OfferDetailsFragment;
import app.presenter2.StoreMapOverviewPresenter;
import app.presenter2.CashbackReceiptPreviewPresenter;
import helper.UserTermsAndConditionsVerifierHelper;
import app.presenter2.DebugLogListPresenter;
import app.presenter2.LeafletThumbnailsPresenter;
import app.presenter2.StateContentPresenter;
import app.presenter2.DebugLogPresenter;
import app.presenter2.ContentStatePresenter2;
import app.presenter2.DebugMenuPresenter;
import app.presenter2.FlightSelectionPresenter;
import app.presenter2.AddAdvertiserPresenter;
import app.presenter2.DebugMenuBase;
import app.presenter2.OffersByAdvertiserPresenter;
import app.presenter2.DebugPresenter;
import app.presenter2.SearchPresenter;
import app.presenter2.UserDataPresenter;
import app.presenter2.ShoppingListItemPresenter;
import app.presenter2.UserAccountPresenter;
import app.presenter2.HomeCampaignsPresenter;
import presenter.LeafletPageFragmentPresenter;
import app.presenter2.UserHistoryPresenter;
import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.FavoriteSearchPresenter;
import app.presenter2.ListPresenter;
import app.presenter2.OfferListPresenter;
import app.presenter2.StateContentPresenter2;
import app.presenter2.LeafletDetailPresenter;
import app.presenter2.PayoutPresenter;
import app.presenter2.BcspReceiptImagePresenter;
import app.presenter2.SevenPassVerifyPresenter;
import app.presenter2.LeafletHomePresenter;
import app.presenter2.UserSignInIntroPresenter;
import app.presenter2.SearchResultsPresenter;
import app.presenter2.AddFavoritePagePresenter;
import app.presenter2.LeafletPagePresenter;
import app.presenter2.OnboardingTimer;
import app.presenter2.BcspScanBarcodesPresenter;
import app.presenter2.LeafletTrackingPresenter;
import app.presenter2.UserSignInPresenter;
import app.presenter2.OffersPresenter;
import app.presenter2.PersonalizationPresenter;
import app.presenter2.WebViewPresenter;
import app.presenter2.SearchPresenter2;
import app.presenter2.BcspReceiptListPresenter;
import app.presenter2.FavoritesOnboardingPresenter;
import app.presenter2.AllThemeWorldsPresenter;
import app.presenter2.OnboardingIntroPresenter;
import app.presenter2.LeafletSelectionPresenter;
import app.presenter2.LocationPresenter;
import app.presenter2.SearchResultsPresenter2;
import app.presenter2.BcspScannerPresenter;
import app.presenter2.LeafletsPresenter;
import app.presenter2.SettingsAlertsPresenter;
import app.presenter2.LeafletListPresenter;
import app.presenter2.AdvertisersSelectionPresenter;
import app.presenter2.StoreLocationPresenter;
import app.presenter2.LegalInfoPresenter;
import app.presenter2.OnboardingSuccessPresenter;

import app.shopping.LocationRepository;
import app.shopping.AnalyticsTracker;
import app.shopping.MegaDealRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.SignInPresenter;
import app.shopping.RemoteConfigManager;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.ApiClientHolder;
import app.shopping.ShoppingListManager;
import app.shopping.PromptScheduler;
import app.shopping.StoreMapFilterRepository;
import app.shopping.InterstitialMessageRepository;
import app.shopping.OnboardingStore;
import app.shopping.ConsentManager;
import app.shopping.FavoritesManager;

import app.work.MgWorkManager;

import app.ui.ConfirmDialog;
import app.ui.LeafletScannerListPresenter;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.schedule.job.ShoppingListCheckAndNotifyWorker;

/**
 * A non-abstract implementing class must define all of these methods. Adding a target here forces
 * a matching method there, and deleting one breaks every call site that passes that type.
 */
public interface BaseAppComponent {
    /**
     * A bare null argument does not compile against this interface, because it fits every overload
     * and none is more specific. A caller holding a possibly null value must pass it through a
     * variable or cast of the target type.
     */
    void inject(Navigator navigator);

    /**
     * Declaration order carries no meaning: this interceptor and the Navigator sit outside
     * presenter2 but are matched purely by parameter type.
     */
    void inject(RemoteErrorLoggingInterceptor remoteErrorLoggingInterceptor);

    /**
     * This ContentPresenter is the one from app.presenter. app.presenter2.ContentPresenter is a
     * separate type; each class needs its own method here.
     */
    void inject(ContentPresenter contentPresenter);

    /**
     * The qualified name is required because the simple name ContentPresenter is taken by the
     * app.presenter import. Arguments whose declared type is the presenter2 class resolve to this
     * overload, whatever the parameter name says.
     */
    void inject(app.presenter2.ContentPresenter tapCampaignPresenter);

    void inject(LocationSetPresenter locationSetPresenter);

    void inject(ShoppingListDetailsPresenter shoppingListDetailsPresenter);

    void inject(HomePresenter homePresenter);

    /**
     * LocationSetZipPresenter has its own overload, apart from LocationSetPresenter,
     * LocationPresenter and StoreLocationPresenter. If one of these extends another, Java still
     * picks the most specific declared parameter type that fits the argument.
     */
    void inject(LocationSetZipPresenter locationSetZipPresenter);

    void inject(CampaignListPresenter campaignListPresenter);

    void inject(LegalContentPresenter legalContentPresenter);

    /**
     * CashbackLoyaltyListHandler, InStoreCashbackPresenter, CashbackDetailsPresenter,
     * CashbackFeedPresenter, CashbackReceiptPresenter and CashbackReceiptPreviewPresenter each
     * resolve to their own method.
     */
    void inject(CashbackLoyaltyListHandler cashbackLoyaltyListHandler);

    void inject(OnboardingConsentHandler onboardingConsentHandler);

    void inject(WelcomeViewTracker welcomeViewTracker);

    void inject(ShoppingListItemModalPresenter shoppingListItemModalPresenter);

    void inject(PreferencesPageTracker preferencesPageTracker);

    void inject(InStoreCashbackPresenter inStoreCashbackPresenter);

    void inject(FavoritesPresenter favoritesPresenter);

    void inject(FavoritesSelectionPresenter favoritesSelectionPresenter);

    void inject(ShoppingListPresenter shoppingListPresenter);

    void inject(FavoriteCampaignsPresenter favoriteCampaignsPresenter);

    void inject(ProductPhotosPresenter productPhotosPresenter);

    /**
     * DataLoadingPresenter and DataLoadPresenter are separate imported classes with separate
     * overloads. Changing one import changes which class this line accepts without touching the
     * other.
     */
    void inject(DataLoadingPresenter dataLoadingPresenter);

    void inject(LaunchPresenter launchPresenter);

    void inject(MaintenanceModePresenter maintenanceModePresenter);

    void inject(FavoriteKeywordsPresenter favoriteKeywordsPresenter);

    void inject(DataLoadPresenter dataLoadPresenter);

    void inject(ViewStatePresenter viewStatePresenter);

    void inject(ProfilePresenter profilePresenter);

    void inject(FavoritesOverviewPresenter favoritesOverviewPresenter);

    void inject(InterstitialMessagePresenter interstitialMessagePresenter);

    /**
     * StoreDetailsPresenter, StoreDetailPresenter and StoreDetailsPresenter2 are three distinct
     * classes, each needing its own overload here, so check the exact import before editing any of
     * them.
     */
    void inject(StoreDetailsPresenter storeDetailsPresenter);

    void inject(CashbackDetailsPresenter cashbackDetailsPresenter);

    void inject(FeatureFlagsPresenter featureFlagsPresenter);

    /**
     * HomeScreenPresenter is listed apart from HomePresenter, LeafletHomePresenter and
     * HomeCampaignsPresenter, so each of these classes resolves independently.
     */
    void inject(HomeScreenPresenter homeScreenPresenter);

    void inject(StoreDetailPresenter storeDetailPresenter);

    void inject(PromoBaseScreen promoBaseScreen);

    void inject(InviteFriendsPresenter inviteFriendsPresenter);

    void inject(PromoCodeRedeemPresenter promoCodeRedeemPresenter);

    void inject(CashbackFeedPresenter cashbackFeedPresenter);

    void inject(FeedbackPresenter feedbackPresenter);

    void inject(RetailerPresenter retailerPresenter);

    void inject(NewsletterPresenter newsletterPresenter);

    void inject(StoreDetailsPresenter2 storeDetailsPresenter2);

    void inject(NotificationSettingsPresenter notificationSettingsPresenter);

    void inject(RetailerFeedPresenter retailerFeedPresenter);

    void inject(FeedbackSelectionPresenter feedbackSelectionPresenter);

    /**
     * ContentStatePresenter, ContentStatePresenter2, StateContentPresenter and
     * StateContentPresenter2 are four separate classes. Both word order and the suffix decide
     * which overload a caller reaches.
     */
    void inject(ContentStatePresenter contentStatePresenter);

    void inject(SingleStoreMapPresenter singleStoreMapPresenter);

    /**
     * OfferDetailPresenter and OfferDetailsPresenter differ by one letter and are separate
     * targets. OfferDetailsFragment has a third overload further down.
     */
    void inject(OfferDetailPresenter offerDetailPresenter);

    /**
     * Targets are not limited to presenters: FileUploadArgs, ReceiptCropLoader, OnboardingTimer,
     * ConfirmDialog and the tracker classes take the same kind of method.
     */
    void inject(FileUploadArgs fileUploadArgs);

    /**
     * RetailerFeedPresenter2 is a different class from RetailerFeedPresenter and
     * RetailerPresenter, with its own overload.
     */
    void inject(RetailerFeedPresenter2 retailerFeedPresenter2);

    /**
     * BcspReceiptPresenter, BcspReceiptImagePresenter, BcspReceiptListPresenter,
     * BcspScanBarcodesPresenter and BcspScannerPresenter are five distinct targets with five
     * overloads.
     */
    void inject(BcspReceiptPresenter bcspReceiptPresenter);

    void inject(FilterPresenter filterPresenter);

    void inject(LeafletPageFlipPresenter leafletPageFlipPresenter);

    void inject(InContentPromptPresenter inContentPromptPresenter);

    void inject(StoresListPresenter storesListPresenter);

    void inject(ReceiptCropLoader receiptCropLoader);

    void inject(OfferDetailsPresenter offerDetailsPresenter);

    void inject(CashbackReceiptPresenter cashbackReceiptPresenter);

    void inject(AdvertiserFavoritesPresenter advertiserFavoritesPresenter);

    void inject(CameraOnboardingPresenter cameraOnboardingPresenter);

    void inject(AllLeafletsPresenter allLeafletsPresenter);

    /**
     * OfferDetailsFragment sits in the presenter2 package and LeafletPageFragmentPresenter in presenter, but
     * both are handed in like any other target.
     */
    void inject(OfferDetailsFragment offerDetailsFragment);

    void inject(StoreMapOverviewPresenter storeMapOverviewPresenter);

    void inject(CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter);

    /**
     * This helper comes from the top-level helper package, not from com.velvalix.app.helper. A
     * class of the same name there would need an overload of its own.
     */
    void inject(UserTermsAndConditionsVerifierHelper userTermsAndConditionsVerifierHelper);

    void inject(DebugLogListPresenter debugLogListPresenter);

    void inject(LeafletThumbnailsPresenter leafletThumbnailsPresenter);

    void inject(StateContentPresenter stateContentPresenter);

    void inject(DebugLogPresenter debugLogPresenter);

    void inject(ContentStatePresenter2 contentStatePresenter22);

    /**
     * DebugMenuPresenter, DebugMenuBase, DebugPresenter, DebugLogPresenter and
     * DebugLogListPresenter each have their own overload. A subclass passed with one of these as
     * its declared type lands in that type's method.
     */
    void inject(DebugMenuPresenter debugMenuPresenter);

    void inject(FlightSelectionPresenter flightSelectionPresenter);

    void inject(AddAdvertiserPresenter addAdvertiserPresenter);

    void inject(DebugMenuBase debugMenuBase);

    void inject(OffersByAdvertiserPresenter offersByAdvertiserPresenter);

    void inject(DebugPresenter debugPresenter);

    void inject(SearchPresenter searchPresenter);

    void inject(UserDataPresenter userDataPresenter);

    void inject(ShoppingListItemPresenter shoppingListItemPresenter);

    void inject(UserAccountPresenter userAccountPresenter);

    void inject(HomeCampaignsPresenter homeCampaignsPresenter);

    /**
     * The parameter is named leafletPageFragment, but only its type, LeafletPageFragmentPresenter
     * from the presenter package, decides which calls land here.
     */
    void inject(LeafletPageFragmentPresenter leafletPageFragment);

    void inject(UserHistoryPresenter userHistoryPresenter);

    void inject(AdvertiserFlightPresenter advertiserFlightPresenter);

    void inject(FavoriteSearchPresenter favoriteSearchPresenter);

    void inject(ListPresenter listPresenter);

    void inject(OfferListPresenter offerListPresenter);

    void inject(StateContentPresenter2 stateContentPresenter2);

    void inject(LeafletDetailPresenter leafletDetailPresenter);

    void inject(PayoutPresenter payoutPresenter);

    void inject(BcspReceiptImagePresenter bcspReceiptImagePresenter);

    void inject(SevenPassVerifyPresenter sevenPassVerifyPresenter);

    void inject(LeafletHomePresenter leafletHomePresenter);

    void inject(UserSignInIntroPresenter userSignInIntroPresenter);

    /**
     * SearchResultsPresenter and SearchResultsPresenter2, like SearchPresenter and
     * SearchPresenter2, are paired but distinct classes with one overload each.
     */
    void inject(SearchResultsPresenter searchResultsPresenter);

    void inject(AddFavoritePagePresenter addFavoritePagePresenter);

    void inject(LeafletPagePresenter leafletPagePresenter);

    void inject(OnboardingTimer onboardingTimer);

    void inject(BcspScanBarcodesPresenter bcspScanBarcodesPresenter);

    void inject(LeafletTrackingPresenter leafletTrackingPresenter);

    /**
     * UserSignInPresenter, UserSignInIntroPresenter and the app.shopping SignInPresenter are three
     * separate targets.
     */
    void inject(UserSignInPresenter userSignInPresenter);

    void inject(OffersPresenter offersPresenter);

    void inject(PersonalizationPresenter personalizationPresenter);

    void inject(WebViewPresenter webViewPresenter);

    void inject(SearchPresenter2 searchPresenter2);

    void inject(BcspReceiptListPresenter bcspReceiptListPresenter);

    void inject(FavoritesOnboardingPresenter favoritesOnboardingPresenter);

    void inject(AllThemeWorldsPresenter allThemeWorldsPresenter);

    void inject(OnboardingIntroPresenter onboardingIntroPresenter);

    void inject(LeafletSelectionPresenter leafletSelectionPresenter);

    void inject(LocationPresenter locationPresenter);

    void inject(SearchResultsPresenter2 searchResultsPresenter2);

    void inject(BcspScannerPresenter bcspScannerPresenter);

    void inject(LeafletsPresenter leafletsPresenter);

    void inject(SettingsAlertsPresenter settingsAlertsPresenter);

    void inject(LeafletListPresenter leafletListPresenter);

    void inject(AdvertisersSelectionPresenter advertisersSelectionPresenter);

    void inject(StoreLocationPresenter storeLocationPresenter);

    void inject(LegalInfoPresenter legalInfoPresenter);

    void inject(OnboardingSuccessPresenter onboardingSuccessPresenter);

    /**
     * From here the targets come from app.shopping, then from app.work, app.ui and the
     * com.velvalix.app api, di, provider and schedule.job packages. The same rule of one overload
     * per class applies.
     */
    void inject(LocationRepository locationRepository);

    void inject(AnalyticsTracker analyticsTracker);

    void inject(MegaDealRepository megaDealRepository);

    void inject(OnboardingStore onboardingStore);

    void inject(NotificationPromptHelper notificationPromptHelper);

    void inject(SignInPresenter signInPresenter);

    void inject(ConsentManager consentManager);

    void inject(RemoteConfigManager remoteConfigManager);

    void inject(FavoritesManager favoritesManager);

    void inject(FavoriteKeywordsRepository favoriteKeywordsRepository);

    void inject(ApiClientHolder apiClientHolder);

    void inject(ShoppingListManager shoppingListManager);

    void inject(PromptScheduler promptScheduler);

    void inject(StoreMapFilterRepository storeMapFilterRepository);

    void inject(InterstitialMessageRepository interstitialMessageRepository);

    void inject(MgWorkManager mgWorkManager);

    void inject(ConfirmDialog confirmDialog);

    void inject(LeafletScannerListPresenter leafletScannerListPresenter);

    /**
     * APIClient is a separate class from ApiClientHolder above, and each has its own overload.
     */
    void inject(APIClient aPIClient);

    /**
     * VelvalixApp lives in com.velvalix.app.di, the parent of this interface's package, and is
     * matched like every other target.
     */
    void inject(VelvalixApp velvalixApp);

    void inject(OffersProvider offersProvider);

    /**
     * New targets can go anywhere in this list, since declaration order does not affect which
     * overload a call resolves to.
     */
    void inject(ShoppingListCheckAndNotifyWorker shoppingListCheckAndNotifyWorker);
}
