/*
 * Caches the child views of a selectable list row, including a checkbox, a more button, a divider
 * and several text views, along with the FlyerContentAdapter that owns the row.
 */
package app.leaflet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class SelectableViewHolder2 extends BaseViewHolder {
    public final CheckBox checkBox;
    public final TextView detailView;
    public final View divider;
    public final TextView badgeView;
    public final FlyerContentAdapter owner;
    public final TextView titleView;
    public final ImageButton moreButton;
    public final TextView subtitleView;

    /**
     * Every lookup happens once here into final fields, so the row layout must contain each ID
     * with a compatible view type, or the cast throws ClassCastException. The divider is kept as a
     * plain View.
     */
    public SelectableViewHolder2(final FlyerContentAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        View findViewById = itemView.findViewById(2131363599);
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(2131362218);
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(2131361947);
        this.moreButton = (ImageButton) findViewById3;
        View findViewById4 = itemView.findViewById(2131363065);
        this.divider = findViewById4;
        View findViewById5 = itemView.findViewById(2131363351);
        this.checkBox = (CheckBox) findViewById5;
        View findViewById6 = itemView.findViewById(2131362358);
        this.badgeView = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(2131363786);
        this.detailView = (TextView) findViewById7;
    }
}
