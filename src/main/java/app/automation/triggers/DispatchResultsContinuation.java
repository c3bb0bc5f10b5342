/*
 * Holds the suspended state of TriggerProcessor.dispatchResults as a Kotlin coroutine
 * continuation. The public fields keep that method's working values across suspension points, and
 * label records which resume point to take.
 */
package app.automation.triggers;

import airship.sync.S0_2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchResultsContinuation extends ContinuationImpl {
    public final TriggerProcessor owner;

    public S0_2 advertiser;
    public Iterator iterator;
    public Object result;
    public Iterator scheduleIterator;
    public List schedules;
    public TriggerProcessor processor;
    public Wa.k evaluator;
    public List triggers;
    public int label;

    public DispatchResultsContinuation(TriggerProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so dispatchResults can reuse this
        // object instead of wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchResults(null, this);
    }
}
