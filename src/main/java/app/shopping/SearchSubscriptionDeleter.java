package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.SetEnabledRequest;
import com.velvalix.app.model.SearchSubscription;

import java.util.Iterator;
import java.util.List;

/**
 * The work of a keyword subscription change, run when its Completable is subscribed. Mode 0 turns
 * the subscription's notifications on and mode 1 off, with the backend and then in the repository's
 * list; any other mode removes the subscription from that list. Entries are matched by id.
 */
public final class SearchSubscriptionDeleter implements xe.d_2 {
    public final FavoriteKeywordsRepository repository;
    public final SearchSubscription subscription;
    public final int mode;

    public SearchSubscriptionDeleter(FavoriteKeywordsRepository repository, SearchSubscription subscription, int mode) {
        this.repository = repository;
        this.subscription = subscription;
        this.mode = mode;
    }

    @Override
    public final void n(He.a_2 emitter) {
        if (mode == 0 || mode == 1) {
            APIClient apiClient = (APIClient) repository.getApiClient();
            try {
                apiClient.newSingleRequest(2, false, new SetEnabledRequest(subscription.getId(), 1, apiClient, mode == 0)).blockingAwait();
            } catch (RuntimeException e) {
                emitter.e(e);
                return;
            }
        }
        synchronized (repository) {
            List<SearchSubscription> list = repository.subscriptions;
            if (list != null) {
                Iterator<SearchSubscription> iterator = list.iterator();
                while (iterator.hasNext()) {
                    SearchSubscription entry = iterator.next();
                    if (entry.getId() != subscription.getId()) {
                        continue;
                    }
                    if (mode == 0 || mode == 1) {
                        entry.setEnabled(mode == 0);
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        emitter.b();
    }
}
