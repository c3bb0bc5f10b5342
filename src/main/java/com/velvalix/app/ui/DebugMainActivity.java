/*
 * Builds a debug menu screen: a layout with a LinearLayout container and a toolbar titled with a
 * fixed version string. addAction appends a labelled, clickable row and addDivider appends a 2dp
 * separator to any ViewGroup it is given, so rows show in the order of the calls. On phone widths
 * onCreate locks the screen to portrait.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter.AppUtilsKt;

import app.presenter2.DebugMenuPresenter;

import app.ui.DebugView;
import app.ui.NavigationClickListener;

import callbacks.Action;
import app.callback.Callback;

import app.holder.MultiRoleHolder;

import resources.ColorResources;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import checks.NullChecks;

@ViewModelBinding(DebugMenuPresenter.class)
public final class DebugMainActivity extends presentation.ContentActivity implements DebugView {
    /**
     * Holds the inflated root as its primary element together with the required LinearLayout
     * container; set in createContentView.
     */
    public MultiRoleHolder binding;
    public static final int STABLE = 0;

    @Override // presentation.ContentActivity
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        NullChecks.checkNotNullParameter(viewGroup, "container");
        View viewInflate = layoutInflater.inflate(2131558444, viewGroup, false);
        viewGroup.addView(viewInflate);
        // The two guidelines are looked up but not required; only the LinearLayout must be
        // present, or inflation fails with its resource name.
        Guideline guideline = (Guideline) ViewFinder.findOptionalViewById(viewInflate, 2131362687);
        Guideline guideline2 = (Guideline) ViewFinder.findOptionalViewById(viewInflate, 2131363274);
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findOptionalViewById(viewInflate, 2131363373);
        if (linearLayout == null) {
            String resourceName = viewInflate.getResources().getResourceName(2131363373);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new MultiRoleHolder(viewInflate, 8, linearLayout);
        ToolbarSupport.setUpToolbar(this, "2024.12.676", false);
        MultiRoleHolder multiRoleHolder = this.binding;
        if (multiRoleHolder != null) {
            View root = (View) multiRoleHolder.getPrimary();
            NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        NullChecks.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    /**
     * The label comes from a string resource ID, so a null num throws when unboxed. The row is
     * inflated unattached, labelled, and its click is forwarded through a Callback to
     * menuCallbacks before the row is added at the end of viewGroup.
     */
    public final void addAction(ViewGroup viewGroup, Integer num, final Action menuCallbacks) {
        String string = getString(num.intValue());
        NullChecks.checkNotNullExpressionValue(string, "getString(...)");
        View viewInflate = LayoutInflater.from(this).inflate(2131558617, viewGroup, false);
        ((TextView) viewInflate.findViewById(2131363599)).setText(string);
        viewInflate.setOnClickListener(new NavigationClickListener(new Callback() {
            @Override
            public void onAction() {
                menuCallbacks.onAction();
            }
        }, 1));
        viewGroup.addView(viewInflate);
    }

    public final void addDivider(ViewGroup viewGroup) {
        View view = new View(this);
        view.setBackgroundColor(ColorResources.getColor(this, 2131099677));
        // Full width (-1 is MATCH_PARENT) and 2dp tall, converted to pixels for the current screen
        // density.
        viewGroup.addView(view, new LinearLayout.LayoutParams(-1, AppUtilsKt.dpToPx(this, 2.0f)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tablet widths keep free rotation; everything else is locked to portrait (1).
        if (isTabletWidth()) {
            return;
        }
        setRequestedOrientation(1);
    }
}
