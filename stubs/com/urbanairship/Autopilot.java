// Stand-in for the Airship SDK (Autopilot; the SDK is not served): no automatic takeOff.
package com.urbanairship;

import android.content.Context;

public class Autopilot {
    /** automaticTakeOff(context): does nothing. */
    public static void c(Context context) {
    }
}
