/*
 * ArrayAdapter whose behaviour depends on which constructor was used. The resource-only
 * constructor sets mode 0: getFilter returns an EmptyFilter, and item ids and stable-id reporting
 * come from ArrayAdapter. The array constructor sets mode 1: it keeps the standard filter, uses
 * each position as its item id and reports those ids as stable.
 */
package app.leaflet;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public final class FilterableArrayAdapter extends ArrayAdapter {
    public final int mode;

    public FilterableArrayAdapter(int ayItems, Context context) {
        super(context, ayItems);
        // Mode 0 turns filtering off through EmptyFilter.
        this.mode = 0;
    }

    public FilterableArrayAdapter(Context context, int groupId, int id, Object[] objects) {
        super(context, groupId, id, (Object[]) objects);
        this.mode = 1;
    }

    @Override
    public Filter getFilter() {
        switch (mode) {
            case 0:
                return new EmptyFilter();
            default:
                return super.getFilter();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.mode) {
            case 1:
                // The position itself is the id, so position 3 has id 3.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }
}
