/*
 * Keeps a BalanceRemovalItemBinding with its holder; the binding's root is cast to LinearLayout
 * and passed up as the item view.
 */
package app.leaflet;

import android.widget.LinearLayout;

import app.bindings.BalanceRemovalItemBinding;

public final class ContainerHolder extends ComponentViewHolder {
    public final BalanceRemovalItemBinding binding;

    public ContainerHolder(BalanceRemovalItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
