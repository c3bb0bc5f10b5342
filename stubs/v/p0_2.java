// Stands for CameraX's ZslControlImpl (R8 short name v.p0_2): c and d whether zero-shutter-lag is disabled, b the ring
// buffer of captured images, j the image writer that reprocesses them. CameraX is not served (a device without a camera): nothing is captured.
package v;

import android.media.ImageWriter;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;

public final class p0_2 {
    public boolean c;
    public boolean d;
    public final Buffer b = new Buffer();
    public ImageWriter j;

    /** The ring buffer: l dequeues the oldest image, or throws when there is none. */
    public static final class Buffer {
        private final ArrayDeque<Object> images = new ArrayDeque<>();

        public Object l() {
            Object image = images.pollFirst();
            if (image == null) {
                throw new NoSuchElementException();
            }
            return image;
        }
    }
}
