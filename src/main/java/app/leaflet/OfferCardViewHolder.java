/*
 * Holds an offer card layout, looking up all of its child views once in the constructor and
 * keeping them in final fields so binding code does not search the view tree again. Each lookup
 * goes through checkNotNullExpressionValue, so a layout that lacks any of the ids fails at
 * construction rather than later during binding. Each cast also fixes the view type expected at
 * that id. getRootView returns the view passed to the constructor.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class OfferCardViewHolder extends RootViewHolder {
    /**
     * Looked up inside the item view, so the card is a child of the root and not the root itself.
     */
    public final MaterialCardView card;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final TextView priceLabel;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    /**
     * The same view the superclass stores as rootView; this class overrides getRootView to return
     * this field instead.
     */
    public final View itemRoot;
    public final ImageView iconView;
    public final TextView subtitleText;
    /**
     * Must be a ThumbnailImpressionImageView; a plain ImageView at this id makes the cast throw
     * ClassCastException.
     */
    public final ThumbnailImpressionImageView thumbnail;
    public final TextView titleText;
    /**
     * Must be an UrgencyMarkerPartView; it is the last lookup, but a missing marker still aborts
     * the whole constructor.
     */
    public final UrgencyMarkerPartView urgencyMarker;

    public OfferCardViewHolder(View view) {
        super(view);
        // Assigned before the lookups; each findViewById searches only this view and its
        // descendants.
        this.itemRoot = view;
        View findViewById = view.findViewById(2131362771);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.contentLayout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(2131362505);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131362666);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362003);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.iconView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(2131363591);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.thumbnail = (ThumbnailImpressionImageView) findViewById5;
        View findViewById6 = view.findViewById(2131362468);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.card = (MaterialCardView) findViewById6;
        View findViewById7 = view.findViewById(2131363514);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.bodyLayout = (ConstraintLayout) findViewById7;
        View findViewById8 = view.findViewById(2131362774);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.footerLayout = (ConstraintLayout) findViewById8;
        View findViewById9 = view.findViewById(2131363500);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.priceLabel = (TextView) findViewById9;
        View findViewById10 = view.findViewById(2131363599);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.dateText = (TextView) findViewById10;
        View findViewById11 = view.findViewById(2131363753);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.urgencyMarker = (UrgencyMarkerPartView) findViewById11;
    }

    @Override // app.leaflet.RootViewHolder
    public final View getRootView() {
        return this.itemRoot;
    }
}
