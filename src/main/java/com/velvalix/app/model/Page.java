/*
 * Holds one scanned page: its original and enhanced images, the crop quadrangle and the filter
 * type from the geniusscansdk core package, plus orientation and distortion-correction flags.
 * writeToParcel writes quadrangle, filter type, original image and enhanced image, and the Parcel
 * constructor reads them back in that order. The two flags are not parceled, so a restored page
 * has distortion correction on and automatic orientation off.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.geniusscansdk.core.FilterType;
import com.geniusscansdk.core.Quadrangle;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Page implements Parcelable {
    public static final Companion Companion = new Companion(null);

    /**
     * Delegates to the Parcel constructor, which must read fields in the order writeToParcel
     * writes them.
     */
    public static final Creator<Page> CREATOR = new Creator<Page>() {

        public Page createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new Page(in);
        }

        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
    private boolean automaticallyOriented;
    private boolean distortionCorrectionEnabled;
    private FilterType filterType;
    private Image enhancedImage;
    private Image originalImage;
    private Quadrangle quadrangle;

    /**
     * A null parcel leaves every object field null, with only distortion correction switched on.
     */
    public Page(Parcel parcel) {
        this.distortionCorrectionEnabled = true;
        this.quadrangle = parcel != null ? (Quadrangle) parcel.readParcelable(Quadrangle.class.getClassLoader()) : null;
        // The filter type goes through Java serialization, not Parcelable, so it must be read with
        // readSerializable.
        this.filterType = (FilterType) (parcel != null ? parcel.readSerializable() : null);
        this.originalImage = parcel != null ? (Image) parcel.readParcelable(Image.class.getClassLoader()) : null;
        this.enhancedImage = parcel != null ? (Image) parcel.readParcelable(Image.class.getClassLoader()) : null;
    }

    /**
     * A random UUID gives each new page distinct image names, such as "<uuid>_original.jpg" and
     * "<uuid>_enhanced.jpg"; the quadrangle and filter type stay null until set.
     */
    public Page() {
        String name = java.util.UUID.randomUUID().toString();
        this.distortionCorrectionEnabled = true;
        this.originalImage = new Image(name + "_original.jpg");
        this.enhancedImage = new Image(name + "_enhanced.jpg");
    }

    public final Image getEnhancedImage() {
        return this.enhancedImage;
    }

    public final FilterType getFilterType() {
        return this.filterType;
    }

    public final Image getOriginalImage() {
        return this.originalImage;
    }

    public final Quadrangle getQuadrangle() {
        return this.quadrangle;
    }

    public final boolean isAutomaticallyOriented() {
        return this.automaticallyOriented;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean isDistortionCorrectionEnabled() {
        return this.distortionCorrectionEnabled;
    }

    public final void setAutomaticallyOriented(boolean automaticallyOriented) {
        this.automaticallyOriented = automaticallyOriented;
    }

    public final void setDistortionCorrectionEnabled(boolean distortionCorrectionEnabled) {
        this.distortionCorrectionEnabled = distortionCorrectionEnabled;
    }

    /**
     * The enhanced image can be replaced but not set to null; the original image has no setter.
     */
    public final void setEnhancedImage(Image image) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.enhancedImage = image;
    }

    public final void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public final void setQuadrangle(Quadrangle quadrangle) {
        this.quadrangle = quadrangle;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "p0");
        // Flags 0 are passed to nested writes regardless of the flags this method receives.
        out.writeParcelable(this.quadrangle, 0);
        out.writeSerializable(this.filterType);
        out.writeParcelable(this.originalImage, 0);
        out.writeParcelable(this.enhancedImage, 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(
            DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }
}
