/*
 * Rebuilds a StackedFlight from a Parcel by reading, in order, two strings, an optional logo, a
 * count and that many parcelable leaflets. The reads must follow exactly the order in which the
 * flight was written.
 */
package com.velvalix.app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvalix.app.model.AdvertiserLogoURL;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StackedFlightCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String firstText = parcel.readString();
        String secondText = parcel.readString();
        // A leading int of 0 marks an absent logo. Any other value means the logo's own fields
        // follow in the parcel.
        AdvertiserLogoURL logoUrl = (AdvertiserLogoURL) (parcel.readInt() == 0 ? null : AdvertiserLogoURL.CREATOR.createFromParcel(parcel));
        int size = parcel.readInt();
        ArrayList leafletList = new ArrayList(size);
        for (int index = 0; index != size; index++) {
            leafletList.add(parcel.readParcelable(LeafletStackedSushiPartView.StackedFlight.class.getClassLoader()));
        }
        return new LeafletStackedSushiPartView.StackedFlight(firstText, secondText, logoUrl, leafletList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LeafletStackedSushiPartView.StackedFlight[i];
    }
}
