package callbacks;

/**
 * A click on an item. Implementers override one of the two names; each hands on to the other.
 */
public interface ClickListener {
    default void onClick(Object item) {
        onSelectionChanged(item);
    }

    default void onSelectionChanged(Object item) {
        onClick(item);
    }
}
