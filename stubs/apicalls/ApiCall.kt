// Stand-in for Play services' queued API call of a Google API client (the client's internals are not public): the call and its result.
package apicalls

open class ApiCall {
    @JvmField var result: Any? = null
}
