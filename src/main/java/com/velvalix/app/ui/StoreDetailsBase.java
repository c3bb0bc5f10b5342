/*
 * Contract for a store details screen: it exposes the Intent that launched it and its Context, and
 * renders one store through showDetails.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.velvalix.app.model.OpenIntervalsForDate;
import com.velvalix.app.model.Store;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface StoreDetailsBase extends LCEViewControllerBase {

    Intent getIntent();

    @Override
    Context getContext();

    /**
     * Gets the image loader, the store, its opening intervals by date, the user's location and the
     * tablet flag together in one call.
     */
    void showDetails(Picasso picasso, Store store, List<OpenIntervalsForDate> openIntervals, Location currentLocation,
                     boolean isTablet);
}
