// Stands for Play services' composite GoogleApiClient (the unserved API client part) as the release build named it: the results of its two connections, merged under one lock; here no service ever connects.
package connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.ReentrantLock;

public class ConnectionManager {
    public final ReentrantLock lock = new ReentrantLock();
    public Bundle connectionHint;
    public ConnectionResult firstResult;
    public ConnectionResult secondResult;
    public boolean suspendedWithResolution;
    public final ConnectionCallbacks callbacks;

    public ConnectionManager(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Tells the callbacks once both connections have answered and both succeeded. */
    public static void notifyIfReady(ConnectionManager manager) {
        ConnectionResult first = manager.firstResult;
        ConnectionResult second = manager.secondResult;
        if (first != null && second != null && first.isSuccess() && second.isSuccess()) {
            manager.callbacks.onConnected();
        }
    }

    public static void onSuspendedLocked(ConnectionManager manager, int cause) {
        manager.callbacks.onConnectionSuspended(cause);
    }
}
