/*
 * Holds a leaflet cell's thumbnail, icon, title, subtitle and urgency marker views; the
 * constructor leaves these non-final fields null, so they must be assigned before the holder is
 * bound.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import app.leaflet.BaseViewHolder;

public final class LeafletViewHolder2 extends BaseViewHolder {
    public ThumbnailImpressionImageView thumbnailView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public UrgencyMarkerPartView urgencyMarkerView;

    public LeafletViewHolder2(View itemView) {
        super(itemView);
    }
}
