/*
 * Row holder built on an IntroDialogBinding. Its item view is the binding's container
 * ConstraintLayout rather than a root field.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.IntroDialogBinding;

public final class LayoutViewHolder extends BaseViewHolder3 {
    public final IntroDialogBinding binding;

    public LayoutViewHolder(IntroDialogBinding introDialogBinding) {
        super((ConstraintLayout) introDialogBinding.container);
        this.binding = introDialogBinding;
    }
}
