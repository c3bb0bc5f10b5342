package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * After a successful fetch, activates the fetched values on the remote config client.
 */
public final class FetchActivation<T> implements SuccessContinuation<T, Boolean> {
    private final l6.c_2 client;

    public FetchActivation(l6.c_2 client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(T fetched) {
        return client.activate();
    }
}
