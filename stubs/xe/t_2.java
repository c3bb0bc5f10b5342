// Stands for io.reactivex.rxjava3.core.SingleObserver (R8 short name xe.t_2).
package xe;

public interface t_2 extends io.reactivex.rxjava3.core.SingleObserver<Object> {
    default void b(io.reactivex.rxjava3.disposables.Disposable d) { onSubscribe(d); }
}
