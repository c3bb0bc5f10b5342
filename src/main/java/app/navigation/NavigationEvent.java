package app.navigation;

/**
 * Posted when the backend is in maintenance: the screens that get it open the maintenance-mode
 * screen.
 */
public final class NavigationEvent {
}
