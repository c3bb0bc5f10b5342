/*
 * A Picasso transformation that paints the source through a clamped bitmap shader into a new
 * ARGB_8888 bitmap of the same size. Only a rounded rectangle using the radius for both corner
 * radii is filled.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds the corners of a loaded image with the given radius in pixels; the corners outside the
 * rounded rectangle become transparent.
 */
public final class RoundedCornersTransformation implements com.squareup.picasso.Transformation {
    public final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso expects a transformation to recycle its input when it returns a different
        // bitmap, so the source is freed once drawn.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Picasso caches results under this key, so images of different radii are kept apart.
        return "rounded(radius=" + radius + ")";
    }
}
