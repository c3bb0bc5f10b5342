/*
 * Shows feature flags in a vertical list with a title and an action button. createContentView
 * inflates the layout and requires the list, title and button, throwing with the first missing
 * view's resource name. It then builds the binding and, before returning the root, sets the
 * toolbar title, layout manager, spacing decoration and button click handler. onCreate places
 * super.onCreate between two calls on d2.d_2.
 */
package com.velvalix.app.ui;

import app.holder.FeatureFlagsBinding;

import annotations.ViewModelBinding;

import app.presenter2.FeatureFlagsPresenter;

import app.ui.Finishable2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import inflation.ViewInflater;

import helpers.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.decor.TopBottomSpacingDecoration;

import app.ui.listeners.ViewClickHandler;

import resources.ColorResources;

import app.cache.delegate.DelegatingHolder;

@ViewModelBinding(FeatureFlagsPresenter.class)
public final class FeatureFlagsSettingsActivity extends StatefulActivity implements Finishable2 {
  public static final int INITIAL_VALUE = 0;

  /**
   * Assigned in createContentView as soon as all three views are found; each later read checks it
   * and throws an uninitialized-property exception named vb if it is null.
   */
  public FeatureFlagsBinding binding;

  /**
   * missingId is updated just before each lookup, so the exception names the first view that was
   * absent. Toolbar and list setup happen here, so they run whenever the content view is created,
   * not in onCreate.
   */
  @Override
  public final View createContentView(final LayoutInflater inflater, final ViewGroup container,
                                      final Bundle param3) {
    final View view = ViewInflater.inflate(inflater, "inflater", 2131558447, container, false);
    int missingId = 2131362383;
    final RecyclerView list = (RecyclerView) ViewFinder.find(view, 2131362383);
    if (list != null) {
      missingId = 2131363243;
      final TextView title = (TextView) ViewFinder.find(view, 2131363243);
      if (title != null) {
        missingId = 2131363245;
        final AppCompatButton button = (AppCompatButton) ViewFinder.find(view, 2131363245);
        if (button != null) {
          this.binding = new FeatureFlagsBinding((RelativeLayout) view, list, title, button, 5);
          ToolbarSupport.setUpToolbar(this, "Feature flags", false);
          // Orientation 1 is LinearLayoutManager.VERTICAL, and the false argument keeps the item
          // order unreversed.
          LinearLayoutManager layoutManager = new LinearLayoutManager(FeatureFlagsSettingsActivity.this, 1, false);
          FeatureFlagsBinding binding = this.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
          }
          ((RecyclerView) binding.list).setLayoutManager(layoutManager);
          FeatureFlagsBinding binding1 = this.binding;
          if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
          }
          // The spacing decoration is appended after any existing decorations (index -1), and its
          // colour is resolved from a resource each time the view is created.
          TopBottomSpacingDecoration spacingDecoration =
              new TopBottomSpacingDecoration(this, 1.0f, 0.0f, 0.0f,
                  Integer.valueOf(ColorResources.getColor(this, 2131099677)));
          ((RecyclerView) binding1.list).addItemDecoration(spacingDecoration, -1);
          FeatureFlagsBinding binding2 = this.binding;
          if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
          }
          ViewClickHandler clickHandler = new ViewClickHandler(19, this);
          ((AppCompatButton) binding2.actionButton).setOnClickListener(clickHandler);
          FeatureFlagsBinding binding3 = this.binding;
          if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
          }
          // The root returned is the same RelativeLayout passed into the binding.
          RelativeLayout relativeLayout = (RelativeLayout) binding3.root;
          Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
          return relativeLayout;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * super.onCreate runs between the two d2.d_2 calls, with an empty argument array passed to the
   * first.
   */
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    Object[] args = new Object[0];
    d2.d_2.c(args);
    super.onCreate(savedInstanceState);
    d2.d_2.p();
  }
}
