/*
 * Keeps an advertiser store row's logo, name and address views in public fields, which the
 * constructor leaves null for callers to fill.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import com.velvalix.app.ui.AdvertiserStoreLogoPartView;

public final class AdvertiserStoreViewHolder extends g1.j0_2 {
    public AdvertiserStoreLogoPartView logoView;
    public TextView nameView;
    public TextView addressView;

    public AdvertiserStoreViewHolder(View itemView) {
        super(itemView);
    }
}
