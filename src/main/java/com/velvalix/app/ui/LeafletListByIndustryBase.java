/*
 * Contract for a screen listing leaflets grouped by industry, given the caller's Picasso instance
 * for images.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface LeafletListByIndustryBase extends LCEViewControllerBase {

    void showLeafletsByIndustry(Picasso picasso, List<FlightsForIndustry> data);
}
