/*
 * Declares the ZIP location screen's calls: reading its Intent, listing locations with a selected
 * index plus auto-location and permission flags, showing the auto-location address, showing an
 * empty state, and finishing.
 */
package com.velvalix.app.ui;

import android.content.Intent;
import android.location.Address;

import com.velvalix.app.model.MgLocation;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface LocationSetZipBase extends LCEViewControllerBase {
    Intent getIntent();

    void showLocations(final List<MgLocation> locations, int selectedIndex, final boolean autoLocationAvailable, final boolean permissionGranted);

    void showAutoLocation(final boolean available, final Address address);

    void showEmptyState();

    void finish();
}
