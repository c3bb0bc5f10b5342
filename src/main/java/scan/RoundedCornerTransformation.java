package scan;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** Picasso transformation that rounds an image's corners as the given options say. */
public final class RoundedCornerTransformation implements Transformation {
    public final Transformation transformation;

    public RoundedCornerTransformation(DisplayOptions options) {
        this.transformation = options.build();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return transformation.transform(source);
    }

    @Override
    public String key() {
        return transformation.key();
    }
}
