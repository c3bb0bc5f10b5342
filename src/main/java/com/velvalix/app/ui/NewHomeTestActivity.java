/*
 * Shows a test home screen whose whole layout is a single fragment container. The container is
 * wrapped in an ActionDelegate held in binding, under a toolbar titled "New Home Screen Test" with
 * a close icon.
 */
package com.velvalix.app.ui;

import app.map.ActionDelegate;

import annotations.ViewModelBinding;

import app.presenter2.PromoBaseScreen;

import inflation.ViewInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import presentation.ContentActivity;

import com.velvalix.app.R;

import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(value = {PromoBaseScreen.class})
public final class NewHomeTestActivity extends ContentActivity {
    public ActionDelegate binding;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View inflate = ViewInflater.inflate(layoutInflater, "inflater", R.layout.new_homescreen_test, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }

        // The inflated root itself must be a FragmentContainerView, and any other root type fails
        // this cast.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) inflate;
        this.binding = new ActionDelegate(8, fragmentContainerView);
        Toolbar toolbar = ToolbarSupport.setUpToolbar(this, "New Home Screen Test", false);
        // setUpToolbar may return null. In that case the close navigation icon is not set.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_ml_close);
        }
        ActionDelegate actionDelegate = this.binding;
        if (actionDelegate != null) {
            // target is the same container passed to the ActionDelegate above, so the returned
            // view is the inflated root.
            return (FragmentContainerView) actionDelegate.target;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }
}
