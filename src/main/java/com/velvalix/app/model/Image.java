/*
 * Names a file in the app's external files directory and carries that name across Parcels. getFile
 * and getAbsolutePath resolve the name against Context.getExternalFilesDir(null) each time they
 * are called.
 */
package com.velvalix.app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Image implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override // android.os.Parcelable.Creator
        public Image createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Image(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
    private String name;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public Image(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAbsolutePath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getFile(context).getAbsolutePath();
    }

    public final File getFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This can be null when external storage is unavailable; new File(null, name) then yields
        // a path relative to the working directory.
        File externalFilesDir = context.getExternalFilesDir(null);
        String fileName = this.name;
        // A null name, possible after unparceling, becomes an empty child, which resolves to the
        // directory itself.
        if (fileName == null) {
            fileName = "";
        }
        return new File(externalFilesDir, fileName);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "p0");
        out.writeString(this.name);
    }

    /**
     * A null parcel leaves name null. Otherwise this reads the single string that writeToParcel
     * writes, which may itself be null.
     */
    public Image(Parcel parcel) {
        this.name = "";
        this.name = parcel != null ? parcel.readString() : null;
    }
}
