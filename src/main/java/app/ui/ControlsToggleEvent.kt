package app.ui

/**
 * Posted on EventBus when a single tap on a leaflet page asks to show or hide the page viewer's
 * toolbars; LeafletPagePresenter toggles them. It carries nothing.
 */
class ControlsToggleEvent
