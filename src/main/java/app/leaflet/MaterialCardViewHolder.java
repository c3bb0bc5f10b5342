/*
 * Row holder whose item view is the MaterialCardView stored in a MultiPurposeHolder's primary
 * field.
 */
package app.leaflet;

import com.google.android.material.card.MaterialCardView;

import app.util2.MultiPurposeHolder;

public final class MaterialCardViewHolder extends BaseViewHolder3 {
    public final MultiPurposeHolder binding;

    public MaterialCardViewHolder(MultiPurposeHolder multiPurposeHolder) {
        super((MaterialCardView) multiPurposeHolder.primary);
        this.binding = multiPurposeHolder;
    }
}
