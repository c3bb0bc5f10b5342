// Stands for com.squareup.picasso.Target (R8 short name ya.H_2): a before loading, b loaded (with the LoadedFrom ordinal), c failed.
package ya;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.squareup.picasso.Picasso;

public interface H_2 extends com.squareup.picasso.Target {
    void a();
    void b(Bitmap bitmap, int loadedFrom);
    void c(Exception e);
    @Override default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) { b(bitmap, from.ordinal()); }
    @Override default void onBitmapFailed(Exception e, Drawable errorDrawable) { c(e); }
    @Override default void onPrepareLoad(Drawable placeHolderDrawable) { a(); }
}
