/*
 * View contract the add-advertiser presenter calls to deliver the advertiser list and image
 * loader, and to close the screen.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface FeedbackAddAdvertiserBase extends LCEViewControllerBase{

    void setAdvertisers(List<Advertiser> advertisers, Picasso picasso);

    void finish();

}
