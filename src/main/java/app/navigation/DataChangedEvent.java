package app.navigation;

/**
 * Posted when loaded data changed and screens must reload it.
 */
public final class DataChangedEvent {
}
