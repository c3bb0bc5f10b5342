// Stand-in for the Usercentrics consent SDK (TCFSpecialFeature; the SDK is not served), under the field names the release build gave it: c id, d name.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFSpecialFeature {
    public final int c;
    public final String d;

    public TCFSpecialFeature(int id, String name) {
        c = id;
        d = name;
    }
}
