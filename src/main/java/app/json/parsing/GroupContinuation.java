/*
 * Resumption frame for FeatureFlagsBinding.load, holding the resumed value alongside fields that
 * load can use while suspended.
 */
package app.json.parsing;

import app.holder.FeatureFlagsBinding;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public zf.u_2 stepOne;
    public zf.u_2 stepTwo;
    public zf.u_2 stepThree;

    public FeatureFlagsBinding group;
    public String key;

    public Object value;
    public int state;
    public final FeatureFlagsBinding owner;

    public GroupContinuation(FeatureFlagsBinding featureFlagsGroup, ContinuationImpl completion) {
        super(completion);
        this.owner = featureFlagsGroup;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object _obj) {
        this.value = _obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the lower bits of state survive
        // re-entry into load.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
