/*
 * Holder with divider and titleText fields that start null; its constructor only passes the view
 * to the superclass.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder2 extends BaseViewHolder {
    public View divider;
    public TextView titleText;

    public TitleViewHolder2(View view) {
        super(view);
    }
}
