// Stands for a cancellable subscription handle (an RxJava-like Disposable of an SDK).
package handles;

public interface CancelHandle {
}
