// Stands for RxJava 3's Observable as the location stream code names it; take(n) keeps the first n values.
package rx;

import io.reactivex.rxjava3.core.Observer;

public abstract class LocationSingle extends xe.i_2 {
    public final LocationSingle take(int count) {
        LocationSingle upstream = this;
        return new LocationSingle() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.take((long) count).subscribe(observer);
            }
        };
    }
}
