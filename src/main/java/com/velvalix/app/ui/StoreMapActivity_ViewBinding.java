/*
 * Wires StoreMapActivity's navigate and street view buttons to their click handlers without
 * binding any fields. Both views are required, so binding throws if either id is missing. Each
 * view is held here so unbind can remove its listener and drop the activity that the anonymous
 * listener captures.
 */
package com.velvalix.app.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class StoreMapActivity_ViewBinding implements Unbinder {
  private StoreMapActivity target;

  private View navigateFabView;

  private View streetViewFabView;

  public StoreMapActivity_ViewBinding(final StoreMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navigate_fab, "method 'onNavigateFabClick'");
    navigateFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigateFabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.street_view_fab, "method 'onStreetViewFabClick'");
    streetViewFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStreetViewFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreMapActivity target = this.target;
    // Repeat unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    navigateFabView.setOnClickListener(null);
    navigateFabView = null;
    streetViewFabView.setOnClickListener(null);
    streetViewFabView = null;
  }
}
