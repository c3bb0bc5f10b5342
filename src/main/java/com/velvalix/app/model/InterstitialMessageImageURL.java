/*
 * Holds an image URL template and fills it in for a requested profile. getUrl substitutes the
 * profile and a fixed extension, and the template is the only value written to and read from a
 * Parcel.
 */
package com.velvalix.app.model;

import app.regex.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterstitialMessageImageURL implements Parcelable {
    private static final String IMAGE_EXTENSION_JPG = ".jpg";
    private static final String IMAGE_EXTENSION_PNG = ".png";
    private static final String IMAGE_EXTENSION_WEBP = ".webp";
    /**
     * Profile names offered to callers of getUrl; getUrl itself accepts any non-null string.
     */
    public static final String IMAGE_PROFILE_LARGE = "large";
    public static final String IMAGE_PROFILE_MEDIUM = "medium";
    public static final String IMAGE_PROFILE_XLARGE = "xlarge";
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<InterstitialMessageImageURL> CREATOR = new Creator();
    /**
     * Non-null from construction. getUrl reads it without changing it, so one instance can produce
     * URLs for several profiles.
     */
    private String urlTemplate;

    public static final class Creator implements Parcelable.Creator<InterstitialMessageImageURL> {
        @Override // android.os.Parcelable.Creator
        public final InterstitialMessageImageURL createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read back fails the constructor's non-null check.
            return new InterstitialMessageImageURL(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final InterstitialMessageImageURL[] newArray(int size) {
            return new InterstitialMessageImageURL[size];
        }
    }

    public InterstitialMessageImageURL(String urlTemplate) {
        Intrinsics.checkNotNullParameter(urlTemplate, "urlTemplate");
        this.urlTemplate = urlTemplate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getUrl(String profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Passes the template through StringUtils.replace twice: first with the {{profile}}
        // placeholder and the profile, then the result with the {{extension}} placeholder and
        // .webp, so every URL it builds gets the same extension.
        return StringUtils.replace(false, StringUtils.replace(false, this.urlTemplate, "{{profile}}", profile), "{{extension}}", IMAGE_EXTENSION_WEBP);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.urlTemplate);
    }
}
