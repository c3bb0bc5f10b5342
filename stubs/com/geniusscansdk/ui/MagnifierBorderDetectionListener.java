// Stand-in for the Genius Scan SDK (com.geniusscansdk.ui.MagnifierBorderDetectionListener; the SDK is not served): hands the image view's picture to
// the magnifier.
package com.geniusscansdk.ui;

import android.graphics.drawable.Drawable;

import com.geniusscansdk.core.Quadrangle;

public class MagnifierBorderDetectionListener implements BorderDetectionImageView.Listener {
    private final MagnifierView magnifier;

    public MagnifierBorderDetectionListener(MagnifierView magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void onQuadChanged(BorderDetectionImageView view, Quadrangle quad) {
        Drawable drawable = view.getDrawable();
        magnifier.setImageDrawable(drawable);
    }
}
