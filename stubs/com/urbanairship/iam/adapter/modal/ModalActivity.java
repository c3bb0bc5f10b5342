// Stand-in for the Airship SDK (ModalActivity; the SDK is not served): an in-app message screen (no messages here).
package com.urbanairship.iam.adapter.modal;

import android.app.Activity;
import android.view.View;

public class ModalActivity extends Activity {
    public void onButtonClicked(View view, Object footer) {
        finish();
    }
}
