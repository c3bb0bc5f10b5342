/*
 * Saved coroutine frame for TriggerProcessor.processSchedules. Between suspension points it
 * carries the processor, controller, evaluator and trigger, plus the last value delivered on
 * resume.
 */
package app.automation.triggers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessSchedulesContinuation extends ContinuationImpl {
    public final TriggerProcessor owner;
    public TriggerProcessor processor;
    public FilterController controller;
    public Wa.k evaluator;
    public Wa.n_2 trigger;
    public Object result;
    public int label;

    public ProcessSchedulesContinuation(TriggerProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the next processSchedules call as a resumption of this frame rather
        // than a new invocation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processSchedules(null, null, null, this);
    }
}
