// Stand-in for the state machine of Play services' Google API client (its internals are not public): the API clients, the owner and
// its requested scopes, the lock and its condition, the current state and what a new connecting state is built from.
package apiclient

import android.content.Context
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class ClientStateMachine(@JvmField val context: Context?) {
    class Owner {
        @JvmField var scopes: Set<Any?> = emptySet()
    }

    @JvmField val clients: MutableMap<Any?, com.google.android.gms.common.api.Api.Client> = LinkedHashMap()
    @JvmField val owner: Owner = Owner()
    @JvmField val lock: ReentrantLock = ReentrantLock()
    @JvmField val condition: Condition = lock.newCondition()
    @JvmField var clientSettings: Any? = null
    @JvmField var apiFlags: Any? = null
    @JvmField var availability: Any? = null
    @JvmField var clientBuilder: Any? = null
    @JvmField var state: ClientState = DisconnectedState()

    private class DisconnectedState : ClientState {
        override fun begin() {}
        override fun connect() {}
        override fun disconnect(): Boolean = true
        override fun execute(call: apicalls.ApiCall): apicalls.ApiCall =
            throw IllegalStateException("GoogleApiClient is not connected yet.")
        override fun onConnected(bundle: android.os.Bundle?) {}
        override fun onConnectionSuspended(cause: Int) {}
        override fun onApiConnectionFailed(
            result: com.google.android.gms.common.ConnectionResult, api: api.ApiDescriptor, optional: Boolean
        ) {}
    }
}
