/*
 * Connects the mViewPager field of TapTeaserPartView to the teaser_pager child of the source view,
 * failing if that id is missing or is not a ViewPager. unbind clears the field, and it may run
 * only once.
 */
package com.velvalix.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class TapTeaserPartView_ViewBinding implements Unbinder {
  private TapTeaserPartView target;

  public TapTeaserPartView_ViewBinding(TapTeaserPartView target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.teaser_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TapTeaserPartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
