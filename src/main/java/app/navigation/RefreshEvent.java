package app.navigation;

/**
 * Posted when the favourites must be loaded again; the subclasses say what changed, so a screen
 * can update only the rows concerned.
 */
public class RefreshEvent {
}
