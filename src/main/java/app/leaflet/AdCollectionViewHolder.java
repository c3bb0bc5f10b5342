/*
 * Keeps its AdCollectionAdapter and the TaggedHolder binding, whose first element, a FrameLayout,
 * becomes the superclass view.
 */
package app.leaflet;

import android.widget.FrameLayout;

import app.util3.TaggedHolder;

import g1.j0_2;

public final class AdCollectionViewHolder extends j0_2 {
    public final AdCollectionAdapter adapter;
    public final TaggedHolder binding;

    public AdCollectionViewHolder(AdCollectionAdapter adapter, TaggedHolder binding) {
        super((FrameLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
