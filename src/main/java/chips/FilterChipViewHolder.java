package chips;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the home screen's chip row: root is the row itself, container the same
 * LinearLayout that holds the chips.
 */
public final class FilterChipViewHolder {
    public final View root;
    public final LinearLayout container;

    public FilterChipViewHolder(LinearLayout root, LinearLayout container) {
        this.root = root;
        this.container = container;
    }
}
