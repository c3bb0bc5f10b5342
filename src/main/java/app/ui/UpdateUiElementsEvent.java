package app.ui;

/**
 * Posted when the filter or selection changed and the screen must update its controls.
 */
public final class UpdateUiElementsEvent {
}
