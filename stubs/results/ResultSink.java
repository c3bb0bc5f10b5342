// Stands for AndroidX concurrent-futures' ResolvableFuture as a result sink (the release build's name ResultSink), over a real one: set and setException settle it once.
package results;

import androidx.concurrent.futures.ResolvableFuture;

public final class ResultSink {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}
