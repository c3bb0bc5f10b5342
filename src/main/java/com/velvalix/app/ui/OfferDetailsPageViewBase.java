/*
 * Contract for the paged offer-details screen. Lists of offers can replace or extend what is
 * shown, with a position and source. A single offer is shown together with the reminder-list
 * button's enabled state and icon and whether more offers follow. There are also message, loading,
 * content and empty states.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface OfferDetailsPageViewBase extends LCEViewControllerBase {

    void showMessage(String message);

    void showOffers(List<Offer> offers, boolean replaceOffers, boolean showMore,
                    int lastPositionIndex, String source);

    void showOfferDetails(Offer offer, Boolean addToReminderListFabEnabled,
                          int addToReminderListFabIconRes, Boolean nextOffersAvailable);

    Intent getIntent();

    void showLoading();
    void showContent();
    void showEmpty();
}
