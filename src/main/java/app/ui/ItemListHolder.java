/*
 * Holds one ArrayList reference, stored as given at construction.
 */
package app.ui;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items;

    public ItemListHolder(ArrayList arrayList) {
        this.items = arrayList;
    }
}
