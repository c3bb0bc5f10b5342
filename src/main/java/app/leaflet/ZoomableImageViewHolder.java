/*
 * Holder with one SubsamplingScaleImageView field that starts null; the constructor only passes
 * the view to the superclass.
 */
package app.leaflet;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ZoomableImageViewHolder extends g1.j0_2 {
    public SubsamplingScaleImageView imageView;

    public ZoomableImageViewHolder(View view) {
        super(view);
    }
}
