// Stands for CameraX's ImageInfo (R8 short name C.W_2). CameraX is not served (a device without a camera): nothing is captured.
package C;

public interface W_2 {
}
