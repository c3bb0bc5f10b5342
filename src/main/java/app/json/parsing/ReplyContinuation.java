/*
 * Resumption frame for AdvertiserPresenter.publish: on resume it saves the value, sets the sign
 * bit of state and calls publish again, with null for all five leading arguments.
 */
package app.json.parsing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplyContinuation extends ContinuationImpl {
    public final AdvertiserPresenter owner;
    public int state;

    public ReplyContinuation(AdvertiserPresenter advertiserPresenter, ContinuationImpl completion) {
        super(completion);
        this.owner = advertiserPresenter;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object _obj) {
        this.result = _obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.publish(null, null, null, null, null, this);
    }
}
