/*
 * Lists Store objects in rows of one layout, filling either an address, label and distance set of
 * three views or a name, address, label and distance set of four, depending on showDistance.
 * buildStoreLabel joins a store's first zip code and location name, and distances are measured
 * from a position captured once in the constructor. Rows are reused when the caller passes back an
 * existing view.
 */
package app.leaflet;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;

import java.util.ArrayList;

import app.presenter.AppUtilsKt;

public final class StoreListAdapter extends ArrayAdapter<Store> {
    /**
     * Inflated for every new row in getView and also handed to ArrayAdapter.
     */
    public final int layoutResId;
    /**
     * True selects the three-view mode; false selects the four-view mode that also shows the store
     * name.
     */
    public final boolean showDistance;
    /**
     * Built once from the constructor's location, so later changes to that location do not change
     * the distances shown until a new adapter is made.
     */
    public final LatLng currentLatLng;

    public StoreListAdapter(Context mContext, int layoutResId, ArrayList<Store> stores, Location currentLocation, boolean showDistance) {
        super(mContext, layoutResId, stores);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stores, "stores");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        this.layoutResId = layoutResId;
        this.showDistance = showDistance;
        this.currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    /**
     * Example: zip codes ["1010", "1020"] and name "Center" give "1010 Center"; with no zip codes
     * only the name remains, and with no location the result is an empty string.
     */
    public static String buildStoreLabel(Store store) {
        StringBuilder builder = new StringBuilder();
        if(store.getLocation() != null) {
            StoreLocation location = store.getLocation();
            kotlin.jvm.internal.Intrinsics.checkNotNull(location);
            if(!location.getZipCodes().isEmpty()) {
                StoreLocation zipLocation = store.getLocation();
                kotlin.jvm.internal.Intrinsics.checkNotNull(zipLocation);
                builder.append((String)zipLocation.getZipCodes().get(0));
                builder.append(" ");
            }
        }
        String name = "";
        if(store.getLocation() != null) {
            StoreLocation nameLocation = store.getLocation();
            kotlin.jvm.internal.Intrinsics.checkNotNull(nameLocation);
            name = (String)nameLocation.getName();
        }
        builder.append(name);
        String label = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "toString(...)");
        return label;
    }

    @Override  // android.widget.ArrayAdapter
    public final View getView(int position, View view, ViewGroup parent) {
        TextView distanceText;
        TextView detailText;
        TextView subtitleText;
        TextView titleText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // A passed-in view is reused as it is; only a missing one is inflated, without a parent.
        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            view = inflater.inflate(this.layoutResId, null);
        }
        // A null item returns the view untouched, keeping whatever a reused view showed.
        Store item = (Store)this.getItem(position);
        // Distance mode puts the address in the title and the built label in the subtitle.
        if(this.showDistance) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            if(item != null) {
                titleText = (TextView)view.findViewById(2131363483);
                subtitleText = (TextView)view.findViewById(2131363474);
                // In this mode the view with id 2131363476 gets the distance; the other mode uses
                // the same id for its distance and adds id 2131363475 for the label.
                detailText = (TextView)view.findViewById(2131363476);
                if(item.getLocation() != null) {
                    StoreLocation location = item.getLocation();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                    titleText.setText(((CharSequence)location.getAddress()));
                    subtitleText.setText(((CharSequence)StoreListAdapter.buildStoreLabel(item)));
                    StoreLocation latLocation = item.getLocation();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(latLocation);
                    // A location missing latitude or longitude leaves the distance blank.
                    Double latitudeBoxed = latLocation.getLatitude();
                    StoreLocation lngLocation = item.getLocation();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(lngLocation);
                    Double longitudeBoxed = lngLocation.getLongitude();
                    if(latitudeBoxed != null && longitudeBoxed != null) {
                        double latitude = ((double)latitudeBoxed);
                        // getDistanceText receives the constructor's position first and the
                        // store's position second.
                        detailText.setText(AppUtilsKt.getDistanceText(this.currentLatLng, new LatLng(latitude, ((double)longitudeBoxed))));
                    } else {
                        detailText.setText("");
                    }
                } else {
                    // A store without any location clears all three texts, so a reused row shows
                    // nothing stale.
                    titleText.setText("");
                    subtitleText.setText("");
                    detailText.setText("");
                }
            }
            return view;
        }

        // The other mode shows the store name, its address or an empty string, the built label and
        // the distance.
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        if(item != null) {
            titleText = (TextView)view.findViewById(2131363483);
            subtitleText = (TextView)view.findViewById(2131363474);
            detailText = (TextView)view.findViewById(2131363475);
            distanceText = (TextView)view.findViewById(2131363476);
            titleText.setText(item.getName());
            String address = "";
            if(item.getLocation() != null) {
                StoreLocation addressLocation = item.getLocation();
                kotlin.jvm.internal.Intrinsics.checkNotNull(addressLocation);
                // Only set when a location exists; otherwise the subtitle is cleared to the empty
                // default.
                address = addressLocation.getAddress();
            }
            subtitleText.setText(address);
            detailText.setText(StoreListAdapter.buildStoreLabel(item));
            // Without a location or coordinates the distance view is left blank.
            distanceText.setText("");
            if(item.getLocation() != null) {
                StoreLocation latLocation = item.getLocation();
                kotlin.jvm.internal.Intrinsics.checkNotNull(latLocation);
                Double latitudeBoxed = latLocation.getLatitude();
                StoreLocation lngLocation = item.getLocation();
                kotlin.jvm.internal.Intrinsics.checkNotNull(lngLocation);
                Double longitudeBoxed = lngLocation.getLongitude();
                if(latitudeBoxed != null && longitudeBoxed != null) {
                    double latitude = ((double)latitudeBoxed);
                    distanceText.setText(AppUtilsKt.getDistanceText(this.currentLatLng, new LatLng(latitude, ((double)longitudeBoxed))));
                }
            }
        }
        return view;
    }
}
