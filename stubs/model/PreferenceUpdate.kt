// Stand-in for Urban Airship's preference change of a preference center list (Airship is not served): the item id and its new state.
package model

class PreferenceUpdate(@JvmField val id: String, @JvmField val enabled: Boolean)
