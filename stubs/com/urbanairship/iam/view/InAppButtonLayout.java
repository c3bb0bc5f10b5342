// Stand-in for the Airship SDK (InAppButtonLayout; the SDK is not served): a plain layout.
package com.urbanairship.iam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class InAppButtonLayout extends LinearLayout {
    public static int g;
    public ButtonClickListener f;

    public interface ButtonClickListener {
        void b(View view, Object button);
    }

    public InAppButtonLayout(Context context) {
        super(context);
    }

    public InAppButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
