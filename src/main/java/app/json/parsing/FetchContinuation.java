/*
 * Resumption frame for Fetcher.fetch: invokeSuspend stores the resumed value, sets the sign bit of
 * state and calls fetch again with this frame, passing null for the other arguments.
 */
package app.json.parsing;

import android.net.Uri;

import app.fetch.Fetcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final Fetcher owner;
    public int state;

    public FetchContinuation(Fetcher fetcher, ContinuationImpl completion) {
        super(completion);
        this.owner = fetcher;
    }

    public Object result;
    public String token;
    public Uri uri;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
