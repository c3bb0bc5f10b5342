/*
 * Holds references to a leaflet grid item's views: text for validity, prices, discount, titles,
 * brand, date and page count; images for logo, ribbon, stamp, badge and flyer; plus a thumbnail
 * and an urgency marker. The constructor assigns none of them, so every field stays null until
 * code outside this class sets it.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class LeafletGridViewHolder extends BaseViewHolder {

    public TextView validityText;
    public ImageView logoImage;
    public ImageView ribbonImage;
    public TextView oldPriceText;
    public ImageView stampImage;
    public UrgencyMarkerPartView urgencyMarker;
    public TextView discountText;
    public TextView priceText;
    public TextView subtitleText;
    public ImageView badgeImage;
    public ThumbnailImpressionImageView thumbnailImage;
    public TextView titleText;
    public TextView brandText;
    public TextView dateText;
    public ImageView flyerImage;
    public TextView pageCountText;

    public LeafletGridViewHolder(View view) {
        super(view);
    }
}
