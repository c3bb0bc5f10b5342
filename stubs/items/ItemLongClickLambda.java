// Stands for a Kotlin lambda that handles a long click on a list item (R8-merged): hands the item to the function it wraps.
package items;

import kotlin.jvm.functions.Function1;

import listmodel.ListItem;

public class ItemLongClickLambda {
    public final Function1<ListItem, ?> onLongClick;

    public ItemLongClickLambda(Function1<ListItem, ?> onLongClick) {
        this.onLongClick = onLongClick;
    }

    public void invoke(ListItem item) {
        onLongClick.invoke(item);
    }
}
