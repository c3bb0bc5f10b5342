// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.airship.deeplink;

import java.util.ArrayDeque;

public final class TaskDispatcher {
    public final Object readyAsyncCalls = new ArrayDeque<Object>();
    public final Object runningAsyncCalls = new ArrayDeque<Object>();

    /** Moves ready calls on: the tracker's service is outside, so the calls are dropped, not sent. */
    public synchronized void promoteAndExecute() {
        ((ArrayDeque) readyAsyncCalls).clear();
    }
}
