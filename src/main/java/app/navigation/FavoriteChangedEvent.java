package app.navigation;

/**
 * Posted when a favourite (advertiser or keyword) was added or removed.
 */
public final class FavoriteChangedEvent {
}
