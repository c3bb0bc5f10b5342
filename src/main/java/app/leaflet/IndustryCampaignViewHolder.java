package app.leaflet;

import android.view.View;

import binding.ItemBinding;

/** A campaign row of the campaigns-by-industry list in FlyerContentAdapter; its root is binding.contentLayout. */
public final class IndustryCampaignViewHolder extends IndustryViewHolder {
    public final ItemBinding binding;

    public IndustryCampaignViewHolder(ItemBinding binding) {
        super((View) binding.contentLayout);
        this.binding = binding;
    }
}
