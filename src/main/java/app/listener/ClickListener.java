package app.listener;

/**
 * Told when an item is clicked. Implementers override one of the one-argument names; each hands
 * on to the other. A click that also carries a source label and a position (an ad collection in a
 * list) comes through the three-argument form, which hands on the item alone unless overridden.
 */
public interface ClickListener {
    default void onClick(Object item) {
        onEvent(item);
    }

    default void onEvent(Object item) {
        onClick(item);
    }

    default void onClick(Object item, Object source, Integer position) {
        onClick(item);
    }
}
