package app.preferences2

/** All changed preferences at once, by id. */
class PreferencesUpdateAction(@JvmField val preferences: Map<String, Boolean>) : ScreenAction()
