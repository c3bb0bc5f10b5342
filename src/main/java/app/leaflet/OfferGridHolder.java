/*
 * Holds one OfferGridPartView row; gridView is filled in by AdvertiserOffersAdapter.o right after
 * construction, not by the constructor.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.ui.OfferGridPartView;

public final class OfferGridHolder extends g1.j0_2 {
    public OfferGridPartView gridView;

    public OfferGridHolder(View itemView) {
        super(itemView);
    }
}
