// Stands for CameraX's futures Futures (R8 short name H.f_2): c immediateFuture, e propagateTransform.
package H;

public final class f_2 {
    private f_2() {
    }

    public static <V> s5.b_2<V> c(V value) {
        return new h_2<>(0, value);
    }

    /** propagateTransform(useNonCancellable, input, completer, executor): input's outcome is handed on to completer. */
    public static <V> void e(boolean useNonCancellable, s5.b_2<V> input, W.h_2<V> completer, java.util.concurrent.Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(input, new com.google.common.util.concurrent.FutureCallback<V>() {
            @Override public void onSuccess(V result) { completer.completer.set(result); }
            @Override public void onFailure(Throwable t) {
                if (t instanceof java.util.concurrent.CancellationException) completer.completer.setCancelled();
                else completer.completer.setException(t);
            }
        }, executor);
        if (!useNonCancellable) {
            completer.completer.addCancellationListener(() -> input.cancel(true), com.google.common.util.concurrent.MoreExecutors.directExecutor());
        }
    }
}
