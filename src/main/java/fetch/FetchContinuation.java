/*
 * Chains a remote-config fetch after a task that loads the activated values. The then method
 * ignores that task and starts handler.fetch with the interval and headers fixed at construction,
 * so the task it returns is the fetch's task.
 */
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configstore.ConfigContainer;
import configstore.FetchHandler;

import java.util.Map;

/**
 * Once the activated values have loaded, fetches with the given minimum interval and headers.
 */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final FetchHandler handler;
    private final long minimumFetchIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> activated) {
        // The activated task is never inspected, so a failed load still leads to a fetch.
        return handler.fetch(minimumFetchIntervalSeconds, headers);
    }
}
