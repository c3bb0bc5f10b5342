/*
 * Screen bound to AllThemeWorldsPresenter through the ViewModelBinding annotation, whose content
 * is a layout holding a RecyclerView. createContentView inflates the layout, checks that the list
 * child exists, and stores it with the root in the binding field. It then sets up the toolbar
 * title and, on widths below tablet size, sets a requested orientation. Finally it returns the
 * root to the StatefulActivity base.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.AllThemeWorldsPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvalix.app.R;

import app.ui.FactoryKind;
import app.ui.ItemActionListener;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import helpers.LazyFactory;

import kotlin.Lazy;

import pairs.Pair2;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(AllThemeWorldsPresenter.class)
public final class WorldsOfListActivity extends StatefulActivity implements ItemActionListener {

    public static final int initialIndex = 0;

    public final Lazy lazyDelegate = LazyFactory.create(FactoryKind.twentyFirstFactory);
    public Pair2 binding;

    @Override // presentation.StatefulActivity
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup root, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the returned root is attached by the caller rather than here.
        View rootView = layoutInflater.inflate(R.layout.activity_worlds_of_list, root, false);
        int listId = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, listId);
        // If the list view is missing, the method fails at once and names the resource, instead of
        // returning a half-bound layout.
        if (recyclerView != null) {
            this.binding = new Pair2((ConstraintLayout) rootView, 8, recyclerView);
            ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018531);
            // On tablet widths the requested orientation is left unchanged.
            if (!isTabletWidth()) {
                setRequestedOrientation(1);
            }
            Pair2 currentBinding = this.binding;
            if (currentBinding != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) currentBinding.root;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                return rootLayout;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            String resourceName = rootView.getResources().getResourceName(listId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
