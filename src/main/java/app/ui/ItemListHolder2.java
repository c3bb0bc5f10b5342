/*
 * Wraps a non-null raw ArrayList, keeping the given reference as is.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListHolder2 {
    public final ArrayList items;

    public ItemListHolder2(ArrayList itemsList) {
        Intrinsics.checkNotNullParameter(itemsList, "itemsList");
        this.items = itemsList;
    }
}
