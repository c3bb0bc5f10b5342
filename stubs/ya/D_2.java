// Stands for com.squareup.picasso.RequestCreator (R8 short name ya.D_2): d into a view, e into a target, f placeholder id, g placeholder, h transform, a fit (inside the size when b.a resized); b the request (a resizes), c no fade.
package ya;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class D_2 {
    public final RequestCreator creator;
    public final Data b = new Data();
    public boolean c;

    /** The request being built: a sets the target size; centerCrop (with its gravity) and centerInside as the request's fields, applied when the request is sent. */
    public final class Data {
        public boolean centerCrop;
        public int centerCropGravity;
        public boolean centerInside;
        public boolean resized;
        public void a(int targetWidth, int targetHeight) { creator.resize(targetWidth, targetHeight); resized = true; }
    }

    private void applyOptions() {
        if (b.centerCrop) creator.centerCrop(b.centerCropGravity);
        if (b.centerInside) creator.centerInside();
    }

    public D_2(RequestCreator creator) { this.creator = creator; }
    public D_2(x_2 picasso, Uri uri, int resourceId) { this(uri != null || resourceId == 0 ? picasso.picasso.load(uri) : picasso.picasso.load(resourceId)); }

    public void d(ImageView target, Callback callback) { applyOptions(); if (c) creator.noFade(); creator.into(target, callback); }
    public void e(com.squareup.picasso.Target target) { applyOptions(); if (c) creator.noFade(); creator.into(target); }
    public D_2 f(int placeholderResId) { creator.placeholder(placeholderResId); return this; }
    public D_2 g(Drawable placeholder) { creator.placeholder(placeholder); return this; }
    public D_2 h(com.squareup.picasso.Transformation transformation) { creator.transform(transformation); return this; }
    // Fit to the target view; a request already resized (b.a) is kept inside that size instead, since Picasso refuses fit with resize.
    public D_2 a() { if (b.resized) b.centerInside = true; else creator.fit(); return this; }
}
