/*
 * Produces cashback image URLs by substituting a profile name and the .webp extension into a
 * template. The object is parceled as that one string.
 */
package com.velvalix.app.model;

import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CashbackImageURL implements Parcelable {
    private static final String IMAGE_EXTENSION_JPG = ".jpg";
    private static final String IMAGE_EXTENSION_PNG = ".png";
    private static final String IMAGE_EXTENSION_WEBP = ".webp";
    /**
     * Unlike the logo class, these constant names equal their values, from small up to xlarge.
     */
    public static final String IMAGE_PROFILE_LARGE = "large";
    public static final String IMAGE_PROFILE_MEDIUM = "medium";
    public static final String IMAGE_PROFILE_SMALL = "small";
    public static final String IMAGE_PROFILE_XLARGE = "xlarge";
    /**
     * Not final, but nothing in this class reassigns it after the constructor.
     */
    private String urlTemplate;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<CashbackImageURL> CREATOR = new Creator();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageProfileDef {
    }

    /**
     * Rejects a null template through the Kotlin parameter check, which also covers a null read
     * from a parcel.
     */
    public CashbackImageURL(String urlTemplate) {
        Intrinsics.checkNotNullParameter(urlTemplate, "urlTemplate");
        this.urlTemplate = urlTemplate;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getUrl(String profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Both replacements hit every exact, case-sensitive match. For example,
        // cash/{{profile}}{{extension}} with IMAGE_PROFILE_XLARGE becomes cash/xlarge.webp. A
        // template lacking either placeholder keeps that part unchanged.
        return StringsKt.replace(StringsKt.replace(this.urlTemplate, "{{profile}}", profile, false), "{{extension}}", ".webp", false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The single string written here is what createFromParcel reads back.
        out.writeString(this.urlTemplate);
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<CashbackImageURL> {
        @Override // android.os.Parcelable.Creator
        public final CashbackImageURL createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CashbackImageURL(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final CashbackImageURL[] newArray(int size) {
            return new CashbackImageURL[size];
        }
    }
}
