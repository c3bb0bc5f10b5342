/*
 * Carries the arguments of one store load, so that StoreMapOverviewPresenter.loadStores can run
 * later as a Runnable. The coordinates and id lists are fixed at construction.
 */
package app.presenter2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class IndustryFilterTask implements Runnable {
    public final ArrayList industryIds;
    public final double latitudeA;
    public final double latitudeB;
    public final double longitudeA;
    public final double longitudeB;
    public final boolean filterFlag;
    public final StoreMapOverviewPresenter owner;
    public final ArrayList storeChainIds;

    /**
     * Parameters map in order: d and d2 to latitudeA and longitudeA, d3 and d4 to latitudeB and
     * longitudeB.
     */
    public IndustryFilterTask(double d, double d2, double d3, double d4, StoreMapOverviewPresenter storeMapOverviewPresenter, ArrayList arrayList, ArrayList arrayList2, boolean z) {
        this.owner = storeMapOverviewPresenter;
        this.latitudeA = d;
        this.longitudeA = d2;
        this.latitudeB = d3;
        this.longitudeB = d4;
        this.industryIds = arrayList;
        this.storeChainIds = arrayList2;
        this.filterFlag = z;
    }

    @Override
    public final void run() {
        StoreMapOverviewPresenter storeMapOverviewPresenter = this.owner;
        // A null presenter or id list throws here at run time, not at construction.
        Intrinsics.checkNotNullParameter(storeMapOverviewPresenter, "this$0");
        ArrayList arrayList = this.industryIds;
        Intrinsics.checkNotNullParameter(arrayList, "$industryIds");
        ArrayList arrayList2 = this.storeChainIds;
        Intrinsics.checkNotNullParameter(arrayList2, "$storeChainIds");
        // Coordinates are passed as latitudeA, longitudeA, latitudeB, longitudeB, followed by both
        // id lists and filterFlag.
        storeMapOverviewPresenter.loadStores(this.latitudeA, this.longitudeA, this.latitudeB, this.longitudeB, arrayList, arrayList2, this.filterFlag);
    }
}
