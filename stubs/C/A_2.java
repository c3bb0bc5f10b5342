// Stands for CameraX's FocusMeteringAction (R8 short name C.A_2). CameraX is not served (a device without a camera).
package C;

public class A_2 {
}
