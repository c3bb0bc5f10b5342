/*
 * Starts coroutines on one of two stored dispatchers. launchMessage builds a scope from the async
 * dispatcher and runs a LaunchMessageCoroutine on it. runOnMain builds a scope from the main
 * dispatcher and runs a RunActionCoroutine that calls a plain block. Both go through Jf.C_2.u with
 * the same fixed arguments, and neither waits for the coroutine before returning.
 */
package app.coroutine;

public final class CoroutineRunner {
    public final Jf.y_2 mainDispatcher;
    public final Jf.y_2 asyncDispatcher;

    public CoroutineRunner(final Jf.y_2 mainDispatcher,
            final Jf.y_2 asyncDispatcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncDispatcher, "asyncDispatcher");
        this.mainDispatcher = mainDispatcher;
        this.asyncDispatcher = asyncDispatcher;
    }

    public final Qb.e_2 launchMessage(final kotlin.jvm.functions.Function2 function2) {
        // The same object is given to the coroutine and returned to the caller, so the caller
        // holds it as soon as launch returns.
        final Qb.e_2 result = new Qb.e_2(21);
        Jf.C_2.u(l4.z5_2.a(this.asyncDispatcher), null, 0, new LaunchMessageCoroutine(this, result, function2, null), 3);
        return result;
    }

    public final void runOnMain(final kotlin.jvm.functions.Function0 block) {
        // The block is not called here; RunActionCoroutine calls it once the coroutine runs on the
        // main scope.
        Jf.C_2.u(l4.z5_2.a(this.mainDispatcher), null, 0, new RunActionCoroutine(block, null), 3);
    }
}
