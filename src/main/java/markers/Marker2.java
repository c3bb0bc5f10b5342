/*
 * Wraps a c_2 delegate and turns each marker operation into one numbered call on it, cast to
 * h4.a_2. Each call fills a fresh request parcel from S and sends it through R when a reply is
 * read, or through W when none is. A RemoteException is rethrown as q_2 with the value 20.
 */
package markers;

import B5.q_2;

import M3.y_2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import h4.c_2;

import h4.d_2;

public class Marker2 {
    /**
     * Set once in the constructor; every method casts it to h4.a_2, so a delegate of another c_2
     * type fails with ClassCastException.
     */
    public final c_2 delegate;

    public Marker2(c_2 iMarkerDelegate) {
        y_2.j(iMarkerDelegate);
        this.delegate = iMarkerDelegate;
    }

    public final LatLng getPosition() {
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            // Code 4 takes an empty request; its reply is read as a LatLng through its CREATOR,
            // then the reply parcel is recycled.
            Parcel parcel = markerDelegateProxy.R(4, markerDelegateProxy.S());
            LatLng latLng = (LatLng) d_2.a(parcel, LatLng.CREATOR);
            parcel.recycle();
            return latLng;
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    public final String getTitle() {
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            Parcel parcel = markerDelegateProxy.R(6, markerDelegateProxy.S());
            // Code 6 replies with the title as one string.
            String readString = parcel.readString();
            parcel.recycle();
            return readString;
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    public final void setIcon(BitmapDescriptor bitmapDescriptor) {
        c_2 iMarkerDelegate = this.delegate;
        try {
            // A null bitmapDescriptor fails here with NullPointerException, before anything is
            // sent.
            W3.a_2 iObjectWrapper = bitmapDescriptor.descriptor;
            h4.a_2 markerDelegateProxy = (h4.a_2) iMarkerDelegate;
            Parcel parcel = markerDelegateProxy.S();
            d_2.d(parcel, iObjectWrapper);
            markerDelegateProxy.W(18, parcel);
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    public final void setPosition(LatLng latLng) {
        if (latLng == null) {
            // Null is rejected locally, so the delegate never receives a missing position.
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            Parcel parcel = markerDelegateProxy.S();
            d_2.c(parcel, latLng);
            markerDelegateProxy.W(3, parcel);
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    public final void setTitle(String str) {
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            Parcel parcel = markerDelegateProxy.S();
            // Code 5 takes the title as the only value in the request.
            parcel.writeString(str);
            markerDelegateProxy.W(5, parcel);
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects that are not a Marker2 give false without any remote call.
        if (!(obj instanceof Marker2)) {
            return false;
        }
        try {
            c_2 iMarkerDelegate = this.delegate;
            c_2 iMarkerDelegate2 = ((Marker2) obj).delegate;
            h4.a_2 markerDelegateProxy = (h4.a_2) iMarkerDelegate;
            Parcel data = markerDelegateProxy.S();
            d_2.d(data, iMarkerDelegate2);
            Parcel reply = markerDelegateProxy.R(16, data);
            // The code 16 reply holds an int, and any nonzero value means equal: 1 gives true, 0
            // gives false.
            boolean z = reply.readInt() != 0;
            reply.recycle();
            return z;
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    public final void showInfoWindow() {
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            // Code 11 needs no arguments and returns nothing, so W is used and no reply is read.
            markerDelegateProxy.W(11, markerDelegateProxy.S());
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    public final void remove() {
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            // Code 1 sends an empty request, and the final delegate field stays set afterwards.
            markerDelegateProxy.W(1, markerDelegateProxy.S());
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            h4.a_2 markerDelegateProxy = (h4.a_2) this.delegate;
            // The hash is the int in the code 17 reply rather than a local value, so each call is
            // a remote round trip.
            Parcel parcel = markerDelegateProxy.R(17, markerDelegateProxy.S());
            int readInt = parcel.readInt();
            parcel.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new q_2(20, e);
        }
    }
}
