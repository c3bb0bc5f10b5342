// Stands for androidx.concurrent.futures.CallbackToFutureAdapter (R8 short name j4.d6_2): a(resolver) the future the
// resolver completes.
package j4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class d6_2 {
    private d6_2() {}

    public static <T> s5.b_2<T> a(CallbackToFutureAdapter.Resolver<T> resolver) {
        ListenableFuture<T> future = CallbackToFutureAdapter.getFuture(resolver);
        // Returns a forwarding wrapper, not the adapter's own future object as
        // CallbackToFutureAdapter does.
        return new Wrapped<>(future);
    }

    static final class Wrapped<T> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<T> implements s5.b_2<T> {
        Wrapped(ListenableFuture<T> delegate) {
            super(delegate);
        }
    }
}
