/*
 * Drives the add-favorite page. attachView sends a tracking event naming the view's class, then
 * does one of two things. If the StatefulActivity has no data yet, it starts two loads: primary
 * data from the API client and the favorites stream from FavoritesManager, both reporting back
 * through FavoriteAddObserver instances chosen by kind. If the activity already has data, it shows
 * its content state instead. The repositories come from VelvalixApp.inject in onInit, so onInit
 * must run before attachView, which throws if trackingRepository is unset. While attached, the
 * presenter is registered on the default EventBus, where a NavigationEvent opens maintenance mode
 * for the current view; detachView unregisters it.
 */
package app.presenter2;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.ui.BaseHost;
import presentation.StatefulActivity;
import presentation.StatefulView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AddFavoritePagePresenter extends TrackedPresenter {
   /**
    * Injected by VelvalixApp.inject in onInit and null until then; loadFavoriteAdvertisers throws
    * an uninitialized-property exception if it is still null.
    */
   public FavoritesManager favoriteAdvertisersRepository;
   public TrackingRepository trackingRepository;
   public NotificationPromptHelper favoritePageRepo;

   @Override
   public final void onInit() {
      VelvalixApp.inject(this);
      this.setTracking("com.example.android.3.favorites", "Add favorite page", 0);
   }

   @Override
   public final void detachView() {
      EventBus.getDefault().unregister(this);
   }

   @Override
   public final void attachView(Object view) {
      this.attachView((BaseHost) view);
   }

   @Override
   public final void showLoading(StatefulView view) {
      // Routes to attachView(BaseHost), which calls super.showLoading rather than this override,
      // so the two methods do not recurse into each other.
      this.attachView((BaseHost) view);
   }

   @Override
   public final void loadData() {
      this.loadFavoritePages();
   }

   public final void loadFavoritePages() {
      // Success and error go to FavoriteAddObserver kinds 0 and 1.
      Le.d_2 request = ((APIClient) this.apiClient).loadPrimaryData().g(if_.f_2.b);
      ze.d_2 mainThread = ze.b_2.a();
      xe.r_2 observed = new Le.d_2(request, 2, mainThread);
      FavoriteAddObserver onSuccess = new FavoriteAddObserver(this, 0);
      CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 28);
      FavoriteAddObserver onError = new FavoriteAddObserver(this, 1);
      CallbackConsumer errorConsumer = new CallbackConsumer(onError, 29);
      observed.e(new Ge.b_2(successConsumer, 1, errorConsumer));
   }

   public final void loadFavoriteAdvertisers() {
      FavoritesManager favoritesRepo = this.favoriteAdvertisersRepository;
      if (favoritesRepo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
         throw null;
      } else {
         // Success and error go to FavoriteAddObserver kinds 2 and 3.
         Le.d_2 request = favoritesRepo.observeFavorites().g(if_.f_2.b);
         ze.d_2 mainThread = ze.b_2.a();
         xe.r_2 observed = new Le.d_2(request, 2, mainThread);
         FavoriteAddObserver onSuccess = new FavoriteAddObserver(this, 2);
         CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 0);
         FavoriteAddObserver onError = new FavoriteAddObserver(this, 3);
         CallbackConsumer errorConsumer = new CallbackConsumer(onError, 1);
         observed.e(new Ge.b_2(successConsumer, 1, errorConsumer));
      }
   }

   public final void attachView(BaseHost view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.showLoading((StatefulView) view);
      TrackingRepository tracker = this.trackingRepository;
      if (tracker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
         throw null;
      } else {
         tracker.dispatchTrackingEvent((new AppTrackingEvent(9300, "Add favorite page", ((BaseHost) view).getClass().getSimpleName())));
         Object currentView = this.view;
         if (currentView == null) {
            return;
         } else {
            // The loads start only when the activity has no data yet, so re-attaching a view that
            // already holds data just shows its content again without new requests.
            if (!((StatefulActivity) (BaseHost) currentView).hasData) {
               this.loadFavoritePages();
               this.loadFavoriteAdvertisers();
            } else {
               Intrinsics.checkNotNull(currentView);
               ((StatefulActivity) (BaseHost) currentView).setStateContent();
            }

            // Registration happens only when a view is attached; greenrobot EventBus rejects
            // registering the same subscriber twice, so each attach needs a detachView before the
            // next one.
            EventBus.getDefault().register(this);
         }
      }
   }

   @Subscribe
   public final void onEvent(NavigationEvent event) {
      Navigator navigator = this.navigator;
      Object currentView = this.view;
      // getClass() only forces a NullPointerException when navigator is null; openMaintenanceMode
      // is static and is given the current view, which may be null.
      navigator.getClass();
      Navigator.openMaintenanceMode(currentView);
   }
}
