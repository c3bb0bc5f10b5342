package app.listeners;

/**
 * Receives the item a list reports, such as the shopping list entry or category tapped.
 */
public interface ItemConsumer {
    void onItemReceived(Object value);
}
