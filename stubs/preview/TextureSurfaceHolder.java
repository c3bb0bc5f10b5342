// Stands for CameraX TextureViewImplementation's surface holder (stood in): the preview it belongs to.
package preview;

public class TextureSurfaceHolder {
    public final Preview view;
    public TextureSurfaceHolder(Preview view) { this.view = view; }
    public static class Preview {
        public Object pendingRelease;
    }
}
