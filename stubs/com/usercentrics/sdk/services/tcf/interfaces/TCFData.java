// Stand-in for the Usercentrics consent SDK (TCFData; the SDK is not served): f the vendors, g the TC string, and the third-party count.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.List;

public final class TCFData {
    public final List<TCFVendor> f;
    public final String g;
    public final int thirdPartyCount;

    public TCFData(List<TCFVendor> vendors, String tcString, int thirdPartyCount) {
        f = vendors;
        g = tcString;
        this.thirdPartyCount = thirdPartyCount;
    }

    /** getVendors(). */
    public List<TCFVendor> getVendors() {
        return f;
    }
}
