// Stands for io.reactivex.rxjava3.core.Scheduler (R8 short name xe.q_2); hands its work to a real scheduler.
package xe;

import io.reactivex.rxjava3.core.Scheduler;

public class q_2 extends Scheduler {
    public final Scheduler delegate;
    public q_2(Scheduler delegate) { this.delegate = delegate; }
    @Override public Worker createWorker() { return delegate.createWorker(); }
}
