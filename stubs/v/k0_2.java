// Stands for CameraX's SynchronizedCaptureSessionBaseImpl (R8 short name v.k0_2). CameraX is not served (a device
// without a camera): no session is opened.
package v;

public class k0_2 {
}
