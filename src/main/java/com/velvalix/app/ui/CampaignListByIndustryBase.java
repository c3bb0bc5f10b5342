/*
 * Defines what a presenter may call on the industry campaign screen: read the launching Intent and
 * show the loaded collections with a Picasso instance for images.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface CampaignListByIndustryBase extends LCEViewControllerBase {
  Intent getIntent();

  void showAdCollections(Picasso picasso, List<AdCollectionsForIndustry> adCollectionsForIndustries);
}
