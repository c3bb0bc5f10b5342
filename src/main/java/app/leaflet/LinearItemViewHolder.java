/*
 * Keeps an AvailableStoresBinding and hands its root, cast to LinearLayout, to ContentViewHolder
 * as the item view.
 */
package app.leaflet;

import android.widget.LinearLayout;

import app.holder.AvailableStoresBinding;

public final class LinearItemViewHolder extends ContentViewHolder {
    public final AvailableStoresBinding binding;

    public LinearItemViewHolder(AvailableStoresBinding availableStoresBinding) {
        super((LinearLayout) availableStoresBinding.root);
        this.binding = availableStoresBinding;
    }
}
