// Stands for com.squareup.picasso.Transformation (R8 short name ya.J_2): a transforms, b is the key.
package ya;

import android.graphics.Bitmap;

public interface J_2 extends com.squareup.picasso.Transformation {
    Bitmap a(Bitmap source);
    String b();
    @Override default Bitmap transform(Bitmap source) { return a(source); }
    @Override default String key() { return b(); }
}
