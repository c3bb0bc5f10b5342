/*
 * Assigns OfferDetailsImageViewActivity's zoomable image view and its error-layout views from an
 * inflated layout, and clears them again in unbind. Each lookup is required, so a layout without
 * one of these ids fails at bind time.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velvalix.android.R;

public class OfferDetailsImageViewActivity_ViewBinding implements Unbinder {
  private OfferDetailsImageViewActivity target;

  public OfferDetailsImageViewActivity_ViewBinding(OfferDetailsImageViewActivity target,
      View source) {
    this.target = target;

    // The image view is a SubsamplingScaleImageView, so the layout must declare that exact class
    // under sss_image_view.
    target.mSssImageView = Utils.findRequiredViewAsType(source, R.id.sss_image_view, "field 'mSssImageView'", SubsamplingScaleImageView.class);
    target.mLceErrorLayout = Utils.findRequiredViewAsType(source, R.id.lce_error, "field 'mLceErrorLayout'", LinearLayout.class);
    target.mLceErrorUfDescription = Utils.findRequiredViewAsType(source, R.id.lce_error_uf_description, "field 'mLceErrorUfDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferDetailsImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw.
    this.target = null;

    target.mSssImageView = null;
    target.mLceErrorLayout = null;
    target.mLceErrorUfDescription = null;
  }
}
