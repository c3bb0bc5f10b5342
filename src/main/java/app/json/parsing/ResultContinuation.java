/*
 * Resumption frame for EventSink.handle that, on resume, re-enters handle and wraps its finished
 * result before returning it.
 */
package app.json.parsing;

import app.events.EventSink;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final EventSink owner;
    public int state;

    public ResultContinuation(EventSink eventSink, ContinuationImpl completion) {
        super(completion);
        this.owner = eventSink;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object handle = this.owner.handle(null, this);
        // The suspended marker passes through unwrapped so the caller keeps waiting; any other
        // value goes into a new lf.j.
        if (handle == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handle;
        }
        return new lf.j(handle);
    }
}
