// Stands for a session state callback adapter of the CameraX internals (no CameraX version is served; a device without a camera).
package camera2;

public final class SessionStateAdapter {
    public final int kind;
    public final SessionOpener opener;

    public SessionStateAdapter(int kind, SessionOpener opener) {
        this.kind = kind;
        this.opener = opener;
    }
}
