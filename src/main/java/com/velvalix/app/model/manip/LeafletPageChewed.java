package com.velvalix.app.model.manip;

import android.os.Parcelable;

/**
 * A leaflet page prepared for the pager: one page (LeafletPageSingleChewed) or two side by side
 * (LeafletPageDoubleChewed). maxZoomLevel caps how far the page image may be zoomed.
 */
public abstract class LeafletPageChewed implements Parcelable {
    public static final float DEFAULT_MAX_ZOOM_LEVEL = 3.0f;

    private float maxZoomLevel = DEFAULT_MAX_ZOOM_LEVEL;

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(float maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }
}
