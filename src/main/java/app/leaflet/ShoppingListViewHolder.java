/*
 * Looks up the row's name, date, expiring-soon and valid-soon labels, check box, selection view
 * and action view once, in the constructor, so binding code reuses them without searching the row
 * again; it also keeps the owning adapter.
 */
package app.leaflet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvalix.android.R;

import g1.j0_2;

/** One shopping list row of FlyerContentAdapter's list of shopping lists. */
public final class ShoppingListViewHolder extends j0_2 {
    public final FlyerContentAdapter adapter;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView expiringSoonView;
    public final TextView validSoonView;
    public final CheckBox checkBox;
    public final View selectionView;
    public final View actionView;

    public ShoppingListViewHolder(FlyerContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // A row layout lacking one of these ids leaves that field null, since findViewById returns
        // null for an id it cannot find.
        this.nameView = view.findViewById(R.id.shopping_list_name);
        this.dateView = view.findViewById(R.id.shopping_list_date);
        this.expiringSoonView = view.findViewById(R.id.shopping_list_expiring_soon);
        this.validSoonView = view.findViewById(R.id.shopping_list_valid_soon);
        this.checkBox = view.findViewById(R.id.shopping_list_check_box);
        this.selectionView = view.findViewById(R.id.shopping_list_selection);
        this.actionView = view.findViewById(R.id.shopping_list_action);
    }
}
