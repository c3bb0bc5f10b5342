/*
 * Wraps a non-null, mutable list of Advertiser objects and stores the given reference as is,
 * without copying it.
 */
package app.ui;

import com.velvalix.app.model.Advertiser;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserList {

    public final ArrayList<Advertiser> advertisers;

    public AdvertiserList(ArrayList<Advertiser> advertisers) {
        Intrinsics.checkNotNullParameter(advertisers, "advertisers");
        this.advertisers = advertisers;
    }

}
