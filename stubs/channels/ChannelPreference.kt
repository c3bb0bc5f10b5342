// Stand-in for Urban Airship's contact channel of a preference center section (Airship is not served): its type and address.
package channels

class ChannelPreference(@JvmField val type: String, @JvmField val address: String)
