/*
 * Paints the drawable into a new bitmap of the given size and draws the image, centered, onto a
 * mutable copy of it. It then darkens that copy against the untouched drawable pixels, so the
 * image shows only where it is darker than the background.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import app.presenter.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WatermarkBitmaps {
    public static final Bitmap composeDarkenOverlay(FragmentActivity activity, Drawable drawable, Bitmap bitmap, int width, int height) {
        Intrinsics.checkNotNullParameter(bitmap, "imageBitmap");
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        options.inPreferredConfig = config;
        Bitmap baseBitmap = Bitmap.createBitmap(width, height, config);
        Intrinsics.checkNotNullExpressionValue(baseBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(baseBitmap);
        // Bounds match the canvas, so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The copy is the drawing target, while baseBitmap stays unchanged as the shader source
        // used below.
        Bitmap copy = baseBitmap.copy(config, true);
        Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(baseBitmap, tileMode, tileMode));
        Canvas canvas2 = new Canvas();
        canvas2.setBitmap(copy);
        // Centered on the base; for example, a base 200 wide and an image 100 wide give x of 50.
        // The y position is then raised by 5 dp, converted through the activity.
        canvas2.drawBitmap(bitmap, (baseBitmap.getWidth() - bitmap.getWidth()) / 2.0f, ((baseBitmap.getHeight() - bitmap.getHeight()) / 2.0f) - AppUtilsKt.dpToPx(activity, 5.0f), (Paint) null);
        // With DARKEN, each pixel keeps the darker of its current color and the matching base
        // pixel, so image areas lighter than the drawable fall back to it.
        canvas2.drawRect(0.0f, 0.0f, baseBitmap.getWidth(), baseBitmap.getHeight(), paint);
        return copy;
    }
}
