/*
 * Holds eleven child views of a detail row as final fields, resolved from the view that is passed
 * in. Nine are cast to TextView and one to Button, and the divider stays a plain View.
 */
package app.leaflet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The fields are final, so a holder keeps the views it resolved for its whole life. Binding new
 * values changes what those views show but never looks up the ids again.
 */
public final class DetailViewHolder2 extends g1.j0_2 {
    public final Button actionButton;
    public final TextView descriptionText;
    public final TextView codeText;
    public final View divider;
    public final TextView logoImage;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView rewardText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView validityText;

    /**
     * Each child is looked up once, at construction. A cast throws ClassCastException if the
     * layout's view type differs, and an id that is not found leaves the field null. logoImage is
     * typed as TextView.
     */
    public DetailViewHolder2(View view) {
        super(view);
        View findViewById = view.findViewById(2131363262);
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131363252);
        this.subtitleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131362218);
        this.validityText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131363596);
        this.codeText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131361935);
        this.logoImage = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131362266);
        this.priceText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(2131363157);
        this.rewardText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(2131363165);
        this.quantityText = (TextView) findViewById8;
        View findViewById9 = view.findViewById(2131363270);
        this.descriptionText = (TextView) findViewById9;
        View findViewById10 = view.findViewById(2131363168);
        // There is no cast here, so the divider may be any View subclass in the layout without
        // failing construction.
        this.divider = findViewById10;
        View findViewById11 = view.findViewById(2131363311);
        this.actionButton = (Button) findViewById11;
    }
}
