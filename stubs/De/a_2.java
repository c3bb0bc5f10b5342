// Stands for io.reactivex.rxjava3.internal.disposables.DisposableHelper (R8 short name De.a_2): b disposes.
package De;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    private a_2() {}
    public static boolean b(AtomicReference<Disposable> field) { return io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(field); }
}
