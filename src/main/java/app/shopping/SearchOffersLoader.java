package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.manip.OffersForSearchSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of each saved keyword search: loads the subscriptions, then the first limit offers
 * of each, as one OffersForSearchSubscription per subscription in the cached order. A failure of
 * any request goes to the emitter and nothing is sent.
 */
public final class SearchOffersLoader implements xe.u_2 {
    public final int limit;
    public final FavoriteKeywordsRepository repository;

    public SearchOffersLoader(int limit, FavoriteKeywordsRepository repository) {
        this.limit = limit;
        this.repository = repository;
    }

    @Override
    public final void f(Le.a_2 emitter) {
        ArrayList result = new ArrayList();
        try {
            repository.loadSubscriptions();
            APIClient client = (APIClient) repository.getApiClient();
            List<SearchSubscription> subscriptions = repository.subscriptions;
            if (subscriptions != null) {
                for (SearchSubscription subscription : subscriptions) {
                    Object page = client.getSearchSubscriptionOffers(subscription.getId(), limit, 0).a();
                    List offers = page instanceof ResultsContainer ? ((ResultsContainer) page).getResults() : (List) page;
                    result.add(new OffersForSearchSubscription(subscription, offers));
                }
            }
        } catch (Exception e) {
            emitter.b(e);
            return;
        }
        emitter.onSuccess(result);
    }
}
