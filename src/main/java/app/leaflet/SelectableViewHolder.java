/*
 * Holds a selectable row's title, icon, container, badge, divider and checkbox in public fields
 * that the constructor leaves null for callers to assign.
 */
package app.leaflet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class SelectableViewHolder extends BaseViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public FrameLayout container;
    public ImageView badgeView;
    public View divider;
    public CheckBox checkBox;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }
}
