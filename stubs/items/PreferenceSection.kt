// Stand-in for Urban Airship's preference center list item of a section (Airship is not served): the section it shows.
package items

class PreferenceSection(@JvmField val section: Any?)
