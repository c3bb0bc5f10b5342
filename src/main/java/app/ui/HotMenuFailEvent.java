package app.ui;

/**
 * Posted when the hot spots of a leaflet page could not be loaded.
 */
public final class HotMenuFailEvent {
}
