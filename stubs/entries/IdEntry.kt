// Stand-in for the Usercentrics consent SDK's list entry with an id (the SDK is not served).
package entries

open class IdEntry(@JvmField val id: String?)
