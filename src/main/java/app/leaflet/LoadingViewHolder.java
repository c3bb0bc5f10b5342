/*
 * Holder that keeps a FilterPartViewBinding and uses its root, cast to LinearLayout, as the item
 * view; any other root type throws ClassCastException.
 */
package app.leaflet;

import android.widget.LinearLayout;

import app.binding.FilterPartViewBinding;

public final class LoadingViewHolder extends ComponentViewHolder {
    public final FilterPartViewBinding binding;

    public LoadingViewHolder(FilterPartViewBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
