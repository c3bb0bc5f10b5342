/*
 * Resumption frame for FilterPartViewBinding.process: a resume stores the value, flags state and
 * runs process again with this frame.
 */
package app.json.parsing;

import java.util.Iterator;

import app.binding.FilterPartViewBinding;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public final FilterPartViewBinding owner;
    public int state;

    public IteratorContinuation(FilterPartViewBinding filterPartViewBinding, ContinuationImpl completion) {
        super(completion);
        this.owner = filterPartViewBinding;
    }

    public Object result;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the rest of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
