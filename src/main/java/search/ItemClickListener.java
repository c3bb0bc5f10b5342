package search;

import android.view.View;
import android.widget.AdapterView;

import com.velvalix.app.model.manip.AddressEntry;
import com.velvalix.app.ui.LocationSetMapActivity;

/**
 * Item click of a suggestion list; kind names the screen: 1 the address suggestions of the
 * location map screen, whose picked entry moves the map there.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (this.kind == 1 && item instanceof AddressEntry) {
            ((LocationSetMapActivity) this.target).onAddressSelected((AddressEntry) item);
        }
    }
}
