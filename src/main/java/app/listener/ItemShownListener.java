package app.listener;

/**
 * Told when an item was shown.
 */
public interface ItemShownListener {
    void onItemShown(Object item);
}
