/*
 * Keeps state across suspensions of owner.w. Its fields for the executor, message, schedule,
 * assets and display coordinator are never written in this class. invokeSuspend stores the resumed
 * result, sets label's high bit and calls owner.w again with itself.
 */
package app.inapp;

import com.urbanairship.iam.assets.AirshipCachedAssets;

public final class PrepareMessageContinuation extends rf.c_2 {

    public final ib.h_2 owner;
    public ib.h_2 executor;
    public MessageContent message;
    public ab.d1_2 schedule;
    public AirshipCachedAssets assets;
    public Eb.e_2 displayCoordinator;
    public Object result;
    public int label;

    public PrepareMessageContinuation(ib.h_2 owner, rf.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed as is; owner.w gets the real state through this object.
        Object value = owner.w(null, null, this);
        if (value == qf.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        // A finished value is wrapped in lf.j; the suspended marker passes through unwrapped.
        return new lf.j(value);
    }
}
