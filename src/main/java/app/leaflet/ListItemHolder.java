/*
 * Holds a BonusItemBinding and passes its root up as the item view.
 */
package app.leaflet;

import app.items.BonusItemBinding;

public final class ListItemHolder extends ComponentViewHolder {
    public final BonusItemBinding binding;

    public ListItemHolder(BonusItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
