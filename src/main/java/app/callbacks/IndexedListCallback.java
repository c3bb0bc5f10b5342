package app.callbacks;

import java.util.List;

/**
 * Posted on EventBus when an entry of an indexed list is chosen: the entry's value (null when the
 * key had none), the kind of list and the list itself.
 */
public final class IndexedListCallback {
    public final Integer value;
    public final int kind;
    public final List<?> items;

    public IndexedListCallback(Integer value, int kind, List<?> items) {
        this.value = value;
        this.kind = kind;
        this.items = items;
    }
}
