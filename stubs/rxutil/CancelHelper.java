// Stands for RxJava 3's ObservableEmitter.setDisposable as the release build called it: disposing the emitter disposes the resource.
package rxutil;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CancelHelper {
    private CancelHelper() {
    }

    public static void setCancellable(Ke.b_2 emitter, Disposable resource) {
        emitter.emitter.setDisposable(resource);
    }
}
