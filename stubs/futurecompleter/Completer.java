// Stands for CallbackToFutureAdapter.Completer in the CameraX internals (no CameraX version is served; a device without a camera): completes its future.
package futurecompleter;

public class Completer {
    public ResolvableResult future = new ResolvableResult();
    public Object result;
    public Throwable error;

    public boolean set(Object value) {
        this.result = value;
        return true;
    }

    public boolean setException(Throwable t) {
        this.error = t;
        return true;
    }
}
