// Stands for RxJava's SingleEmitter as the release build left it: disposed or not, takes the error.
package emitters;

public interface ResultEmitter {
    boolean isDisposed();
    void onError(Throwable error);
}
