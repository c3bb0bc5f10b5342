// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.model.Marker; the HMS SDK is not served): a marker kept by its map.
package com.huawei.hms.maps.model;

import com.huawei.hms.maps.HuaweiMap;

public final class Marker {
    private final HuaweiMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(HuaweiMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Only sets a flag; nothing is drawn and no info window adapter is asked, unlike the SDK.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        map.removeMarker(this);
    }
}
