/*
 * Holds one title text view in a public field assigned outside the constructor.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends BaseViewHolder {
    public TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
