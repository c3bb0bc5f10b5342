// Stands for RxJava 3's CompletableEmitter under the name the code gives it: hands each call on to the emitter it wraps.
package rxcompletable;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class AuthCallback implements CompletableEmitter {
    public final CompletableEmitter emitter;

    public AuthCallback(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        emitter.onError(t);
    }

    @Override
    public void setDisposable(Disposable d) {
        emitter.setDisposable(d);
    }

    @Override
    public void setCancellable(Cancellable c) {
        emitter.setCancellable(c);
    }

    @Override
    public boolean isDisposed() {
        return emitter.isDisposed();
    }

    @Override
    public boolean tryOnError(Throwable t) {
        return emitter.tryOnError(t);
    }
}
