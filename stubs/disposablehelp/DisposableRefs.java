// Stands for RxJava's DisposableHelper (internal): sets a disposable into a slot, disposing the one it replaces.
package disposablehelp;

public final class DisposableRefs {
    public static boolean set(observers.DisposableSlot slot, io.reactivex.rxjava3.disposables.Disposable d) {
        io.reactivex.rxjava3.disposables.Disposable old = slot.getAndSet(d);
        if (old != null) old.dispose();
        return true;
    }
}
