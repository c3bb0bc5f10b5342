// Stands for Play services' com.google.android.gms.common.api.internal.OnConnectionFailedListener (R8 short name L3.O_2): g onConnectionFailed.
package L3;

import com.google.android.gms.common.ConnectionResult;

public interface O_2 extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    void g(ConnectionResult result);

    @Override default void onConnectionFailed(ConnectionResult result) { g(result); }
}
