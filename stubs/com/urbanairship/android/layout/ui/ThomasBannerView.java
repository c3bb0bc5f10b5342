// Stand-in for the Airship SDK (ThomasBannerView; the SDK is not served): a banner view (none is shown).
package com.urbanairship.android.layout.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ThomasBannerView extends FrameLayout {
    /** dismiss(animate, isInternal): removes the banner. */
    public void m(boolean animate, boolean isInternal) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public ThomasBannerView(Context context) {
        super(context);
    }

    public ThomasBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
