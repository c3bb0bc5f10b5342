package app.inappmessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended handleMessage call: label, the last result, and the locals kept
 * across suspension.
 */
public final class MessageContinuation extends ContinuationImpl {

    /** Reference to the state machine. */
    public final MessageStateMachine owner;

    /** Result passed to invokeSuspend. */
    public Object result;

    /** State machine label. */
    public int label;

    /** Saved string local. */
    public String name;

    /** Saved state machine local. */
    public MessageStateMachine machine;

    public MessageContinuation(MessageStateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, following the Kotlin coroutine convention.
        // null is passed because the state lives in this object.
        this.label |= Integer.MIN_VALUE;
        return MessageStateMachine.handleMessage(this.owner, null, this);
    }
}
