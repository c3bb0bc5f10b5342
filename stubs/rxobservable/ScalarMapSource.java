// Stands for RxJava 3's ObservableScalarXMap.ScalarXMapObservable: maps one known value to an inner source and subscribes to it.
package rxobservable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import rx.LocationSingle;

public class ScalarMapSource extends LocationSingle {
    public final Object value;
    public final Function mapper;

    public ScalarMapSource(Object value, Function mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ObservableSource inner;
        try {
            inner = (ObservableSource) mapper.apply(value);
        } catch (Throwable e) {
            EmptyDisposable.error(e, observer);
            return;
        }
        if (inner == null) {
            EmptyDisposable.error(new NullPointerException("The mapper returned a null ObservableSource"), observer);
            return;
        }
        // Unlike RxJava, an inner source that is a scalar supplier is still subscribed, not read
        // directly.
        inner.subscribe(observer);
    }
}
