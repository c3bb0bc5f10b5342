/*
 * Activity for one cashback offer. It builds its view binding by hand in createContentView, then
 * onCreate wires the toolbar, a scroll listener, two button click listeners and a fragment result
 * listener onto the views built there. Most work goes to CashbackDetailsPresenter, read from
 * presenterHolder, and to a lazily created view model; the activity mainly switches visibility,
 * button state and menu items in response. The selected info tab survives recreation through the
 * "info_tab_state" bundle entry, which onSaveInstanceState writes and view creation reads back.
 * Any use of viewBinding or binding before createContentView sets them throws an
 * uninitialized-property exception tagged "vbi" or "vb".
 */
package com.velvalix.app.ui;

import app.navigation.Navigator;

import io.reactivex.rxjava3.disposables.Disposable;

import databinding.CashbackDetailsBinding;

import app.presenter.ContentPresenter;

import annotations.ViewModelBinding;

import app.presenter2.CashbackDetailsPresenter;

import app.ui.ScrollListener;
import app.ui.CashbackDetailsCallback;
import app.ui.CashbackDetailsClickListener;
import app.ui.CashbackDetailsSupplier;
import app.ui.MultiActionListener;
import app.ui.IntentHost2;
import app.ui.ConfirmCallback;
import app.ui.ErrorDialogHelper2;
import app.ui.UriListener;
import app.ui.ActivityRef;
import app.ui.FactoryKind;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.leaflet.CashbackImagePagerAdapter;

import presentation.NotificationPermissionActivity;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.rd.PageIndicatorView;

import e5.h_2;

import java.util.Arrays;

import app.support.SnackbarUtils;
import app.support.ToolbarSupport;
import app.support.ScreenDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.tasks2.TaskDispatcher;

import ha.Tooltip;

import kotlin.jvm.internal.Intrinsics;

/**
 * The annotation names CashbackDetailsPresenter, the type that deliverUri and the share action
 * cast presenterHolder's presenter to.
 */
@ViewModelBinding(CashbackDetailsPresenter.class)
public final class CashbackDetailsActivity extends NotificationPermissionActivity implements IntentHost2, UriListener, ActivityRef, ConfirmCallback {
    public static final int stableFlags = 0;
    public static final int DEFAULT_INDEX = 0;
    public final Lazy dataLazy;
    /**
     * Holds the value getViewModel returns; the cast there fails if supplier mode 1 produces any
     * type other than ErrorDialogHelper2.
     */
    public final Lazy viewModel;
    public Tooltip autoScroller;
    /**
     * True while an auto-scroll runs. stopAutoScroll does nothing unless it is set and clears it
     * on the way out, so a second call is a no-op.
     */
    public boolean autoScrollActive;
    /**
     * Read by the share menu action; while it is null, selecting share only reaches the
     * superclass.
     */
    public Cashback cashback;
    public final Lazy analyticsLazy;
    public H1_2 binding;
    /**
     * Null until onCreateOptionsMenu runs, or when the menu has no item_share, so showError checks
     * it before hiding it.
     */
    public MenuItem shareMenuItem;
    public h_2 snackbar;
    public Disposable subscription;
    public ContentPresenter contentPresenter;
    public CashbackImagePagerAdapter imagePagerAdapter;
    /** Set by CashbackDetailsPresenter once the redeem tutorial is scheduled, with its timer. */
    public boolean tutorialShown;
    public io.reactivex.rxjava3.disposables.Disposable tutorialDisposable;

    /**
     * Set in createContentView. The methods below re-read it before each use and throw the "vbi"
     * uninitialized-property exception while it is null.
     */
    public CashbackDetailsBinding viewBinding;

    public CashbackDetailsActivity() {
        // LazyKt.lazy defers each supplier until the first getValue call. The integer selects
        // which value CashbackDetailsSupplier builds, and onConfirm uses mode 2 as a posted task.
        this.dataLazy = LazyKt.lazy(new CashbackDetailsSupplier(this, 0));
        this.viewModel = LazyKt.lazy(new CashbackDetailsSupplier(this, 1));
        this.analyticsLazy = LazyKt.lazy(FactoryKind.fourthFactory);
    }

    /** Finds a required child view, failing the way generated view bindings do when it is absent. */
    private static View requireChildView(final View root, final int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Shows one of the three section text views and hides the other two with GONE (8), so only the
     * visible one takes layout space: n = 0 shows sectionOne, 1 shows sectionTwo, 2 shows
     * sectionThree. Any other n returns before touching a view and leaves visibility as it was. It
     * is static, takes the activity as a parameter and reads viewBinding again for each view.
     */
    public static final void showSection(final CashbackDetailsActivity activity, final int n) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return;
                }
                CashbackDetailsBinding cashbackDetailsBinding = activity.viewBinding;
                if (cashbackDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                cashbackDetailsBinding.sectionOne.setVisibility(8);
                CashbackDetailsBinding cashbackDetailsBinding2 = activity.viewBinding;
                if (cashbackDetailsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                cashbackDetailsBinding2.sectionTwo.setVisibility(8);
                CashbackDetailsBinding cashbackDetailsBinding3 = activity.viewBinding;
                if (cashbackDetailsBinding3 != null) {
                    cashbackDetailsBinding3.sectionThree.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
            } else {
                CashbackDetailsBinding cashbackDetailsBinding4 = activity.viewBinding;
                if (cashbackDetailsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                cashbackDetailsBinding4.sectionOne.setVisibility(8);
                CashbackDetailsBinding cashbackDetailsBinding5 = activity.viewBinding;
                if (cashbackDetailsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                cashbackDetailsBinding5.sectionTwo.setVisibility(0);
                CashbackDetailsBinding cashbackDetailsBinding6 = activity.viewBinding;
                if (cashbackDetailsBinding6 != null) {
                    cashbackDetailsBinding6.sectionThree.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
            }
        } else {
            CashbackDetailsBinding cashbackDetailsBinding7 = activity.viewBinding;
            if (cashbackDetailsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            cashbackDetailsBinding7.sectionOne.setVisibility(0);
            CashbackDetailsBinding cashbackDetailsBinding8 = activity.viewBinding;
            if (cashbackDetailsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            cashbackDetailsBinding8.sectionTwo.setVisibility(8);
            CashbackDetailsBinding cashbackDetailsBinding9 = activity.viewBinding;
            if (cashbackDetailsBinding9 != null) {
                cashbackDetailsBinding9.sectionThree.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
        }
    }

    /**
     * Each call goes through the lazy, so the first call builds the value from supplier mode 1 and
     * later calls return that same instance.
     */
    public final ErrorDialogHelper2 getViewModel() {
        return (ErrorDialogHelper2) this.viewModel.getValue();
    }

    /**
     * The subscription is disposed before the scroller is touched, so no further ticks arrive.
     * pause = true takes the tooltip off the window without its dismissal callback; false
     * dismisses it, which runs the callback. The tooltip is only touched while it is shown.
     */
    public final void stopAutoScroll(boolean pause) {
        if (this.autoScrollActive) {
            Disposable subscription = this.subscription;
            if (subscription != null && !subscription.isDisposed()) {
                Disposable subscription2 = this.subscription;
                Intrinsics.checkNotNull(subscription2);
                subscription2.dispose();
            }
            Tooltip autoScroller = this.autoScroller;
            if (autoScroller != null && autoScroller.isRunning()) {
                if (pause) {
                    Intrinsics.checkNotNull(autoScroller);
                    autoScroller.removeFromWindow();
                } else {
                    Intrinsics.checkNotNull(autoScroller);
                    autoScroller.cancel();
                }
            }
            // Cleared even when neither the subscription nor the tooltip needed stopping, so the
            // next call returns at once.
            this.autoScrollActive = false;
        }
    }

    @Override
    public final void onDialogDismissed() {
        // Routes to ScreenDelegate.hideProgress, the counterpart of showProgress below.
        ScreenDelegate.hideProgress(this);
    }

    @Override
    public final void showErrorView() {
        ScreenDelegate.showError(this);
    }

    @Override
    public final void deliverUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Reads the navigator, view, source and cashback ID from the presenter's fields at call
        // time. cashbackId is a boxed Integer, so a null value is passed on as it is, while a null
        // navigator makes checkNotNull throw before any navigation.
        CashbackDetailsPresenter presenter = (CashbackDetailsPresenter) this.presenterHolder.getPresenter();
        Navigator navigator = presenter.navigator;
        IntentHost2 view = (IntentHost2) presenter.view;
        String source = presenter.commonSource;
        Integer cashbackId = presenter.cashbackId;
        Intrinsics.checkNotNull(navigator);
        // 34 marks the arguments left at their defaults
        Navigator.openCashbackReceiptPreview(navigator, view, null, cashbackId, uri, source, null, 34);
    }

    public final void hideError() {
        ScreenDelegate.hideError(this);
    }

    public final void showProgress() {
        ScreenDelegate.showProgress(this);
    }

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View inflate;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // attachToRoot is false, so inflate returns the layout's own root rather than the
        // container. That root is added to the container by hand and is also this method's return
        // value.
        inflate = inflater.inflate(R.layout.activity_cashback_details, container, false);
        container.addView(inflate);

        // Every child view for the binding is looked up under this content view. Each
        // requireChildView call throws with the missing resource's name, so a layout that lacks
        // any of them fails at the first inflation.
        View content = requireChildView(inflate, 2131362079);
        DrawableAlignedButton actionButton = (DrawableAlignedButton) requireChildView(content, 2131361905);
        CashbackAvailabilityBarPartView availabilityBar = (CashbackAvailabilityBarPartView) requireChildView(content, 2131361961);
        TextView availabilityLabel = (TextView) requireChildView(content, 2131361962);
        TextView availabilityValue = (TextView) requireChildView(content, 2131361963);
        // The results of these lookups are discarded, but the calls still throw when the view is
        // absent, so they act as presence checks.
        requireChildView(content, 2131362010);
        requireChildView(content, 2131362014);
        TextView storesTitle = (TextView) requireChildView(content, 2131362071);
        requireChildView(content, 2131362072);
        AvailableStoresPartView availableStores = (AvailableStoresPartView) requireChildView(content, 2131362074);
        requireChildView(content, 2131362075);
        TextView titleText = (TextView) requireChildView(content, 2131362077);
        TextView subtitleText = (TextView) requireChildView(content, 2131362078);
        requireChildView(content, 2131362084);
        TextView descriptionText = (TextView) requireChildView(content, 2131362085);
        ViewPager imagePager = (ViewPager) requireChildView(content, 2131362097);
        PageIndicatorView pageIndicator = (PageIndicatorView) requireChildView(content, 2131362098);
        DrawableAlignedButton detailsButton = (DrawableAlignedButton) requireChildView(content, 2131362126);
        TextView detailsText = (TextView) requireChildView(content, 2131362127);
        TextView sectionOne = (TextView) requireChildView(content, 2131362236);
        TextView sectionTwo = (TextView) requireChildView(content, 2131362237);
        TextView sectionThree = (TextView) requireChildView(content, 2131362238);
        CashbackLoyaltyRedeemPartView loyaltyRedeem = (CashbackLoyaltyRedeemPartView) requireChildView(content, 2131362737);
        View loyaltyDivider = requireChildView(content, 2131362738);
        TabLayout tabs = (TabLayout) requireChildView(content, 2131362927);
        TextView footerTextOne = (TextView) requireChildView(content, 2131363759);
        TextView footerTextTwo = (TextView) requireChildView(content, 2131363760);
        TextView footerTextThree = (TextView) requireChildView(content, 2131363761);
        // The content view is cast to LinearLayout, so the view with that ID must be one or this
        // throws ClassCastException.
        CashbackDetailsBinding createdBinding = new CashbackDetailsBinding((LinearLayout) content, actionButton,
                availabilityBar, availabilityLabel, availabilityValue, storesTitle, availableStores,
                titleText, subtitleText, descriptionText, imagePager, pageIndicator,
                detailsButton, detailsText, sectionOne, sectionTwo, sectionThree,
                loyaltyRedeem, loyaltyDivider, tabs, footerTextOne, footerTextTwo,
                footerTextThree);
        ScrollView scrollView = (ScrollView) requireChildView(inflate, 2131362080);
        // Unlike the views above, the two guidelines use findChildViewById directly, so a layout
        // without them gives null instead of throwing.
        Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362687);
        Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131363274);
        // viewBinding below is set from the same createdBinding; onCreate and showSnackbar later
        // cast this holder's b and c fields to CashbackDetailsBinding and ScrollView.
        this.binding = new H1_2(inflate, createdBinding, scrollView, 7);

        this.viewBinding = createdBinding;
        Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");

        CashbackDetailsBinding cashbackDetailsBinding = this.viewBinding;
        if (cashbackDetailsBinding != null) {
            TabLayout tabLayout = cashbackDetailsBinding.tabLayout;
            // MultiActionListener mode 0 is registered before the saved tab is selected, so
            // selecting the restored tab below already reaches the listener.
            MultiActionListener tabListener = new MultiActionListener(0, this);
            tabLayout.addOnTabSelectedListener(tabListener);

            // Restores the tab from saved state. It falls back to the first tab when there is no
            // state or no entry under "info_tab_state".
            int tabId = DEFAULT_INDEX;
            if (savedInstanceState != null) {
                final Bundle state = savedInstanceState;
                tabId = state.getInt("info_tab_state", DEFAULT_INDEX);
            }
            CashbackDetailsBinding cashbackDetailsBinding2 = this.viewBinding;
            if (cashbackDetailsBinding2 != null) {
                // getTabAt returns null for an index outside the tab count, for example the -1
                // saved when no tab was selected, and then no tab is selected here.
                TabLayout.Tab tab = cashbackDetailsBinding2.tabLayout.getTabAt(tabId);
                if (tab != null) {
                    TabLayout parent = tab.parent;
                    if (parent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    // The second argument, true, moves the tab indicator as part of the selection.
                    parent.selectTab(tab, true);
                }
                CashbackDetailsBinding cashbackDetailsBinding3 = this.viewBinding;
                if (cashbackDetailsBinding3 != null) {
                    cashbackDetailsBinding3.tabLayout.setElevation(0.0f);
                    H1_2 viewBindingHolder = this.binding;
                    if (viewBindingHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((CashbackDetailsBinding) viewBindingHolder.b).actionButton.setVisibility(0);
                    return inflate;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vbi");
        throw null;
    }

    @Override
    public final void setProgressVisible(boolean busy) {
        ScreenDelegate.setLoading(this, busy);
    }

    @Override
    public final void showError(final String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The share item is hidden first, so an error screen offers no share action. The item is
        // null when the menu has not been created yet, and then only the superclass handles the
        // error.
        MenuItem menuItem = this.shareMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        super.showError(reason);
    }

    public final ContentPresenter getContentPresenter() {
        return contentPresenter;
    }

    /**
     * b decides the outcome. TRUE shows code n through the view model and redraws the action
     * button from aBoolean; anything else, FALSE included, passes n and t to showThrowable. A null
     * b, or a null aBoolean on the TRUE path where it is unboxed, throws NullPointerException.
     */
    public final void handleResult(Boolean aBoolean, int n, Boolean b, Throwable t) {
        if (b.equals(Boolean.TRUE)) {
            ErrorDialogHelper2.showCode(getViewModel(), n);
            updateCashbackButton(aBoolean);
        } else {
            getViewModel().showThrowable(n, t);
        }
    }

    /**
     * true gives the button the ic_loyalty_2 icon, the loyalty_remove text and the tag
     * "action_remove"; false gives ic_loyalty_minus, loyalty_add and "action_add". The icon goes
     * in the left drawable slot and the other three slots are cleared.
     */
    public final void updateCashbackButton(boolean soldOut) {
        if (soldOut) {
            CashbackDetailsBinding cashbackDetailsBinding = this.viewBinding;
            if (cashbackDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            final Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_loyalty_2);
            cashbackDetailsBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            CashbackDetailsBinding cashbackDetailsBinding2 = this.viewBinding;
            if (cashbackDetailsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            final String string = this.getString(R.string.loyalty_remove);
            cashbackDetailsBinding2.actionButton.setText(string);
            CashbackDetailsBinding cashbackDetailsBinding3 = this.viewBinding;
            if (cashbackDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            cashbackDetailsBinding3.actionButton.setTag("action_remove");
        } else {
            CashbackDetailsBinding cashbackDetailsBinding4 = this.viewBinding;
            if (cashbackDetailsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            final Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_loyalty_minus);
            cashbackDetailsBinding4.actionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            CashbackDetailsBinding cashbackDetailsBinding5 = this.viewBinding;
            if (cashbackDetailsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            final String string = this.getString(R.string.loyalty_add);
            cashbackDetailsBinding5.actionButton.setText(string);
            CashbackDetailsBinding cashbackDetailsBinding6 = this.viewBinding;
            if (cashbackDetailsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            cashbackDetailsBinding6.actionButton.setTag("action_add");
        }
    }

    public final void showSnackbar(final int stringId, final boolean isError) {
        int n;
        // isError picks the message resource: true gives the error message and false the success
        // message. stringId is passed to SnackbarUtils.make alongside it.
        if (isError) {
            n = R.string.cashback_more_info_error_message;
        } else {
            n = R.string.cashback_more_info_success_message;
        }
        H1_2 viewBindingHolder = this.binding;
        if (viewBindingHolder != null) {
            // The snackbar is anchored on the holder's scroll view, and the new wrapper replaces
            // any earlier one kept in snackbar.
            this.snackbar = new h_2(SnackbarUtils.make((ScrollView) viewBindingHolder.c, n, stringId));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    @Override
    public final void onConfirm() {
        // Supplier mode 2 does not run inline. It is wrapped in a TaskDispatcher and posted with
        // zero delay to the main looper, so it runs only after the current main-thread message,
        // this confirm callback included, has finished.
        final CashbackDetailsSupplier runnable = new CashbackDetailsSupplier(this, 2);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(14, runnable), 0L);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Narrower screens are locked to portrait (1); tablet widths keep the orientation the
        // system chooses.
        if (!this.isTabletWidth()) {
            this.setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbar(this, getString(R.string.cashback_title), false);
        // binding is assigned only in createContentView, so that must already have run inside
        // super.onCreate or this throws the "vb" exception.
        final H1_2 viewBindingHolder = this.binding;
        if (viewBindingHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((ScrollView) viewBindingHolder.c).getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(0, this));
        CashbackDetailsBinding cashbackDetailsBinding = this.viewBinding;
        if (cashbackDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        // The details and action buttons get CashbackDetailsClickListener modes 1 and 2; the
        // action button is reached through the holder rather than viewBinding.
        cashbackDetailsBinding.detailsButton.setOnClickListener(new CashbackDetailsClickListener(this, 1));

        final CashbackDetailsClickListener onClickListener = new CashbackDetailsClickListener(this, 2);
        H1_2 viewBindingHolder2 = this.binding;
        if (viewBindingHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((CashbackDetailsBinding) viewBindingHolder2.b).actionButton.setOnClickListener(onClickListener);
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        CashbackDetailsCallback fragmentResultListener = new CashbackDetailsCallback(this, 1);
        // Registered with this activity as lifecycle owner, so results under "requestKey" reach
        // CashbackDetailsCallback mode 1 only while the activity is at least started; a result set
        // earlier waits until then.
        supportFragmentManager.setFragmentResultListener("requestKey", this, fragmentResultListener);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        final MenuInflater menuInflater = this.getMenuInflater();
        final int menu_cashback_detail = R.menu.cashback_detail;
        menuInflater.inflate(menu_cashback_detail, menu);
        final MenuItem menu_cashback_detail_index = menu.findItem(R.id.item_share);
        this.shareMenuItem = menu_cashback_detail_index;
        if (menu_cashback_detail_index != null) {
            // hasData comes from the superclass, so the share item stays hidden until data exist,
            // and showError hides it again.
            menu_cashback_detail_index.setVisible(this.hasData);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The view model's dialog is dismissed before the superclass tears the activity down, so
        // the dialog does not outlive the window.
        getViewModel().dismissDialog();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Share builds analytics event 1600 with advertiser and advertorial fields, tracks it
        // through the presenter and then opens a chooser. Share and every other item then go to
        // the superclass, whose return value is the result.
        if (item.getItemId() == R.id.item_share) {
            final CashbackDetailsPresenter cashbackDetailsPresenter = (CashbackDetailsPresenter) this.presenterHolder.getPresenter();
            final Cashback cashback = this.cashback;
            if (cashback != null) {
                final String advertiserName = cashback.getAdvertiserName();
                final AppTrackingEvent track = new AppTrackingEvent(1600).withParam("Advertiser name", advertiserName);
                final AppTrackingEvent event = track.withParam("Advertiser ID", cashback.getAdvertiserId());
                final String feedTitle = cashback.getFeedTitle();
                final AppTrackingEvent event3 = event.withParam("Advertorial name", feedTitle);
                final int id = cashback.getId();
                final AppTrackingEvent event6 = event3.withParam("Advertorial ID", Integer.valueOf(id));
                final String shared_advertorial_type = "cashback";
                final AppTrackingEvent event7 = event6.withParam("Shared advertorial type", shared_advertorial_type);
                cashbackDetailsPresenter.getTrackingRepository().trackEvent(event7);
                final Navigator navigator = cashbackDetailsPresenter.navigator;
                final Object view = cashbackDetailsPresenter.view;
                // getClass on navigator throws NullPointerException when it is null, before any
                // context is resolved.
                navigator.getClass();
                final Context context2 = Navigator.resolveContext(view);
                // Without a context from the presenter's view, the event is still tracked but
                // nothing is shared.
                if (context2 != null) {
                    final String string = context2.getResources().getString(R.string.cashback_share_header);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    final String string2 = context2.getResources().getString(R.string.cashback_share_detail);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    final int argsCount = 2;
                    final Object[] array = new Object[argsCount];
                    array[0] = cashback.getCashbackAmount(context2);
                    array[1] = cashback.getFeedTitle();
                    // The header takes two arguments, amount then title. For example, a header "%s
                    // back at %s" with amount "5%" and title "Shoes" gives "5% back at Shoes"; the
                    // result becomes the intent subject.
                    final String format = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(array, argsCount));
                    final Object[] args = new Object[3];
                    final String adjustWhatsapp = "https://app.adjust.com/ADJUST_TRACKER_TOKEN";
                    args[0] = cashback.getCashbackAmount(context2);
                    args[1] = cashback.getFeedTitle();
                    args[2] = adjustWhatsapp;
                    // The detail text takes three arguments, the amount, the title and the link
                    // string, and becomes the shared body.
                    final String text = String.format(LocalConfig.DEFAULT_LOCALE, string2, args);
                    final String extra_SUBJECT = "android.intent.extra.SUBJECT";

                    final String extra_TEXT = "android.intent.extra.TEXT";
                    // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                    // subject and body. createChooser shows the picker titled "Share" each time
                    // instead of using a remembered default.
                    final Intent waIntent = new Intent("android.intent.action.SEND");
                    waIntent.setType("text/plain");
                    waIntent.putExtra(extra_SUBJECT, format);
                    waIntent.putExtra(extra_TEXT, text);

                    final Intent zipped = Intent.createChooser(waIntent, "Share");
                    context2.startActivity(zipped);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Passing true pauses rather than dismisses, so the tooltip's dismissal callback does not
        // run when the activity pauses.
        stopAutoScroll(true);
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        CashbackDetailsBinding cashbackDetailsBinding = this.viewBinding;
        if (cashbackDetailsBinding != null) {
            // The position is stored before super so that it is in the bundle createContentView
            // reads on recreation. With no tab selected it is -1, which restores to no selection.
            outState.putInt("info_tab_state", cashbackDetailsBinding.tabLayout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }
}
