// Stand-in for the Airship SDK (ModalActivity; the SDK is not served): a layout screen (no messages here).
package com.urbanairship.android.layout.ui;

import android.app.Activity;

public class ModalActivity extends Activity {
    /** Reports the screen's dismissal by its close button; nothing is reported here. */
    public static void P(ModalActivity activity) {
    }
}
