/*
 * A stateful view that displays coordinates, a store using an image loader, and the user's
 * location, and returns its intent.
 */
package app.ui;

import android.content.Intent;
import android.location.Location;

import com.squareup.picasso.Picasso;
import com.velvalix.app.model.Store;

import presentation.StatefulView;

public interface StoreMapView extends StatefulView {
    void showCoordinates(double d, double d2);

    void showStore(Picasso imageLoader, Store store);

    void showUserLocation(Location location);

    Intent getIntent();
}
