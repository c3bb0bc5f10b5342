/*
 * Contract for a store map screen: it gives access to its launching Intent, draws a store using
 * the image loader, and shows the user's current location in a separate call.
 */
package com.velvalix.app.ui;

import android.content.Intent;
import android.location.Location;

import com.velvalix.app.model.Store;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

public interface StoreMapBase extends LCEViewControllerBase {

    Intent getIntent();

    void showStore(Picasso picasso, Store store);

    void showLocation(Location currentLocation);
}
