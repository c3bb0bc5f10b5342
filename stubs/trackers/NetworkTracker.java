// Stands for WorkManager's NetworkStateTracker: its state is a network state; here a device without a network.
package trackers;

public class NetworkTracker extends Tracker {
    public NetworkTracker() {
        super(Boolean.FALSE);
    }
}
