package app.listener;

/**
 * Told when an item is clicked. Implementers override one of the two names; each hands on to the
 * other.
 */
public interface ClickListener {
    default void onClick(Object item) {
        onEvent(item);
    }

    default void onEvent(Object item) {
        onClick(item);
    }
}
