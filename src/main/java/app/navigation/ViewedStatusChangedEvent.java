package app.navigation;

/**
 * Posted when an item was marked as viewed.
 */
public final class ViewedStatusChangedEvent {
}
