/*
 * Bundles the home screen's tap and action handlers into one object: the type code chosen at
 * construction picks which branch each of the five callback methods runs, and each method's
 * default branch covers every type it does not list. The branches resolve the HomePresenter from
 * the fragment's presenterHolder at call time. They then record a tracking event, add or remove a
 * favourite advertiser, update a preference, or navigate through Navigator or ActivityLauncher,
 * starting from the presenter's view. Several type and code values lead to the same target, so the
 * same navigation can come from run and from accept.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.ui.AdvertiserSushiPartView;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import com.velvalix.app.ui.MainActivity;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import com.velvalix.app.ui.WorldsOfListActivity;

import presentation.StatefulActivity;
import app.callback.Action;
import app.callback.ClickListener;
import app.callback.Consumer;
import app.callback.ItemListener;
import app.callback.PairCallback;
import app.prefs.PreferenceStore;
import mvp.PresenterHolder;
import camera.processing.ActivityBinding;
import app.presenter3.InjectablePresenter;
import app.navigation.Navigator;
import app.presenter2.FavoriteAdvertiserTask2;
import app.presenter2.FunctionConsumer;
import app.presenter2.HomeErrorHandler;
import app.presenter2.HomePresenter;
import app.presenter2.LaunchPresenter;
import screens.MainActivityView;
import app.presenter2.MultiCallback2;
import app.shopping.FavoritesManager;
import app.shopping.MegaDealRepository;
import app.shopping.TutorialRepositoryHolder;
import app.util.ActivityLauncher;
import presentation.BaseStateFragment;

import java.util.Arrays;
import java.util.Locale;

public final class HomeSectionListener implements PairCallback, Action, ClickListener, Consumer, ItemListener
{
  // selects which home page section this listener serves
  public final int type;
  /**
   * The presenter is not cached here: each branch asks this fragment's presenterHolder for it when
   * it runs, so a listener built early still reaches whatever presenter the holder has later.
   */
  public final HomeFragment fragment;

  /**
   * One fragment can back many listeners that differ only by type; type never changes after
   * construction, so one instance always takes the same branch of each method.
   */
  public HomeSectionListener(HomeFragment fragment, int type)
  {
    this.type = type;
    this.fragment = fragment;
  }

  /**
   * Type 12 only records an ad collection click with the given position and source; every other
   * type treats obj as an advertiser row and adds or removes that advertiser as a favourite
   * according to the star's current state.
   */
  @Override // ItemListener
  public void onFavoriteChanged(Object obj, Object obj2, Integer num) {
    switch (type){
      case 12:
      AdCollection adCollection = (AdCollection) obj;
      String str2 = (String) obj2;
      BaseStateFragment contentFragment = fragment;
      ((HomePresenter) contentFragment.presenterHolder.getPresenter()).trackAdCollectionClick(num, adCollection, str2);
      break;
    default:
      AdvertiserSushiPartView advertiserSushiPartView = (AdvertiserSushiPartView) obj;
      String str = (String) obj2;
      HomeFragment homeFragment = fragment;
      // A row with no advertiser ignores the tap; the tracker check and the position unboxing
      // below happen only after this test.
      if (advertiserSushiPartView.getAdvertiser() != null) {
        boolean favoriteStarChecked = advertiserSushiPartView.getFavoriteStarChecked();
        Advertiser advertiser = advertiserSushiPartView.getAdvertiser();
        // Unboxing throws NullPointerException if the caller passes a null position.
        int position = num;
        ErrorDialogHelper authManager = homeFragment.getTracker();
        // checkNotNull throws when the fragment has no tracker, so in that case neither adding nor
        // removing starts.
        kotlin.jvm.internal.Intrinsics.checkNotNull(authManager);
        PresenterHolder presenterHolder = homeFragment.presenterHolder;
        // An unchecked star adds the advertiser to favourites. A checked star removes it, but
        // only while the presenter still has a view.
        if (!favoriteStarChecked) {
          HomePresenter homePresenter = (HomePresenter) presenterHolder.getPresenter();
          FavoritesManager favoritesManager = homePresenter.favoriteAdvRepository;
          // The add call is built from the repository and observed on the main scheduler; the task
          // and handler both get the presenter, advertiser, source and position, with final flags
          // 1 and 0, the reverse of the removal branch below.
          He.f_2 subscribed = favoritesManager.addFavorite(advertiser.getId()).g(if_.f_2.b);
          ze.d_2 mainScheduler = ze.b_2.a();
          xe.a_2 completable = new He.f_2(subscribed, mainScheduler, 1);
          FavoriteAdvertiserTask2 task = new FavoriteAdvertiserTask2(homePresenter, advertiser, str, position, 1);
          HomeErrorHandler errorHandler = new HomeErrorHandler(homePresenter, advertiser, str, position, 0);
          MultiCallback2 callback = new MultiCallback2(8, errorHandler);
          completable.e(new Ge.b_2(callback, 0, task));
        } else {
          HomePresenter homePresenter2 = (HomePresenter) presenterHolder.getPresenter();
          // Unlike the adding branch, the removal is skipped entirely when the presenter has no
          // view.
          if (homePresenter2.view != null) {
            FavoritesManager favoritesManager2 = homePresenter2.favoriteAdvRepository;
            He.f_2 subscribed2 = favoritesManager2.removeFavorite(advertiser.getId()).g(if_.f_2.b);
            ze.d_2 mainScheduler2 = ze.b_2.a();
            xe.a_2 completable2 = new He.f_2(subscribed2, mainScheduler2, 1);
            FavoriteAdvertiserTask2 task2 = new FavoriteAdvertiserTask2(homePresenter2, advertiser, str, position, 0);
            HomeErrorHandler errorHandler2 = new HomeErrorHandler(homePresenter2, advertiser, str, position, 1);
            // Removal wraps its handler in FunctionConsumer where the add branch uses
            // MultiCallback2; otherwise the two chains are built the same way.
            FunctionConsumer callback2 = new FunctionConsumer(errorHandler2, 28);
            completable2.e(new Ge.b_2(callback2, 0, task2));
          }
        }
      }
      break;
    }
  }

  /**
   * Type 0 handles a tapped top-leaflet item and every other type opens a tapped cashback's
   * details; obj2 is the item's position and must not be null on the paths that unbox it.
   */
  @Override // PairCallback
  public void invoke(Object obj, Object obj2) {
    switch (type){
      case 0:
      LeafletRepresentation leafletRepresentation = (LeafletRepresentation) obj;
      Integer num = (Integer) obj2;
      BaseStateFragment contentFragment = fragment;
      // A retailer feed opens the feed screen straight away, without touching the page counter or
      // using the position in the source.
      if (leafletRepresentation instanceof RetailerFeed) {
        HomePresenter homePresenter = (HomePresenter) contentFragment.presenterHolder.getPresenter();
        int id = leafletRepresentation.getId();
        Object obj3 = homePresenter.view;
        Navigator.openRetailerFeed(id, null, obj3, "Home page top leaflets area");
      } else {
        Boolean spreadLeaflet = leafletRepresentation.getSpreadLeaflet();
        Boolean bool = Boolean.TRUE;
        // Only a spread leaflet with more than one leaflet opens the selection screen: spread TRUE
        // with count 3 goes there, while a null spread flag, or a null count read as 0, falls
        // through to the single-page path below; the cast assumes such a representation is a
        // Flight.
        if (bool.equals(spreadLeaflet)) {
          Integer leafletCount = leafletRepresentation.getLeafletCount();
          if ((leafletCount != null ? leafletCount.intValue() : 0) > 1) {
            HomePresenter homePresenter2 = (HomePresenter) contentFragment.presenterHolder.getPresenter();
            Flight flight = (Flight) leafletRepresentation;
            Navigator.openLeafletSelection(homePresenter2.view, flight, null, "Home page top leaflets area");
            // This break leaves the switch, so the selection path skips the counter and the page
            // opening.
            break;
          }
        }
        HomePresenter homePresenter3 = (HomePresenter) contentFragment.presenterHolder.getPresenter();
        int leafletId = leafletRepresentation.getId();
        int position = num;
        TutorialRepositoryHolder tutorialRepository = homePresenter3.userProfileRepository;
        PreferenceStore preferences = tutorialRepository.preferences;
        // counts page views opened from the top leaflets, up to 3
        if (preferences.getInt("page_view_visited_number_from_top_leaflets", 0) < 3) {
          // The stored value is read again and put back with the value first and the key second;
          // starting from 0 it goes 1, 2, 3, and once at 3 the test above stops further writes.
          preferences.putInt(preferences.getInt("page_view_visited_number_from_top_leaflets", 0) + 1,
                  "page_view_visited_number_from_top_leaflets");
        }
        Object view = homePresenter3.view;
        // Position 0 is the top area; any other position is formatted as two digits, so position 7
        // gives "Home page extended leaflets area 07" and 12 gives "Home page extended leaflets
        // area 12".
        String source = position != 0
                ? String.format(Locale.US, "Home page extended leaflets area %02d",
                Arrays.copyOf(new Object[]{num}, 1)) : "Home page top leaflets area";
        Navigator.openFlightLeafletPage(view, leafletId, null, null, source);
      }
      break;
      default:
      Cashback cashback = (Cashback) obj;
      Integer num2 = (Integer) obj2;
      BaseStateFragment contentFragment2 = fragment;
      HomePresenter homePresenter4 = (HomePresenter) contentFragment2.presenterHolder.getPresenter();
      int position2 = num2;
      Object view2 = homePresenter4.view;
      Integer cashbackId = cashback.getId();
      // The cashback source follows the same rule: position 0 gives "Home page cashback area" and
      // position 3 gives "Home page extended cashback area 03".
      String source2 = position2 == 0 ? "Home page cashback area"
              : String.format(Locale.US, "Home page extended cashback area %02d",
              Arrays.copyOf(new Object[]{num2}, 1));
      Navigator.openCashbackDetails(cashbackId, view2, null, source2);
      break;
    }
  }

  /**
   * The argument type depends on type: an AdCollection for 7 and 8, a String for 10, an
   * AdvertiserFlightCollection for 4, 6 and 13, and an Integer section code otherwise.
   */
  @Override // Consumer
  public void accept(Object obj) {
    // Types 7 and 8 both receive a mega deal collection: 7 only records a click at position 0,
    // while 8 closes the deal.
    switch (type){
      case 7:
      AdCollection adCollection = (AdCollection) obj;
      BaseStateFragment contentFragment = fragment;
      HomePresenter homePresenter = (HomePresenter) contentFragment.presenterHolder.getPresenter();
      homePresenter.trackAdCollectionClick(0, adCollection, "Mega deal area");
      break;
      case 8:
      AdCollection adCollection2 = (AdCollection) obj;
      BaseStateFragment contentFragment2 = fragment;
      HomePresenter homePresenter2 = (HomePresenter) contentFragment2.presenterHolder.getPresenter();
      MegaDealRepository megaDealRepository = homePresenter2.offerRepository;
      // The deal is recorded as closed before the view is touched, so the closure holds even when
      // the presenter has no view or the fragment has no mega deal view to hide.
      megaDealRepository.markDealClosed(adCollection2.getId());
      HomeFragment mView = (HomeFragment) homePresenter2.view;
      if (mView != null) {
        View megaDealView = mView.getMegaDealView();
        if (megaDealView != null) {
          megaDealView.setVisibility(8);
        }
      }
      break;
      case 10:
      String str = (String) obj;
      BaseStateFragment contentFragment3 = fragment;
      HomePresenter homePresenter3 = (HomePresenter) contentFragment3.presenterHolder.getPresenter();
      Navigator.openFlightSelection(null, homePresenter3.view, str, "Home page top leaflets area");
      break;
      case 4: // the retailer rows' flight listeners (HomeLoadLambda): their show-all
      case 6:
      case 13:
      AdvertiserFlightCollection advertiserFlightCollection = (AdvertiserFlightCollection) obj;
      BaseStateFragment contentFragment4 = fragment;
      HomePresenter homePresenter4 = (HomePresenter) contentFragment4.presenterHolder.getPresenter();
      // The provider is created first and narrowed to the flight's advertiser; a flight with no
      // advertiser opens nothing, and getFlight() must not return null since its advertiser is
      // read directly.
      OffersProvider offersProviderAll = new OffersProvider(3);
      Advertiser advertiser = advertiserFlightCollection.getFlight().getAdvertiser();
      if (advertiser != null) {
        OffersProvider offersProvider = offersProviderAll.withAdvertiser(advertiser);
        Navigator.openOfferList(homePresenter4.view, offersProvider, false, false);
      }
      break;
      default:
      // The Integer is a section code: 1 or 2 opens the leaflet list by industry and sets
      // more_button_used, 4 or 5 opens the advertiser offer list, 6 opens the campaign list, 3
      // switches the main bottom navigation, 9 opens the worlds list, and null or any other value
      // does nothing.
      Integer num = (Integer) obj;
      BaseStateFragment contentFragment5 = fragment;
      PresenterHolder presenterHolder = contentFragment5.presenterHolder;
      if ((num == null || num.intValue() != 1) && (num == null || num.intValue() != 2)) {
        Context context;
        Class cls;
        // Codes 4 and 5 set context and cls in the else branch and code 9 in this branch; both
        // then share the single ActivityLauncher.start call below, and a null context breaks out
        // before it.
        if ((num == null || num.intValue() != 4) && (num == null || num.intValue() != 5)) {
          if (num != null && num.intValue() == 6) {
            HomePresenter homePresenter5 = (HomePresenter) presenterHolder.getPresenter();
            Context campaignContext = Navigator.resolveContext(homePresenter5.view);
            if (campaignContext != null) {
              // The campaign list is started with an explicit Intent carrying the common_source
              // extra rather than through ActivityLauncher.
              Intent intent = new Intent(campaignContext, CampaignListByIndustryActivity.class);
              intent.putExtra("common_source", "Home page top campaigns area");
              campaignContext.startActivity(intent);
            }
            break;
          }
          if (num != null && num.intValue() == 3) {
            // The tab switch walks from the home view to its host activity, that activity's
            // LaunchPresenter, and its view; a null at any step leaves the navigation unchanged,
            // and the casts require a StatefulActivity host whose view is a MainActivity.
            HomeFragment homeView = (HomeFragment) ((HomePresenter) presenterHolder.getPresenter()).view;
            if (homeView != null) {
              StatefulActivity hostActivity = (StatefulActivity) homeView.getActivity();
              if (hostActivity != null) {
                InjectablePresenter mainPresenter = (LaunchPresenter) hostActivity.presenterHolder.getPresenter();
                if (mainPresenter != null) {
                  MainActivityView mainView = (MainActivityView) mainPresenter.view;
                  if (mainView != null) {
                    ActivityBinding vb = ((MainActivity) mainView).vb;
                    // switch the bottom navigation to another tab
                    vb.bottomNav.setSelectedItemId(2131362070);
                  }
                }
              }
            }
            break;
          }
          if (num == null || num.intValue() != 9) {
            break;
          }
          HomePresenter homePresenter6 = (HomePresenter) presenterHolder.getPresenter();
          context = Navigator.resolveContext(homePresenter6.view);
          if (context == null) {
            break;
          }
          cls = WorldsOfListActivity.class;
        } else {
          HomePresenter homePresenter7 = (HomePresenter) presenterHolder.getPresenter();
          context = Navigator.resolveContext(homePresenter7.view);
          if (context == null) {
            break;
          }
          cls = OfferListByAdvertiserActivity.class;
        }
        ActivityLauncher.start(context, cls);
      } else {
        HomePresenter homePresenter8 = (HomePresenter) presenterHolder.getPresenter();
        Context context = Navigator.resolveContext(homePresenter8.view);
        if (context != null) {
          ActivityLauncher.start(context, LeafletListByIndustryActivity.class);
        }
        // more_button_used is set even when no context is found and nothing opens.
        TutorialRepositoryHolder tutorialRepository = homePresenter8.userProfileRepository;
        tutorialRepository.preferences.putBoolean("more_button_used", true);
      }
      break;
    }
  }

  /**
   * Type 1 matches accept's codes 1 and 2, type 16 matches code 3, types 2 and 3 open the payout
   * and legal screens, and every other type opens the advertiser offer list like codes 4 and 5.
   */
  @Override // Action
  public void run() {
    switch (type){
      case 1:
      BaseStateFragment contentFragment = fragment;
      HomePresenter homePresenter = (HomePresenter) contentFragment.presenterHolder.getPresenter();
      Context context = Navigator.resolveContext(homePresenter.view);
      if (context != null) {
        ActivityLauncher.start(context, LeafletListByIndustryActivity.class);
      }
      // As in accept, the preference is written whether or not the screen could be opened.
      TutorialRepositoryHolder tutorialRepository = homePresenter.userProfileRepository;
      tutorialRepository.preferences.putBoolean("more_button_used", true);
      break;
      case 2:
      BaseStateFragment contentFragment2 = fragment;
      HomePresenter homePresenter2 = (HomePresenter) contentFragment2.presenterHolder.getPresenter();
      Navigator.openUserPayout(homePresenter2.view);
      break;
      case 3:
      BaseStateFragment contentFragment3 = fragment;
      HomePresenter homePresenter3 = (HomePresenter) contentFragment3.presenterHolder.getPresenter();
      Navigator.openLegalContent(102, homePresenter3.view);
      break;
      case 16:
      BaseStateFragment contentFragment4 = fragment;
      // Same null-guarded walk to the main activity's bottom navigation as accept's code 3.
      HomeFragment homeView = (HomeFragment) ((HomePresenter) contentFragment4.presenterHolder.getPresenter()).view;
      if (homeView != null) {
        StatefulActivity hostActivity = (StatefulActivity) homeView.getActivity();
        if (hostActivity != null) {
          InjectablePresenter mainPresenter = (LaunchPresenter) hostActivity.presenterHolder.getPresenter();
          if (mainPresenter != null) {
            MainActivityView mainView = (MainActivityView) mainPresenter.view;
            if (mainView != null) {
              ActivityBinding vb = ((MainActivity) mainView).vb;
              // switch the bottom navigation to another tab
              vb.bottomNav.setSelectedItemId(2131362070);
            }
          }
        }
      }
      break;
      default:
      BaseStateFragment contentFragment5 = fragment;
      HomePresenter homePresenter5 = (HomePresenter) contentFragment5.presenterHolder.getPresenter();
      Context advertisersContext = Navigator.resolveContext(homePresenter5.view);
      if (advertisersContext != null) {
        ActivityLauncher.start(advertisersContext, OfferListByAdvertiserActivity.class);
      }
      break;
    }
  }

  /**
   * Type 5 tracks a teaser tap and every other type tracks a mega deal tap, both through the
   * presenter's tracking repository.
   */
  @Override // ClickListener
  public void onClick(Object obj) {
    switch (type){
      case 5:
      AdCollection adCollection = (AdCollection) obj;
      HomeFragment homeFragment = fragment;
      // Tracking needs an existing teaser view and a collection whose id is not -1; a null
      // collection passes this test and is tracked as null, and nothing is tracked while the
      // presenter has no view.
      if (homeFragment.getTeaserView() != null && (adCollection == null || adCollection.getId() != -1)) {
        HomePresenter homePresenter = (HomePresenter) homeFragment.presenterHolder.getPresenter();
        if (homePresenter.view != null) {
          homePresenter.getTrackingRepository().trackAdCollectionClick(adCollection, "Home page teaser area");
        }
      }
      return;
      default:
      AdCollection adCollection2 = (AdCollection) obj;
      BaseStateFragment contentFragment = fragment;
      HomePresenter homePresenter2 = (HomePresenter) contentFragment.presenterHolder.getPresenter();
      // The mega deal branch tracks without checking for a presenter view, unlike the teaser
      // branch.
      homePresenter2.getTrackingRepository().trackAdCollectionClick(adCollection2, "Mega deal area");
      break;
    }
  }
}
