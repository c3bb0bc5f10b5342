// Stands for RxJava 3's ObservableCreate.CreateEmitter (R8 short name Ke.b_2): e emits, b completes, f fails, c tries to fail, d tells disposed.
package Ke;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class b_2 {
    public final ObservableEmitter emitter;
    public b_2(ObservableEmitter emitter) { this.emitter = emitter; }
    public void e(Object value) { emitter.onNext(value); }
    public void b() { emitter.onComplete(); }
    public void f(Throwable t) { emitter.onError(t); }
    public boolean c(Throwable t) { return emitter.tryOnError(t); }
    public boolean d() { return emitter.isDisposed(); }
    public boolean isClosed() { return d(); }
    public void emit(Object value) { e(value); }
    public void fail(Throwable t) { f(t); }
    public void complete() { b(); }
    public void onNext(Object value) { e(value); }
    public void onComplete() { b(); }
}
