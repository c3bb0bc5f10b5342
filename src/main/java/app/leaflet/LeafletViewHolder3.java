/*
 * Holds public references to the text, image, marker and container views of a leaflet row; the
 * constructor only passes the row view to the superclass, so every field stays null until the
 * binding code assigns it.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.ui.UrgencyMarkerPartView;

public final class LeafletViewHolder3 extends g1.j0_2 {

    public TextView titleText;
    public TextView subtitleText;
    public UrgencyMarkerPartView urgencyMarker;
    public View container;
    public ImageView thumbnailImage;
    public View footerView;
    public TextView countText;
    public View badgeView;
    public ImageView logoImage;
    public TextView dateText;
    public TextView storeText;
    public TextView nameText;
    public TextView detailText;
    public TextView priceText;

    public LeafletViewHolder3(View view) {
        super(view);
    }
}
