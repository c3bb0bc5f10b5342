// Stands for io.reactivex.rxjava3.schedulers.Schedulers, under the name the tracking code gives it: background and io work both run on the io scheduler.
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WorkSchedulers {
    public static final Scheduler background = Schedulers.io();
    public static final Scheduler io = Schedulers.io();

    private WorkSchedulers() {
    }
}
