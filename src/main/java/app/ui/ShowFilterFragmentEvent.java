package app.ui;

/**
 * Posted when the filter sheet over the store map should open.
 */
public final class ShowFilterFragmentEvent {
}
