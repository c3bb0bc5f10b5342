package touch;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.ShoppingListAdapter;

/**
 * Drag support of the shopping list page: while the list is in its custom order (the adapter is
 * read-only then), a long press lifts a row and it can be dragged up or down; the adapter is told
 * of each move. Rows are not swiped away.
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
        this.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
