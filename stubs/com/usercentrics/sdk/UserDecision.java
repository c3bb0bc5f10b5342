// Stand-in for the Usercentrics consent SDK (UserDecision; the SDK is not served): a service id, b consent.
package com.usercentrics.sdk;

public final class UserDecision {
    public final String a;
    public final boolean b;

    public UserDecision(String serviceId, boolean consent) {
        a = serviceId;
        b = consent;
    }
}
