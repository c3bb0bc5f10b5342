package app.coroutine;

import kotlin.jvm.functions.Function2;

/**
 * The async block that AsyncTaskLauncher starts: runs the suspending one-argument block with the
 * coroutine's continuation and hands back its result (or its suspension marker).
 */
public final class LaunchCoroutine implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 block;
    public final Object completion;

    public LaunchCoroutine(kotlin.jvm.functions.Function1 block, Object completion) {
        this.block = block;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(continuation);
    }
}
