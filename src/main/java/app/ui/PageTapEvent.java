package app.ui;

/**
 * Posted on the event bus when a double tap on a leaflet page adds that page to the shopping
 * list (LeafletTapRunnable). It carries nothing.
 */
public final class PageTapEvent {
}
