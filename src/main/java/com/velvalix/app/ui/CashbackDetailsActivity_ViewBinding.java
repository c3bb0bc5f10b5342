/*
 * Binds the cashback details screen's views from a source view into CashbackDetailsActivity and
 * hooks the claim button's click to onClaimCashbackClick. The constructor fills every field and
 * keeps the claim view; unbind nulls the same fields, detaches the click listener from the kept
 * view and drops it. Each view is required, so a layout lacking any of these ids fails at
 * construction.
 */
package com.velvalix.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.velvalix.android.R;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.rd.PageIndicatorView;

public class CashbackDetailsActivity_ViewBinding implements Unbinder {
  private CashbackDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View claimCashbackView;

  public CashbackDetailsActivity_ViewBinding(final CashbackDetailsActivity target, View source
  ) {
    this.target = target;

    // Holds the raw claim view between lookup, cast and listener setup.
    View view;
    target.mCashbackViewPager = Utils.findRequiredViewAsType(source, R.id.cashback_view_pager, "field 'mCashbackViewPager'", ViewPager.class);
    target.mCashbackViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.cashback_view_pager_indicator, "field 'mCashbackViewPagerIndicator'", PageIndicatorView.class);
    target.mCashbackDetailTitle = Utils.findRequiredViewAsType(source, R.id.cashback_detail_title, "field 'mCashbackDetailTitle'", TextView.class);
    target.mCashbackDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.cashback_detail_subtitle, "field 'mCashbackDetailSubtitle'", TextView.class);
    target.mCashbackAmount = Utils.findRequiredViewAsType(source, R.id.cashback_amount, "field 'mCashbackAmount'", TextView.class);
    target.mCashbackLabel = Utils.findRequiredViewAsType(source, R.id.cashback_label, "field 'mCashbackLabel'", TextView.class);
    target.mAvailabilityLabel = Utils.findRequiredViewAsType(source, R.id.availability_label, "field 'mAvailabilityLabel'", TextView.class);
    target.mCashbackAvailabilityBar = Utils.findRequiredViewAsType(source, R.id.availability_bar, "field 'mCashbackAvailabilityBar'", CashbackAvailabilityPartView.class);
    target.mUserAvailabilityLabel = Utils.findRequiredViewAsType(source, R.id.user_availability_label, "field 'mUserAvailabilityLabel'", TextView.class);
    target.mUserAvailabilityCountOnlyLabel = Utils.findRequiredViewAsType(source, R.id.user_availability_count_only_label, "field 'mUserAvailabilityCountOnlyLabel'", TextView.class);
    target.mUserAvailabilityCount = Utils.findRequiredViewAsType(source, R.id.user_availability_count, "field 'mUserAvailabilityCount'", TextView.class);
    target.mClaimUserLimitReachedText = Utils.findRequiredViewAsType(source, R.id.claim_user_limit_reached_text, "field 'mClaimUserLimitReachedText'", TextView.class);
    target.mClaimCashbackFadeOutText = Utils.findRequiredViewAsType(source, R.id.claim_cashback_fade_out_text, "field 'mClaimCashbackFadeOutText'", TextView.class);
    target.mClaimCashbackOfflineText = Utils.findRequiredViewAsType(source, R.id.claim_cashback_offline_text, "field 'mClaimCashbackOfflineText'", TextView.class);
    // The claim view is found untyped first because it serves both a field and a click method,
    // which the error text names.
    view = Utils.findRequiredView(source, R.id.claim_cashback, "field 'mClaimCashbackButton' and method 'onClaimCashbackClick'");
    // The cast throws if the view under that id is not a DrawableAlignedButton.
    target.mClaimCashbackButton = Utils.castView(view, R.id.claim_cashback, "field 'mClaimCashbackButton'", DrawableAlignedButton.class);
    claimCashbackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onClaimCashbackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final here so the listener can call back into the activity.
        target.onClaimCashbackClick();
      }
    });
    target.mTabNavigationBar = Utils.findRequiredViewAsType(source, R.id.tab_navigation_bar, "field 'mTabNavigationBar'", BottomNavigationBar.class);
    target.mDescMarkdown1 = Utils.findRequiredViewAsType(source, R.id.desc_markdown_1, "field 'mDescMarkdown1'", TextView.class);
    target.mDescMarkdown2 = Utils.findRequiredViewAsType(source, R.id.desc_markdown_2, "field 'mDescMarkdown2'", TextView.class);
    target.mDescMarkdown3 = Utils.findRequiredViewAsType(source, R.id.desc_markdown_3, "field 'mDescMarkdown3'", TextView.class);
  }

  @Override
  public void unbind() {
    CashbackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mCashbackViewPager = null;
    target.mCashbackViewPagerIndicator = null;
    target.mCashbackDetailTitle = null;
    target.mCashbackDetailSubtitle = null;
    target.mCashbackAmount = null;
    target.mCashbackLabel = null;
    target.mAvailabilityLabel = null;
    target.mCashbackAvailabilityBar = null;
    target.mUserAvailabilityLabel = null;
    target.mUserAvailabilityCountOnlyLabel = null;
    target.mUserAvailabilityCount = null;
    target.mClaimUserLimitReachedText = null;
    target.mClaimCashbackFadeOutText = null;
    target.mClaimCashbackOfflineText = null;
    target.mClaimCashbackButton = null;
    target.mTabNavigationBar = null;
    target.mDescMarkdown1 = null;
    target.mDescMarkdown2 = null;
    target.mDescMarkdown3 = null;

    // Removing the listener stops its captured activity reference from outliving the binding.
    claimCashbackView.setOnClickListener(null);
    claimCashbackView = null;
  }
}
