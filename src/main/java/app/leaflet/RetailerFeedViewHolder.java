/*
 * Keeps a row's CashbackInfoBinding and its owning adapter. RetailerFeedAdapter2.m reads the
 * adapter's shared display fields through this holder when binding.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.CashbackInfoBinding;

public final class RetailerFeedViewHolder extends g1.j0_2 {
    public final RetailerFeedAdapter2 adapter;
    public final CashbackInfoBinding binding;

    public RetailerFeedViewHolder(RetailerFeedAdapter2 retailerFeedAdapter2, CashbackInfoBinding cashbackInfoBinding) {
        super((ConstraintLayout) cashbackInfoBinding.root);
        this.adapter = retailerFeedAdapter2;
        this.binding = cashbackInfoBinding;
    }
}
