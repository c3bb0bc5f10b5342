package app.ui;

/**
 * Posted when the user closed the filter dialog.
 */
public final class FilterDialogClosedEvent {
}
