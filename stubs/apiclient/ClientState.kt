// Stand-in for a state of Play services' Google API client (its internals are not public): what the client does in that state.
package apiclient

import android.os.Bundle
import api.ApiDescriptor
import apicalls.ApiCall
import com.google.android.gms.common.ConnectionResult

interface ClientState {
    fun begin()
    fun connect()
    fun disconnect(): Boolean
    fun execute(call: ApiCall): ApiCall
    fun onConnected(bundle: Bundle?)
    fun onConnectionSuspended(cause: Int)
    fun onApiConnectionFailed(result: ConnectionResult, api: ApiDescriptor, optional: Boolean)
}
