// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.bindings;

public final class PreviewBinding {
    public final Object previewView;

    public PreviewBinding(Object previewView) {
        this.previewView = previewView;
    }
}
