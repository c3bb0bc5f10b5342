// Stands for CameraX's ProcessCameraProvider internals: the lock its initialisation runs under.
package provider;

public class CameraProviderHolder {
    public final Object lock = new Object();
}
