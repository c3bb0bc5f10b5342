// Stands for RxJava 3's MaybeJust (R8 short name Je.b_2): emits the one value it holds.
package Je;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;

public final class b_2 extends Maybe<Object> {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        Maybe.just(value).subscribe(observer);
    }
}
