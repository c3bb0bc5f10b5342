// Stands for the release build's merged listener adapter (kind 5: hands a CameraX image reader's images on to the wrapped listener with the wrapping reader).
package listeners;

public class ListenerAdapter implements cameraimpl.ImageAvailableListener {
    public final Object owner;
    public final int kind;
    public final Object listener;
    public ListenerAdapter(Object owner, int kind, Object listener) { this.owner = owner; this.kind = kind; this.listener = listener; }
    @Override public void onImageAvailable(cameraimpl.ImageReaderProxy reader) {
        ((cameraimpl.ImageAvailableListener) listener).onImageAvailable((cameraimpl.ImageReaderProxy) owner);
    }
}
