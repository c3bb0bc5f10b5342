/*
 * Scales a bitmap to a width chosen from the two target sizes while keeping its aspect ratio, and
 * recycles the input when a different bitmap comes back. b names the transformation by both sizes.
 */
package image.transform;

import android.graphics.Bitmap;

import ya.J_2;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserLogoTransformation
    implements J_2
{

    public final int targetWidth;
    public final int targetHeight;

    public AdvertiserLogoTransformation(int targetWidth, int targetHeight)
    {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final Bitmap a(Bitmap source)
    {
        Intrinsics.checkNotNullParameter(source, "source");
        int width = source.getWidth();
        int height = source.getHeight();
        int scaledWidth = targetWidth;
        double d;
        // Square and portrait inputs, and landscape inputs less than twice as wide as tall, use
        // targetWidth; wider ones use targetHeight. With targets 200 and 80, a 400x100 source
        // becomes 80x20 and a 300x200 source becomes 200x133.
        if(width > height)
        {
            d = (double)source.getHeight() / (double)source.getWidth();
            // Very wide logos use the alternative width
            if(!(d > 0.5D))
                scaledWidth = targetHeight;
        } else
        {
            d = (double)source.getHeight() / (double)source.getWidth();
        }
        Bitmap bitmap = Bitmap.createScaledBitmap(source, scaledWidth, (int)(scaledWidth * d), true);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
        if(!bitmap.equals(source))
            source.recycle();
        return bitmap;
    }

    @Override
    public final String b()
    {
        return (new StringBuilder("AdvertiserLogoTransformation_")).append(targetWidth).append('_').append(targetHeight).toString();
    }
}
