// Stands for io.reactivex.rxjava3.android.schedulers.HandlerScheduler (R8 short name ze.d_2).
package ze;

public final class d_2 extends xe.q_2 {
    public d_2(io.reactivex.rxjava3.core.Scheduler delegate) { super(delegate); }
}
