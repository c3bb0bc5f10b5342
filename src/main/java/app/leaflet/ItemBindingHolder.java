/*
 * Keeps a BonusItemBinding with its holder, and the binding's root becomes the item view.
 */
package app.leaflet;

import app.items.BonusItemBinding;

public final class ItemBindingHolder extends ComponentViewHolder {
    public final BonusItemBinding binding;

    public ItemBindingHolder(BonusItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
