/*
 * Row holder whose item view is the ConstraintLayout root of a ConstraintBinding, which is kept
 * for later binding.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ConstraintBinding;

public final class ConstraintViewHolder2 extends BaseViewHolder3 {
    public final ConstraintBinding binding;

    public ConstraintViewHolder2(ConstraintBinding constraintBinding) {
        super((ConstraintLayout) constraintBinding.root);
        this.binding = constraintBinding;
    }
}
