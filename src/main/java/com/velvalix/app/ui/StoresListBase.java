/*
 * Contract for a stores list screen: it shows either a list of stores or an empty state, and
 * exposes its launching Intent.
 */
package com.velvalix.app.ui;

import android.content.Intent;
import android.location.Location;

import com.velvalix.app.model.Store;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface StoresListBase extends LCEViewControllerBase {

    /**
     * Takes the stores, the user's location, an advertiser id and three boolean display flags
     * together in one call.
     */
    void showStores(List<Store> stores, Location currentLocation, boolean showDistance, int advertiserId,
                    boolean isViewedFromStoreTab, boolean showAllStoresButton);

    void showEmptyState();

    Intent getIntent();
}
