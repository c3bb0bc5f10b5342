package app.navigation;

/**
 * Posted when the app goes to the background, so the location is read again on return.
 */
public final class LocationResetEvent {
}
