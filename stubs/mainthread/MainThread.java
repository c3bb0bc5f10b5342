// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers, under the name the tracking code gives it: scheduler() is the main thread (ze.b_2.a()).
package mainthread;

public final class MainThread {
    private MainThread() {
    }

    public static xe.q_2 scheduler() {
        return ze.b_2.a();
    }
}
