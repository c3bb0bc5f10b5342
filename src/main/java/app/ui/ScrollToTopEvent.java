package app.ui;

/**
 * Posted to scroll the shown list back to its top.
 */
public final class ScrollToTopEvent {
}
