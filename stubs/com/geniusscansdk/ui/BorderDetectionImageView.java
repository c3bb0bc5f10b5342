// Stand-in for the Genius Scan SDK (com.geniusscansdk.ui.BorderDetectionImageView; the SDK is not served): an image with the document's corners.
package com.geniusscansdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.geniusscansdk.core.Quadrangle;

public class BorderDetectionImageView extends ImageView {
    public interface Listener {
        void onQuadChanged(BorderDetectionImageView view, Quadrangle quad);
    }

    private Quadrangle quad;
    private Listener listener;
    private int overlayColor;

    public BorderDetectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuad(Quadrangle quad) {
        this.quad = quad;
        if (listener != null) {
            listener.onQuadChanged(this, quad);
        }
    }

    public Quadrangle getQuad() {
        return quad;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The colour of the area outside the corners, from a colour resource. */
    public void setOverlayColorResource(int colorRes) {
        this.overlayColor = getContext().getColor(colorRes);
        invalidate();
    }
}
