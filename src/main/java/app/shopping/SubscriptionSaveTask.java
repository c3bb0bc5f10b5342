package app.shopping;

import app.consent2.ConsentBackgroundTask;
import com.velvalix.app.api.APIClient;

/**
 * Saves a keyword search subscription: posts the search term, zip code and location name (the
 * search job of ConsentBackgroundTask, kind 1), then drops the cached subscriptions so the next
 * load fetches them again. Kind 0 is the only one its caller builds.
 */
public final class SubscriptionSaveTask implements xe.d_2 {
    public final FavoriteKeywordsRepository repository;
    public final String searchTerm;
    public final String zipCode;
    public final String locationName;
    public final int kind;

    public SubscriptionSaveTask(FavoriteKeywordsRepository repository, String searchTerm, String zipCode, String locationName, int kind) {
        this.repository = repository;
        this.searchTerm = searchTerm;
        this.zipCode = zipCode;
        this.locationName = locationName;
        this.kind = kind;
    }

    @Override
    public final void n(He.a_2 emitter) {
        APIClient apiClient = (APIClient) this.repository.getApiClient();
        xe.a_2 request = apiClient.newSingleRequest(2, false, new ConsentBackgroundTask(apiClient, this.searchTerm, null, this.zipCode, this.locationName, 1));
        request.d(new ResetRunnable(this.repository, emitter, 0), new ActionAdapter(17, new ErrorForwarder(emitter, 4)));
    }
}
