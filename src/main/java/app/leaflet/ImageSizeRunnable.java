/*
 * Posted task that sizes an offer holder's thumbnails from the measured width of its thumbnail
 * row, so it is only useful once layout has produced that width. Both variants store the width as
 * the adapter's itemWidth. The constructor used selects the variant, because both constructors
 * take the same two types in swapped order.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;

public final class ImageSizeRunnable implements Runnable {
    public final int kind;
    public final OfferViewHolder2 holder;
    public final HomeFeedAdapter2 adapter;

    /**
     * Kind 0 sets two thumbnails to three quarters of the row width.
     */
    public ImageSizeRunnable(OfferViewHolder2 offerViewHolder2, HomeFeedAdapter2 homeFeedAdapter) {
        this.kind = 0;
        this.holder = offerViewHolder2;
        this.adapter = homeFeedAdapter;
    }

    /**
     * Kind 1 sets three thumbnails: the side ones to 0.65 of the row width and the center one to
     * 0.7.
     */
    public ImageSizeRunnable(HomeFeedAdapter2 homeFeedAdapter, OfferViewHolder2 offerViewHolder2) {
        this.kind = 1;
        this.adapter = homeFeedAdapter;
        this.holder = offerViewHolder2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                OfferViewHolder2 offerViewHolder2 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerViewHolder2, "$holder");
                HomeFeedAdapter2 homeFeedAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter, "$this_run");
                // getMeasuredWidth returns 0 before a measure pass, which would make both heights
                // 0.
                int measuredWidth = offerViewHolder2.thumbnailRow.getMeasuredWidth();
                // Example: a 400 px row gives (int)(400 * 0.75) = 300 px; the cast truncates, so a
                // 401 px row also gives 300.
                int i = (int) (measuredWidth * 0.75d);
                homeFeedAdapter.itemWidth = Integer.valueOf(measuredWidth);
                View imageView = offerViewHolder2.thumbnailLeft;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = i;
                // setLayoutParams is called again so the view requests a new layout with the
                // changed height.
                imageView.setLayoutParams(layoutParams);
                View imageView2 = offerViewHolder2.thumbnailRight;
                ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
                layoutParams2.height = i;
                imageView2.setLayoutParams(layoutParams2);
                return;
            default:
                HomeFeedAdapter2 homeFeedAdapter2 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter2, "this$0");
                OfferViewHolder2 offerViewHolder22 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerViewHolder22, "$holder");
                // itemWidth is written first and then read back for each height, so all three
                // heights come from this one measurement.
                homeFeedAdapter2.itemWidth = Integer.valueOf(offerViewHolder22.thumbnailRow.getMeasuredWidth());
                View imageView3 = offerViewHolder22.thumbnailLeft;
                ViewGroup.LayoutParams layoutParams3 = imageView3.getLayoutParams();
                Integer num = homeFeedAdapter2.itemWidth;
                kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                // Example: a 400 px row gives 260 px here and for the right thumbnail, and 280 px
                // for the center one.
                layoutParams3.height = (int) (num.intValue() * 0.65d);
                imageView3.setLayoutParams(layoutParams3);
                View imageView4 = offerViewHolder22.thumbnailRight;
                ViewGroup.LayoutParams layoutParams4 = imageView4.getLayoutParams();
                Integer num2 = homeFeedAdapter2.itemWidth;
                kotlin.jvm.internal.Intrinsics.checkNotNull(num2);
                layoutParams4.height = (int) (num2.intValue() * 0.65d);
                imageView4.setLayoutParams(layoutParams4);
                View imageView5 = offerViewHolder22.thumbnailCenter;
                ViewGroup.LayoutParams layoutParams5 = imageView5.getLayoutParams();
                Integer num3 = homeFeedAdapter2.itemWidth;
                kotlin.jvm.internal.Intrinsics.checkNotNull(num3);
                layoutParams5.height = (int) (num3.intValue() * 0.7d);
                imageView5.setLayoutParams(layoutParams5);
                return;
        }
    }
}
