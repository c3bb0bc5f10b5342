/*
 * Binds the header holder's mIndustryNameText to the TextView with id industry_name, throwing if
 * the item view lacks it. Unbind nulls the field and can run only once.
 */
package com.velvalix.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class CampaignListByIndustryAdapter$CampaignListHeaderHolder_ViewBinding implements Unbinder {

    private CampaignListByIndustryAdapter.CampaignListHeaderHolder target;

    public CampaignListByIndustryAdapter$CampaignListHeaderHolder_ViewBinding(CampaignListByIndustryAdapter.CampaignListHeaderHolder target, View view) {
        this.target = target;
        target.mIndustryNameText = Utils.findRequiredViewAsType(view, R.id.industry_name, "field 'mIndustryNameText'", TextView.class);
    }

    @Override
    public void unbind() {
        CampaignListByIndustryAdapter.CampaignListHeaderHolder target = this.target;
        // The first unbind nulls target, so a second call reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIndustryNameText = null;
    }
}
