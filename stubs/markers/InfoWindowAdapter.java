// Stands for Google Maps' GoogleMap.InfoWindowAdapter with the info-window click listener, as the release build merged them: the view of a marker's info window, and its click. The map's own getInfoWindow hands on to createInfoWindow with the marker wrapped as the app's Marker2.
package markers;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public interface InfoWindowAdapter extends GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
    View createInfoWindow(Marker2 marker);

    void onInfoWindowClick(Marker2 marker);

    @Override
    default View getInfoWindow(Marker marker) {
        return createInfoWindow(new Marker2(new h4.a_2(marker)));
    }

    @Override
    default View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    default void onInfoWindowClick(Marker marker) {
        onInfoWindowClick(new Marker2(new h4.a_2(marker)));
    }
}
