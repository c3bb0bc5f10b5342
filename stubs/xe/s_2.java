// Stands for RxJava 3's SingleEmitter as the R8 build names it (xe.s_2): d() is isDisposed().
package xe;

import io.reactivex.rxjava3.core.SingleEmitter;

public interface s_2 extends SingleEmitter<Object> {
    boolean d();
}
