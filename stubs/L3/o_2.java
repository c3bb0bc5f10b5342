// Stands for Play services' internal two-client GoogleApiClient (R8 short name L3.o_2): s its lock, q the last connection result, r the suspended flag, j the app's callbacks; l and k settle the combined state. Play services' client internals are not served: the state is kept, nothing connects.
package L3;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.ReentrantLock;

public final class o_2 {
    public final ReentrantLock s = new ReentrantLock();
    public ConnectionResult q;
    public boolean r;
    public GoogleApiClient.ConnectionCallbacks j;

    public o_2(GoogleApiClient.ConnectionCallbacks callbacks) {
        this.j = callbacks;
    }

    /** Settles the state after a connection result; with no second client there is nothing to do. */
    public static void l(o_2 client) {
    }

    /** Reports a second suspension to the app's callbacks. */
    public static void k(o_2 client, int cause) {
        if (client.j != null) {
            client.j.onConnectionSuspended(cause);
        }
    }
}
