/*
 * Resolves a store card's container, name, address, icon, image and footer views once when the
 * holder is created, with a null check on each lookup so a layout missing any of these ids throws
 * at construction.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class StoreCardViewHolder extends BaseFlightViewHolder {
    public final ConstraintLayout container;
    public final TextView nameView;
    public final TextView addressView;
    public final ImageView iconView;
    public final ThumbnailImpressionImageView imageView;
    public final ConstraintLayout footer;

    public StoreCardViewHolder(View itemView) {
        super(itemView);
        View view1 = itemView.findViewById(2131362771);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view1, "findViewById(...)");
        this.container = (ConstraintLayout)view1;
        View view2 = itemView.findViewById(2131362505);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.nameView = (TextView)view2;
        View view3 = itemView.findViewById(2131362666);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.addressView = (TextView)view3;
        // The icon and image ids are the same ones PromotionViewHolder looks up for its icon and
        // thumbnail, and the image id also matches CashbackViewHolder's thumbnail.
        View view4 = itemView.findViewById(2131362003);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        this.iconView = (ImageView)view4;
        View view5 = itemView.findViewById(2131363591);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
        this.imageView = (ThumbnailImpressionImageView)view5;
        // The footer is a ConstraintLayout separate from the outer container, each found by its
        // own id.
        View view6 = itemView.findViewById(2131363404);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
        this.footer = (ConstraintLayout)view6;
    }
}
