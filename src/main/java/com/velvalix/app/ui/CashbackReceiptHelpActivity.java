/*
 * Shows a swipeable help screen made of a pager, a page indicator and a button. createContentView
 * inflates the layout into the given container and checks for those three views, stopping with an
 * exception if one is absent. It stores them in the binding, locks portrait on narrow screens and
 * styles the toolbar. It then binds the indicator to the pager and replaces the pager's
 * page-change listeners with a PageChangeHandler. It also sets the button's click handler. The
 * inflated root is returned as the content view.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.CameraOnboardingPresenter;

import app.ui.listeners.ViewClickHandler;

import app.ui.PageChangeHandler;
import app.ui.Finishable4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import presentation.ContentActivity;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import app.support.ToolbarSupport;

import app.ui.binding.BindingHolder;

import java.util.ArrayList;

import app.res.ColorResources;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(CameraOnboardingPresenter.class)
public final class CashbackReceiptHelpActivity extends ContentActivity implements Finishable4 {

    public static final int STABILITY = 0;

    public BindingHolder binding;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "container");
        // Inflated with attachToRoot false and then added by hand, so the view takes its layout
        // params from the parent and is added exactly once.
        View viewInflate = LayoutInflater.from(this).inflate(2131558439, parent, false);
        parent.addView(viewInflate);
        // Holds the id being looked up at each step, so the throw at the end names the first view
        // that was not found.
        int missingId = 2131362170;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, 2131362170);
        if (button != null) {
            missingId = 2131363640;
            PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(viewInflate, 2131363640);
            if (pageIndicator != null) {
                missingId = 2131363802;
                ViewPager pager = (ViewPager) ViewBindings.findChildViewById(viewInflate, 2131363802);
                if (pager != null) {
                    this.binding = new BindingHolder((LinearLayout) viewInflate, button, pageIndicator, pager, 4);
                    // isTabletWidth comes from the base class; only screens it does not report as
                    // tablet width are locked to portrait.
                    if (!isTabletWidth()) {
                        setRequestedOrientation(1);
                    }
                    ToolbarSupport.setUpToolbar(this, "", false);
                    Toolbar toolbar = (Toolbar) findViewById(2131363613);
                    // The toolbar is found through the activity, not the inflated view, and may be
                    // absent, in which case its color and icon are left alone.
                    if (toolbar != null) {
                        toolbar.setBackgroundColor(ColorResources.getColor(this, 2131100457));
                        toolbar.setNavigationIcon(2131231469);
                    }

                    BindingHolder bindingHolder = this.binding;
                    if (bindingHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    PageIndicatorView pageIndicatorView = (PageIndicatorView) bindingHolder.pageIndicator;
                    pageIndicatorView.setRadius(4);

                    BindingHolder bindingHolder1 = this.binding;
                    if (bindingHolder1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Linking the indicator to the pager lets its dots follow the pager's current
                    // page.
                    pageIndicatorView.setViewPager((ViewPager) bindingHolder1.pager);
                    pageIndicatorView.setInteractiveAnimation(true);
                    pageIndicatorView.setAnimationType(AnimationType.WORM);
                    pageIndicatorView.setSelectedColor(ColorResources.getColor(pageIndicatorView.getContext(), 2131100575));
                    pageIndicatorView.setUnselectedColor(ColorResources.getColor(pageIndicatorView.getContext(), 2131100521));

                    BindingHolder bindingHolder2 = this.binding;
                    if (bindingHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ViewPager) bindingHolder2.pager).setOffscreenPageLimit(5);

                    BindingHolder bindingHolder3 = this.binding;
                    if (bindingHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The pager's page-change listeners are cleared before the page-change handler
                    // is registered in the next step.
                    ((ViewPager) bindingHolder3.pager).clearOnPageChangeListeners();

                    BindingHolder bindingHolder4 = this.binding;
                    if (bindingHolder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The handler is given this activity and the integer 1, which selects its
                    // behavior.
                    PageChangeHandler onPageChangeListener = new PageChangeHandler(this, 1);
                    ((ViewPager) bindingHolder4.pager).addOnPageChangeListener(onPageChangeListener);

                    BindingHolder bindingHolder5 = this.binding;
                    if (bindingHolder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The integer 11 selects which action the shared click-handler class runs for
                    // this button.
                    ViewClickHandler clickHandler = new ViewClickHandler(11, this);
                    ((Button) bindingHolder5.button).setOnClickListener(clickHandler);

                    BindingHolder bindingHolder6 = this.binding;
                    if (bindingHolder6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    LinearLayout root = (LinearLayout) bindingHolder6.root;
                    // Asserts the root is non-null before returning it as the content view.
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
