package app.ui;

/**
 * Posted when the user changed the search filters.
 */
public final class FiltersChangedEvent {
}
