/*
 * Binds TapCampaignPartView's fields for one campaign, and a second one when the layout has it,
 * and wires up to three clickable areas to its handlers. The header, the show-all button and the
 * first campaign's views are required and throw when missing. The second campaign's four views and
 * its container are optional, so layouts without them still bind and leave those fields null.
 * unbind nulls every field and detaches each listener it attached, checking the optional container
 * first.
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

public class TapCampaignPartView_ViewBinding implements Unbinder {
  private TapCampaignPartView target;

  private View allCampaignsView;

  private View mainContainerView;

  /**
   * Null when the layout has no main_container_2; unbind relies on this to skip it.
   */
  private View mainContainer2View;

  public TapCampaignPartView_ViewBinding(final TapCampaignPartView target, View source) {
    this.target = target;

    View view;
    target.mTapCampaignMainContainer = Utils.findRequiredViewAsType(source, R.id.tap_campaign_main_container, "field 'mTapCampaignMainContainer'", LinearLayout.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", LinearLayout.class);
    target.mCampaignHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mCampaignHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_campaigns, "field 'mShowAllCampaignsButton' and method 'onShowAllClick'");
    target.mShowAllCampaignsButton = Utils.castView(view, R.id.all_campaigns, "field 'mShowAllCampaignsButton'", Button.class);
    allCampaignsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllClick();
      }
    });
    target.mCampaignTitle = Utils.findRequiredViewAsType(source, R.id.campaign_title, "field 'mCampaignTitle'", TextView.class);
    target.mCampaignDesc = Utils.findRequiredViewAsType(source, R.id.campaign_desc, "field 'mCampaignDesc'", TextView.class);
    target.mCampaignDates = Utils.findRequiredViewAsType(source, R.id.campaign_dates, "field 'mCampaignDates'", TextView.class);
    target.mCampaignPromoImage = Utils.findRequiredViewAsType(source, R.id.tap_campaign_image, "field 'mCampaignPromoImage'", ImageView.class);
    // Optional lookups: these four fields are null whenever the layout lacks their ids, so the
    // view must check them before use.
    target.mCampaign2Title = Utils.findOptionalViewAsType(source, R.id.campaign_2_title, "field 'mCampaign2Title'", TextView.class);
    target.mCampaign2Desc = Utils.findOptionalViewAsType(source, R.id.campaign_2_desc, "field 'mCampaign2Desc'", TextView.class);
    target.mCampaign2Dates = Utils.findOptionalViewAsType(source, R.id.campaign_2_dates, "field 'mCampaign2Dates'", TextView.class);
    target.mCampaign2PromoImage = Utils.findOptionalViewAsType(source, R.id.tap_campaign_2_image, "field 'mCampaign2PromoImage'", ImageView.class);
    // Bound only for onCampaignClick; the container is not stored on the view.
    view = Utils.findRequiredView(source, R.id.main_container, "method 'onCampaignClick'");
    mainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCampaignClick();
      }
    });
    // Plain findViewById, so a missing second container gives null and no listener instead of an
    // exception.
    view = source.findViewById(R.id.main_container_2);
    if (view != null) {
      mainContainer2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCampaign2Click();
        }
      });
    }
  }

  @Override
  public void unbind() {
    TapCampaignPartView target = this.target;
    // The target is cleared first, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTapCampaignMainContainer = null;
    target.mHeaderContainer = null;
    target.mCampaignHeaderTitle = null;
    target.mShowAllCampaignsButton = null;
    target.mCampaignTitle = null;
    target.mCampaignDesc = null;
    target.mCampaignDates = null;
    target.mCampaignPromoImage = null;
    target.mCampaign2Title = null;
    target.mCampaign2Desc = null;
    target.mCampaign2Dates = null;
    target.mCampaign2PromoImage = null;

    allCampaignsView.setOnClickListener(null);
    allCampaignsView = null;
    mainContainerView.setOnClickListener(null);
    mainContainerView = null;
    // Matches the optional lookup in the constructor: no listener was set when the container was
    // absent.
    if (mainContainer2View != null) {
      mainContainer2View.setOnClickListener(null);
      mainContainer2View = null;
    }
  }
}
