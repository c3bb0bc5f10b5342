package app.ui;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the list exactly as passed. A null list is rejected at construction.
 */
public final class AdvertiserList {

    public final ArrayList advertisers;

    public AdvertiserList(ArrayList advertisers) {
        Intrinsics.checkNotNullParameter(advertisers, "advertisers");
        this.advertisers = advertisers;
    }

}
