// Stand-in for the Airship SDK (BannerDismissLayout; the SDK is not served): a plain layout.
package com.urbanairship.iam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerDismissLayout extends FrameLayout {
    public void setXFraction(float fraction) {
        setTranslationX(getWidth() * fraction);
    }

    public void setYFraction(float fraction) {
        setTranslationY(getHeight() * fraction);
    }

    public BannerDismissLayout(Context context) {
        super(context);
    }

    public BannerDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
