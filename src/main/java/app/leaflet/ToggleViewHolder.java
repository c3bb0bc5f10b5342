/*
 * Holds a toggle row's title, switch and container; ShoppingListAdapter2 fills these public fields
 * right after constructing the holder.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class ToggleViewHolder extends g1.j0_2 {
    public TextView titleView;
    public SwitchCompat toggle;
    public ViewGroup container;

    public ToggleViewHolder(View itemView) {
        super(itemView);
    }
}
