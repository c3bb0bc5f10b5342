package app.ui;

/** Where the leaflet page screen's toolbars are: shown, hidden, or animating between the two. */
public enum ControlsState {
    VISIBLE,
    TRANSITION_TO_HIDDEN,
    HIDDEN,
    TRANSITION_TO_VISIBLE
}
