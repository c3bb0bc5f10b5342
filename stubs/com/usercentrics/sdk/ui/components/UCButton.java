// Stand-in for the Usercentrics consent SDK (UCButton; the SDK is not served): a plain view.
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.util.AttributeSet;

public class UCButton extends androidx.appcompat.widget.AppCompatButton {
    public static int u;

    public UCButton(Context context) {
        super(context);
    }

    public UCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
