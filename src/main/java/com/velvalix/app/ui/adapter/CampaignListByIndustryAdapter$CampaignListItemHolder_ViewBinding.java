/*
 * Binds the item holder's mTapCampaignPartView to the TapCampaignPartView with id
 * tap_campaign_part_view and nulls it on unbind.
 */
package com.velvalix.app.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.velvalix.app.ui.TapCampaignPartView;

public class CampaignListByIndustryAdapter$CampaignListItemHolder_ViewBinding implements Unbinder {

    private CampaignListByIndustryAdapter.CampaignListItemHolder target;

    public CampaignListByIndustryAdapter$CampaignListItemHolder_ViewBinding(CampaignListByIndustryAdapter.CampaignListItemHolder target, View view) {
        this.target = target;
        // The lookup throws if the view is missing or is of another type.
        target.mTapCampaignPartView = Utils.findRequiredViewAsType(view, R.id.tap_campaign_part_view, "field 'mTapCampaignPartView'", TapCampaignPartView.class);
    }

    @Override
    public void unbind() {
        CampaignListByIndustryAdapter.CampaignListItemHolder target = this.target;
        // A repeated unbind throws here, since the first call has already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTapCampaignPartView = null;
    }
}
