// Stands for a single-result observer (an RxJava SingleObserver-like interface of an SDK).
package reactive;

public interface ResultObserver<T> {
    void onSubscribe(handles.CancelHandle handle);
    void onError(Throwable error);
    void onSuccess(T value);
}
