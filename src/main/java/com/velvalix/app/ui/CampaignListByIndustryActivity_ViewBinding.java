/*
 * Binds the industry campaign RecyclerView from a source view into CampaignListByIndustryActivity
 * and releases it on unbind, which throws if called again after the bindings are gone.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class CampaignListByIndustryActivity_ViewBinding implements Unbinder {
  private CampaignListByIndustryActivity target;

  public CampaignListByIndustryActivity_ViewBinding(CampaignListByIndustryActivity target, View source
  ) {
    this.target = target;

    // Throws if the list id is missing from the source layout or is not a RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.campaign_by_industry_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CampaignListByIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
