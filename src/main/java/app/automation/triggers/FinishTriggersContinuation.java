/*
 * Coroutine continuation for TriggerProcessor.finishTriggers. It keeps an iterator, the item list
 * and the processor across suspensions, while label tracks the resume point.
 */
package app.automation.triggers;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishTriggersContinuation extends ContinuationImpl {
    public final TriggerProcessor owner;

    public Iterator iterator;
    public Object result;
    public TriggerProcessor processor;
    public List items;
    public int label;

    public FinishTriggersContinuation(TriggerProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters finishTriggers with this continuation so execution picks up at the stored
        // label.
        return this.owner.finishTriggers(null, null, this);
    }
}
