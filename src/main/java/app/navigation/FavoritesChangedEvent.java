package app.navigation;

/**
 * Posted when the favourite advertisers changed.
 */
public final class FavoritesChangedEvent {
}
