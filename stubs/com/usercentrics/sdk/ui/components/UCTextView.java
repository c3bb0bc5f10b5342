// Stand-in for the Usercentrics consent SDK (UCTextView; the SDK is not served): a plain view.
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.util.AttributeSet;

public class UCTextView extends androidx.appcompat.widget.AppCompatTextView {
    public UCTextView(Context context) {
        super(context);
    }

    public UCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
