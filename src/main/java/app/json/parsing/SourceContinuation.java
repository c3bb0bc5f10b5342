/*
 * Resumption frame for FilterPartViewBinding.transform: resuming stores the value, sets the sign
 * bit of state and re-enters transform with this frame, whose source and target fields it carries.
 */
package app.json.parsing;

import app.binding.FilterPartViewBinding;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public final FilterPartViewBinding owner;
    public int state;

    public SourceContinuation(FilterPartViewBinding filterPartViewBinding, ContinuationImpl completion) {
        super(completion);
        this.owner = filterPartViewBinding;
    }

    public Object result;
    public Source source;
    public FilterPartViewBinding target;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.transform(this);
    }
}
