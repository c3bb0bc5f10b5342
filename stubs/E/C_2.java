// Stands for CameraX's DeferrableSurface.SurfaceClosedException (R8 short name E.C_2): a the closed surface.
package E;

public final class C_2 extends Exception {
    public final D_2 a;

    public C_2(String message, D_2 surface) {
        super(message);
        this.a = surface;
    }
}
