// Stands for RxJava 3's CompletableCreate.Emitter (R8 short name He.a_2): b completes, e fails, c tries to fail, d tells disposed.
package He;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class a_2 {
    public final CompletableEmitter emitter;
    public a_2(CompletableEmitter emitter) { this.emitter = emitter; }
    public void b() { emitter.onComplete(); }
    public boolean c(Throwable t) { return emitter.tryOnError(t); }
    public boolean d() { return emitter.isDisposed(); }
    public boolean isDisposed() { return d(); }
    public void e(Throwable t) { emitter.onError(t); }
    public void onError(Throwable t) { e(t); }
    public void onComplete() { b(); }
}
