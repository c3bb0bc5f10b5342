// Stands for the observer of one result or an error that the release build merged with others (the terms check of the user profile; CameraX surface results).
package observers;

public interface ValueObserver<T> {
    void onSuccess(T value);
    void onError(Throwable error);
}
