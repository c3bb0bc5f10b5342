/*
 * View contract for the page grid: the presenter pushes a leaflet, a selected page and a Picasso
 * instance into it and reads its arguments through i().
 */
package com.velvalix.app.ui;

import android.os.Bundle;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

public interface LeafletPageGridBase extends LCEViewControllerBase {

    void showPageGrid(Leaflet leaflet, int selectedPageNumber, Picasso picasso);

    // Implemented by the fragment's inherited arguments getter
    Bundle i();

}
