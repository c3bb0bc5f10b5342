/*
 * Shows a grid of campaigns filtered by industry. createContentView inflates the layout, checks
 * every required child and sets up the list's grid: two columns with a span lookup on tablet
 * widths, one column otherwise, and spacing to match. onCreate adds the toolbar and a fragment
 * result listener. showCampaigns takes the data and either shows an empty-state area or builds a
 * fresh adapter with click handlers and impression tracking. handleFavoriteResult updates
 * favoriteIds for one row and sends codes or errors to a lazily created dialog helper.
 */
package com.velvalix.app.ui;

import analytics.CashbackInfoBinding;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.CampaignListPresenter;

import app.ui.CampaignListListener;
import app.ui.CampaignListLazyInit;
import app.ui.GridSpanSizeLookup;
import app.ui.LayoutReadyListener;
import app.ui.IntentProvider2;
import app.ui.ErrorDialogHelper2;
import app.ui.FactoryKind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.leaflet.FlyerContentAdapter;

import presentation.NotificationPermissionActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvalix.app.model.AdCollection;
import com.squareup.picasso.Picasso;

import ui.ThumbnailImpressionHelper;

import java.util.ArrayList;
import java.util.List;

import app.support.ToolbarSupport;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.decor.GridSpacingDecoration;

import app.layout.view.CallbackHandler;

/**
 * Binds the activity to CampaignListPresenter.
 */
@ViewModelBinding(CampaignListPresenter.class)
public final class CampaignListByIndustryActivity extends NotificationPermissionActivity implements IntentProvider2 {
   public CashbackInfoBinding binding;
   /**
    * Favorite campaign ids. handleFavoriteResult hands the adapter this same list object, so later
    * changes to it are visible through the adapter.
    */
   public ArrayList<Integer> favoriteIds;
   /**
    * The last list given to showCampaigns. handleFavoriteResult leaves favorites untouched while
    * this is null.
    */
   public List<AdCollection> campaigns;
   /**
    * Overwritten in createContentView: 2 on tablet widths, 1 otherwise.
    */
   public int spanCount = 1;
   /**
    * Created on first use in showCampaigns through FactoryKind.secondFactory, then reused.
    */
   public final Lazy visibilityTracker = LazyKt.lazy(FactoryKind.secondFactory);
   /**
    * Built on the first getResultHandler call and then cached by the Lazy.
    */
   public final Lazy resultHandler = LazyKt.lazy(new CampaignListLazyInit(this, 0));
   public int unusedCount;
   /**
    * Replaced by each non-empty showCampaigns call and null until the first one. Every use checks
    * it for null.
    */
   public FlyerContentAdapter adapter;

   /**
    * When responseError is true, favoriteId is treated as a code: 300 adds the row's campaign id
    * to favoriteIds, any other code removes it, and the code is then shown by the dialog helper.
    * When it is false, favorites are left as they are and the value and the Throwable go to
    * showThrowable.
    */
   public final void handleFavoriteResult(int position, boolean responseError, int favoriteId, Throwable error) {

      if (responseError) {
         if (favoriteId == 300) {
            if (this.campaigns != null) {
               FlyerContentAdapter adapter2 = this.adapter;
               Object itemAt = null;
               if (adapter2 != null) {
                  itemAt = adapter2.itemAt(position);
               }
               // Only rows holding an AdCollection are changed. Any other item, or a null from a
               // missing adapter, leaves the list as it is.
               if (itemAt instanceof AdCollection) {
                  ArrayList<Integer> favoriteIds = this.favoriteIds;
                  if (favoriteIds != null) {
                     // add appends without checking, so the same id can appear more than once.
                     favoriteIds.add(Integer.valueOf(((AdCollection) itemAt).getId()));
                  }
                  FlyerContentAdapter adapter3 = this.adapter;
                  if (adapter3 != null) {
                     ArrayList<Integer> ids = this.favoriteIds;
                     // checkNotNull throws NullPointerException when favoriteIds is null, so the
                     // adapter only ever receives an existing list.
                     Intrinsics.checkNotNull(ids);
                     adapter3.items = ids;
                  }
                  FlyerContentAdapter adapter4 = this.adapter;
                  if (adapter4 != null) {
                     // Only this one row is rebound, against the updated ids.
                     adapter4.notifyItemChanged(position);
                  }
               }
            }
         } else if (this.campaigns != null) {
            FlyerContentAdapter adapter6 = this.adapter;
            Object o = null;
            if (adapter6 != null) {
               o = adapter6.itemAt(position);
            }
            if (o instanceof AdCollection) {
               ArrayList<Integer> favoriteIds = this.favoriteIds;
               if (favoriteIds != null) {
                  // remove(Object) removes the first element equal to the boxed id, not an index.
                  // For id 42 it drops the value 42 wherever it sits, and does nothing if 42 is
                  // absent.
                  favoriteIds.remove(Integer.valueOf(((AdCollection) o).getId()));
               }
               FlyerContentAdapter adapter7 = this.adapter;
               if (adapter7 != null) {
                  ArrayList<Integer> ids = this.favoriteIds;
                  Intrinsics.checkNotNull(ids);
                  adapter7.items = ids;
               }
               FlyerContentAdapter adapter8 = this.adapter;
               if (adapter8 != null) {
                  adapter8.notifyItemChanged(position);
               }
            }
         }
         // Shown for every code, after any change to the list.
         ErrorDialogHelper2.showCode(this.getResultHandler(), favoriteId);
      } else {
         this.getResultHandler().showThrowable(favoriteId, error);
      }
   }

   public final ErrorDialogHelper2 getResultHandler() {
      return (ErrorDialogHelper2) this.resultHandler.getValue();
   }

   /**
    * An empty list shows the auxView scroll area, hides the list and registers a listener for the
    * filter's next layout pass. A non-empty list hides auxView and builds a new adapter. Either
    * way the activity is then marked as having data and switched to its content state.
    */
   public final void showCampaigns(Picasso picassoAdapter, List campaignForIndustryList) {
      Intrinsics.checkNotNullParameter(picassoAdapter, "picasso");
      Intrinsics.checkNotNullParameter(campaignForIndustryList, "campaignForIndustryList");
      // Stored before the branch, so handleFavoriteResult sees the list even when it is empty.
      this.campaigns = (List) campaignForIndustryList;
      if (campaignForIndustryList.isEmpty()) {
         CashbackInfoBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }
         ((NestedScrollView) binding.auxView).setVisibility(0);
         CashbackInfoBinding binding2 = this.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }
         ((RecyclerView) binding2.mainView).setVisibility(8);

         CashbackInfoBinding binding3 = this.binding;
         if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }
         IndustrySingleTopFilterPartView filter = (IndustrySingleTopFilterPartView) binding3.extra;
         // The listener fires on the filter's next layout pass. Each empty result adds another
         // one.
         filter.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(0, filter, this));
      } else {
         CashbackInfoBinding binding4 = this.binding;
         if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }
         ((NestedScrollView) binding4.auxView).setVisibility(8);
         CashbackInfoBinding binding5 = this.binding;
         if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }

         ((RecyclerView) binding5.mainView).setVisibility(0);
         // A new adapter is built for every non-empty list, from the campaigns and the
         // tablet-width flag.
         FlyerContentAdapter newAdapter = new FlyerContentAdapter(this, new ya.x_2(picassoAdapter), campaignForIndustryList, this.isTabletWidth());
         // Both click handlers are CampaignListListener instances that differ only in their code,
         // 2 and 3.
         newAdapter.campaignClickHandler = new CampaignListListener(this, 2);
         newAdapter.clickHandler = new CampaignListListener(this, 3);
         this.adapter = newAdapter;
         CashbackInfoBinding binding6 = this.binding;
         if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }
         ((RecyclerView) binding6.mainView).setAdapter(newAdapter);
         // The tracker is created here on first use and shared by every later call.
         ThumbnailImpressionHelper impressionHelper = (ThumbnailImpressionHelper) this.visibilityTracker.getValue();
         CashbackInfoBinding binding7 = this.binding;
         if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
         }

         RecyclerView list = (RecyclerView) binding7.mainView;
         // Tracking is attached to the list with this activity as owner and a CallbackHandler that
         // reports back to it.
         ThumbnailImpressionHelper.track(impressionHelper, list, this, false, new CallbackHandler(26, this), 12);
      }

      // hasData is set before setStateContent is called.
      this.hasData = true;
      this.setStateContent();
   }

   @Override
   public final void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);

      int defaultScreenOrientation = 1;

      // Only phone widths are locked to this orientation value. Tablet widths keep the orientation
      // the system allows.
      if (!this.isTabletWidth()) {
         setRequestedOrientation(defaultScreenOrientation);
      }

      ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017303);

      CampaignListListener resultListener = new CampaignListListener(this, 0);

      // Results posted under requestKey reach CampaignListListener code 0 while this activity is
      // at least started. The listener is removed when the activity is destroyed.
      this.getSupportFragmentManager().setFragmentResultListener("requestKey", this, resultListener);
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(container, "container");
      // Inflated without attaching and then added to the container by hand, so view is the
      // layout's root rather than the container.
      View view = inflater.inflate(2131558434, container, false);
      container.addView(view);

      // viewId tracks the id being looked up, so a missing child can be named in the exception at
      // the end.
      int viewId = 2131361888;

      Button button = ViewBindings.findChildViewById(view, viewId);

      if (button != null) {
         viewId = 2131361944;

         AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, viewId);
         if (appBarLayout != null) {
            viewId = 2131362060;

            RecyclerView list = ViewBindings.findChildViewById(view, viewId);
            if (list != null) {
               viewId = 2131362145;

               CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(view, viewId);
               if (collapsingToolbarLayout != null) {

                  // The root is cast to CoordinatorLayout. It becomes binding.root and is returned
                  // at the end.
                  CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) view;

                  viewId = 2131362330;
                  ConstraintLayout scroll = ViewBindings.findChildViewById(view, viewId);
                  if (scroll != null) {
                     viewId = 2131362331;

                     NestedScrollView scrollView = ViewBindings.findChildViewById(view, viewId);
                     if (scrollView != null) {
                        viewId = 2131362332;

                        // emptyText, progress, myItems, the app bar and the collapsing toolbar are
                        // only checked to exist. They are not passed to the binding.
                        TextView emptyText = ViewBindings.findChildViewById(view, viewId);
                        if (emptyText != null) {
                           viewId = 2131362569;

                           IndustrySingleTopFilterPartView filter = ViewBindings.findChildViewById(view, viewId);
                           if (filter != null) {
                              viewId = 2131362574;
                              RelativeLayout progress = ViewBindings.findChildViewById(view, viewId);
                              if (progress != null) {
                                 viewId = 2131363024;
                                 ImageView myItems = ViewBindings.findChildViewById(view, viewId);
                                 if (myItems != null) {

                                    // showCampaigns and this method read the list, the scroll view
                                    // and the filter back through mainView, auxView and extra. The
                                    // final 7 is passed through as is.
                                    this.binding = new CashbackInfoBinding(
                                            coordinatorLayout2,
                                            button,
                                            list,
                                            scroll,
                                            scrollView,
                                            filter,
                                            7
                                    );

                                    // isTabletWidth comes from the base class. It is checked again
                                    // below for the span lookup and for the spacing.
                                    if (this.isTabletWidth()) {
                                       this.spanCount = 2;
                                    } else {
                                       this.spanCount = 1;
                                    }

                                    GridLayoutManager layoutManager = new GridLayoutManager(this, this.spanCount);
                                    if (this.isTabletWidth()) {
                                       // Only the two-column grid gets a span size lookup, which
                                       // receives this activity.
                                       layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(0, this));
                                    }

                                    CashbackInfoBinding binding = this.binding;
                                    if (binding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("vb");
                                       throw null;
                                    }

                                    ((RecyclerView) binding.mainView).setLayoutManager(layoutManager);
                                    if (this.isTabletWidth()) {
                                       CashbackInfoBinding tabletBinding = this.binding;
                                       if (tabletBinding == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("vb");
                                          throw null;
                                       }

                                       RecyclerView tabletList = (RecyclerView) tabletBinding.mainView;
                                       // The tablet and phone decorations differ in the first
                                       // value (0 vs 70) and the fourth (16 dp vs 0). Both use 10
                                       // dp and the current span count. An index of -1 appends the
                                       // decoration after any existing ones.
                                       GridSpacingDecoration tabletDecoration = new GridSpacingDecoration(0.0F, this.spanCount, AppUtilsKt.dpToPx(this, 10.0F), AppUtilsKt.dpToPx(this, 16.0F), 0);
                                       tabletList.addItemDecoration(tabletDecoration, -1);
                                    } else {
                                       CashbackInfoBinding phoneBinding = this.binding;
                                       if (phoneBinding == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("vb");
                                          throw null;
                                       }

                                       RecyclerView phoneList = (RecyclerView) phoneBinding.mainView;

                                       phoneList.addItemDecoration(new GridSpacingDecoration(70.0F, this.spanCount, AppUtilsKt.dpToPx(this, 10.0F), 0, 0), -1);
                                    }

                                    CashbackInfoBinding filterBinding = this.binding;
                                    if (filterBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("vb");
                                       throw null;
                                    }

                                    IndustrySingleTopFilterPartView industryFilter = (IndustrySingleTopFilterPartView) filterBinding.extra;
                                    CampaignListListener filterClickListener = new CampaignListListener(this, 1);
                                    // The filter's click goes to CampaignListListener code 1 and
                                    // its errors to CampaignListLazyInit code 1, both set through
                                    // chained calls.
                                    industryFilter.withOnIndustryFilterClickListener(filterClickListener).withIndustryFilterErrorListener(new CampaignListLazyInit(this, 1));

                                    binding = this.binding;
                                    if (binding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("vb");
                                       throw null;
                                    }

                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) binding.root;
                                    // Returned as the content view. The Kotlin check throws
                                    // NullPointerException if the root is null.
                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");

                                    return coordinatorLayout;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is missing. The message carries the resource name of
      // the last id tried.
      String resourceName = view.getResources().getResourceName(viewId);
      String exception = "Missing required view with ID: ".concat(resourceName);

      throw new NullPointerException(exception);
   }
}
