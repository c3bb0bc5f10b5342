/*
 * Finds the image container, content layout, date, title and urgency marker views that
 * StackedFlightAdapter styles on both its store and logo cards, once, in the constructor. Each
 * lookup is checked non-null through Intrinsics, so a layout missing any of these ids fails when
 * the holder is built rather than later during binding.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.R;
import com.velvalix.app.ui.UrgencyMarkerPartView;

import g1.j0_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFlightViewHolder extends j0_2 {
    public final ConstraintLayout imageContainer;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final TextView titleText;
    public final UrgencyMarkerPartView urgencyMarker;

    /**
     * Both layout_store_card and layout_logo_card must contain all five ids, because o() in
     * StackedFlightAdapter builds subclasses of this holder from them.
     */
    public BaseFlightViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.image_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageContainer = (ConstraintLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.content_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.contentLayout = (ConstraintLayout) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.dateText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.titleText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.urgency_marker);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.urgencyMarker = (UrgencyMarkerPartView) findViewById5;
    }
}
