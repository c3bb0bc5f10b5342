// Stands for RxJava 3's ObservableDebounceTimed (R8 short name Ke.f_2), on the computation scheduler.
package Ke;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.TimeUnit;

public final class f_2 extends xe.i_2 {
    public final ObservableSource source;
    public final long timeout;
    public final TimeUnit unit;
    public f_2(ObservableSource source, long timeout, TimeUnit unit) { this.source = source; this.timeout = timeout; this.unit = unit; }
    /**
     * The scheduler is always if_.f_2.a; RxJava's ObservableDebounceTimed takes one as an
     * argument.
     */
    @Override protected void subscribeActual(Observer observer) { Observable.wrap(source).debounce(timeout, unit, if_.f_2.a).subscribe(observer); }
}
