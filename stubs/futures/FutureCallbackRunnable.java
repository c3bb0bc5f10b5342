// Stands for CameraX's Futures.CallbackListener: when the future is done it tells the callback; with no camera it never is.
package futures;

public class FutureCallbackRunnable implements Runnable {
    public final FutureChain future;
    public final int kind;
    public final Object callback;

    public FutureCallbackRunnable(FutureChain future, int kind, Object callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
