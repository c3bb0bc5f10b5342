/*
 * Subclass of Marker2 that only forwards its delegate to the superclass.
 */
package markers;

import h4.c_2;

public final class MarkerHandle extends Marker2 {
    public MarkerHandle(c_2 iMarkerDelegate) {
        super(iMarkerDelegate);
    }
}
