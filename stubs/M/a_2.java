// Stands for CameraX DefaultSurfaceProcessor's snapshot request (R8 short name M.a_2; camera-core is not served): jpeg quality, rotation degrees and the completer.
package M;

public final class a_2 {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final W.h_2 completer;

    public a_2(int jpegQuality, int rotationDegrees, W.h_2 completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
