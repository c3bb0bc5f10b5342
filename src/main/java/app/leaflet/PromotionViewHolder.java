/*
 * Looks up a promotion row's title, subtitle, price, thumbnail and icon views once at
 * construction.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class PromotionViewHolder extends g1.j0_2 {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final ThumbnailImpressionImageView thumbnailView;
    public final ImageView iconView;

    public PromotionViewHolder(View itemView) {
        super(itemView);
        // These lookups are cast without a null check, so an id missing from the layout leaves its
        // field null instead of failing here.
        this.titleView = (TextView)itemView.findViewById(2131362059);
        this.subtitleView = (TextView)itemView.findViewById(2131362053);
        this.priceView = (TextView)itemView.findViewById(2131362052);
        this.thumbnailView = (ThumbnailImpressionImageView)itemView.findViewById(2131363591);
        this.iconView = (ImageView)itemView.findViewById(2131362003);
    }
}
