// Stand-in for the Usercentrics consent SDK (ConsentsBufferEntry; the SDK is not served): a the time in ms.
package com.usercentrics.sdk.services.deviceStorage.models;

public final class ConsentsBufferEntry {
    public final long a;

    public ConsentsBufferEntry(long timestampInMillis) {
        a = timestampInMillis;
    }
}
