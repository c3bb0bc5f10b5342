package clicks;

import android.view.View;

import callbacks.PairCallback;
import app.leaflet.LeafletListAdapter;

/**
 * Click on a row of a leaflet list; kind picks the list: 2 a leaflet row of LeafletListAdapter,
 * whose leaflet and position go to the adapter's view listener (skipped while none is set).
 */
public final class LeafletClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int position;
    public final int kind;

    public LeafletClickListener(Object owner, Object item, int position, int kind) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                PairCallback listener = ((LeafletListAdapter) owner).viewListener;
                if (listener != null) {
                    listener.onItemSelected(item, Integer.valueOf(position));
                }
                return;
            }
            default:
                return;
        }
    }
}
