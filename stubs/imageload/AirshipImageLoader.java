// Stands for Airship's ImageLoader (the push SDK is not served): loads nothing.
package imageload;

import android.content.Context;
import android.widget.ImageView;

public class AirshipImageLoader {
    public void a(Context context, ImageView imageView, ImageOptions options) {
    }
}
