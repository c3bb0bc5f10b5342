/*
 * A rectangle on a page with nullable Double corners, as Gson or the constructors fill them.
 * isCoordinateInBounds is the hit test, and it treats a rectangle with any missing corner as
 * empty. The parcel uses writeValue for each corner, so nulls survive the round trip, and the read
 * order matches the write order.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A rectangle on a leaflet page, in page-relative coordinates (0 to 1). */
public final class LeafletCoordinates implements Parcelable {
    @Expose private Double fromX;
    @Expose private Double fromY;
    @Expose private Double toX;
    @Expose private Double toY;

    public LeafletCoordinates(Double fromX, Double fromY, Double toX, Double toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    // Each set bit in i replaces the matching argument with its default value, null
    public LeafletCoordinates(Double fromX, Double fromY, Double toX, Double toY, int i, DefaultConstructorMarker marker) {
        // Example: i = 5 (1 | 4) nulls fromX and toX and keeps fromY and toY; the marker argument
        // is not read.
        this((i & 1) != 0 ? null : fromX, (i & 2) != 0 ? null : fromY, (i & 4) != 0 ? null : toX, (i & 8) != 0 ? null : toY);
    }

    public Double getFromX() {
        return fromX;
    }

    public Double getFromY() {
        return fromY;
    }

    public Double getToX() {
        return toX;
    }

    public Double getToY() {
        return toY;
    }

    /** Whether the point lies in the rectangle, edges included; false while a corner is missing. */
    public boolean isCoordinateInBounds(float x, float y) {
        if (fromX == null || fromY == null || toX == null || toY == null) {
            return false;
        }
        // With from (0.1, 0.2) and to (0.5, 0.6), the point (0.5, 0.3) is inside because edges
        // count, and (0.6, 0.3) is outside; if fromX is greater than toX, no point matches.
        return x >= fromX && x <= toX && y >= fromY && y <= toY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(fromX);
        out.writeValue(fromY);
        out.writeValue(toX);
        out.writeValue(toY);
    }

    public static final Parcelable.Creator<LeafletCoordinates> CREATOR = new Parcelable.Creator<LeafletCoordinates>() {
        @Override
        public LeafletCoordinates createFromParcel(Parcel in) {
            ClassLoader loader = Double.class.getClassLoader();
            // Each readValue returns a corner in the order it was written: fromX, fromY, toX, toY.
            return new LeafletCoordinates((Double) in.readValue(loader), (Double) in.readValue(loader),
                    (Double) in.readValue(loader), (Double) in.readValue(loader));
        }

        @Override
        public LeafletCoordinates[] newArray(int size) {
            return new LeafletCoordinates[size];
        }
    };
}
