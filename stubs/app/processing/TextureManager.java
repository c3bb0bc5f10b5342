// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.processing;

import java.util.HashMap;

public class TextureManager {
    public static final Object PLACEHOLDER = new Object();
    public final HashMap surfaces = new HashMap();
    public int textureId;
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void bind() {
    }
}
