// Stands for CameraX's MutableConfig (R8 short name E.O_2): a set of options a use case builder edits. CameraX is not served (a device without a camera).
package E;

public interface O_2 {
}
