package touch;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.ShoppingListAdapter;
import com.velvalix.app.model.ShoppingListCategory;
import com.velvalix.app.model.ShoppingListItem;

import java.util.Collections;
import java.util.List;

/**
 * Drag support of the shopping list page: while the list is in its custom order (the adapter is
 * read-only then), a long press lifts a row and it can be dragged up or down; the adapter is told
 * of each move, and the item moves in its category's list. Rows are not swiped away.
 */
public final class ShoppingListTouchCallback extends ItemTouchHelper.Callback {
    public final Context context;
    public final ShoppingListAdapter adapter;

    public ShoppingListTouchCallback(Context context, ShoppingListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = this.adapter.isReadOnly() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The item moves in its category's list as well, so a rebind or a click finds it where it
        // now stands; a row is not moved onto a header or into another category.
        for (ShoppingListCategory category : this.adapter.getCategories()) {
            List<ShoppingListItem> items = category.getItems();
            int fromIndex = items == null ? -1 : items.indexOf(this.adapter.getItemAt(from));
            int toIndex = items == null ? -1 : items.indexOf(this.adapter.getItemAt(to));
            if (fromIndex >= 0 && toIndex >= 0) {
                Collections.swap(items, fromIndex, toIndex);
                this.adapter.notifyItemMoved(from, to);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
