// Stand-in for the connecting state of Play services' Google API client (its internals are not public). No Play services here, so
// connecting ends in failure: begin tells each API client of it.
package apiclient

import android.content.Context
import android.os.Bundle
import api.ApiDescriptor
import apicalls.ApiCall
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.Lock

class ConnectingState(
    @JvmField val stateMachine: ClientStateMachine,
    @JvmField val clientSettings: Any?,
    @JvmField val apiFlags: Any?,
    @JvmField val availability: Any?,
    @JvmField val clientBuilder: Any?,
    @JvmField val lock: Lock,
    @JvmField val context: Context?
) : ClientState {
    @JvmField var failure: ConnectionResult? = null

    override fun begin() {
        failure = ConnectionResult(ConnectionResult.SERVICE_MISSING)
    }

    override fun connect() {}

    override fun disconnect(): Boolean = true

    override fun execute(call: ApiCall): ApiCall = call

    override fun onConnected(bundle: Bundle?) {}

    override fun onConnectionSuspended(cause: Int) {}

    override fun onApiConnectionFailed(result: ConnectionResult, api: ApiDescriptor, optional: Boolean) {
        failure = result
    }
}
