package app.preferences2

/** The section that the user opened. */
class SectionSelectedAction(@JvmField val section: Any?) : ScreenAction()
