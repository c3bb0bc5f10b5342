/*
 * Chooses its behaviour from tintColor. With 0, it draws the source through a zero-saturation
 * colour matrix into a new ARGB_8888 bitmap and recycles the source; any other value returns the
 * source unchanged. b reports the matching name.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import ya.J_2;

import kotlin.jvm.internal.Intrinsics;

public final class GreyScaleOrNoOpTransformation
    implements J_2
{

    public final int tintColor;

    public GreyScaleOrNoOpTransformation(int tintColor)
    {
        this.tintColor = tintColor;
    }

    @Override
    public final Bitmap a(Bitmap bitmap)
    {
        switch(tintColor)
        {
        default:
            // Every non-zero value, negative ones included, returns the input object itself
            // without copying.
            Intrinsics.checkNotNullParameter(bitmap, "source");
            return bitmap;

        case 0: // '\0'
            // Saturation 0 turns each pixel grey while keeping its alpha. Drawing at the origin
            // copies the whole image, since both bitmaps have the same size.
            Intrinsics.checkNotNullParameter(bitmap, "source");
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap1, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap1);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0F);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            bitmap.recycle();
            return bitmap1;
        }
    }

    @Override
    public final String b()
    {
        switch(tintColor)
        {
        default:
            return "NoOpTransformation_";

        case 0: // '\0'
            return "GreyScaleTransformation_";
        }
    }
}
