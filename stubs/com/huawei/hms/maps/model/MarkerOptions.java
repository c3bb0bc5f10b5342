// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.model.MarkerOptions; the HMS SDK is not served).
package com.huawei.hms.maps.model;

/**
 * Marker never reads the anchor, clusterable or title here, unlike the SDK.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    boolean clusterable;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions clusterable(boolean clusterable) {
        this.clusterable = clusterable;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
