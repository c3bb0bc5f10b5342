/*
 * Declares the offer details view: rendering an offer with a Picasso instance and reading its
 * arguments.
 */
package com.velvalix.app.ui;

import android.os.Bundle;

import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

public interface OfferDetailsBase extends LCEViewControllerBase {
    void showOffer(final Offer offer, final Picasso picasso);

    Bundle getArguments();
}
