// Stand-in for the Airship SDK (PushManager; the SDK is not served): holds the registration token it is given and sends it nowhere.
package com.urbanairship.push;

public class PushManager {
    /** The FCM registration token. */
    public volatile String bTokenString;
}
