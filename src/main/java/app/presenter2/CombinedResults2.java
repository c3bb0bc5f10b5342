/*
 * Holds a flights list and a retailer feeds list in final fields with value equality. Either list
 * may be null, and equals, hashCode and toString all handle them as given, with toString using the
 * label CombinedResults.
 */
package app.presenter2;

import java.util.List;

public final class CombinedResults2 {
    public final List flights;
    public final List retailerFeeds;

    public CombinedResults2(List list, List list2) {
        this.flights = list;
        this.retailerFeeds = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedResults2)) {
            return false;
        }
        CombinedResults2 combinedResults2 = (CombinedResults2) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.flights, combinedResults2.flights) && kotlin.jvm.internal.Intrinsics.areEqual(this.retailerFeeds, combinedResults2.retailerFeeds);
    }

    @Override
    public final int hashCode() {
        List list = this.flights;
        // The hash is the flights hash times 31 plus the retailer feeds hash, with null counted as
        // 0. For example, two null lists hash to 0.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List list2 = this.retailerFeeds;
        return iHashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CombinedResults(flights=" + this.flights + ", retailerFeeds=" + this.retailerFeeds + ')';
    }
}
