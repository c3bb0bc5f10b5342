/*
 * Fills StoreDetailsHeaderPartView's eight @BindView fields from its inflated layout and clears
 * them on unbind. Every lookup is required, so a missing id or a wrong view type throws an
 * IllegalStateException during binding, which runs inside the view's constructor. No click
 * listeners are set here; map taps reach the view through its own onMapReady registration.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class StoreDetailsHeaderPartView_ViewBinding implements Unbinder {
  private StoreDetailsHeaderPartView target;

  public StoreDetailsHeaderPartView_ViewBinding(StoreDetailsHeaderPartView target, View source) {
    this.target = target;

    target.mStoreDetailsRoot = Utils.findRequiredViewAsType(source, R.id.store_details_root, "field 'mStoreDetailsRoot'", RelativeLayout.class);
    target.mStoreHeaderContentOverlayLayout = Utils.findRequiredViewAsType(source, R.id.store_header_content_overlay, "field 'mStoreHeaderContentOverlayLayout'", LinearLayout.class);
    target.mStoreInfo1 = Utils.findRequiredViewAsType(source, R.id.store_info_1, "field 'mStoreInfo1'", TextView.class);
    target.mStoreInfo2 = Utils.findRequiredViewAsType(source, R.id.store_info_2, "field 'mStoreInfo2'", TextView.class);
    target.mStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'mStoreLogo'", AdvertiserStoreLogoPartView.class);
    // Taken as a plain View, so no type check applies here, although bindStore later looks up the
    // same id as a FrameLayout.
    target.mHeader = Utils.findRequiredView(source, R.id.map_container, "field 'mHeader'");
    target.mStoreDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'mStoreDistance'", TextView.class);
    target.mStoreDistanceIcon = Utils.findRequiredViewAsType(source, R.id.store_distance_icon, "field 'mStoreDistanceIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsHeaderPartView target = this.target;
    // A second unbind fails here straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreDetailsRoot = null;
    target.mStoreHeaderContentOverlayLayout = null;
    target.mStoreInfo1 = null;
    target.mStoreInfo2 = null;
    target.mStoreLogo = null;
    target.mHeader = null;
    target.mStoreDistance = null;
    target.mStoreDistanceIcon = null;
  }
}
