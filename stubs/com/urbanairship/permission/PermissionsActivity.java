// Stand-in for the Airship SDK (PermissionsActivity; the SDK is not served).
package com.urbanairship.permission;

import android.app.Activity;

public class PermissionsActivity extends Activity {
    public static int e;
    /** The permission request waiting for its result (K2.F_2), or null. */
    public K2.F_2 b;

    /** Goes on to the next pending request: none here, so the screen closes. */
    public void P() {
        finish();
    }
}
