/*
 * Wraps an image URL template and fills it in for a requested size profile. getUrl puts the given
 * profile string in place of {{profile}} and always uses ".webp" for {{extension}}. Equality, the
 * hash code and the Parcelable form all depend on the template string alone.
 */
package com.velvalix.app.model;

import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsFilterItemImageURL implements Parcelable {

    private static final String IMAGE_EXTENSION_JPG = ".jpg";
    private static final String IMAGE_EXTENSION_PNG = ".png";
    private static final String IMAGE_EXTENSION_WEBP = ".webp";
    /**
     * Each constant's value is the text that getUrl inserts, for example IMAGE_PROFILE_LARGE
     * inserts "medium" and IMAGE_PROFILE_SMALL inserts "xsmall".
     */
    public static final String IMAGE_PROFILE_LARGE = "medium";
    public static final String IMAGE_PROFILE_MEDIUM = "small";
    public static final String IMAGE_PROFILE_SMALL = "xsmall";
    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<SearchResultsFilterItemImageURL> CREATOR = new SearchResultsFilterItemImageURL.Creator();
    private String urlTemplate;

    public SearchResultsFilterItemImageURL(String urlTemplate) {
        Intrinsics.checkNotNullParameter(urlTemplate, "urlTemplate");
        this.urlTemplate = urlTemplate;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * With template "img/{{profile}}/a{{extension}}" and IMAGE_PROFILE_SMALL, the result is
     * "img/xsmall/a.webp". Placeholders missing from the template leave it unchanged.
     */
    public final String getUrl(@ImageProfileDef String profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        return StringsKt.replace(
            StringsKt.replace(
                this.urlTemplate,
                "{{profile}}",
                profile,
                false
            ),
            "{{extension}}",
            IMAGE_EXTENSION_WEBP,
            false
        );
    }

    /** Equal by template, as the other image URL models: each answer's filters carry new objects of the same URLs. */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SearchResultsFilterItemImageURL
                && this.urlTemplate.equals(((SearchResultsFilterItemImageURL) other).urlTemplate);
    }

    /**
     * Hashes the template so that objects equal by template share a hash code, as hash-based
     * collections require.
     */
    @Override
    public int hashCode() {
        return this.urlTemplate.hashCode();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.urlTemplate);
    }

    /**
     * Source retention keeps the annotation out of compiled classes, and it declares no allowed
     * values, so it does not restrict the profile at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageProfileDef {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<SearchResultsFilterItemImageURL> {
        @Override
        public final SearchResultsFilterItemImageURL createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the single string that writeToParcel wrote.
            return new SearchResultsFilterItemImageURL(parcel.readString());
        }

        @Override
        public final SearchResultsFilterItemImageURL[] newArray(int size) {
            return new SearchResultsFilterItemImageURL[size];
        }
    }
}
