package scan;

import android.graphics.Bitmap;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

/**
 * Options of a rounded image (the roundedimageview transformation builder): corner radius in
 * dp. As a Picasso transformation it rounds the image with the options set so far, or with those
 * of the builder it was made from.
 */
public final class DisplayOptions implements Transformation {
    public final RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
    public float cornerRadius;

    public DisplayOptions(int kind) {
    }

    /**
     * The transformation for the options of a rounded-image builder (ScanController(0)): its four
     * corner radii in px, oval flag, border colour and scale type.
     */
    public DisplayOptions(ScanController options) {
        float[] radii = (float[]) options.source;
        for (int corner = 0; corner < radii.length; corner++) {
            builder.cornerRadius(corner, radii[corner]);
        }
        builder.oval(options.started);
        builder.borderColor((android.content.res.ColorStateList) options.listener);
        builder.scaleType((android.widget.ImageView.ScaleType) options.detector);
    }

    public final DisplayOptions setCornerRadius(float radiusDp) {
        this.cornerRadius = radiusDp;
        builder.cornerRadiusDp(radiusDp);
        return this;
    }

    public final DisplayOptions cornerRadius(float radiusDp) {
        return setCornerRadius(radiusDp);
    }

    /** The Picasso transformation for the options set so far. */
    public final Transformation build() {
        return builder.build();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return build().transform(source);
    }

    @Override
    public String key() {
        return build().key();
    }
}
