// Stands for CameraX's futures ListFuture (R8 short name H.i_2): the list of the futures' results, failing with the first
// failure when all must succeed, otherwise holding null for the ones that failed.
package H;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public final class i_2<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<List<V>> implements s5.b_2<List<V>> {
    public i_2(List<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed, Executor executor) {
        super(allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures));
    }
}
