// Stands for CameraX's Futures.transformAsync: the next step of a future chain; with no camera the step never completes.
package futures;

import java.util.concurrent.Executor;

public final class FutureOps {
    private FutureOps() {
    }

    public static FutureChain transformAsync(FutureChain chain, Object function, Executor executor) {
        return new FutureChain();
    }
}
