/*
 * Resolves a card's container, advertiser logo, title and three thumbnail views when the holder is
 * created, keeping them in final fields so binding code does not search the view tree again. Each
 * lookup is checked immediately.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class LogoCardViewHolder extends BaseFlightViewHolder {
    public final ConstraintLayout container;
    public final AdvertiserLogoPartView logoView;
    public final TextView titleView;
    public final ThumbnailImpressionImageView firstThumbnail;
    public final ThumbnailImpressionImageView secondThumbnail;
    public final ThumbnailImpressionImageView thirdThumbnail;

    public LogoCardViewHolder(View itemView) {
        super(itemView);
        View view1 = itemView.findViewById(2131363514);
        // checkNotNullExpressionValue throws when findViewById returns null, so a layout missing
        // any of the six ids fails here rather than during binding.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view1, "findViewById(...)");
        this.container = (ConstraintLayout)view1;
        View view2 = itemView.findViewById(2131361916);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.logoView = (AdvertiserLogoPartView)view2;
        View view3 = itemView.findViewById(2131363452);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.titleView = (TextView)view3;
        View view4 = itemView.findViewById(2131363592);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        // The three thumbnails are separate fields filled from three distinct ids, so code that
        // binds images addresses each slot by name.
        this.firstThumbnail = (ThumbnailImpressionImageView)view4;
        View view5 = itemView.findViewById(2131363593);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.secondThumbnail = (ThumbnailImpressionImageView)view5;
        View view6 = itemView.findViewById(2131363594);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
        this.thirdThumbnail = (ThumbnailImpressionImageView)view6;
    }
}
