/*
 * Drives an offer-details pager: it builds an offer list from the launching intent, shows it at
 * the right page, pages in more offers and records viewing analytics. Attaching a view, showing
 * loading and loading data all lead to readArguments. That method either re-tracks the page
 * already shown or reads intent extras into mOffersProvider, then calls scrollToInitialOffer,
 * which picks a start index, may fetch more and may schedule a swipe hint. trackOfferViewed sets
 * mViewStartTime and trackOfferClosed reads it, so the time spent in offers is measured between
 * the two calls. Both build their events with buildTrackingEvent.
 */
package app.presenter2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;

import network.ApiClient;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.ViewedStatusStore;
import app.navigation.Navigator;
import app.navigation.NavigationEvent;
import app.navigation.ViewedStatusChangedEvent;
import app.ui.OfferDetailsView;
import app.ui.OfferDetailsDialogRunnable;
import app.util.DurationUtils;
import presentation.StatefulActivity;
import presentation.StatefulView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class OfferDetailsPresenter extends TrackedPresenter {
   /**
    * Read only through a null check that throws an uninitialized-property error.
    */
   public ViewedStatusStore dataViewedStatusRepository;
   /**
    * Zero-based position taken from the intent, reported one-based in events; 0 becomes 1.
    */
   public Integer mListPosition;
   public TrackingRepository trackingRepository;
   public AppPreferences globalPrefsRepository;
   public String mSearchTerm;
   public String mSource;
   public OffersProvider mOffersProvider;
   /**
    * elapsedRealtime in milliseconds from the latest trackOfferViewed; while it is still null,
    * trackOfferClosed skips the total-time update.
    */
   public Long mViewStartTime;

   @Override
   public final void onInit() {
      VelvalixApp.inject(this);
      setTracking("com.velvalix.android.2.reminder.list", "Offer details page", 1);
   }

   @Override
   public final void onDestroy() {
      // Passes this presenter to m on the same Tg.d_2.b() object that readArguments gives it to
      // through j.
      Tg.d_2.b().m(this);
   }

   @Override
   public final void attachView(Object attachedView) {
      // All three view hooks route here, and the cast throws if the view is not an
      // OfferDetailsView.
      readArguments((OfferDetailsView) attachedView);
   }

   @Override
   public final void showLoading(StatefulView statefulView) {
      readArguments((OfferDetailsView) statefulView);
   }

   @Override
   public final void loadData() {
      readArguments((OfferDetailsView) this.view);
   }

   public final void scrollToInitialOffer() {
      OffersProvider offersProvider = this.mOffersProvider;
      // Without a target offer id the pager simply starts at index 0.
      if((offersProvider != null ? offersProvider.getInitTargetOfferId() : null) != null) {
         OfferDetailsView offerView = (OfferDetailsView) this.view;
         Integer position;
         // A current page already set on the activity takes precedence over the target offer's
         // position.
         if((offerView != null ? ((OfferDetailsPageViewActivity) offerView).currentPage : null) != null) {
            if(offerView != null) {
               position = ((OfferDetailsPageViewActivity) offerView).currentPage;
            } else {
               position = null;
            }
         } else {
            OffersProvider provider = this.mOffersProvider;
            if(provider != null) {
               Integer initTargetOfferId = provider.getInitTargetOfferId();
               // A missing id is looked up as -1; if the provider reports no position, the else
               // branch shows offers from index 0.
               position = provider.getOfferPosition(initTargetOfferId != null ? initTargetOfferId.intValue() : -1);
            } else {
               position = null;
            }
         }

         if(position != null) {
            int index = position;
            OffersProvider provider = this.mOffersProvider;
            if(provider != null) {
               OfferDetailsView targetView = (OfferDetailsView) this.view;
               if(targetView != null) {
                  List<Offer> offerList = provider.getOfferList();
                  boolean dataFinal = provider.isDataFinal();
                  String searchTerm = mSearchTerm;
                  ((OfferDetailsPageViewActivity) targetView).showOffers(index, searchTerm, offerList, true, dataFinal);
               }
            }
         } else {
            showOffers(true);
         }
      } else {
         showOffers(true);
      }

      OffersProvider provider = this.mOffersProvider;
      // readArguments calls this method only after mOffersProvider is set, so this check does not
      // fail on that path.
      kotlin.jvm.internal.Intrinsics.checkNotNull(provider);
      // Fewer than 32 offers, which is the page size set in readArguments, starts a fetch; 5
      // offers fetch more, and 32 do not.
      if(provider.getOfferList().size() < 32) {
         loadMoreOffers();
      }

      OffersProvider currentProvider = this.mOffersProvider;
      kotlin.jvm.internal.Intrinsics.checkNotNull(currentProvider);
      // The hint runs only for multi-offer lists and only until the offer_detail_swipe_used
      // preference is true.
      if(!currentProvider.isSingleOffer()) {
         AppPreferences globalPrefs = this.globalPrefsRepository;
         if(globalPrefs == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
            throw null;
         }

         if(!globalPrefs.prefs.getBoolean("offer_detail_swipe_used", false)) {
            OfferDetailsView hintView = (OfferDetailsView) this.view;
            if(hintView != null) {
               OfferDetailsPageViewActivity activity = (OfferDetailsPageViewActivity) hintView;
               Handler handler = activity.handler;
               // Pending callbacks are cleared first, so at most one delayed hint runnable is
               // queued on the handler.
               handler.removeCallbacksAndMessages(null);
               handler.postDelayed(new OfferDetailsDialogRunnable(activity, 0), OfferDetailsPageViewActivity.SHORT_DELAY_MS);
            }
         }
      }
   }

   public final void trackOfferClosed(Offer offer, long duration, boolean swiped) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "offer");
      // Event 1101 carries the duration passed in; the time-in-offers total below is measured
      // separately from mViewStartTime.
      AppTrackingEvent event = buildTrackingEvent(1101, offer, swiped);
      if(event != null) {
         event.withParamDuration("Duration", duration);
         getTrackingRepository().dispatchTrackingEvent(event);
      }

      if(mViewStartTime != null) {
         long elapsedRealtime = SystemClock.elapsedRealtime();
         Long startTime = mViewStartTime;
         kotlin.jvm.internal.Intrinsics.checkNotNull(startTime);
         long elapsed = elapsedRealtime - startTime;
         // Milliseconds are rounded up to whole seconds, so 1500 ms counts as 2 seconds in the
         // incremental total.
         getTrackingRepository().updateTrackingState(new AppTrackingState("Total time in offers (in hours)")
               .withIntegerSecondsToHoursValue(DurationUtils.roundToInt(Math.ceil(elapsed / 1000.0))).asIncremental());
      }
   }

   public final void trackOfferViewed(Offer offer, boolean swiped) {
      // A null offer records nothing: no viewed time, no event and no counters.
      if(offer == null) {
         return;
      }

      ViewedStatusStore viewedStatusStore = this.dataViewedStatusRepository;
      if(viewedStatusStore == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
         throw null;
      }

      Integer offerId = offer.getId();
      // Wall-clock time is stored per offer id, and viewing the same offer again overwrites its
      // entry.
      viewedStatusStore.getOfferTimes().put(offerId, System.currentTimeMillis());
      Tg.d_2.b().e(new ViewedStatusChangedEvent());
      // Set before dispatching, so a later trackOfferClosed measures from this view.
      mViewStartTime = SystemClock.elapsedRealtime();
      // Event 1100 is the only id for which buildTrackingEvent may attach an external URL.
      getTrackingRepository().dispatchTrackingEvent(buildTrackingEvent(1100, offer, swiped));
      if(offer.getAdvertiser() != null) {
         Advertiser advertiser = offer.getAdvertiser();
         kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
         if(advertiser.getName() != null) {
            Locale locale = Locale.US;
            Object[] formatArgs = new Object[2];
            Advertiser formatAdvertiser = offer.getAdvertiser();
            kotlin.jvm.internal.Intrinsics.checkNotNull(formatAdvertiser);
            formatArgs[0] = formatAdvertiser.getName();
            formatArgs[1] = offer.getId();
            // the formatted text is not used
            String.format(locale, "Offer: Adv: %s, OID: %d;", Arrays.copyOf(formatArgs, 2));
            TrackingRepository tracker = getTrackingRepository();
            AppTrackingState state = new AppTrackingState("Last advertisers viewed");
            Advertiser viewedAdvertiser = offer.getAdvertiser();
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewedAdvertiser);
            String name = viewedAdvertiser.getName();
            kotlin.jvm.internal.Intrinsics.checkNotNull(name);
            // The advertiser name is appended only when both advertiser and name are non-null.
            tracker.updateTrackingState(state.withStringArray20Value(name).asIncremental());
         }
      }

      // These two updates run for every non-null offer, whatever its advertiser data.
      getTrackingRepository().updateTrackingState(new AppTrackingState("Total offers viewed").asIncremental());
      getTrackingRepository().updateTrackingState(new AppTrackingState("Last offer viewed date").withDateValueNow().asAbsolute());
   }

   @Tg.i_2
   public final void onEvent(NavigationEvent event) {
      Navigator navigator = this.navigator;
      Object currentView = this.view;
      // null check on the navigator before the static call
      navigator.getClass();
      // Any NavigationEvent delivered here opens maintenance mode for the current view.
      Navigator.openMaintenanceMode(currentView);
   }

   public final TrackingRepository getTrackingRepository() {
      TrackingRepository tracker = this.trackingRepository;
      // An unset repository throws instead of returning null, so every tracking call fails loudly
      // before injection.
      if(tracker == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
         throw null;
      }

      return tracker;
   }

   public final void readArguments(OfferDetailsView offerView) {
      // Without an attached view nothing runs; the parameter is used only for the class name in
      // event 9300.
      if(this.view == null) {
         return;
      }

      getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Offer details page", offerView != null ? offerView.getClass().getSimpleName() : null));
      Object currentView = this.view;
      kotlin.jvm.internal.Intrinsics.checkNotNull(currentView);
      // When the activity already has data and a provider exists, only the current page is
      // re-tracked, and the extras are not read again.
      if(((StatefulActivity) (OfferDetailsView) currentView).hasData && this.mOffersProvider != null) {
         Object attachedView = this.view;
         kotlin.jvm.internal.Intrinsics.checkNotNull(attachedView);
         OfferDetailsPageViewActivity activity = (OfferDetailsPageViewActivity) (OfferDetailsView) attachedView;
         if(activity.currentPage != null) {
            ArrayList offers = activity.offers;
            // Requires a current page and a non-empty list, since the page number is used directly
            // as the list index.
            if(offers != null && offers.size() != 0) {
               // The call goes through the activity's presenter holder, so it tracks on whichever
               // presenter that holder returns.
               OfferDetailsPresenter presenter = (OfferDetailsPresenter) activity.presenterHolder.getPresenter();
               ArrayList currentOffers = activity.offers;
               kotlin.jvm.internal.Intrinsics.checkNotNull(currentOffers);
               Integer currentPage = activity.currentPage;
               kotlin.jvm.internal.Intrinsics.checkNotNull(currentPage);
               presenter.trackOfferViewed((Offer) currentOffers.get(currentPage), false);
            }
         }

         return;
      }

      Object intentView = this.view;
      kotlin.jvm.internal.Intrinsics.checkNotNull(intentView);
      Bundle extras = ((OfferDetailsView) intentView).getIntent().getExtras();
      // Keys are read in a fixed order, and later provider keys replace earlier ones; for example
      // target_offer replaces a provider built from target_offer_provider with a one-offer list.
      if(extras != null) {
         if(extras.containsKey("common_source")) {
            // The source is kept here for tracking events and is also copied onto the activity.
            this.mSource = extras.getString("common_source", null);
            Object sourceViewObject = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(sourceViewObject);
            OfferDetailsView sourceView = (OfferDetailsView) sourceViewObject;
            String source = this.mSource;
            kotlin.jvm.internal.Intrinsics.checkNotNull(source);
            ((OfferDetailsPageViewActivity) sourceView).source = source;
         }

         if(extras.containsKey("target_search_term")) {
            mSearchTerm = extras.getString("target_search_term", null);
         }

         if(extras.containsKey("target_offer_provider")) {
            Parcelable parcelable = extras.getParcelable("target_offer_provider");
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
            OffersProvider provider = (OffersProvider) parcelable;
            (this.mOffersProvider = new OffersProvider(provider)).setPageSize(32);
         }

         if(extras.containsKey("target_offer_provider_szip")) {
            OffersProvider.Companion companion = OffersProvider.Companion;
            byte[] byteArray = extras.getByteArray("target_offer_provider_szip");
            kotlin.jvm.internal.Intrinsics.checkNotNull(byteArray);
            // fromSerializedZip can give null, which clears any provider set by an earlier key.
            OffersProvider provider = companion.fromSerializedZip(byteArray);
            this.mOffersProvider = provider;
            if(provider != null) {
               provider.setPageSize(32);
            }
         }

         if(extras.containsKey("target_offer_provider_skeleton")) {
            Parcelable parcelable = extras.getParcelable("target_offer_provider_skeleton");
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
            OffersProvider provider = (OffersProvider) parcelable;
            (this.mOffersProvider = new OffersProvider(provider)).setPageSize(32);
            OffersProvider offersProvider = this.mOffersProvider;
            if(offersProvider != null) {
               ApiClient client = this.apiClient;
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "mApiClient");
               // The skeleton is filled by a catch-up fetch; completion goes to DeferredAction
               // kind 0 and errors go to OfferFetchCallback kind 0 through ConsumerAdapter kind
               // 21.
               xe.a_2 catchUp = offersProvider.catchUpWithOffers(client);
               if(catchUp != null) {
                  He.f_2 subscribed = catchUp.g(if_.f_2.b);
                  ze.d_2 mainThread = ze.b_2.a();
                  xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
                  DeferredAction onComplete = new DeferredAction(this, 0);
                  OfferFetchCallback errorHandler = new OfferFetchCallback(this, 0);
                  ConsumerAdapter onError = new ConsumerAdapter(errorHandler, 21);
                  observed.e(new Ge.b_2(onError, 0, onComplete));
               }
            }

            // This early return skips target_offer_position, scrollToInitialOffer and the j call
            // at the end.
            return;
         }

         if(extras.containsKey("target_offer")) {
            Parcelable parcelable = extras.getParcelable("target_offer");
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
            Offer offer = (Offer) parcelable;
            // A one-offer provider is created and the offer is appended to its empty list.
            List<Offer> offerList = (this.mOffersProvider = new OffersProvider(1, false, new ArrayList<>(), null, null, null, null, null,
                  false, null, 0)).getOfferList();
            if(offerList != null) {
               offerList.add(offer);
            }
         }

         // Fetching by id also returns early; success goes to OfferFetchCallback kind 1 and
         // failure to kind 2.
         if(extras.containsKey("target_offer_id")) {
            int offerId = extras.getInt("target_offer_id");
            ApiClient client = this.apiClient;
            kotlin.jvm.internal.Intrinsics.checkNotNull(client);
            Le.d_2 subscribed = ((APIClient) client).fetchRetailerFeed(offerId).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
            OfferFetchCallback successHandler = new OfferFetchCallback(this, 1);
            ConsumerAdapter onSuccess = new ConsumerAdapter(successHandler, 21);
            OfferFetchCallback errorHandler = new OfferFetchCallback(this, 2);
            ConsumerAdapter onError = new ConsumerAdapter(errorHandler, 21);
            observed.e(new Ge.b_2(onSuccess, 1, onError));
            return;
         }

         if(extras.containsKey("target_offer_position")) {
            // Read only when neither a skeleton nor an offer id caused an early return.
            mListPosition = extras.getInt("target_offer_position");
         }
      }

      // The view is checked again before the provider is used.
      if(this.view == null) {
         return;
      }

      // With no provider from any key, nothing is shown, but the j call still runs.
      if(this.mOffersProvider != null) {
         scrollToInitialOffer();
      }

      Tg.d_2.b().j(this);
   }

   public final AppTrackingEvent buildTrackingEvent(int eventId, Offer offer, boolean swiped) {
      // A null offer gives a null event, which trackOfferClosed skips.
      if(offer == null) {
         return null;
      }

      ArrayList<String> categoryNames = new ArrayList<>();
      List<Category> categories = offer.getCategories();
      if(categories != null) {
         for(Category category : categories) {
            // Categories without a name are left out of the Categories parameter.
            if(category.getName() != null) {
               String name = category.getName();
               kotlin.jvm.internal.Intrinsics.checkNotNull(name);
               categoryNames.add(name);
            }
         }
      }

      int discount;
      // The discount is a whole percentage: a price of 7.5 against 10 gives 750 / 10 = 75, so the
      // discount is 25; if either price is missing, it is 0.
      if(offer.getOldPrice() != null && offer.getPrice() != null) {
         Double price = offer.getPrice();
         kotlin.jvm.internal.Intrinsics.checkNotNull(price);
         double scaledPrice = price * 100.0;
         Double oldPrice = offer.getOldPrice();
         kotlin.jvm.internal.Intrinsics.checkNotNull(oldPrice);
         discount = 100 - DurationUtils.roundToInt(scaledPrice / oldPrice);
      } else {
         discount = 0;
      }

      ExternalTracking clickExternalTracking = offer.getClickExternalTracking();
      Boolean trackedExternally;
      // Three states: null without click tracking, otherwise the result of shouldBeFired for the
      // local user group.
      if(clickExternalTracking != null) {
         AppPreferences globalPrefs = this.globalPrefsRepository;
         if(globalPrefs == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
            throw null;
         }

         trackedExternally = clickExternalTracking.shouldBeFired(globalPrefs.getLocalUserGroupId());
      } else {
         trackedExternally = null;
      }

      // The URL is added for event 1100 unless trackedExternally is exactly FALSE, so offers
      // without click tracking still get it.
      ExternalUrl externalUrl = !kotlin.jvm.internal.Intrinsics.areEqual(trackedExternally, Boolean.FALSE) && eventId == 1100
            ? ExternalTrackingUrlProviderKt.urlForOfferOpened(offer) : null;
      AppTrackingEvent event = new AppTrackingEvent(eventId);
      Number listPosition = mListPosition;
      if(listPosition != null) {
         event.withParam("Item list position", Integer.valueOf(listPosition.intValue() + 1));
      }

      event.withParam("Offer ID", Integer.valueOf(offer.getId()));
      Advertiser advertiser = offer.getAdvertiser();
      event.withParam("Advertiser name", advertiser != null ? advertiser.getName() : null);
      Advertiser idAdvertiser = offer.getAdvertiser();
      event.withParam("Advertiser ID", idAdvertiser != null ? Integer.valueOf(idAdvertiser.getNativeId()) : null);
      Product product = offer.getProduct();
      event.withParam("Product name", product != null ? product.getName() : null);
      event.withParam("Advertorial name", offer.getTrackingFullName());
      event.withParam("Categories", categoryNames);
      event.withParam("Leaflet Flight ID", offer.getLeafletFlightId());
      event.withParamFinancial("Offerprice", offer.getPrice());
      event.withParamFinancial("Recommended retail price", offer.getOldPrice());
      event.withParam("Discount", Integer.valueOf(discount));
      event.withParam("Type", offer.getType());
      event.withParam("Loyalty membership required", offer.getRequiresLoyalityMembership());
      event.withParam("Interaction", swiped ? "swipe" : "tap");
      event.withParam("Tracked externally", trackedExternally);
      event.withExternalTrackingUrl(externalUrl);
      event.withParam("Presentation source", "Offer details page");
      event.withSource(mSource);
      Advertiser brand = offer.getBrand();
      if(brand != null) {
         String brandName = brand.getName();
         // An empty brand name is left out, just like a null one.
         if(brandName != null && brandName.length() > 0) {
            event.withParam("Brand name", brandName);
         }
      }

      return event;
   }

   public final void loadMoreOffers() {
      OffersProvider offersProvider = this.mOffersProvider;
      // Nothing is fetched without a provider or when getMoreOffers returns null.
      if(offersProvider != null) {
         ApiClient client = this.apiClient;
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "mApiClient");
         xe.a_2 moreOffers = offersProvider.getMoreOffers(client);
         if(moreOffers != null) {
            He.f_2 subscribed = moreOffers.g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
            // Completion goes to DeferredAction kind 1, and errors go to ErrorConsumer kind 3.
            DeferredAction onComplete = new DeferredAction(this, 1);
            ErrorConsumer onError = new ErrorConsumer(3);
            observed.e(new Ge.b_2(onError, 0, onComplete));
         }
      }
   }

   public final void showOffers(boolean refresh) {
      Object currentView = this.view;
      if(currentView == null) {
         return;
      }

      OfferDetailsView offerView = (OfferDetailsView) currentView;
      OffersProvider provider = this.mOffersProvider;
      // Callers must have set mOffersProvider, or this check throws.
      kotlin.jvm.internal.Intrinsics.checkNotNull(provider);
      List<Offer> offerList = provider.getOfferList();
      OffersProvider currentProvider = this.mOffersProvider;
      kotlin.jvm.internal.Intrinsics.checkNotNull(currentProvider);
      boolean dataFinal = currentProvider.isDataFinal();
      String searchTerm = mSearchTerm;
      ((OfferDetailsPageViewActivity) offerView).showOffers(0, searchTerm, offerList, refresh, dataFinal);
   }
}
