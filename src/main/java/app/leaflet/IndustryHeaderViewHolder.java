package app.leaflet;

import android.view.View;

import common.HeaderBinding;

/** The header row of one industry in FlyerContentAdapter. */
public final class IndustryHeaderViewHolder extends IndustryViewHolder {
    public final HeaderBinding binding;

    public IndustryHeaderViewHolder(HeaderBinding binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
