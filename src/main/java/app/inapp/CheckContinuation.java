/*
 * Continuation state for a suspending call to owner.x. On resume it stores the result, sets the
 * high bit of label and calls owner.x again with itself as the last argument.
 */
package app.inapp;

public final class CheckContinuation extends rf.c_2 {

    public final ib.h_2 owner;
    public Object result;
    public int label;

    public CheckContinuation(ib.h_2 owner, rf.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = owner.x(null, null, false, this);
        if (value == qf.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        // Any value that is not the suspended marker comes back wrapped in lf.j.
        return new lf.j(value);
    }
}
