/*
 * Binds the image, container, title, header and show-all button fields of TapWorldsOfPartView to
 * children of the source view by id. Button clicks go through a debouncing listener to
 * onShowAllClick. Each lookup fails if its id is missing or the view has another type. unbind
 * nulls every field, detaches the button listener, and throws if it is called a second time.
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

public class TapWorldsOfPartView_ViewBinding implements Unbinder {
  private TapWorldsOfPartView target;

  /**
   * Held only so that unbind can remove the click listener installed below.
   */
  private View showAllButtonView;

  public TapWorldsOfPartView_ViewBinding(TapWorldsOfPartView target, View source) {
    this.target = target;

    target.mTapImage = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_image, "field 'mTapImage'", ImageView.class);
    target.mTapContainer = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_container, "field 'mTapContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_worlds_of, "field 'mShowAllButton' and method 'onShowAllClick'");
    target.mShowAllButton = Utils.castView(view, R.id.all_worlds_of, "field 'mShowAllButton'", Button.class);
    showAllButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onShowAllClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllClick();
      }
    });
    target.mTapName = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_title, "field 'mTapName'", TextView.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.tap_worlds_of_header_container, "field 'mHeaderContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TapWorldsOfPartView target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTapImage = null;
    target.mTapContainer = null;
    target.mShowAllButton = null;
    target.mTapName = null;
    target.mHeaderContainer = null;

    showAllButtonView.setOnClickListener(null);
    showAllButtonView = null;
  }
}
