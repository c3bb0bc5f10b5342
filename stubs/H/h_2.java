// Stands for CameraX's ImmediateFuture (R8 short name H.h_2, merged by kind): kind 1 a future failed with the given
// throwable, any other kind a future holding the given value.
package H;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class h_2<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements s5.b_2<V> {
    public final int kind;

    public h_2(int kind, Object value) {
        super(make(kind, value));
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    private static <V> ListenableFuture<V> make(int kind, Object value) {
        if (kind == 1) {
            return Futures.immediateFailedFuture((Throwable) value);
        }
        return Futures.immediateFuture((V) value);
    }
}
