// Stands for CameraX's DeferrableSurface (R8 short name E.D_2). CameraX is not served (a device without a camera).
package E;

public class D_2 {
}
