/*
 * Keeps a FilterBinding and its AdCollectionAdapter2, so binding code can reach the adapter
 * through the holder; the item view is the binding's root.
 */
package app.leaflet;

import android.view.View;

import app.leaflet.BaseViewHolder;

import app.frequency.storage.FilterBinding;

public final class GenericViewHolder extends BaseViewHolder {

    public final AdCollectionAdapter2 adapter;
    public final FilterBinding binding;

    public GenericViewHolder(AdCollectionAdapter2 adapter, FilterBinding binding) {
        super((View) binding.root);
        this.adapter=adapter;
        this.binding=binding;

    }

}
