// Stands for CameraX's UseCaseConfig (R8 short name E.l0_2): the options a use case was built with. CameraX is not served (a device without a camera).
package E;

public interface l0_2 {
}
