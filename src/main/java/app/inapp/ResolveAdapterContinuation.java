/*
 * Suspension state for owner.q. On resume it records the result, sets label's high bit and returns
 * whatever owner.q returns, without the lf.j wrapping used by the sibling continuations.
 */
package app.inapp;

public final class ResolveAdapterContinuation extends rf.c_2 {

    public final ib.h_2 owner;
    public ib.h_2 adapter;
    public ab.d1_2 schedule;
    public Object result;
    public int label;

    public ResolveAdapterContinuation(ib.h_2 owner, rf.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The suspended marker and finished values alike go straight back to the caller.
        return owner.q(null, null, this);
    }
}
