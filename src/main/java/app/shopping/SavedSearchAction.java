/*
 * Looks up a saved keyword search by keyword and zip code in a FavoriteKeywordsRepository. Both
 * entry points reload subscriptions before the lookup. f reports through a single emitter whether
 * a match exists. n sends an ApiCall (mode 28) for the matching subscription's id, reporting
 * completion through ResetRunnable and errors through ErrorForwarder mode 4, or reports
 * SubscriptionNotFoundException when there is no match.
 */
package app.shopping;

import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.SearchSubscription;

import app.airship.deeplink.SubscriptionNotFoundException;
import network.ApiClient;

public final class SavedSearchAction implements xe.u_2, xe.d_2 {
    public final FavoriteKeywordsRepository repository;
    public final String keyword;
    public final String zipCode;

    public SavedSearchAction(FavoriteKeywordsRepository favoriteKeywordsRepository, String keyword, String zipCode) {
        this.repository = favoriteKeywordsRepository;
        this.keyword = keyword;
        this.zipCode = zipCode;
    }

    @Override
    public void f(Le.a_2 singleEmitter) {
        boolean found;
        FavoriteKeywordsRepository favoriteKeywordsRepository = this.repository;
        String searchTerm = this.keyword;
        String zipCode = this.zipCode;
        try {
            // The load and the lookup share one try, so a failure in either goes to b instead of
            // onSuccess.
            favoriteKeywordsRepository.loadSubscriptions();
            if (favoriteKeywordsRepository.findSubscription(searchTerm, zipCode) != null) {
                // Only whether a match exists is reported; the subscription itself is not passed
                // on.
                found = true;
            } else {
                found = false;
            }
            singleEmitter.onSuccess(Boolean.valueOf(found));
        } catch (Exception e) {
            singleEmitter.b(e);
        }
    }

    @Override
    public void n(He.a_2 emitter) {
        FavoriteKeywordsRepository favoriteKeywordsRepository = this.repository;
        String favoritedKeyword = this.keyword;
        String zipCode = this.zipCode;
        try {
            // Only loadSubscriptions is inside this try. Exceptions from findSubscription or from
            // building the request are not caught in this method.
            favoriteKeywordsRepository.loadSubscriptions();
        } catch (Exception e) {
            emitter.e(e);
            return;
        }
        SearchSubscription findSubscription = favoriteKeywordsRepository.findSubscription(favoritedKeyword, zipCode);
        if (findSubscription == null) {
            // A missing subscription goes to c, and only while d() is false.
            if (!emitter.d()) {
                emitter.c(new SubscriptionNotFoundException());
            }
        } else {
            ApiClient apiClient = favoriteKeywordsRepository.getApiClient();
            int id = findSubscription.getId();
            APIClient apiClientImpl = (APIClient) apiClient;
            xe.a_2 request = apiClientImpl.newSingleRequest(2, false, new ApiCall(apiClientImpl, id, 28));
            ResetRunnable onComplete = new ResetRunnable(favoriteKeywordsRepository, emitter, 0);
            ErrorForwarder onError = new ErrorForwarder(emitter, 4);
            // Success goes to ResetRunnable mode 0 with the repository and emitter. Failure goes
            // through ActionAdapter 17 to ErrorForwarder mode 4, which calls e.
            request.d(onComplete, new ActionAdapter(17, onError));
        }
    }
}
