// Stand-in for the Adjust attribution SDK's AdjustEvent (the SDK is not served).
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
