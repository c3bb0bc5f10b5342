// Stands for kotlinx.coroutines' BuildersKt.launch$default (the release build's name CoroutineLauncher): starts a coroutine in a scope and hands back its job.
package coroutines;

import flow.SafeFlowCollector;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import scopes.CoroutineScope;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * context null means the scope's own context; bit 1 of defaults set means start at once
     * (CoroutineStart.DEFAULT), as launch's default arguments do.
     */
    public static SafeFlowCollector launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        Job job = BuildersKt.launch(scope, launchContext, coroutineStart, block);
        return job::cancel;
    }
}
