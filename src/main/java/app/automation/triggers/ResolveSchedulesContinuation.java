/*
 * Continuation for TriggerProcessor.resolveSchedules, keeping the processor and an item list alive
 * across suspension while label records the resume point.
 */
package app.automation.triggers;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveSchedulesContinuation extends ContinuationImpl {
    public final TriggerProcessor owner;

    public TriggerProcessor processor;
    public Object result;
    public List items;
    public int label;

    public ResolveSchedulesContinuation(TriggerProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label lets resolveSchedules recognise and reuse this frame on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSchedules(null, this);
    }
}
