// Stands for RxJava 3's CompletableCreate.Emitter (R8 short name He.a_2), a CompletableEmitter as the library's is: b completes, e fails, c tries to fail, d tells disposed.
package He;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class a_2 implements CompletableEmitter {
    public final CompletableEmitter emitter;
    public a_2(CompletableEmitter emitter) { this.emitter = emitter; }
    public void b() { emitter.onComplete(); }
    public boolean c(Throwable t) { return emitter.tryOnError(t); }
    public boolean d() { return emitter.isDisposed(); }
    public boolean isDisposed() { return d(); }
    public void e(Throwable t) { emitter.onError(t); }
    public void onError(Throwable t) { e(t); }
    public void onComplete() { b(); }
    public boolean tryOnError(Throwable t) { return c(t); }
    public void setDisposable(io.reactivex.rxjava3.disposables.Disposable d) { emitter.setDisposable(d); }
    public void setCancellable(io.reactivex.rxjava3.functions.Cancellable c) { emitter.setCancellable(c); }
}
