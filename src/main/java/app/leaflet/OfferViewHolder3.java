/*
 * Holder whose StatusRowView field starts null and must be assigned before use.
 */
package app.leaflet;

import android.view.View;

import app.leaflet.BaseViewHolder;
import app.ui.StatusRowView;

public final class OfferViewHolder3 extends BaseViewHolder {

    public StatusRowView binding;

    public OfferViewHolder3(View view) {
        super(view);

    }
}
