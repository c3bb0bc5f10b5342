// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ThreadPools {
    private ThreadPools() {
    }

    /** The SDK is never initialized here, so it has no context. */
    public static Context getContext() {
        return null;
    }

    public static Executor getExecutor() {
        return sdk.ThreadPools.executor();
    }
}
