// Stands for RxJava 3's ObservableInterval (R8 short name Ke.n_2).
package Ke;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.TimeUnit;

public final class n_2 extends xe.i_2 {
    public final long initialDelay, period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public n_2(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) { this.initialDelay = initialDelay; this.period = period; this.unit = unit; this.scheduler = scheduler; }
    @Override protected void subscribeActual(Observer observer) { Observable.interval(initialDelay, period, unit, scheduler).subscribe(observer); }
}
