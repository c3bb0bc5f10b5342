package app.navigation;

/**
 * Posted when an app-wide choice changed and the start screen must update.
 */
public final class AppEvent {
}
