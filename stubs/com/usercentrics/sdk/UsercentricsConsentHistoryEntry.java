// Stand-in for the Usercentrics consent SDK (UsercentricsConsentHistoryEntry; the SDK is not served): a status, b type, c time in ms.
package com.usercentrics.sdk;

public final class UsercentricsConsentHistoryEntry {
    public final boolean a;
    public final Object b;
    public final long c;

    public UsercentricsConsentHistoryEntry(boolean status, Object type, long timestampInMillis) {
        a = status;
        b = type;
        c = timestampInMillis;
    }
}
