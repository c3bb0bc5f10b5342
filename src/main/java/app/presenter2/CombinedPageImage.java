/*
 * Immutable value pair of a Bitmap and a float split percentage, with equals, hashCode and
 * toString all built from both fields.
 */
package app.presenter2;

import android.graphics.Bitmap;

public final class CombinedPageImage {
    public final Bitmap combinedBitmap;
    public final float splitPercentage;

    public CombinedPageImage(Bitmap bitmap, float f) {
        this.combinedBitmap = bitmap;
        this.splitPercentage = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedPageImage)) {
            return false;
        }
        CombinedPageImage combinedPageImage = (CombinedPageImage) obj;
        // Intrinsics.areEqual tolerates null on either side; Float.compare makes NaN equal to NaN
        // and keeps 0.0f distinct from -0.0f.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.combinedBitmap, combinedPageImage.combinedBitmap)) {
            return Float.compare(this.splitPercentage, combinedPageImage.splitPercentage) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // combinedBitmap must be non-null here because hashCode() is called on it directly; for
        // example, a bitmap hash of 10 and a split hash of 5 give 10*31+5 = 315.
        return Float.hashCode(this.splitPercentage) + (this.combinedBitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CombinedPageImage(combinedBitmap=" + this.combinedBitmap + ", splitPercentage=" + this.splitPercentage + ")";
    }
}
