/*
 * Looks up the logo image inside a source view and stores it in an AdvertiserLogoPartView, then
 * clears that field on unbind; the constructor does the binding, and unbind may follow only once.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class AdvertiserLogoPartView_ViewBinding implements Unbinder {
  private AdvertiserLogoPartView target;

  public AdvertiserLogoPartView_ViewBinding(AdvertiserLogoPartView target, View source) {
    this.target = target;

    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'mLogoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertiserLogoPartView target = this.target;
    // A second unbind finds target already null and throws here, so the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImage = null;
  }
}
