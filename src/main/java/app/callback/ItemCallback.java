package app.callback;

/**
 * Gets one item.
 */
public interface ItemCallback {
    void onItem(Object item);
}
