// Stands for Play services' ApiFeatureRequest (not in the served play-services-base): the APIs whose modules are asked for, and
// whether the request is urgent.
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parcels a string list then an int flag, not Play services' SafeParcelable layout, so only this
 * CREATOR reads these parcels back.
 */
public class ApiFeatureRequest implements Parcelable {
    public final List<String> apis;
    public final boolean urgent;

    public ApiFeatureRequest(List<String> apis, boolean urgent) {
        this.apis = apis;
        this.urgent = urgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(apis);
        out.writeInt(urgent ? 1 : 0);
    }

    public static final Creator<ApiFeatureRequest> CREATOR = new Creator<ApiFeatureRequest>() {
        @Override
        public ApiFeatureRequest createFromParcel(Parcel in) {
            List<String> apis = new ArrayList<>();
            in.readStringList(apis);
            return new ApiFeatureRequest(apis, in.readInt() != 0);
        }

        @Override
        public ApiFeatureRequest[] newArray(int size) {
            return new ApiFeatureRequest[size];
        }
    };
}
