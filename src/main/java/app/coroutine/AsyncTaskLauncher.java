/*
 * Launches work on a scope that l4.z5_2.a builds from the stored dispatcher: launch hands that
 * scope and a new LaunchCoroutine wrapping the given function to Jf.C_2.d, and returns the
 * resulting handle inside an AsyncResultHolder.
 */
package app.coroutine;

public final class AsyncTaskLauncher {
    public final Jf.y_2 asyncDispatcher;

    public AsyncTaskLauncher(final Jf.y_2 asyncDispatcher) {
        // Fails at construction on a null dispatcher, so launch never builds a scope from null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncDispatcher, "asyncDispatcher");
        this.asyncDispatcher = asyncDispatcher;
    }

    public final AsyncResultHolder launch(final kotlin.jvm.functions.Function1 function1) {
        // The LaunchCoroutine starts with a null completion.
        return new AsyncResultHolder(
                Jf.C_2.d(l4.z5_2.a(this.asyncDispatcher),
                        new LaunchCoroutine(function1, null)));
    }
}
