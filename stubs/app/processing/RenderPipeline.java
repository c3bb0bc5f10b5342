// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderPipeline implements SurfaceTexture.OnFrameAvailableListener {
    public app.render.FrameTransform transform = new app.render.FrameTransform();
    public final TextureManager textureManager = new TextureManager();
    public final Map surfaceMap = new HashMap();
    public final List listeners = new ArrayList();
    public int frameCount;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing with an arriving frame, unlike CameraX's surface processor, which updates the
     * texture and draws it to each output surface.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
