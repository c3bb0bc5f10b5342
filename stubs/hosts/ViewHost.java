// Stands for the host of a Play services API connection (the unserved API client part): told when it connects or is suspended.
package hosts;

public interface ViewHost {
    void handleConnected(android.os.Bundle connectionHint);
    void onConnectionSuspended(int cause);
}
