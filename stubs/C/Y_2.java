// Stands for CameraX's ImageProxy (R8 short name C.Y_2): D the image, n its info. CameraX is not served (a device without a camera): nothing is captured.
package C;

import android.media.Image;

public interface Y_2 {
    Image D();

    W_2 n();
}
