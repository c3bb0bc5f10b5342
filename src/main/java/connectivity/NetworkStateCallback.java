package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import com.velvalix.app.api.APIClient;

/**
 * Follows the default network. Kind 2 belongs to an APIClient (the target): each time a network
 * comes or goes, the client's timeouts are set again from the current device state.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        refresh();
    }

    @Override
    public void onLost(Network network) {
        refresh();
    }

    private void refresh() {
        if (kind == 2) {
            ((APIClient) target).refreshTimeouts();
        }
    }
}
