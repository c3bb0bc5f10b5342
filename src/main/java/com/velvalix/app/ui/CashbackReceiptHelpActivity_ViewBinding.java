/*
 * Binds CashbackReceiptHelpActivity's pager, page indicator and confirm button. Taps on the button
 * go to onConfirmButtonClick. unbind clears the three fields and detaches the listener, and it may
 * run only once.
 */
package com.velvalix.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.rd.PageIndicatorView;

public class CashbackReceiptHelpActivity_ViewBinding implements Unbinder {
  private CashbackReceiptHelpActivity target;

  private View viewConfirmButton;

  public CashbackReceiptHelpActivity_ViewBinding(final CashbackReceiptHelpActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTutorialPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tutorial_pager_indicator, "field 'mTutorialPagerIndicator'", PageIndicatorView.class);
    // The confirm button is both a field and a click target. castView requires it to be a Button,
    // otherwise construction throws.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onConfirmButtonClick'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", Button.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashbackReceiptHelpActivity target = this.target;
    // Throws on a second call because the target was nulled during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTutorialPagerIndicator = null;
    target.mConfirmButton = null;

    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
