/*
 * Value holder that bundles teaser and cashback lists with a banner and a nullable enabled flag.
 * Equality, hashing and the text form all use the four fields in the same order.
 */
package app.presenter2;

import com.velvalix.app.model.BcspBanner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedResults {
    public final BcspBanner bcspBanner;
    public final Boolean bcspEnabled;
    public final List cashbacks;
    public final List teasers;

    /**
     * Parameters arrive as teasers, cashbacks, banner, flag. Each may be null and is stored as
     * given.
     */
    public CombinedResults(List list, List list2, BcspBanner bcspBanner, Boolean bool) {
        this.teasers = list;
        this.cashbacks = list2;
        this.bcspBanner = bcspBanner;
        this.bcspEnabled = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedResults)) {
            return false;
        }
        CombinedResults combinedResults = (CombinedResults) obj;
        // Intrinsics.areEqual treats nulls safely, so two holders with null in the same fields
        // compare equal.
        return Intrinsics.areEqual(this.teasers, combinedResults.teasers) && Intrinsics.areEqual(this.cashbacks, combinedResults.cashbacks) && Intrinsics.areEqual(this.bcspBanner, combinedResults.bcspBanner) && Intrinsics.areEqual(this.bcspEnabled, combinedResults.bcspEnabled);
    }

    @Override
    public final int hashCode() {
        List list = this.teasers;
        // Uses the 31-multiplier hash, where a null field adds 0. For example, null teasers and
        // cashbacks, a banner hashing to h and a null flag give 0, then 0, then h*31, then h*31.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List list2 = this.cashbacks;
        int hashCode2 = (hashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        BcspBanner bcspBanner = this.bcspBanner;
        int hashCode3 = (hashCode2 + (bcspBanner == null ? 0 : bcspBanner.hashCode())) * 31;
        Boolean bool = this.bcspEnabled;
        return hashCode3 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CombinedResults(teasers=" + this.teasers + ", cashbacks=" + this.cashbacks + ", bcspBanner=" + this.bcspBanner + ", bcspEnabled=" + this.bcspEnabled + ")";
    }
}
