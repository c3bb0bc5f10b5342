// Stand-in for the Usercentrics consent SDK (IdAndName; the SDK is not served), under the field names the release build gave it: a id, b name.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class IdAndName {
    public final int a;
    public final String b;

    public IdAndName(int id, String name) {
        a = id;
        b = name;
    }
}
