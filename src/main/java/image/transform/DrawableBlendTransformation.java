/*
 * Composites the source over a full-size rendering of the overlay drawable, then darkens the
 * result with a tinted copy of that rendering. The overlay is drawn stretched into an ARGB_8888
 * bitmap the size of the source. A mutable copy of it receives the source, then a full rectangle
 * is painted in DARKEN mode with a shader of the overlay rendering, colour-filtered by a colour
 * resource. The source is recycled, so callers must not reuse it.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import ya.J_2;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableBlendTransformation
    implements J_2
{

    public final Context context;
    public final Drawable overlay;

    public DrawableBlendTransformation(Context context, Drawable overlay)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.overlay = overlay;
    }

    @Override
    public final Bitmap a(Bitmap source)
    {
        Intrinsics.checkNotNullParameter(source, "source");
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        options.inPreferredConfig = config;
        Bitmap background = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        Intrinsics.checkNotNullExpressionValue(background, "createBitmap(...)");
        Canvas canvas = new Canvas(background);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        overlay.setBounds(0, 0, width, height);
        overlay.draw(canvas);
        Bitmap result = background.copy(config, true);
        Intrinsics.checkNotNullExpressionValue(result, "copy(...)");
        Paint paint = new Paint();
        PorterDuff.Mode mode;
        mode = PorterDuff.Mode.DARKEN;
        paint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, 0x7f060310), mode));
        paint.setXfermode(new PorterDuffXfermode(mode));
        Shader.TileMode tilemode;
        tilemode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(background, tilemode, tilemode));
        Canvas resultCanvas = new Canvas();
        resultCanvas.setBitmap(result);
        // background has the source's size, so both centring offsets work out to 0 and the source
        // lands at the origin.
        resultCanvas.drawBitmap(source, (float)(background.getWidth() - source.getWidth()) / 2F, (float)(background.getHeight() - source.getHeight()) / 2F, null);
        // Because this runs after the source is drawn, DARKEN keeps, per channel, the darker of
        // the composited image and the tinted overlay.
        resultCanvas.drawRect(0.0F, 0.0F, background.getWidth(), background.getHeight(), paint);
        source.recycle();
        return result;
    }

    @Override
    public final String b()
    {
        // The name depends on the overlay object's identity rather than its content, and the
        // context is not part of it.
        return "blend_bitmap_" + System.identityHashCode(overlay);
    }
}
