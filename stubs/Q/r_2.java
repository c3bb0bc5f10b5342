// Stands for CameraX's TextureViewImplementation (R8 short name Q.r_2; CameraX is not served, no camera): k holds the completer of the next frame.
package Q;

import java.util.concurrent.atomic.AtomicReference;

public class r_2 {
    public final AtomicReference k = new AtomicReference();
}
