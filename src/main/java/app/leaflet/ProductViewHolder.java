/*
 * Groups a product row's title, badge, thumbnail, price, unit, card, arrow and divider views in
 * public mutable fields; the constructor only passes the item view on, so each field stays null
 * until assigned.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class ProductViewHolder extends BaseViewHolder {
    public TextView titleView;
    public ImageView badgeView;
    public ThumbnailImpressionImageView thumbnailView;
    public TextView priceView;
    public TextView unitView;
    public ConstraintLayout card;
    public ImageView arrowView;
    public View divider;

    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
