/*
 * Drives the favorite-keywords fragment. It decides whether already-shown content can be reused,
 * loads offers for the user's search subscriptions and reacts to EventBus events. onInit injects
 * dependencies and registers with EventBus, so it must run before any event or load. attachView
 * and showLoading both go through bindView, which records a screen view and then either reuses
 * content or calls loadFavoriteKeywords. Change events that arrive while no view is attached only
 * set pendingRefresh, which makes the next bindView reload. offersForSubscriptions is read by
 * createOffersProvider and getNewOfferIds.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.manip.OffersForSearchSubscription;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import app.presenter3.TrackedPresenter;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.SearchOffersLoader;
import app.shopping.NotificationPromptHelper;
import app.shopping.ViewedStatusStore;
import app.navigation.FavoriteChangedEvent;
import app.navigation.SubscriptionChangedEvent;
import app.navigation.OfferRefreshEvent;
import app.navigation.DataChangedEvent;
import app.navigation.RefreshConfig;
import app.ui.ScrollToTopEvent;
import app.ui.FavoriteKeywordsFragment;
import app.leaflet.SearchSubscriptionAdapter;
import app.shopping.TrackingRepository;
import app.presenter.NotificationPermissionChecker;
import mvp.PresenterHolder;
import app.ui.binding.BindingHolder;
import presentation.StatefulFragment;
import presentation.StatefulView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteKeywordsPresenter extends TrackedPresenter {
   /**
    * Both readers below treat null as having no subscriptions.
    */
   public List<OffersForSearchSubscription> offersForSubscriptions;
   public NotificationPromptHelper offersRepository;
   public FavoriteKeywordsRepository mFavoriteKeywRepo;
   /**
    * bindView compares this against SystemClock.elapsedRealtime(), so it is on the same
    * milliseconds-since-boot scale. At 0, the freshness check passes only while elapsedRealtime is
    * at most refreshInterval.
    */
   public long lastRefreshTime = 0;
   /**
    * Set when a change event arrives with no view attached. While it is true, bindView reloads
    * instead of reusing content.
    */
   public boolean pendingRefresh = false;

   /**
    * Must be set before trackScreenView runs, which throws UninitializedPropertyAccessException if
    * it is null.
    */
   public TrackingRepository mTrackingRepository;

   /**
    * Read by getNewOfferIds: offers whose ids are keys of its offer-times map count as already
    * viewed.
    */
   public ViewedStatusStore mDataViewedStatusRepository;
   /** The names the Dagger component writes these two repositories under. */
   public TrackingRepository trackingRepository;
   public ViewedStatusStore dataViewedStatusRepository;

   /**
    * Delivered on the main thread. With a view attached the keywords reload at once; otherwise the
    * reload waits for the next bindView.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onEvent(FavoriteChangedEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (view == null) {
         pendingRefresh = true;
      } else {
         loadFavoriteKeywords();
      }
   }

   /**
    * Handled exactly like FavoriteChangedEvent, also on the main thread.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onEvent(SubscriptionChangedEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (view == null) {
         pendingRefresh = true;
      } else {
         loadFavoriteKeywords();
      }
   }

   /**
    * Uses EventBus's default POSTING mode, so the reload starts on whichever thread posted the
    * event.
    */
   @Subscribe
   public final void onEvent(OfferRefreshEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (view == null) {
         pendingRefresh = true;
      } else {
         loadFavoriteKeywords();
      }
   }

   /**
    * Same as OfferRefreshEvent: it runs on the posting thread and either reloads now or marks
    * pendingRefresh.
    */
   @Subscribe
   public final void onEvent(DataChangedEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (view == null) {
         pendingRefresh = true;
      } else {
         loadFavoriteKeywords();
      }
   }

   /**
    * Acts only when the fragment is visible and the list is scrolled away from the top; an offset
    * of 0 does nothing.
    */
   @Subscribe
   public final void onEvent(ScrollToTopEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      FavoriteKeywordsFragment fragment = (FavoriteKeywordsFragment) view;
      if (fragment != null && !fragment.isHidden()) {
         BindingHolder binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         int verticalOffset = ((RecyclerView) binding.recyclerView).computeVerticalScrollOffset();
         if (verticalOffset != 0) {
            BindingHolder binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE, so an idle list animates back to
            // the top and the method returns.
            if (((RecyclerView) binding2.recyclerView).getScrollState() == 0) {
               BindingHolder binding3 = fragment.binding;
               Intrinsics.checkNotNull(binding3);
               ((RecyclerView) binding3.recyclerView).smoothScrollToPosition(0);
               return;
            }
         }
         // Reached only when the offset is nonzero but the list is not idle. The list then jumps
         // to position 0 without animation.
         if (verticalOffset != 0) {
            BindingHolder binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            ((RecyclerView) binding4.recyclerView).scrollToPosition(0);
         }
      }
   }

   @Override
   public final void onInit() {
      // Injection runs before registration, so no event handler can trigger a load before
      // inject(this) has returned.
      VelvalixApp.inject(this);
      EventBus.getDefault().register(this);
      setTracking("com.velvalix.android.3.favorites", "Favorite keywords area", 0);
      enabled = Boolean.TRUE;
   }

   @Override
   public final void attachView(Object obj) {
      bindView((FavoriteKeywordsFragment) obj);
   }

   @Override
   public final void showLoading(StatefulView statefulFavoritesView) {
      bindView((FavoriteKeywordsFragment) statefulFavoritesView);
   }

   @Override
   public final void loadData() {
      loadFavoriteKeywords();
   }

   /**
    * Finds the first cached entry whose subscription equals searchSubscription, using null-safe
    * equality. It builds a provider seeded with that entry's offers and returns null when no list
    * is cached or nothing matches.
    */
   public final OffersProvider createOffersProvider(SearchSubscription searchSubscription, Offer offer) {
      List<OffersForSearchSubscription> list = offersForSubscriptions;
      if (list == null) {
         return null;
      }
      Intrinsics.checkNotNull(list);
      Iterator<OffersForSearchSubscription> it = list.iterator();
      OffersForSearchSubscription match;
      // Linear scan. When the iterator runs out, match is set to null, so the check below returns
      // null instead of keeping the last element visited.
      do {
         if (!it.hasNext()) {
            match = null;
            break;
         }
         match = it.next();
      } while (!Intrinsics.areEqual(match.getSearchSubscription(), searchSubscription));
      if (match == null) {
         return null;
      }
      OffersProvider offersListProvider = new OffersProvider(5).withSearchSubscription(searchSubscription);
      List<Offer> offers = match.getOffers();
      // Null offers become an empty list, so the provider is never seeded with null.
      OffersProvider offersListProvider2 = offersListProvider.withSeedData(offers == null ? new ArrayList<>() : offers, 0);
      // With an offer given, its id becomes the initial target; with null, no target is set.
      if (offer != null) {
         offersListProvider2.withInitTargetOfferId(offer.getId());
      }
      return offersListProvider2;
   }

   /**
    * Requires mFavoriteKeywRepo even when no view is attached, because a missing repository throws
    * before the view check.
    */
   public final void loadFavoriteKeywords() {
      FavoriteKeywordsRepository favoriteKeywordsRepository = mFavoriteKeywRepo;
      if (favoriteKeywordsRepository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywRepo");
         throw null;
      }
      FavoriteKeywordsFragment favoritesView = (FavoriteKeywordsFragment) view;
      if (favoritesView != null) {
         // Non-tablet widths double the column count. A 2-column grid on a phone passes 4 to
         // SearchOffersLoader, while a tablet passes its column count unchanged.
         int columns = favoritesView.getGridColumns();
         if (!favoritesView.isTabletWidth()) {
            columns *= 2;
         }
         Le.d_2 request = new Le.b_2(0, new SearchOffersLoader(columns, favoriteKeywordsRepository)).g(if_.f_2.b);
         xe.r_2 single = new Le.d_2(request, 2, ze.b_2.a());
         // Success and failure are both handled by SearchResultsCallback, mode 0 and mode 1.
         single.d(new FunctionConsumer3(new SearchResultsCallback(this, 0), 18), new FunctionConsumer3(new SearchResultsCallback(this, 1), 19));
      }
   }

   /**
    * Every bind with an attached view records a screen view, then chooses between reusing the
    * shown content and loading again.
    */
   public final void bindView(FavoriteKeywordsFragment view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.showLoading(view);
      // If no view is attached after the base showLoading, nothing is tracked or loaded.
      if (this.view == null) {
         return;
      }
      trackScreenView();
      StatefulFragment favoritesView = (StatefulFragment) view;
      // Content is reused only when the fragment already has data, no event marked it stale and
      // the last refresh is within refreshInterval. Example: lastRefreshTime 100000, interval
      // 60000 and now 150000 give 160000 >= 150000, so content is reused; at now 170000 it
      // reloads.
      if (favoritesView.hasData && !pendingRefresh && lastRefreshTime + RefreshConfig.refreshInterval >= SystemClock.elapsedRealtime()) {
         favoritesView.setStateContent();
         Activity mainActivity = view.getActivity();
         if (mainActivity != null) {
            // Asks the activity to rebuild its options menu for the content state.
            mainActivity.invalidateOptionsMenu();
         }
         SearchSubscriptionAdapter availableSeparateRemindersAdapter = view.keywordAdapter;
         // Without an adapter the favorites-enabled flag is left unchanged.
         if (availableSeparateRemindersAdapter != null) {
            PresenterHolder presenter = view.presenterHolder;
            FavoriteKeywordsPresenter favoritesPresenter = (FavoriteKeywordsPresenter) presenter.getPresenter();
            Context requireContext = view.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            favoritesPresenter.getClass();
            NotificationPermissionChecker permissionChecker = new NotificationPermissionChecker(requireContext);
            // The flag becomes true only when app notifications and the favorites channel are both
            // enabled; the channel is checked only if notifications pass.
            boolean enabled = false;
            if (permissionChecker.areNotificationsEnabled()) {
               FavoriteKeywordsPresenter favoritesPresenter2 = (FavoriteKeywordsPresenter) presenter.getPresenter();
               Context requireContext2 = view.requireContext();
               Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
               favoritesPresenter2.getClass();
               if (new NotificationPermissionChecker(requireContext2).isChannelEnabled("com.velvalix.android.3.favorites")) {
                  enabled = true;
               }
            }
            availableSeparateRemindersAdapter.favoriteEnabled = enabled;
            availableSeparateRemindersAdapter.h();
         }
      } else {
         loadFavoriteKeywords();
      }
   }

   /**
    * Refreshes whether the list shows favorites notifications as enabled, which may have changed
    * while the screen was hidden.
    */
   public final void updateView() {
      FavoriteKeywordsFragment fragment = (FavoriteKeywordsFragment) view;
      // Does nothing without a view or an adapter. The flag follows the same two-part rule as in
      // bindView.
      if (fragment == null || fragment.keywordAdapter == null) {
         return;
      }
      NotificationPermissionChecker permissionChecker = new NotificationPermissionChecker(fragment.requireContext());
      fragment.keywordAdapter.favoriteEnabled = permissionChecker.areNotificationsEnabled()
            && permissionChecker.isChannelEnabled("com.velvalix.android.3.favorites");
      fragment.keywordAdapter.h();
   }

   /**
    * Collects every offer id across all subscriptions, keeping duplicates, then keeps only the ids
    * that are absent from the viewed-status offer times. Example: ids 3, 5, 3 with 5 already
    * viewed give [3, 3].
    */
   public final ArrayList getNewOfferIds() {
      ArrayList arrayList = new ArrayList();
      ArrayList arrayList2 = new ArrayList();
      List<OffersForSearchSubscription> list = offersForSubscriptions;
      if (list != null) {
         for (OffersForSearchSubscription offersForSearchSubscription : list) {
            List<Offer> offers = offersForSearchSubscription.getOffers();
            if (offers != null) {
               for (Offer offer : offers) {
                  arrayList.add(Integer.valueOf(offer.getId()));
               }
            }
         }
      }
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
         int next = ((Number) it.next()).intValue();
         // The repository is checked inside the loop, so an empty id list returns an empty result
         // even when the repository is not set.
         ViewedStatusStore viewedStatusRepository = mDataViewedStatusRepository;
         if (viewedStatusRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
            throw null;
         }
         if (!viewedStatusRepository.getOfferTimes().containsKey(next)) {
            arrayList2.add(Integer.valueOf(next));
         }
      }
      return arrayList2;
   }

   public final void trackScreenView() {
      TrackingRepository analyticsTracker = mTrackingRepository;
      if (analyticsTracker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
         throw null;
      }
      FavoriteKeywordsFragment favoritesView = (FavoriteKeywordsFragment) view;
      // Event 9300 carries the screen name and the fragment's simple class name, or null when no
      // view is attached.
      analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Favorite keywords area", favoritesView != null ? favoritesView.getClass().getSimpleName() : null));
   }
}
