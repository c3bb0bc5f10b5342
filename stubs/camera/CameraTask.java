// Stands for CameraX's OpenGL renderer init step (R8-merged lambda); with no camera there is no GL work to do.
package camera;

import completers.Completer;

public class CameraTask implements Runnable {
    public final Object renderer;
    public final RendererConfig config;
    public final Completer completer;
    public final int kind;

    public CameraTask(Object renderer, RendererConfig config, Completer completer, int kind) {
        this.renderer = renderer;
        this.config = config;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
