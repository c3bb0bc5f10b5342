// Stand-in for the Airship SDK (FullscreenActivity; the SDK is not served): an in-app message screen (no messages here).
package com.urbanairship.iam.adapter.fullscreen;

import android.app.Activity;
import android.view.View;

public class FullscreenActivity extends Activity {
    public void onButtonClicked(View view, Object footer) {
        finish();
    }
}
