package app.items;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The holder of one page of a message layout: a full-size container that the page's view is
 * added to; view is the item view (the container itself).
 */
public class ItemViewHolder extends g1.j0_2 {
    public final FrameLayout container;
    public final View view;

    public ItemViewHolder(Context context) {
        this(new FrameLayout(context));
    }

    private ItemViewHolder(FrameLayout container) {
        super(container);
        container.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        this.container = container;
        this.view = container;
    }
}
