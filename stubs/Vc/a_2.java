// Stands for the R8-merged completion handler of androidx.concurrent's asListenableFuture (R8 short name Vc.a_2, kind 14):
// when the job finishes, its result, failure or cancellation is handed to the completer.
package Vc;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1<Throwable, Unit> {
    public final W.h_2 completer;
    public final int kind;
    public final Jf.G_2 job;

    public a_2(W.h_2 completer, int kind, Jf.G_2 job) {
        this.completer = completer;
        this.kind = kind;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.a(job.deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.completer.setCancelled();
        } else {
            completer.completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
