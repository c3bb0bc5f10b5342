/*
 * Binds the two image views, container, title, header and show-all button of
 * TapWorldsOfWidePartView to children of the source view by id, failing if any is missing or has
 * the wrong type. Only the button gets a listener here: a debouncing one that calls
 * onShowAllClick. The tap handlers for the images are set by bindCollections itself. unbind clears
 * every field and that one listener, and it may run only once.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class TapWorldsOfWidePartView_ViewBinding implements Unbinder {
  private TapWorldsOfWidePartView target;

  /**
   * Held only so that unbind can remove the button listener. The image views' own listeners are
   * left untouched.
   */
  private View showAllButtonView;

  public TapWorldsOfWidePartView_ViewBinding(TapWorldsOfWidePartView target, View source) {
    this.target = target;

    target.mTapImage1 = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_image_1, "field 'mTapImage1'", ImageView.class);
    target.mTapImage2 = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_image_2, "field 'mTapImage2'", ImageView.class);
    target.mTapContainer = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_container, "field 'mTapContainer'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.all_worlds_of, "field 'mShowAllButton' and method 'onShowAllClick'");
    target.mShowAllButton = Utils.castView(view, R.id.all_worlds_of, "field 'mShowAllButton'", Button.class);
    showAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllClick();
      }
    });
    target.mTapName = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_wide_title, "field 'mTapName'", TextView.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_header_container, "field 'mHeaderContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TapWorldsOfWidePartView target = this.target;
    // A null target marks an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTapImage1 = null;
    target.mTapImage2 = null;
    target.mTapContainer = null;
    target.mShowAllButton = null;
    target.mTapName = null;
    target.mHeaderContainer = null;

    showAllButtonView.setOnClickListener(null);
    showAllButtonView = null;
  }
}
