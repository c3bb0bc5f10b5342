// Stands for kotlinx.coroutines.CoroutineDispatcher (R8 short name Jf.y_2); runs its blocks on the dispatcher it is given.
package Jf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class y_2 extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    public y_2(CoroutineDispatcher delegate) { this.delegate = delegate; }
    @Override public void dispatch(CoroutineContext context, Runnable block) { delegate.dispatch(context, block); }
    @Override public boolean isDispatchNeeded(CoroutineContext context) { return delegate.isDispatchNeeded(context); }
}
