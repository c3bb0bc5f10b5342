/*
 * Mutable bag of view settings with public fields. An instance initializer presets flags to 3 and
 * colorIndex to -1. getPlacement and getOrientation replace a null mode with PlacementMode.NONE or
 * Orientation.HORIZONTAL on first read and return it.
 */
package app.view;

import placement.PlacementMode;

public final class ViewConfig {
    public int color;
    public int colorIndex;

    public PlacementMode placementMode;
    public Orientation orientationMode;

    public int placement;
    public int orientation;

    public long animationDuration;
    public long timeout;

    public boolean isDismissible;
    public boolean isFullscreen;

    public boolean hasBorder;
    public boolean hasShadow;

    public float aspectRatio;

    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;

    public int padding;

    public int maxWidth;
    public int maxHeight;
    public int radius;
    public int elevation;

    public int flags;

    {
        flags = 3;
        // colorIndex starts at -1 instead of Java's default 0; the other ints keep 0, the booleans
        // false and triState null.
        colorIndex = -1;
    }

    public TriState triState;

    /**
     * Returns placementMode, not the separate int field placement, which this getter never
     * touches.
     */
    public final PlacementMode getPlacement() {
        // The default is written back into the field, so later direct reads of placementMode see
        // NONE instead of null.
        if (placementMode == null) {
            placementMode = PlacementMode.NONE;
        }
        return placementMode;
    }

    public final Orientation getOrientation() {
        // The same lazy default applies here: after the first call, orientationMode is no longer
        // null.
        if (orientationMode == null) {
            orientationMode = Orientation.HORIZONTAL;
        }
        return orientationMode;
    }
}
