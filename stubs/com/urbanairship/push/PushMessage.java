// Stand-in for the Airship SDK (PushMessage; the SDK is not served): no message is an Airship push.
package com.urbanairship.push;

import java.util.Map;

public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    /** isAirshipPush(): never. */
    public boolean g() {
        return false;
    }
}
