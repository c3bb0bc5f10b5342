// Stands for RxJava's AtomicReference-based disposable holder (internal): holds one Disposable.
package observers;

public class DisposableSlot extends java.util.concurrent.atomic.AtomicReference<io.reactivex.rxjava3.disposables.Disposable> {
}
