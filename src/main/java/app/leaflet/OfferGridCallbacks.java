/*
 * Runs the actions that AdvertiserOffersAdapter wires onto each OfferGridPartView row. Kind 0
 * reports the row's advertiser to advertiserClickListener, and any other kind reports it to
 * favoriteListener with the star state to switch to. The row is looked up from the holder each
 * time run is called. Nothing happens when holder.c() returns -1 or when the listener is null.
 */
package app.leaflet;

import com.velvalix.app.model.manip.OffersForAdvertiser;

import app.callback.Action;
import app.callback.Consumer;
import app.callback.PairCallback;

public final class OfferGridCallbacks implements Action {
    public final int kind;
    public final OfferGridHolder holder;
    public final AdvertiserOffersAdapter adapter;

    public OfferGridCallbacks(OfferGridHolder holder, AdvertiserOffersAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                g1.j0_2 holder = this.holder;
                AdvertiserOffersAdapter adapter = this.adapter;
                if (holder.c() != -1) {
                    Consumer consumer = adapter.advertiserClickListener;
                    if (consumer != null) {
                        int position = holder.c();
                        consumer.accept(((OffersForAdvertiser) adapter.offers.get(position)).getAdvertiser());
                    }
                }
                return;
            }
            default: {
                OfferGridHolder holder2 = this.holder;
                AdvertiserOffersAdapter adapter2 = this.adapter;
                if (holder2.c() != -1) {
                    PairCallback pairCallback = adapter2.favoriteListener;
                    if (pairCallback != null) {
                        try {
                            // Sends the opposite of the star's current checked state, so a checked
                            // star yields false. Any exception from the lookup or from the
                            // listener is swallowed, and the click then has no further effect.
                            pairCallback.invoke(((OffersForAdvertiser) adapter2.offers.get(holder2.c())).getAdvertiser(), Boolean.valueOf(!holder2.gridView.getFavoriteStarChecked()));
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }
                return;
            }
        }
    }
}
