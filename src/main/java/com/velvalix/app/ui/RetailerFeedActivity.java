/*
 * Shows a retailer feed as a grid list with a category tab bar, plus share and favorite actions in
 * the options menu. onCreate binds the views under contentContainer into vb, restores any saved
 * tab position, works out the column count from screen width, and wires the grid layout manager,
 * span lookup, item decoration and tab listener to the list. The presenter in presenterHolder owns
 * the feed and the favorites repository, and the menu handlers read both. The share and favorite
 * items are hidden on error and shown with content, and a saved tab is reapplied 400 ms after
 * content appears.
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import app.navigation.Navigator;

import camera.processing.ActivityBinding;

import He.f_2;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.ConsumerAdapter;
import app.presenter2.RetailerFeedCallback;
import app.presenter2.RetailerFeedFavoriteRunnable;
import app.presenter2.RetailerFeedPresenter2;

import app.ui.ErrorDialogHelper;
import app.ui.FactoryKind;
import app.ui.GridSpanSizeLookup;
import app.ui.RetailerFeedView;
import app.ui.RetailerFeedCallbacks;
import app.ui.RetailerFeedTabListener;

import app.holder.AppTrackingEvents;

import app.tasks2.TaskDispatcher;

import app.shopping.FavoritesManager;

import app.leaflet.RetailerFeedAdapter;

import app.ui.decor.AdvertiserFlightCollectionTypeToken;

import app.support.ToolbarSupport;

import presentation.NotificationPermissionActivity;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Activity side of the retailer feed view; the annotation names RetailerFeedPresenter2, the type
 * that presenterHolder.getPresenter() is cast to in onOptionsItemSelected.
 */
@ViewModelBinding(RetailerFeedPresenter2.class)
public final class RetailerFeedActivity extends NotificationPermissionActivity implements RetailerFeedView {
    /**
     * Static, so every instance shares one value and the most recent onCreate decides it; it stays
     * true until an onCreate has run. It records whether the narrow 164dp cell width won the
     * column choice.
     */
    public static boolean compactGrid = true;
    /**
     * Binding of the required views. It is null until onCreate finds all of them, and every later
     * reader throws an uninitialized-property exception named vb while it is still null.
     */
    public ActivityBinding vb;
    /**
     * Category list read by getItemPosition; while it is null, each category counts as a single
     * row with no items.
     */
    public List<RetailerFeedCategory> categories;
    /**
     * Holds 1 from the constructor until onCreate stores the computed column count, which also
     * becomes the decoration's spanCount.
     */
    public int columnCount;
    public ErrorDialogHelper errorDialogHelper;
    /**
     * Picks the filled or the outlined favorite icon, and decides whether the favorite action
     * removes or adds the advertiser.
     */
    public boolean isFavorite;
    public f.b_2 loadingDialog;
    /**
     * Main-thread handler built on the first getValue from FactoryKind.handlerFactory; it carries
     * the delayed tab restore and is cleared in onDestroy.
     */
    public final Lazy mainHandler$delegate;
    /**
     * Set by onCreateOptionsMenu, so it is null before the menu exists; every use checks for null.
     */
    public MenuItem shareItem;
    public RetailerFeed feed = null;
    public ArrayList items = null;
    /**
     * Tab index read from saved state under key_selected_tab, the key onSaveInstanceState writes.
     * When it is non-null, setStateContent schedules the delayed restore.
     */
    public Integer selectedTabPosition = null;
    public RetailerFeedAdapter adapter = null;
    public MenuItem favoriteItem = null;

    /**
     * Creates only the lazy handler holder; no handler exists until its first use.
     */
    public RetailerFeedActivity() {
        this.columnCount = 1;
        Lazy mainHandler;
        mainHandler = LazyKt.lazy(FactoryKind.handlerFactory);
        this.mainHandler$delegate = mainHandler;
    }

    // Row position of category i: every earlier category adds one row plus its counter.
    public final int getItemPosition(int i) {
        // Index 0 returns at once, so categories is never read for the first tab.
        if (i == 0) {
            return 0;
        }
        // Example: counters 3 and 5 with i = 2 give (1 + 3) + (1 + 5) = 10. When categories is
        // set, i must not exceed its size, because get is called for every index below i.
        int position = 0;
        int i2 = 0;
        while (i2 < i) {
            position++;
            List<RetailerFeedCategory> list = this.categories;
            RetailerFeedCategory retailerFeedCategory = list != null ? (RetailerFeedCategory) list.get(i2) : null;
            position += retailerFeedCategory != null ? retailerFeedCategory.getCounter() : 0;
            i2++;
        }
        return position;
    }

    /**
     * Forwards the code, message and cause to the dialog helper; before onCreate creates the
     * helper, the call does nothing.
     */
    public final void logError(int i, String str, Throwable th) {
        ErrorDialogHelper errorDialogHelper = this.errorDialogHelper;
        if (errorDialogHelper != null) {
            errorDialogHelper.showError(i, str, th);
        }
    }

    /**
     * Returns null after the parameter checks; the views this activity uses are looked up under
     * the inherited contentContainer in onCreate.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId is updated before each lookup, so when one comes back null the exception below
        // names exactly that view.
        View contentRoot = this.contentContainer;
        int missingId = 2131361944;
        if ((AppBarLayout) ViewBindings.findChildViewById(contentRoot, 2131361944) != null) {
            missingId = 2131362102;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(contentRoot, 2131362102);
            if (tabLayout != null) {
                missingId = 2131362145;
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(contentRoot, 2131362145);
                if (collapsingToolbarLayout != null) {
                    missingId = 2131362386;
                    TextView textView = (TextView) ViewBindings.findChildViewById(contentRoot, 2131362386);
                    if (textView != null) {
                        missingId = 2131362387;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(contentRoot, 2131362387);
                        if (textView2 != null) {
                            missingId = 2131362646;
                            if ((LinearLayout) ViewBindings.findChildViewById(contentRoot, 2131362646) != null) {
                                // The content root itself must be a ConstraintLayout; it appears
                                // twice among the binding constructor arguments.
                                ConstraintLayout constraintLayout = (ConstraintLayout) contentRoot;
                                missingId = 2131362773;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(contentRoot, 2131362773);
                                if (coordinatorLayout != null) {
                                    missingId = 2131363254;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentRoot, 2131363254);
                                    if (recyclerView != null) {
                                        missingId = 2131363255;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentRoot, 2131363255);
                                        if (imageView != null) {
                                            missingId = 2131363613;
                                            if ((Toolbar) ViewBindings.findChildViewById(contentRoot, 2131363613) != null) {
                                                // Reached only when every required lookup succeeded;
                                                // the app bar, the linear layout and the toolbar are
                                                // checked for presence but not kept.
                                                this.vb = new ActivityBinding(constraintLayout, tabLayout, collapsingToolbarLayout, textView, textView2, constraintLayout, coordinatorLayout, recyclerView, imageView);
                                                // Saved state exists only on recreation, so a fresh
                                                // launch leaves selectedTabPosition null and no tab
                                                // restore happens.
                                                if (savedInstanceState != null) {
                                                    this.selectedTabPosition = Integer.valueOf(savedInstanceState.getInt("key_selected_tab"));
                                                }
                                                ToolbarSupport.setUpToolbar(this, null, true);
                                                // Below tablet width the activity is locked to
                                                // orientation 1, which is
                                                // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                                                if (!isTabletWidth()) {
                                                    setRequestedOrientation(1);
                                                }
                                                // Registers the permission launcher with
                                                // RetailerFeedCallbacks.onClick as its callback and
                                                // stores the result in loadingDialog.
                                                // showSystemSettings depends on it and fails its
                                                // null check if called before this line runs.
                                                this.loadingDialog = f.b_2.of(AppUtilsKt.registerActivityPermissionLauncher(this, new RetailerFeedCallbacks(this)::onClick));
                                                this.errorDialogHelper = new ErrorDialogHelper(this);
                                                // Columns that fit into the free screen width in dp, for 164dp and for 254dp cells
                                                int narrowColumnCount = (int) (float) Math.floor((AppUtilsKt.pxToDp(AppUtilsKt.getScreenSize(this).x, this)
                                                        - AppUtilsKt.pxToDp((int) getResources().getDimension(R.dimen.recyclerview_left_right_margin_per_item), this))
                                                        / 164.0f);
                                                // Example: an 800dp screen with a 16dp margin leaves
                                                // 784dp. That gives 784 / 164 = 4.78, floored to 4
                                                // narrow columns, and 784 / 254 = 3.08, floored to 3
                                                // wide columns.
                                                int wideColumnCount = (int) (float) Math.floor((AppUtilsKt.pxToDp(AppUtilsKt.getScreenSize(this).x, this)
                                                        - AppUtilsKt.pxToDp((int) getResources().getDimension(R.dimen.recyclerview_left_right_margin_per_item), this))
                                                        / 254.0f);
                                                // If four wide cells fit, the grid gets 4
                                                // non-compact columns. If more than four narrow
                                                // cells fit, it gets 4 compact columns. Otherwise
                                                // the larger count wins, and a tie goes to the wide
                                                // cells. In the 784dp example, wide is 3 and narrow
                                                // is 4, so compactGrid becomes true with 4 columns.
                                                // The result is never above 4, and it is 0 only when
                                                // the free width is under 164dp.
                                                int columns = 4;
                                                if (wideColumnCount >= 4) {
                                                    compactGrid = false;
                                                } else if (narrowColumnCount > 4) {
                                                    compactGrid = true;
                                                } else {
                                                    boolean z = narrowColumnCount > wideColumnCount;
                                                    compactGrid = z;
                                                    columns = z ? narrowColumnCount : wideColumnCount;
                                                }
                                                this.columnCount = columns;
                                                // The layout manager keeps a back-reference to this
                                                // activity and gets the span count just chosen.
                                                GridLayoutManagerWithSmoothScroller layoutManager = new GridLayoutManagerWithSmoothScroller(this, columns);
                                                layoutManager.retailerFeedActivity = this;
                                                // Span sizes per position come from
                                                // GridSpanSizeLookup, built with 3 and this
                                                // activity.
                                                layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(3, this));
                                                ActivityBinding activityBinding = this.vb;
                                                if (activityBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }
                                                ((RecyclerView) activityBinding.recyclerView).setLayoutManager(layoutManager);
                                                // The decoration takes the column count,
                                                // horizontal_padding1 as spacing, the per-item
                                                // margin at the edges, a header height of 35 and the
                                                // tablet flag. The margin is the same dimension
                                                // subtracted from the screen width above.
                                                int i = this.columnCount;
                                                int iDimension = (int) getResources().getDimension(R.dimen.horizontal_padding1);
                                                int iDimension2 = (int) getResources().getDimension(R.dimen.recyclerview_left_right_margin_per_item);
                                                boolean zIsTabletWidth = isTabletWidth();
                                                AdvertiserFlightCollectionTypeToken advertiserFlightCollectionTypeToken = new AdvertiserFlightCollectionTypeToken();
                                                advertiserFlightCollectionTypeToken.spanCount = i;
                                                advertiserFlightCollectionTypeToken.spacing = iDimension;
                                                advertiserFlightCollectionTypeToken.edgeMargin = iDimension2;
                                                advertiserFlightCollectionTypeToken.headerHeight = 35.0f;
                                                advertiserFlightCollectionTypeToken.tabletMode = zIsTabletWidth;
                                                ActivityBinding activityBinding2 = this.vb;
                                                if (activityBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }
                                                ((RecyclerView) activityBinding2.recyclerView).removeItemDecoration(advertiserFlightCollectionTypeToken);
                                                // Index -1 on the add below appends the decoration
                                                // after any decorations already attached.
                                                ActivityBinding activityBinding3 = this.vb;
                                                if (activityBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }
                                                ((RecyclerView) activityBinding3.recyclerView).addItemDecoration(advertiserFlightCollectionTypeToken, -1);
                                                // Tab selections go to RetailerFeedTabListener
                                                // together with the same layout manager the list
                                                // uses; this is the last step before onCreate
                                                // returns.
                                                ActivityBinding activityBinding4 = this.vb;
                                                if (activityBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }
                                                ((TabLayout) activityBinding4.tabLayout).addOnTabSelectedListener(new RetailerFeedTabListener(this, layoutManager));
                                                return;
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
        // Reached whenever any lookup above returns null; getResourceName turns missingId into the
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(contentRoot.getResources().getResourceName(missingId)));
    }

    /**
     * Keeps references to both items for setStateContent and showError, and shows them only if the
     * inherited hasData flag is already set when the menu is built.
     */
    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_retailer_feed, menu);
        this.shareItem = menu.findItem(R.id.share);
        MenuItem menuItem = this.shareItem;
        if (menuItem != null) {
            menuItem.setVisible(this.hasData);
        }
        this.favoriteItem = menu.findItem(R.id.add_to_favorite);
        // The icon follows isFavorite: filled when it is true, outlined otherwise.
        if (this.isFavorite) {
            MenuItem menuItem2 = this.favoriteItem;
            if (menuItem2 != null) {
                menuItem2.setIcon(R.drawable.ic_favorite);
            }
        } else {
            MenuItem menuItem3 = this.favoriteItem;
            if (menuItem3 != null) {
                menuItem3.setIcon(R.drawable.ic_favorite_border);
            }
        }
        MenuItem menuItem4 = this.favoriteItem;
        if (menuItem4 != null) {
            menuItem4.setVisible(this.hasData);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post, so a delayed tab restore cannot
     * run after destruction. getValue creates the handler here if nothing used it before.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Handler) this.mainHandler$delegate.getValue()).removeCallbacksAndMessages(null);
    }

    /**
     * Handles share and favorite, and returns true for both even when no action could start; every
     * other item goes to the superclass.
     */
    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        PresenterHolder presenterHolder = this.presenterHolder;
        String strA = null;
        if (itemId == R.id.share) {
            RetailerFeedPresenter2 presenter = (RetailerFeedPresenter2) presenterHolder.getPresenter();
            Navigator navigator = presenter.navigator;
            Object view = presenter.view;
            RetailerFeed retailerFeed = presenter.retailerFeed;
            // Nothing is shared when there is no feed, or when Navigator.resolveContext gives no
            // context for the presenter's view.
            if (retailerFeed != null) {
                navigator.getClass();
                Context contextResolveContext = Navigator.resolveContext(view);
                if (contextResolveContext != null) {
                    // The link text is the feed id formatted with LocalConfig.DEFAULT_LOCALE; it
                    // is inserted into the share body below.
                    String strFormat = String.format(LocalConfig.DEFAULT_LOCALE, "https://retailer.example/feeds/%s", Arrays.copyOf(new Object[]{Integer.valueOf(retailerFeed.getId())}, 1));
                    Resources resources = contextResolveContext.getResources();
                    String strA2;
                    String shareSubjectText = null;
                    // The subject stays null when resources or the string are missing. A missing
                    // advertiser or name becomes an empty string argument.
                    if (resources != null && (strA2 = resources.getString(R.string.retailer_feed_share_subject)) != null) {
                        Advertiser advertiser = retailerFeed.getAdvertiser();
                        String name = advertiser != null ? advertiser.getName() : null;
                        Locale locale = LocalConfig.DEFAULT_LOCALE;
                        shareSubjectText = String.format(locale, strA2, Arrays.copyOf(new Object[]{name != null ? name : ""}, 1));
                    }
                    Resources resources2 = contextResolveContext.getResources();
                    String string = resources2 != null ? resources2.getString(R.string.retailer_feed_share_body) : null;
                    // The body takes two arguments, the advertiser name (or an empty string) and
                    // the link, and stays null when the string is unavailable.
                    if (string != null) {
                        Advertiser advertiser2 = retailerFeed.getAdvertiser();
                        String name2 = advertiser2 != null ? advertiser2.getName() : null;
                        strA = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{name2 != null ? name2 : "", strFormat}, 2));
                    }
                    // The subject passes through AppTrackingEvents.toStringBuilder.
                    // Character.toChars returns two chars here because the code point lies above
                    // 0xFFFF, and both are appended.
                    StringBuilder sb = AppTrackingEvents.toStringBuilder(shareSubjectText);
                    char[] chars = Character.toChars(128184);
                    sb.append(chars);
                    // A plain-text ACTION_SEND with subject and text extras, wrapped in a chooser
                    // titled Share and started from the resolved context.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                    intent.putExtra("android.intent.extra.TEXT", strA);
                    contextResolveContext.startActivity(Intent.createChooser(intent, "Share"));
                }
            }
            return true;
        }
        // The loading indicator is shown first; the presenter is then asked to remove or add the
        // advertiser depending on isFavorite.
        if (item.getItemId() == R.id.add_to_favorite) {
            ErrorDialogHelper errorDialogHelper = this.errorDialogHelper;
            if (errorDialogHelper != null) {
                errorDialogHelper.showLoading();
            }
            PresenterHolder presenterHolder2 = this.presenterHolder;
            if (this.isFavorite) {
                RetailerFeedPresenter2 presenter2 = (RetailerFeedPresenter2) presenterHolder2.getPresenter();
                // Needs a view, a feed and an advertiser, otherwise no request is made. The
                // advertiser's composite id is the key passed to the repository.
                if (presenter2.view != null && presenter2.retailerFeed != null && presenter2.retailerFeed.getAdvertiser() != null) {
                    String advertiserCompositeId = presenter2.retailerFeed.getAdvertiser().getAdvertiserCompositeId();
                    FavoritesManager favoritesManager = presenter2.favoriteAdvertisersRepository;
                    // A presenter whose repository was never set throws an uninitialized-property
                    // exception named mFavoriteAdvRepo.
                    if (favoritesManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                        throw null;
                    }
                    // The removal result is chained and subscribed with RetailerFeedCallback
                    // selector 4 and RetailerFeedFavoriteRunnable selector 1; the add branch below
                    // uses 3 and 0 around addFavorite.
                    new f_2(favoritesManager.removeFavorite(advertiserCompositeId).g(if_.f_2.b), ze.b_2.a(), 1).e(new Ge.b_2(new ConsumerAdapter(new RetailerFeedCallback(presenter2, 4), 22), 0, new RetailerFeedFavoriteRunnable(presenter2, 1)));
                }
            } else {
                RetailerFeedPresenter2 presenter3 = (RetailerFeedPresenter2) presenterHolder2.getPresenter();
                if (presenter3.view != null && presenter3.retailerFeed != null && presenter3.retailerFeed.getAdvertiser() != null) {
                    String advertiserCompositeId2 = presenter3.retailerFeed.getAdvertiser().getAdvertiserCompositeId();
                    FavoritesManager favoritesManager2 = presenter3.favoriteAdvertisersRepository;
                    if (favoritesManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                        throw null;
                    }
                    new f_2(favoritesManager2.addFavorite(advertiserCompositeId2).g(if_.f_2.b), ze.b_2.a(), 1).e(new Ge.b_2(new ConsumerAdapter(new RetailerFeedCallback(presenter3, 3), 19), 0, new RetailerFeedFavoriteRunnable(presenter3, 0)));
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the current tab for onCreate to read back. It needs vb, so it throws if onCreate did
     * not finish binding.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        ActivityBinding activityBinding = this.vb;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        outState.putInt("key_selected_tab", ((TabLayout) activityBinding.tabLayout).getSelectedTabPosition());
    }

    /**
     * Shows both menu items regardless of hasData. If a tab was saved, it then posts
     * TaskDispatcher with this activity to the main handler after 400 ms.
     */
    @Override
    public final void setStateContent() {
        super.setStateContent();
        MenuItem menuItem = this.shareItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        MenuItem menuItem2 = this.favoriteItem;
        if (menuItem2 != null) {
            menuItem2.setVisible(true);
        }
        if (this.selectedTabPosition != null) {
            ((Handler) this.mainHandler$delegate.getValue()).postDelayed(new TaskDispatcher(20, this), 400L);
        }
    }

    /**
     * Hides both menu items before the base class shows the error.
     */
    @Override // presentation.NotificationPermissionActivity
    public final void showError(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        MenuItem menuItem = this.shareItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        MenuItem menuItem2 = this.favoriteItem;
        if (menuItem2 != null) {
            menuItem2.setVisible(false);
        }
        super.showError(reason);
    }

    /**
     * checkNotNull throws if onCreate has not yet stored loadingDialog.
     */
    @Override
    public final void showSystemSettings() {
        f.b_2 loadingDialog = this.loadingDialog;
        Intrinsics.checkNotNull(loadingDialog);
        AppUtilsKt.requestNotificationPermission(loadingDialog);
    }

    /**
     * Layout resource reported to the base class for this screen.
     */
    @Override
    public final int getLayoutResource() {
        return R.layout.retailer_feed_stateful_view;
    }
}
