package loaders;

import client.ApiClient;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;

/**
 * The requests the home screen starts besides those of the API client itself: the cashbacks that
 * fill up the home feed and the prefetch of the first leaflet flights. Each is a cold single that
 * runs its blocking call when subscribed.
 */
public final class ObservableFactory {
    private ObservableFactory() {
    }

    /** The first 32 cashbacks near the user (the cashback list request), to fill the home feed. */
    public static Le.b_2 createAutofillOffersObservable(ApiClient apiClient) {
        APIClient client = (APIClient) apiClient;
        return client.createObservable(2, false, new ApiCall(client, 32, 10));
    }

    /**
     * The first limit leaflet flights near the user, fetched ahead so the later load finds them
     * cached. With retry the request is tried twice, else once; retryOnTimeout is handed on to the
     * retrying request.
     */
    public static Le.b_2 createPrefetchObservable(ApiClient apiClient, boolean retry, boolean retryOnTimeout, int limit) {
        APIClient client = (APIClient) apiClient;
        return client.createObservable(retry ? 2 : 1, retryOnTimeout, new ApiCall(client, limit, 11));
    }
}
