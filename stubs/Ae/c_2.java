// Stands for io.reactivex.rxjava3.disposables.Disposable (R8 short name Ae.c_2): a disposes, d tells disposed.
package Ae;

public interface c_2 extends io.reactivex.rxjava3.disposables.Disposable {
    void a();
    boolean d();
    @Override default void dispose() { a(); }
    @Override default boolean isDisposed() { return d(); }
}
