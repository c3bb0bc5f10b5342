/*
 * A holder whose item view is the binding's b field, cast to TextView, and that keeps the binding
 * for later access.
 */
package app.leaflet;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    public final com.google.android.gms.internal.measurement.H1_2 binding;

    public TextViewHolder(com.google.android.gms.internal.measurement.H1_2 binding) {
        super((TextView) binding.b);
        this.binding = binding;
    }
}
