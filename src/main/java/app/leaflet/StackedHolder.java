/*
 * Keeps an ActivityBinding with its holder; the binding's root is cast to LinearLayout and becomes
 * the item view.
 */
package app.leaflet;

import android.widget.LinearLayout;

import camera.processing.ActivityBinding;

public final class StackedHolder extends ComponentViewHolder {
    public final ActivityBinding binding;

    public StackedHolder(ActivityBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
