// Stand-in for Urban Airship's preference center config (Airship is not served): its id and display title.
package config

class PreferenceCenter(@JvmField val id: String, @JvmField val title: String?)
