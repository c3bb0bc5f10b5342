/*
 * Binds three ImageViews from a source view into an AdvertiserStoreLogoPartView: the logo and two
 * store status images. unbind later nulls the same three fields, so a view added here needs a
 * matching line there.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class AdvertiserStoreLogoPartView_ViewBinding implements Unbinder {
  private AdvertiserStoreLogoPartView target;

  public AdvertiserStoreLogoPartView_ViewBinding(AdvertiserStoreLogoPartView target, View source
  ) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'mLogoImage'", ImageView.class);
    target.mStoreStatusOpened = Utils.findRequiredViewAsType(source, R.id.store_status_opened, "field 'mStoreStatusOpened'", ImageView.class);
    target.mStoreStatusClosed = Utils.findRequiredViewAsType(source, R.id.store_status_closed, "field 'mStoreStatusClosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertiserStoreLogoPartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.mLogoImage = null;
    target.mStoreStatusOpened = null;
    target.mStoreStatusClosed = null;
  }
}
