// Stands for Guava's FutureCallback as shaded into the SDKs (CameraX, WorkManager): told of a future's result or failure.
package futures;

public interface FutureCallback<V> {
    void onSuccess(V result);
    void onFailure(Throwable t);
}
