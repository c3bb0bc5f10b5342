package app.filters;

import app.client.ApiClient;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.AdCollectionViewHolder;

/**
 * The industry filters: the industries request of APIClient (AdCollectionViewHolder) as a Single
 * that is retried once on a network failure.
 */
public final class IndustryFilterRepository {
    private IndustryFilterRepository() {
    }

    /** The last argument is the caller's argument mask; both flags are passed as given. */
    public static Le.b_2 fetchIndustryFilters(ApiClient apiClient, boolean storeMapVisibility, boolean loadVectorImages, int mask) {
        APIClient client = (APIClient) apiClient;
        return client.createObservable(2, false, new AdCollectionViewHolder(client, storeMapVisibility, loadVectorImages));
    }
}
