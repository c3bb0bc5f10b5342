package selection;

import android.view.View;
import android.widget.CompoundButton;

import app.leaflet.BaseViewHolder;
import app.leaflet.ShoppingListAdapter;
import app.ui.ShoppingListDetailsListener;

import com.velvalix.app.model.ShoppingListItem;

import java.util.ArrayList;

/**
 * Row actions of ShoppingListAdapter that are not plain clicks; kind picks the action:
 * 4 is a long press on a row (handed to the long-press listener), 5 a change of the selection
 * check box (the item joins or leaves the selected items; the selection listener gets them).
 */
public final class SelectionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener, View.OnLongClickListener {
    public final ShoppingListAdapter adapter;
    public final int kind;
    public final ShoppingListItem item;
    public final BaseViewHolder holder;

    public SelectionCheckedChangeListener(ShoppingListAdapter adapter, int kind, ShoppingListItem item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
        this.holder = null;
    }

    public SelectionCheckedChangeListener(ShoppingListAdapter adapter, ShoppingListItem item, BaseViewHolder holder, int kind) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ArrayList<ShoppingListItem> selected = adapter.getSelectedItems();
        if (selected == null) {
            selected = new ArrayList<>();
            adapter.setSelectedItems(selected);
        }
        if (isChecked) {
            if (!selected.contains(item)) {
                selected.add(item);
            }
        } else {
            selected.remove(item);
        }
        ShoppingListDetailsListener listener = adapter.getOnSelectionListener();
        if (listener != null) {
            listener.onItemReceived(selected);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        ShoppingListDetailsListener listener = adapter.getOnItemLongPressListener();
        if (listener != null) {
            listener.onItemReceived(item);
        }
        return true;
    }
}
