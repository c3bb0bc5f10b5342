// Stands for Play services' GoogleApiClient connection callbacks with the hint bundle and its failure listener, as the release build merged them.
package connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {
    void storeBundle(Bundle connectionHint);

    void onSuspended(int cause);

    void onConnectionFailed(ConnectionResult connectionResult);
}
