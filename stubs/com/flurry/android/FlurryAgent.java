// Stand-in for the Flurry analytics SDK's FlurryAgent (the SDK is not served): a device without the service; nothing is sent.
package com.flurry.android;

import java.util.Map;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
    }
}
