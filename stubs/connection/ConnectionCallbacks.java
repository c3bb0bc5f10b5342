// Stands for a service connection's callbacks (Play services GoogleApiClient style, without the hint bundle).
package connection;

public interface ConnectionCallbacks {
    void onConnected();
    void onConnectionSuspended(int cause);
}
