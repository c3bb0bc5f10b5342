/*
 * Holder that keeps a CashbackItemBinding and registers that binding's root view as its item view.
 */
package app.leaflet;

import app.holder.CashbackItemBinding;

public final class ExpandableViewHolder extends ComponentViewHolder {
    public final CashbackItemBinding binding;

    public ExpandableViewHolder(CashbackItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
