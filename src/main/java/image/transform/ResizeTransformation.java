package image.transform;

import android.graphics.Bitmap;

import ya.J_2;

/**
 * Scales an image to a fixed width, keeping its aspect ratio; an image already that wide is
 * returned as it is.
 */
public final class ResizeTransformation implements J_2 {
    public final int width;

    public ResizeTransformation(int width) {
        this.width = width;
    }

    @Override
    public final Bitmap a(Bitmap source) {
        if (source.getWidth() == width || source.getWidth() == 0) {
            return source;
        }
        int height = Math.max(1, Math.round(source.getHeight() * (width / (float) source.getWidth())));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public final String b() {
        return "ResizeTransformation_" + width;
    }
}
