/*
 * Shows an enlarged offer image full screen, with a close button in the toolbar. createContentView
 * returns null, so onCreate works on this.rootView after super.onCreate, checks the required
 * children and stores the image in binding. It then colours the root and the title, sets the
 * window bar colours, puts a close indicator on the action bar and attaches a click handler to the
 * image.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.OfferDetailPresenter;

import app.ui.listeners.ViewClickHandler;

import app.ui.ScreenHost;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import presentation.StatefulActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velvalix.app.R;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import app.tasks3.ComponentHolder;

import androidx.appcompat.app.ActionBar;

import compat.ColorResources;
import compat.DrawableResources;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(value = {OfferDetailPresenter.class})
public final class OfferDetailsImageViewActivity extends StatefulActivity implements ScreenHost {
    public static final int NO_VALUE;

    // container and titleView are both looked up with findViewById and may be null, so each use
    // checks first.
    public ViewGroup container;
    public TextView titleView;
    public ComponentHolder binding;

    static {
        NO_VALUE = 0;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.enlarged_offer_image;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Returns null; this screen builds no content view here and reads its views from rootView
        // in onCreate.
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView must be set by the time super.onCreate returns. Its root must be a
        // RelativeLayout, since it is cast to one for the binding.
        View rootView = this.rootView;
        // i tracks the lookup in progress, so the exception at the end names the first missing
        // child.
        int i = R.id.toolbar_container;
        LinearLayout toolbarContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.toolbar_container);
        if (toolbarContainer != null) {
            i = R.id.offer_image;
            SubsamplingScaleImageView offerImage = (SubsamplingScaleImageView) ViewFinder.findChildViewById(rootView, R.id.offer_image);
            if (offerImage != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The ComponentHolder keeps the zoomable image in value, which is where the
                    // click handler is attached below.
                    this.binding = new ComponentHolder(9, offerImage, (RelativeLayout) rootView);
                    this.container = (ViewGroup) findViewById(R.id.root_layout);
                    this.titleView = (TextView) findViewById(R.id.toolbar_title);
                    // Only non-tablet widths are locked to portrait.
                    if (!isTabletWidth()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    ViewGroup viewGroup = this.container;
                    if (viewGroup != null) {
                        viewGroup.setBackgroundColor(ColorResources.getColor(this, R.color.themeColor));
                    }
                    TextView textView = this.titleView;
                    if (textView != null) {
                        textView.setTextColor(ColorResources.getColor(this, R.color.white));
                    }
                    Window window = getWindow();
                    // Adds a window flag given as a raw int, then sets the status and navigation
                    // bar colours parsed from hex strings.
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(Color.parseColor("#C0000000"));
                    window.setNavigationBarColor(Color.parseColor("#000000"));
                    // The toolbar is set up with no title.
                    ToolbarSupport.setUpToolbar(this, (String) null, false);
                    // Each getSupportActionBar result is checked non-null. The close drawable
                    // replaces the up indicator, and the up button is enabled.
                    if (getSupportActionBar() != null) {
                        Drawable drawable = DrawableResources.getDrawable(this, R.drawable.ic_close_white);
                        ActionBar supportActionBar = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar);
                        supportActionBar.setHomeAsUpIndicator(drawable);
                        ActionBar supportActionBar2 = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar2);
                        supportActionBar2.setDisplayHomeAsUpEnabled(true);
                    }
                    // Tapping the image fires the click handler built with code 29 and this
                    // activity.
                    ComponentHolder componentHolder = this.binding;
                    if (componentHolder != null) {
                        ((SubsamplingScaleImageView) componentHolder.value).setOnClickListener(new ViewClickHandler(29, this));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
            }
        }
        // Reached when any of the three lookups fails.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
