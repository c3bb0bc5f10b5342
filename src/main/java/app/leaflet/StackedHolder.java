package app.leaflet;

import android.widget.LinearLayout;

import app.layouts.ActivityBinding;

/**
 * Holder whose item root is binding.scheduleEvadCheckbox, cast to LinearLayout.
 */
public final class StackedHolder extends ComponentViewHolder {
    public final ActivityBinding binding;

    public StackedHolder(ActivityBinding binding) {
        super((LinearLayout) binding.scheduleEvadCheckbox);
        this.binding = binding;
    }
}
