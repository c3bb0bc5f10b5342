/*
 * Keeps a ConstraintItemBinding and hands its root, cast to ConstraintLayout, to ContentViewHolder
 * as the item view.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ConstraintItemBinding;

public final class ConstraintItemViewHolder extends ContentViewHolder {
    public final ConstraintItemBinding binding;

    public ConstraintItemViewHolder(ConstraintItemBinding constraintItemBinding) {
        super((ConstraintLayout) constraintItemBinding.root);
        this.binding = constraintItemBinding;
    }
}
