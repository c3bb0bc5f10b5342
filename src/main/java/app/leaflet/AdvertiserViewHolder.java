/*
 * Keeps one grid cell's FeatureFlagsBinding and its AdvertiserGridAdapter, so binding code reaches
 * the adapter's loader and listeners through the holder.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.leaflet.BaseViewHolder;
import app.holder.FeatureFlagsBinding;

public final class AdvertiserViewHolder extends BaseViewHolder {

    public final AdvertiserGridAdapter adapter;

    public final FeatureFlagsBinding binding;


    public AdvertiserViewHolder(AdvertiserGridAdapter adapter, FeatureFlagsBinding binding) {
        // The item view is the binding's root ConstraintLayout.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;

    }


}
