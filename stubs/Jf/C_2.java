// Stands for kotlinx.coroutines.BuildersKt and JobKt (R8 short name Jf.C_2): u launches, d starts an async block, g cancels a job.
package Jf;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class C_2 {
    private C_2() {}

    public static Job u(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.values()[start], block);
    }

    public static G_2 d(CoroutineScope scope, Function2 block) {
        return new G_2(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }

    public static void g(Object job) { ((Job) job).cancel(null); }
}
