package app.inappmessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import registry.MessageRegistry;

/**
 * Holds the state of a suspended resolveMessage call, including the registry local kept across
 * suspension.
 */
public final class ResolveContinuation extends ContinuationImpl {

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

    /** Saved registry local. */
    public MessageRegistry registry;

    public ResolveContinuation(MessageStateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, per the Kotlin coroutine convention. The
        // argument is null because the state travels in this object.
        this.label |= Integer.MIN_VALUE;
        return MessageStateMachine.resolveMessage(this.owner, null, this);
    }
}
