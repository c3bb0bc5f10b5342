/*
 * Connects TapCashbackPartView to the children of its inflated layout. ButterKnife.bind(this) in
 * that view builds this object, using the view as both target and source. The constructor looks up
 * each child by id, casts it, stores it in the matching field, and attaches debouncing click
 * listeners that call onShowAllClick and onCashbackClick. unbind undoes all of this once. The
 * lookups throw if a required id is missing from the layout or has the wrong type.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class TapCashbackPartView_ViewBinding implements Unbinder {
  private TapCashbackPartView target;

  /**
   * Kept only so that unbind can detach their click listeners. The outer card container has no
   * field on the target.
   */
  private View showAllButtonView, containerOuterView;

  public TapCashbackPartView_ViewBinding(TapCashbackPartView target, View source) {
    this.target = target;

    target.mTapCashbackMainContainer = Utils.findRequiredViewAsType(source, R.id.tap_cashback_main_container, "field 'mTapCashbackMainContainer'", LinearLayout.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", LinearLayout.class);
    target.mCashbackHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mCashbackHeaderTitle'", TextView.class);
    View view;
    // The button is looked up once and used both as a field and as a click source, so the same
    // view gets the cast and the listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.all_cashbacks, "field 'mShowAllCashbacksButton' and method 'onShowAllClick'");
    target.mShowAllCashbacksButton = Utils.castView(view, R.id.all_cashbacks, "field 'mShowAllCashbacksButton'", Button.class);
    showAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllClick();
      }
    });
    target.mCashbackTitle = Utils.findRequiredViewAsType(source, R.id.cashback_title, "field 'mCashbackTitle'", TextView.class);
    target.mCashbackImage = Utils.findRequiredViewAsType(source, R.id.cashback_image, "field 'mCashbackImage'", ImageView.class);
    target.mCashbackAmount = Utils.findRequiredViewAsType(source, R.id.cashback_amount, "field 'mCashbackAmount'", TextView.class);
    target.mCashbackLabel = Utils.findRequiredViewAsType(source, R.id.cashback_label, "field 'mCashbackLabel'", TextView.class);
    target.mCashbackContainer = Utils.findRequiredViewAsType(source, R.id.cashback_container, "field 'mCashbackContainer'", RelativeLayout.class);
    // This view is only a click target: taps anywhere on the outer container reach
    // onCashbackClick.
    view = Utils.findRequiredView(source, R.id.cashback_container_outer, "method 'onCashbackClick'");
    containerOuterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TapCashbackPartView target = this.target;
    // target also serves as the bound flag, so a second unbind call fails here after the first one
    // has cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTapCashbackMainContainer = null;
    target.mHeaderContainer = null;
    target.mCashbackHeaderTitle = null;
    target.mShowAllCashbacksButton = null;
    target.mCashbackTitle = null;
    target.mCashbackImage = null;
    target.mCashbackAmount = null;
    target.mCashbackLabel = null;
    target.mCashbackContainer = null;

    // Removing the listeners drops their reference to the target, so views that outlive the
    // binding no longer call into it.
    showAllButtonView.setOnClickListener(null);
    showAllButtonView = null;
    containerOuterView.setOnClickListener(null);
    containerOuterView = null;
  }
}
