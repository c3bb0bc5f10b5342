/*
 * Routes clicks from home-feed sections to the listeners that HomeFeedAdapter exposes, with the
 * integer kind choosing the listener and the extra data. Each instance is bound to one adapter
 * position, which is passed along as the section index. Listeners are fetched from the adapter at
 * the moment a callback fires, and a null listener makes the call a no-op. accept handles
 * typed-item clicks, invoke handles two-argument leaflet clicks and run handles show-all clicks.
 * onItemClick and onClick only forward to accept and run, so the kind given at construction still
 * decides the branch.
 */
package app.leaflet;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.LeafletRepresentation;

import app.callback.Action;
import app.callback.Consumer;
import app.callback.PairCallback;
import app.ui.HomeSectionListener;

public final class HomeCallbacks implements PairCallback, Consumer, Action,
        com.velvalix.app.ui.listener.ItemClickListener<Cashback>, com.velvalix.app.ui.listener.SimpleClickListener {
    /**
     * Selects the branch in accept; invoke and run take the same path for every value.
     */
    public final int kind;
    public final HomeFeedAdapter adapter;
    /**
     * The section's adapter position. It is forwarded to listeners as is and, in run, passed to
     * adapter.g.
     */
    public final int position;

    public HomeCallbacks(HomeFeedAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1, 3, 4 and 6 have their own branches. Every other kind, including 0, treats obj
        // as a LeafletRepresentation, so passing any other type there throws ClassCastException.
        switch (this.kind) {
            case 1: {
                Cashback cashback = (Cashback) obj;
                HomeFeedAdapter adapter = this.adapter;
                // Fetched on each call, so a listener set on the adapter after this callback was
                // created is still reached; while it is null the click is dropped.
                HomeSectionListener homeSectionListener = adapter.getOnCashbackClickListener();
                if (homeSectionListener != null) {
                    homeSectionListener.invoke(cashback, this.position);
                    return;
                }
                return;
            }
            case 3: {
                AdCollection adCollection = (AdCollection) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener2 = adapter.getOnCampaignClickListener();
                if (homeSectionListener2 != null) {
                    // The teaser label is fixed and does not depend on position; position still
                    // goes along as the third argument.
                    homeSectionListener2.onFavoriteChanged(adCollection, "Home page teaser area", this.position);
                    return;
                }
                return;
            }
            case 4: {
                AdCollection adCollection2 = (AdCollection) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener3 = adapter.getOnCampaignClickListener();
                if (homeSectionListener3 != null) {
                    // Position 0 gets the top-campaigns label. Any other position gets the pattern
                    // with %02d, which is sent unformatted alongside the position, so position 3
                    // sends the extended pattern and 3.
                    int i = this.position;
                    homeSectionListener3.onFavoriteChanged(adCollection2, i == 0 ? "Home page top campaigns area" : "Home page extended campaigns area %02d", i);
                    return;
                }
                return;
            }
            case 6: {
                AdCollection adCollection3 = (AdCollection) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener4 = adapter.getOnCampaignClickListener();
                if (homeSectionListener4 != null) {
                    int i2 = this.position;
                    // Same split as kind 4: position 0 gets the theme world label, and any other
                    // position sends the extended pattern with the position beside it.
                    homeSectionListener4.onFavoriteChanged(adCollection3, i2 == 0 ? "Home page theme world area" : "Home page extended theme world area %02d", i2);
                    return;
                }
                return;
            }
            default: {
                // Fallback for kind 0 and every kind not listed above; it reaches the same leaflet
                // listener as invoke does.
                LeafletRepresentation representation = (LeafletRepresentation) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener5 = adapter.getOnLeafletClickListener();
                if (homeSectionListener5 != null) {
                    homeSectionListener5.invoke(representation, this.position);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        // Only the first argument is used, and obj2 is ignored. Both branches make the same call,
        // so kind has no effect here.
        switch (this.kind) {
            case 0: {
                LeafletRepresentation representation = (LeafletRepresentation) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener = adapter.getOnLeafletClickListener();
                if (homeSectionListener != null) {
                    homeSectionListener.invoke(representation, this.position);
                    return;
                }
                return;
            }
            default: {
                LeafletRepresentation representation2 = (LeafletRepresentation) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener2 = adapter.getOnLeafletClickListener();
                if (homeSectionListener2 != null) {
                    homeSectionListener2.invoke(representation2, this.position);
                    return;
                }
                return;
            }
        }
    }

    /** A cashback card's click (the old cashback row): the same as accept. */
    @Override
    public final void onItemClick(Cashback cashback) {
        accept(cashback);
    }

    /** A show-all click (the old cashback row): the same as run. */
    @Override
    public final void onClick() {
        run();
    }

    @Override
    public final void run() {
        // Every kind takes the same path. It passes adapter.g(position) to the show-all listener,
        // looked up when the callback runs, not when it was created.
        switch (this.kind) {
            case 2: {
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener = adapter.getOnShowAllClickListener();
                if (homeSectionListener != null) {
                    homeSectionListener.accept(adapter.g(this.position));
                    return;
                }
                return;
            }
            case 5: {
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener2 = adapter.getOnShowAllClickListener();
                if (homeSectionListener2 != null) {
                    homeSectionListener2.accept(adapter.g(this.position));
                    return;
                }
                return;
            }
            case 7: {
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener3 = adapter.getOnShowAllClickListener();
                if (homeSectionListener3 != null) {
                    homeSectionListener3.accept(adapter.g(this.position));
                    return;
                }
                return;
            }
            case 9: {
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener4 = adapter.getOnShowAllClickListener();
                if (homeSectionListener4 != null) {
                    homeSectionListener4.accept(adapter.g(this.position));
                    return;
                }
                return;
            }
            case 10: {
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener5 = adapter.getOnShowAllClickListener();
                if (homeSectionListener5 != null) {
                    homeSectionListener5.accept(adapter.g(this.position));
                    return;
                }
                return;
            }
            default: {
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener6 = adapter.getOnShowAllClickListener();
                if (homeSectionListener6 != null) {
                    homeSectionListener6.accept(adapter.g(this.position));
                    return;
                }
                return;
            }
        }
    }
}
