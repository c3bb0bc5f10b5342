// Stand-in for CameraX (PreviewView; no CameraX version is served): acts as a device without a camera: an empty view.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    // CameraX view internals under the R8 names that the code reads; with no camera they keep these values.
    /** The transformation info of the last surface request. */
    public Object h;
    /** The implementation mode. */
    public preview.SurfaceMatcher a = new preview.SurfaceMatcher(false);
    /** The implementation that gives the surface. */
    public preview.PreviewImplementation b;
    /** The preview transformation. */
    public Object c;
    /** The stream state. */
    public Object e;
    /** The stream-state observer in use. */
    public final java.util.concurrent.atomic.AtomicReference<streams.StreamStateObserver> f = new java.util.concurrent.atomic.AtomicReference<>();
    /** Whether the transformation can be applied (no camera: it stays as set). */
    public boolean d = true;
    /** The surface provider handed to Preview. */
    public surfaces.SurfaceProvider k = request -> { };

    /** Whether the request needs a TextureView (shouldUseTextureView). */
    public static boolean b(androidx.camera.core.SurfaceRequest request, preview.SurfaceMatcher mode) {
        return mode != null && mode.compatible;
    }

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws with the current transformation: nothing to draw without a camera. */
    public void a() {
    }

    /** No frames come, so no surface is ever requested. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> { };
    }
}
