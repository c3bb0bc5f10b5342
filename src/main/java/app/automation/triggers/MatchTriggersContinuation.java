/*
 * Continuation object that lets TriggerProcessor.matchTriggers suspend and resume. It holds an
 * iterator, the item list and the current source item between steps.
 */
package app.automation.triggers;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MatchTriggersContinuation extends ContinuationImpl {
    public final TriggerProcessor owner;

    public Iterator iterator;
    public Object result;
    public List items;
    public int label;
    public Object sourceItem;

    public MatchTriggersContinuation(TriggerProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to flag a resume, which matchTriggers uses to tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.matchTriggers(null, this);
    }
}
