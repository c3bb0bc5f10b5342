package app.preferences2

/** An event of the preference center screen; it shares the view model's flow with the actions. */
open class ScreenEvent
