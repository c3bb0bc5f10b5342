/*
 * Holds the a_2 value that Marker2.setIcon sends as the icon.
 */
package markers;

import M3.y_2;

import W3.a_2;

public final class BitmapDescriptor {
    public final a_2 descriptor;

    public BitmapDescriptor(a_2 iObjectWrapper) {
        y_2.j(iObjectWrapper);
        this.descriptor = iObjectWrapper;
    }
}
