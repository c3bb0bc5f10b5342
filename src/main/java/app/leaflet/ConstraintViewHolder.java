/*
 * A holder that keeps its ProfilePartAltLayoutBinding and passes the binding's root, cast to
 * ConstraintLayout, to BaseViewHolder as the item view.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import itemview.ProfilePartAltLayoutBinding;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final ProfilePartAltLayoutBinding binding;

    public ConstraintViewHolder(ProfilePartAltLayoutBinding profilePartAltLayoutBinding) {
        super((ConstraintLayout) profilePartAltLayoutBinding.root);
        this.binding = profilePartAltLayoutBinding;
    }
}
