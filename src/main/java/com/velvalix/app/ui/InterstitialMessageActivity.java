/*
 * Shows an interstitial message screen whose layout is named by getLayoutResource. onCreate finds
 * each required view in rootView and throws a NullPointerException that names the first missing
 * one. It then sizes the dialog from the screen, paints the system bars black, sets up the toolbar
 * with its home indicator, and attaches InterstitialMessageClickListener instances indexed 0, 1
 * and 2 to the icon, the action button and the close button. A back press reports the outcome
 * "negative" to the presenter before the default back handling runs.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.InterstitialMessagePresenter;

import app.ui.FinishableActivity;
import app.ui.InterstitialMessageClickListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import app.binding.FilterPartViewBinding;

import androidx.appcompat.app.ActionBar;

import resources.DrawableResources;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(InterstitialMessagePresenter.class)
public final class InterstitialMessageActivity extends StatefulActivity implements FinishableActivity {
    public static final int DEFAULT_VALUE = 0;
    public FilterPartViewBinding binding;
    /**
     * Size in pixels, computed once in onCreate from the screen size and the current orientation.
     */
    public int dialogSize;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "container");
        // Returns no view; this screen's layout is given by getLayoutResource.
        return null;
    }

    @Override
    public final int getLayoutResource() {
        return 2131558453;
    }

    @Override
    public final void onBackPressed() {
        ((InterstitialMessagePresenter) presenterDelegate.getPresenter()).trackOutcome("negative");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.rootView;
        // missingViewId is updated before each lookup, so when a lookup returns null the error at
        // the end names that view. For example, if the image button is absent, the id still holds
        // the image button's id when the throw is reached.
        int missingViewId = 2131361862;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(rootView, 2131361862);
        if (appCompatButton != null) {
            missingViewId = 2131362139;
            ImageButton imageButton = (ImageButton) ViewFinder.find(rootView, 2131362139);
            if (imageButton != null) {
                missingViewId = 2131362586;
                TextView textView = (TextView) ViewFinder.find(rootView, 2131362586);
                if (textView != null) {
                    missingViewId = 2131362587;
                    ImageView imageView = (ImageView) ViewFinder.find(rootView, 2131362587);
                    if (imageView != null) {
                        missingViewId = 2131362588;
                        TextView textView2 = (TextView) ViewFinder.find(rootView, 2131362588);
                        if (textView2 != null) {
                            // The root is cast to ConstraintLayout, so a layout with any other
                            // root type fails here with ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            missingViewId = 2131362846;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(rootView, 2131362846);
                            if (relativeLayout != null) {
                                Guideline guideline = (Guideline) ViewFinder.find(rootView, 2131363794);
                                this.binding = new FilterPartViewBinding(constraintLayout, appCompatButton, imageButton, textView, imageView, textView2, constraintLayout, relativeLayout, 9);
                                // Dialog size: the smaller screen side minus margins, half the width on tablets in landscape
                                int min = Math.min(AppUtilsKt.getScreenWidth(this), AppUtilsKt.getUsableScreenHeight(this));
                                // Worked example: a 1080 x 1920 px screen at density 3 gives min
                                // 1080 and 108 dp = 324 px, so dialogSize is 756.
                                this.dialogSize = min - AppUtilsKt.dpToPx(this, 108.0f);
                                if (!isTabletWidth()) {
                                    // Value 1 is SCREEN_ORIENTATION_PORTRAIT; non-tablet widths
                                    // are locked to portrait and keep the size computed from the
                                    // smaller side.
                                    setRequestedOrientation(1);
                                } else if (getResources().getConfiguration().orientation == 2) {
                                    // Orientation 2 is ORIENTATION_LANDSCAPE. A 2560 px wide
                                    // tablet at density 2 gives 1280 - 216 = 1064.
                                    this.dialogSize = (AppUtilsKt.getScreenWidth(this) / 2) - AppUtilsKt.dpToPx(this, 108.0f);
                                } else {
                                    this.dialogSize = min - AppUtilsKt.dpToPx(this, 108.0f);
                                }
                                Window window = getWindow();
                                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
                                // the window needs before the bar colours below take effect;
                                // -16777216 is opaque black, 0xFF000000.
                                window.addFlags(Integer.MIN_VALUE);
                                window.setStatusBarColor(-16777216);
                                window.setNavigationBarColor(-16777216);
                                ToolbarSupport.setUpToolbar(this, null, false);
                                // The home indicator is set only when the toolbar setup produced
                                // an action bar.
                                if (getSupportActionBar() != null) {
                                    Drawable drawable = DrawableResources.getDrawable(this, 2131231471);
                                    ActionBar supportActionBar = getSupportActionBar();
                                    Intrinsics.checkNotNull(supportActionBar);
                                    supportActionBar.setHomeAsUpIndicator(drawable);
                                    ActionBar supportActionBar2 = getSupportActionBar();
                                    Intrinsics.checkNotNull(supportActionBar2);
                                    supportActionBar2.setDisplayHomeAsUpEnabled(true);
                                }
                                FilterPartViewBinding filterPartViewBinding = this.binding;
                                if (filterPartViewBinding != null) {
                                    ((ImageView) filterPartViewBinding.iconView).setOnClickListener(new InterstitialMessageClickListener(this, 0));
                                    FilterPartViewBinding filterPartViewBinding2 = this.binding;
                                    if (filterPartViewBinding2 != null) {
                                        ((AppCompatButton) filterPartViewBinding2.actionButton).setOnClickListener(new InterstitialMessageClickListener(this, 1));
                                        FilterPartViewBinding filterPartViewBinding3 = this.binding;
                                        if (filterPartViewBinding3 != null) {
                                            ((ImageButton) filterPartViewBinding3.closeButton).setOnClickListener(new InterstitialMessageClickListener(this, 2));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
