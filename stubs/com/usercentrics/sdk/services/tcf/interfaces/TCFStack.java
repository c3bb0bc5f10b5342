// Stand-in for the Usercentrics consent SDK (TCFStack; the SDK is not served), under the field names the release build gave it: b id, c name.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFStack {
    public final int b;
    public final String c;

    public TCFStack(int id, String name) {
        b = id;
        c = name;
    }
}
