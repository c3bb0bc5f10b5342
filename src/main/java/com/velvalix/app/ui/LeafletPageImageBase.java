/*
 * View contract for a single leaflet page: the presenter sets the zoom limit and bitmap, opens
 * offer dialogs, places markers, toggles a progress dialog, reports reminder-list results and
 * reads the arguments through i().
 */
package com.velvalix.app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface LeafletPageImageBase extends LCEViewControllerBase {

    void setMaxZoom(float maxZoom);

    void showPageImage(Bitmap bitmap, boolean keepZoom);

    void showOfferMenu(Offer offer, boolean addToList);

    void showNoOfferMessage(String url);

    void showLinkifyOffers(List<LeafletChild> children);

    void showChildMapProgress(boolean show);

    void updateReminderList(boolean showNotification, int offerNotificationCount);

    // Implemented by the fragment's inherited arguments getter
    Bundle i();

}
