/*
 * Builds advertiser logo URLs by filling {{profile}} and {{extension}} in a stored template. The
 * object passes through an Android Parcel as that single string.
 */
package com.velvalix.app.model;

import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserLogoURL implements Parcelable {
    private static final String IMAGE_EXTENSION_JPG = ".jpg";
    private static final String IMAGE_EXTENSION_PNG = ".png";
    private static final String IMAGE_EXTENSION_WEBP = ".webp";
    /**
     * Constant names sit one step above their values: LARGE sends medium, MEDIUM sends small and
     * SMALL sends xsmall.
     */
    public static final String IMAGE_PROFILE_LARGE = "medium";
    public static final String IMAGE_PROFILE_MEDIUM = "small";
    public static final String IMAGE_PROFILE_SMALL = "xsmall";
    private final String urlTemplate;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<AdvertiserLogoURL> CREATOR = new Creator();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageProfileDef {
    }

    /**
     * The template must be non-null. The Kotlin check throws on null, including a null string read
     * from a parcel.
     */
    public AdvertiserLogoURL(String urlTemplate) {
        Intrinsics.checkNotNullParameter(urlTemplate, "urlTemplate");
        this.urlTemplate = urlTemplate;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getUrl(String profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // An {{index}} placeholder is not handled, so one in the template stays literal.
        // logo/{{profile}}{{extension}} with IMAGE_PROFILE_LARGE yields logo/medium.webp.
        return StringsKt.replace(StringsKt.replace(this.urlTemplate, "{{profile}}", profile, false), "{{extension}}", ".webp", false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes just the template, and the Creator below reads it back with one readString.
        out.writeString(this.urlTemplate);
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<AdvertiserLogoURL> {
        @Override // android.os.Parcelable.Creator
        public final AdvertiserLogoURL createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AdvertiserLogoURL(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final AdvertiserLogoURL[] newArray(int size) {
            return new AdvertiserLogoURL[size];
        }
    }
}
