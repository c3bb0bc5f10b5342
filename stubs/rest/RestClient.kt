// Stand-in for a REST client of an outside service that is not reachable here: its base address.
package rest

open class RestClient(@JvmField val baseUrl: String?)
