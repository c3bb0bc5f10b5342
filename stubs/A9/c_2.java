// Stands for RxBinding's InitialValueObservable (R8 short name A9.c_2): an Observable that emits the current value first, then every change (F.o_2.b makes one for a TextView's text).
package A9;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public class c_2 extends xe.i_2 {
    public final ObservableSource source;

    public c_2(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
