/*
 * Keeps one card row's binding and a back-reference to its adapter, so bind and click code can
 * reach the adapter's listeners and flags.
 */
package app.leaflet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EventSink;
import app.leaflet.BaseViewHolder;

public final class AdvertiserCardViewHolder extends BaseViewHolder {

    public final AdvertiserCardAdapter adapter;

    public final EventSink binding;

    public AdvertiserCardViewHolder(AdvertiserCardAdapter adapter, EventSink binding) {
        // The item view is the binding's root ConstraintLayout.
        super((ConstraintLayout) binding.root);
        this.adapter=adapter;
        this.binding=binding;
    }

}
