/*
 * Keeps a CashbackItemBinding with its holder, using the binding's root as the item view.
 */
package app.leaflet;

import app.holder.CashbackItemBinding;

public final class ListBindingHolder extends ComponentViewHolder {
    public final CashbackItemBinding binding;

    public ListBindingHolder(CashbackItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
