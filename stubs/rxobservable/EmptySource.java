// Stands for RxJava 3's ObservableEmpty: completes at once.
package rxobservable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import rx.LocationSingle;

/**
 * Unlike RxJava's ObservableEmpty, this does not implement the scalar-supplier marker.
 */
public final class EmptySource extends LocationSingle {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.empty().subscribe(observer);
    }
}
