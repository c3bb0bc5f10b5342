// Stands for a CameraX camera2 device quirk that R8 named y.C_2 (CameraX is not on the class path).
package y;

public class C_2 {
}
