package app.preferences2

/** A change that the preference center screen applies. */
open class PreferenceAction
