package app.ui;

/**
 * Posted when the user reset all search filters.
 */
public final class FiltersResetEvent {
}
