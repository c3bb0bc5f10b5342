package listeners;

import android.view.View;

import app.leaflet.LeafletListAdapter2;
import app.shopping.ActionDispatcher;

/**
 * Row clicks of the leaflet lists; kind picks how the three captured values are read:
 * 1 a leaflet card of LeafletListAdapter2 (adapter, item, position) hands the item and its
 * position to the adapter's listener, which opens it. No listener set: the click does nothing.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ItemClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                LeafletListAdapter2 adapter = (LeafletListAdapter2) first;
                ActionDispatcher listener = (ActionDispatcher) adapter.listener;
                if (listener != null) {
                    listener.invoke(second, third);
                }
                return;
            }
            default:
                return;
        }
    }
}
