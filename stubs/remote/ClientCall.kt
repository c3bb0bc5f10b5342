// Stands for Play services' RemoteCall: perform runs the call on the bound client and completes the task source.
package remote

interface ClientCall {
    fun perform(client: Any?, completion: Any?)
}
