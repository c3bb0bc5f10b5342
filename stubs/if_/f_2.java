// Stands for io.reactivex.rxjava3.schedulers.Schedulers (R8 short name if_.f_2): a is computation, b is io.
package if_;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class f_2 {
    public static final xe.q_2 a = new xe.q_2(Schedulers.computation());
    public static final xe.q_2 b = new xe.q_2(Schedulers.io());
    private f_2() {}
}
