package app.preferences2

/** A request to the preference center screen (sent to its action flow). */
open class PreferenceCenterAction
