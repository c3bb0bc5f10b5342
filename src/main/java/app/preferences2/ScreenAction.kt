package app.preferences2

/** An action of the preference center screen, emitted to the view model's action flow. */
open class ScreenAction
