// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (R8 short name ze.b_2): a() is the main thread.
package ze;

public final class b_2 {
    private static final d_2 MAIN = new d_2(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    private b_2() {}
    public static d_2 a() { return MAIN; }
}
