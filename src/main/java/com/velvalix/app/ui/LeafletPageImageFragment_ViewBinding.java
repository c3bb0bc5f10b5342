/*
 * Connects LeafletPageImageFragment's page image, container, wheel and marker container to their
 * views, and nulls them on unbind.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.velvalix.android.R;
import com.velvalix.app.ui.widget.TouchImageView;

public class LeafletPageImageFragment_ViewBinding implements Unbinder {
  private LeafletPageImageFragment target;

  public LeafletPageImageFragment_ViewBinding(LeafletPageImageFragment target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or names a view of another type.
    target.leafletPageTouchImageView = Utils.findRequiredViewAsType(source, R.id.leaflet_page_view, "field 'leafletPageTouchImageView'", TouchImageView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'containerLayout'", RelativeLayout.class);
    target.touchMapWheel = Utils.findRequiredViewAsType(source, R.id.touch_map_wheel, "field 'touchMapWheel'", ProgressPieView.class);
    target.linkifyContainerLayout = Utils.findRequiredViewAsType(source, R.id.linkify_container, "field 'linkifyContainerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeafletPageImageFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the fragment's bound view fields are null, and code that touches them would
    // fail.
    target.leafletPageTouchImageView = null;
    target.containerLayout = null;
    target.touchMapWheel = null;
    target.linkifyContainerLayout = null;
  }
}
