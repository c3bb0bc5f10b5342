/*
 * Holds an image URL template and fills its {{index}}, {{profile}} and {{extension}} placeholders
 * to produce a concrete address. The object travels through an Android Parcel as that template
 * string alone. The one-argument getUrl defers to the two-argument form with no page index.
 */
package com.velvalix.app.model;

import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdCollectionImageURL implements Parcelable {
    private static final String IMAGE_EXTENSION_JPG = ".jpg";
    private static final String IMAGE_EXTENSION_WEBP = ".webp";
    /**
     * Profile values are substituted verbatim for {{profile}}. The annotation below has SOURCE
     * retention, so it is discarded after compilation.
     */
    public static final String IMAGE_PROFILE_HUGE = "xxxlarge";
    public static final String IMAGE_PROFILE_LARGE = "xxlarge";
    public static final String IMAGE_PROFILE_MEDIUM = "xlarge";
    public static final String IMAGE_PROFILE_NORMAL = "large";
    public static final String IMAGE_PROFILE_SMALL = "small";
    private final String urlTemplate;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<AdCollectionImageURL> CREATOR = new Creator();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageProfileDef {
    }

    /**
     * The template must be non-null. The Kotlin parameter check throws otherwise, including for a
     * null string read back from a parcel.
     */
    public AdCollectionImageURL(String urlTemplate) {
        Intrinsics.checkNotNullParameter(urlTemplate, "urlTemplate");
        this.urlTemplate = urlTemplate;
    }

    public final String getUrl(String profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        return getUrl(null, profile);
    }

    public final String getUrl(Integer pageIndex, String profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // only indices 0 and 1 are used, anything else falls back to 0
        int index = (pageIndex == null || pageIndex.intValue() < 0 || pageIndex.intValue() > 1) ? 0 : pageIndex.intValue();
        // Each replace swaps every literal, case-sensitive occurrence, and the extension is always
        // .webp. With template img/{{index}}/{{profile}}{{extension}} and profile large, page 1
        // gives img/1/large.webp and page 5 gives img/0/large.webp.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(this.urlTemplate, "{{index}}", String.valueOf(index), false), "{{profile}}", profile, false), "{{extension}}", ".webp", false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the template is written, and createFromParcel reads that single string back.
        out.writeString(this.urlTemplate);
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<AdCollectionImageURL> {
        @Override // android.os.Parcelable.Creator
        public final AdCollectionImageURL createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AdCollectionImageURL(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final AdCollectionImageURL[] newArray(int size) {
            return new AdCollectionImageURL[size];
        }
    }
}
