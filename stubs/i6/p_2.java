// Stands for two library helpers that the release build names i6.p_2 (maps-utils is not served):
// the map marker icon generator (new p_2(context); s content view, r background, e the text view of
// the content, p makes the icon bitmap by drawing the content view) and the markdown text setter
// (f creates one for a context; t sets a text, its links made clickable spans, on a text view); and the consent
// SDK's banner (new p_2(context, bannerSettings); e the callback of its first layer; the SDK is not served: shows nothing).
package i6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public final class p_2 {
    public final Context context;
    public View content;
    public Drawable background;
    public Object e;
    public Object settings;

    public p_2(Context context) { this.context = context; }

    public p_2(Context context, Object bannerSettings) {
        this.context = context;
        this.settings = bannerSettings;
    }

    public static p_2 f(Context context) { return new p_2(context); }

    /** Sets the content view of the icon; a text view in it (or the view itself) becomes e. */
    public void s(View view) {
        this.content = view;
        if (view instanceof TextView) {
            this.e = (TextView) view;
        } else {
            View text = view.findViewById(android.R.id.text1);
            this.e = text instanceof TextView ? (TextView) text : null;
        }
    }

    public void r(Drawable drawable) { this.background = drawable; }

    /** Draws the content view (on its background) into a bitmap of its measured size. */
    public Bitmap p() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(spec, spec);
        int width = Math.max(1, content.getMeasuredWidth());
        int height = Math.max(1, content.getMeasuredHeight());
        content.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        content.draw(canvas);
        return bitmap;
    }

    /** Sets text on the view, its markup links turned into clickable spans. */
    public void t(TextView textView, String text) {
        Spanned spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
        textView.setText(spanned);
    }
}
