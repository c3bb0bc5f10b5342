// Stands for ML Kit's MlImage (com.google.android.odml.image, not served): holds the bitmap or camera image it was made from.
package wrapper;

import android.graphics.Bitmap;
import android.media.Image;

public class MlImage {
    public final Bitmap bitmap;
    public final Image mediaImage;

    public MlImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.mediaImage = null;
    }

    public MlImage(Image mediaImage) {
        this.bitmap = null;
        this.mediaImage = mediaImage;
    }
}
