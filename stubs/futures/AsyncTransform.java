// Stands for AsyncFunction of the CameraX internals (no CameraX version is served; a device without a camera): turns an input into a later result.
package futures;

public interface AsyncTransform {
    concurrent.PendingResult apply(Object input);
}
