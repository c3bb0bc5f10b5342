// Stands for kotlinx.coroutines.JobSupport (R8 short name Jf.G_2), as the Deferred of an async block; M registers a completion handler.
package Jf;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;

public final class G_2 {
    public final Deferred deferred;
    public G_2(Deferred deferred) { this.deferred = deferred; }
    public DisposableHandle M(boolean onCancelling, boolean invokeImmediately, Function1 handler) { return deferred.invokeOnCompletion(onCancelling, invokeImmediately, handler); }
}
