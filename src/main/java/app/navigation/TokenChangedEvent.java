package app.navigation;

/**
 * Posted when the user token was set or cleared, so cached user data must not be served any
 * more.
 */
public final class TokenChangedEvent {
}
