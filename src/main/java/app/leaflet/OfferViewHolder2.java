/*
 * Holds a multi-thumbnail offer layout, resolving its child views in the constructor and keeping
 * them in final fields. ImageSizeRunnable reads thumbnailRow's measured width from this holder and
 * sets the heights of thumbnailLeft and thumbnailRight, and in one variant thumbnailCenter. Each
 * lookup is null-checked, so a layout that lacks one of the ids fails at construction.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class OfferViewHolder2 extends RootViewHolder {
    public final AdvertiserLogoPartView advertiserLogo;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout footerLayout;
    /**
     * Kept so getRootView can return it; it is the same view passed to the superclass.
     */
    public final View itemRoot;
    public final TextView priceText;
    public final TextView titleText;
    /**
     * The three thumbnails come from three separate ids; their heights are set later by
     * ImageSizeRunnable, not here.
     */
    public final ThumbnailImpressionImageView thumbnailCenter;
    public final ThumbnailImpressionImageView thumbnailLeft;
    public final ThumbnailImpressionImageView thumbnailRight;
    /**
     * ImageSizeRunnable multiplies this view's measured width by 0.65, 0.7 or 0.75 to get
     * thumbnail heights, so it must have been measured first.
     */
    public final ConstraintLayout thumbnailRow;

    public OfferViewHolder2(View view) {
        super(view);
        this.itemRoot = view;
        View findViewById = view.findViewById(2131363599);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131361916);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The logo view must be an AdvertiserLogoPartView, or this cast throws ClassCastException.
        this.advertiserLogo = (AdvertiserLogoPartView) findViewById2;
        View findViewById3 = view.findViewById(2131363452);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.priceText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131363592);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.thumbnailLeft = (ThumbnailImpressionImageView) findViewById4;
        View findViewById5 = view.findViewById(2131363593);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.thumbnailCenter = (ThumbnailImpressionImageView) findViewById5;
        View findViewById6 = view.findViewById(2131363594);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.thumbnailRight = (ThumbnailImpressionImageView) findViewById6;
        View findViewById7 = view.findViewById(2131363514);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.thumbnailRow = (ConstraintLayout) findViewById7;
        View findViewById8 = view.findViewById(2131362774);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.contentContainer = (ConstraintLayout) findViewById8;
        View findViewById9 = view.findViewById(2131363514);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.footerLayout = (ConstraintLayout) findViewById9;
    }

    @Override // app.leaflet.RootViewHolder
    public final View getRootView() {
        return this.itemRoot;
    }
}
