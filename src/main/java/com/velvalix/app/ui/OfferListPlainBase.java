/*
 * Contract for a flat offer list of one advertiser, delivered in pages with Picasso, update and
 * more-results flags.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface OfferListPlainBase extends LCEViewControllerBase
{
	void showOffers(Picasso picasso, Advertiser advertiser, List<Offer> offers, int pageIndex,
					boolean needUpdate, boolean hasMoreLoadResults);

    Intent getIntent();
}
