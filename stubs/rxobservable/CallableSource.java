// Stands for RxJava 3's ObservableCreate as the location stream names it: the source gets an emitter per observer (hands on to Ke.c_2).
package rxobservable;

import io.reactivex.rxjava3.core.Observer;

import rx.LocationSingle;

public class CallableSource extends LocationSingle {
    public final xe.k source;

    public CallableSource(xe.k source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new Ke.c_2(source).subscribe(observer);
    }
}
