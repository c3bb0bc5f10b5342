// Stands for Play services' com.google.android.gms.common.api.internal.ConnectionCallbacks (R8 short name L3.j): b onConnected, n onConnectionSuspended.
package L3;

import android.os.Bundle;

public interface j extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    void b(Bundle connectionHint);

    void n(int cause);

    @Override default void onConnected(Bundle connectionHint) { b(connectionHint); }

    @Override default void onConnectionSuspended(int cause) { n(cause); }
}
