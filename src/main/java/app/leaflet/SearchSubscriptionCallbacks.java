/*
 * Forwards actions from one search-subscription row to SearchSubscriptionAdapter's listeners,
 * looking up the row's OffersForSearchSubscription from the holder position when each action
 * fires. run passes the row's search subscription to onOfferFavoriteClick. accept passes that
 * subscription and the clicked Offer to onOfferClick.onItemSelected. Both do nothing when
 * holder.c() returns -1 or the listener is null.
 */
package app.leaflet;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.OffersForSearchSubscription;

import java.util.List;

import app.callback.Action;
import app.callback.Consumer;
import app.ui.SearchSubscriptionHandler;

public final class SearchSubscriptionCallbacks implements Action, Consumer {
    public final OfferGridViewHolder holder;
    public final SearchSubscriptionAdapter adapter;

    public SearchSubscriptionCallbacks(OfferGridViewHolder holder, SearchSubscriptionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        g1.j0_2 holder = this.holder;
        SearchSubscriptionAdapter adapter = this.adapter;
        if (holder.c() != -1) {
            SearchSubscriptionHandler it = adapter.onOfferFavoriteClick;
            if (it != null) {
                List subscriptions = adapter.searchSubscriptions;
                int position = holder.c();
                it.accept(((OffersForSearchSubscription) subscriptions.get(position)).getSearchSubscription());
            }
        }
    }

    @Override
    public void accept(Object offer) {
        // The argument must be an Offer; any other type throws ClassCastException here, before the
        // position check.
        Offer it = (Offer) offer;
        g1.j0_2 holder = this.holder;
        SearchSubscriptionAdapter adapter = this.adapter;
        if (holder.c() != -1) {
            SearchSubscriptionHandler listener = adapter.onOfferClick;
            if (listener != null) {
                List subscriptions = adapter.searchSubscriptions;
                int position = holder.c();
                listener.onItemSelected(((OffersForSearchSubscription) subscriptions.get(position)).getSearchSubscription(), it);
            }
        }
    }
}
