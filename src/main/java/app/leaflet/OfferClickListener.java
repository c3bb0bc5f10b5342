/*
 * Looks up the offer for the holder's row in OffersAdapter and passes it to one of the adapter's
 * two handlers. The kind set at construction decides which one: 0 and 1 both go to onOfferClick,
 * and any other value goes to onOfferAction. OfferViewHolder creates one of these for the brand
 * view, one for the image and one for the favourite button.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.model.Offer;

public final class OfferClickListener implements View.OnClickListener {
    // Selects which handler of the adapter the click triggers
    public final int kind;
    public final OfferViewHolder holder;
    public final OffersAdapter owner;

    public OfferClickListener(OffersAdapter offersAdapter, OfferViewHolder offerViewHolder, int kind) {
        this.kind = kind;
        this.owner = offersAdapter;
        this.holder = offerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OffersAdapter offersAdapter = this.owner;
                g1.j0_2 viewHolder = this.holder;
                // The offer is looked up from the holder on every click rather than stored in the
                // listener, so it follows whichever row the holder shows at that moment.
                Offer offer = (Offer) offersAdapter.u(viewHolder.c());
                offersAdapter.onOfferClick.invoke(offer);
                return;
            }
            case 1: {
                OffersAdapter offersAdapter = this.owner;
                g1.j0_2 viewHolder = this.holder;
                Offer offer = (Offer) offersAdapter.u(viewHolder.c());
                offersAdapter.onOfferClick.invoke(offer);
                return;
            }
            default: {
                OffersAdapter offersAdapter = this.owner;
                g1.j0_2 viewHolder = this.holder;
                Offer offer = (Offer) offersAdapter.u(viewHolder.c());
                offersAdapter.onOfferAction.invoke(offer);
                return;
            }
        }
    }
}
