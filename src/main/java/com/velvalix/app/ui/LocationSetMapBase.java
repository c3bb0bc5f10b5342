/*
 * Declares the calls for the map location screen: reading its Intent, listing address results,
 * showing or hiding an info window, toggling progress, showing a location, showing a hint and
 * finishing.
 */
package com.velvalix.app.ui;

import android.content.Intent;
import android.location.Location;

import com.velvalix.app.model.manip.AddressEntry;
import com.velvalix.app.model.manip.LocationDetailsInfo;
import com.velvalix.app.ui.base.ViewControllerBase;

import java.util.List;

public interface LocationSetMapBase extends ViewControllerBase {
    Intent getIntent();

    void showAddresses(final List<AddressEntry> addressEntries);

    void showInfoWindow(final String title, final LocationDetailsInfo infoWindowText);

    void hideInfoWindow();

    void setProgressVisible(final boolean isVisible);

    void showLocation(final Location location);

    void showHint();

    void finish();
}
