// Stand-in for CameraX (PreviewView; no CameraX version is served): acts as a device without a camera: an empty view.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No frames come, so no surface is ever requested. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> { };
    }
}
