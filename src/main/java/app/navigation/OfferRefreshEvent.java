package app.navigation;

/**
 * Posted when offers must be loaded again.
 */
public final class OfferRefreshEvent {
}
