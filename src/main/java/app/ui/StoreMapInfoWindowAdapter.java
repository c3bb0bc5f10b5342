/*
 * Builds the map info window for the store shown on the HMS map screen. getInfoWindow compares the
 * marker's position with the activity's storeMarker. Only on a match does it inflate a view filled
 * from the activity's store: logo, name, street address, zip code and city, and the distance from
 * the activity's current location. Every other marker gets null, and getInfoContents returns null
 * for any marker. The activity's storeMarker and store must be set before a window is requested,
 * or checkNotNull throws.
 */
package app.ui;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dispatch.DispatchingCallback;
import app.presenter.AppUtilsKt;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.velvalix.app.R;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.velvalix.app.ui.StoreMapHmsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StoreMapInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
    public final StoreMapHmsActivity activity;

    public StoreMapInfoWindowAdapter(StoreMapHmsActivity storeMapHmsActivity) {
        this.activity = storeMapHmsActivity;
    }

    @Override // com.huawei.hms.maps.HuaweiMap.InfoWindowAdapter
    public View getInfoContents(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        return null;
    }

    @Override // com.huawei.hms.maps.HuaweiMap.InfoWindowAdapter
    public View getInfoWindow(final Marker marker) {
        String str;
        Intrinsics.checkNotNullParameter(marker, "marker");
        LatLng position = marker.getPosition();
        StoreMapHmsActivity storeMapHmsActivity = this.activity;
        Marker storeMarker = storeMapHmsActivity.storeMarker;
        Intrinsics.checkNotNull(storeMarker);
        // Markers are matched by LatLng equality rather than by identity, so any marker at exactly
        // the store's position gets the store window.
        if (Intrinsics.areEqual(position, storeMarker.getPosition())) {
            View infoWindowView = LayoutInflater.from(storeMapHmsActivity).inflate(R.layout.advertiser_map_marker_info_window, null, false);
            final AdvertiserLogoPartView advertiserLogoPartView = (AdvertiserLogoPartView) infoWindowView.findViewById(R.id.image_view_logo_part);
            Store store = storeMapHmsActivity.store;
            Intrinsics.checkNotNull(store);
            if (store.getStoreLogoImageURL() != null) {
                Intrinsics.checkNotNull(advertiserLogoPartView);
                ya.x_2 picasso = new ya.x_2(storeMapHmsActivity.picasso);
                Intrinsics.checkNotNull(picasso);
                Store store2 = storeMapHmsActivity.store;
                Intrinsics.checkNotNull(store2);
                StoreLogoImageURL storeLogoImageURL = store2.getStoreLogoImageURL();
                Intrinsics.checkNotNull(storeLogoImageURL);
                // The "small" logo variant is requested at 60 by 60; without a logo URL nothing is
                // loaded.
                advertiserLogoPartView.loadLogo(picasso, storeLogoImageURL.getUrl("small"), 60.0f, 60.0f, false);
            }
            // The load listener is attached whether or not a logo was requested, and it carries
            // this marker along with the activity.
            advertiserLogoPartView.setOnLoadedListener(new DispatchingCallback(storeMapHmsActivity, 29, marker));
            Store nameStore = storeMapHmsActivity.store;
            Intrinsics.checkNotNull(nameStore);
            ((TextView) infoWindowView.findViewById(R.id.text_view_name)).setText(nameStore.getName());
            TextView textView = (TextView) infoWindowView.findViewById(R.id.text_view_address);
            Store store3 = storeMapHmsActivity.store;
            Intrinsics.checkNotNull(store3);
            // A store without a location shows an empty address line.
            if (store3.getLocation() != null) {
                Store store4 = storeMapHmsActivity.store;
                Intrinsics.checkNotNull(store4);
                StoreLocation location = store4.getLocation();
                Intrinsics.checkNotNull(location);
                str = location.getAddress();
            } else {
                str = "";
            }
            textView.setText(str);
            TextView textView2 = (TextView) infoWindowView.findViewById(R.id.text_view_zip_city);
            Store store5 = storeMapHmsActivity.store;
            Intrinsics.checkNotNull(store5);
            StringBuilder sb2 = new StringBuilder();
            // Only the first zip code is used, followed by a space. With zip codes ["10115",
            // "10117"] and city name "Berlin" the line reads "10115 Berlin"; with no zip codes it
            // reads "Berlin"; with no location it is empty.
            if (store5.getLocation() != null) {
                StoreLocation location2 = store5.getLocation();
                Intrinsics.checkNotNull(location2);
                if (!location2.getZipCodes().isEmpty()) {
                    StoreLocation location3 = store5.getLocation();
                    Intrinsics.checkNotNull(location3);
                    sb2.append(location3.getZipCodes().get(0));
                    sb2.append(" ");
                }
            }
            String cityName = "";
            if (store5.getLocation() != null) {
                StoreLocation location4 = store5.getLocation();
                Intrinsics.checkNotNull(location4);
                cityName = location4.getName();
            }
            String string = sb2.append(cityName).toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            textView2.setText(string);
            TextView textView3 = (TextView) infoWindowView.findViewById(R.id.text_view_distance);
            Store store6 = storeMapHmsActivity.store;
            Location currentLocation;
            String distanceText;
            // Distance needs both the store's location and the activity's current location;
            // otherwise the text is N/A. Once a store location exists, its latitude and longitude
            // must both be non-null, or checkNotNull throws.
            if ((store6 != null ? store6.getLocation() : null) != null && (currentLocation = storeMapHmsActivity.location) != null) {
                double latitude = currentLocation.getLatitude();
                Location currentLocation2 = storeMapHmsActivity.location;
                Intrinsics.checkNotNull(currentLocation2);
                double longitude = currentLocation2.getLongitude();
                Store store7 = storeMapHmsActivity.store;
                Intrinsics.checkNotNull(store7);
                StoreLocation storeLocation = store7.getLocation();
                Intrinsics.checkNotNull(storeLocation);
                Double storeLatitude = storeLocation.getLatitude();
                Intrinsics.checkNotNull(storeLatitude);
                double storeLatitudeValue = storeLatitude;
                Store store8 = storeMapHmsActivity.store;
                Intrinsics.checkNotNull(store8);
                StoreLocation storeLocation2 = store8.getLocation();
                Intrinsics.checkNotNull(storeLocation2);
                Double storeLongitude = storeLocation2.getLongitude();
                Intrinsics.checkNotNull(storeLongitude);
                double storeLongitudeValue = storeLongitude;
                // distanceBetween writes the distance in meters to results[0] and, when the array
                // is long enough, bearings to the later slots; only results[0] is formatted.
                float[] results = new float[3];
                Location.distanceBetween(latitude, longitude, storeLatitudeValue, storeLongitudeValue, results);
                distanceText = AppUtilsKt.formatDistanceMeters(results[0]);
            } else {
                distanceText = "N/A";
            }
            textView3.setText(distanceText);
            return infoWindowView;
        }
        return null;
    }
}
