package app.navigation;

/**
 * Posted when a keyword subscription was added or removed.
 */
public final class SubscriptionChangedEvent {
}
