// Stands for com.squareup.picasso.Picasso.Builder (R8 short name ya.u_2): b the downloader, f the bitmap config, a builds.
package ya;

import android.content.Context;
import android.graphics.Bitmap;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

public final class u_2 {
    public final Context context;
    public Downloader b;
    public Bitmap.Config f;

    public u_2(Context context) { this.context = context; }

    public x_2 a() {
        Picasso.Builder builder = new Picasso.Builder(context);
        if (b != null) builder.downloader(b);
        if (f != null) builder.defaultBitmapConfig(f);
        return new x_2(builder.build());
    }
}
