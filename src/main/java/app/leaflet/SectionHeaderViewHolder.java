/*
 * Section header holder; headerText is assigned after construction, by
 * AdvertiserListAdapter.createViewHolder.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class SectionHeaderViewHolder extends BaseViewHolder {

    public TextView headerText;
    public SectionHeaderViewHolder(View view) {
        super(view);

    }
}
