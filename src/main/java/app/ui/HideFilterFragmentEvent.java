package app.ui;

/**
 * Posted when the filter sheet over the store map should close.
 */
public final class HideFilterFragmentEvent {
}
