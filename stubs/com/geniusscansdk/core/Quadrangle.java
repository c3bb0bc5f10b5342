// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.Quadrangle; the SDK is not served): four corners in relative image coordinates (0..1).
package com.geniusscansdk.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class Quadrangle implements Parcelable {
    public final PointF topLeft;
    public final PointF topRight;
    public final PointF bottomRight;
    public final PointF bottomLeft;

    public Quadrangle(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public static Quadrangle createFullQuadrangle() {
        return new Quadrangle(new PointF(0f, 0f), new PointF(1f, 0f), new PointF(1f, 1f), new PointF(0f, 1f));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (PointF p : new PointF[]{topLeft, topRight, bottomRight, bottomLeft}) {
            dest.writeFloat(p.x);
            dest.writeFloat(p.y);
        }
    }

    public static final Creator<Quadrangle> CREATOR = new Creator<Quadrangle>() {
        @Override
        public Quadrangle createFromParcel(Parcel in) {
            return new Quadrangle(new PointF(in.readFloat(), in.readFloat()), new PointF(in.readFloat(), in.readFloat()),
                    new PointF(in.readFloat(), in.readFloat()), new PointF(in.readFloat(), in.readFloat()));
        }

        @Override
        public Quadrangle[] newArray(int size) {
            return new Quadrangle[size];
        }
    };
}
