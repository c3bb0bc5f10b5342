// Stands for WorkManager's constraint Trackers (battery charging, network, storage, battery-not-low) as the release build named them.
package app.airship.deeplink;

import trackers.NetworkTracker;
import trackers.Tracker;

public class TrackerSet {
    public final Tracker chargingTracker;
    public final NetworkTracker networkTracker;
    public final Tracker storageTracker;
    public final Tracker connectivityTracker;

    public TrackerSet() {
        // Three trackers start from Boolean.FALSE here, while WorkManager builds its own from
        // device state.
        this(new Tracker(Boolean.FALSE), new NetworkTracker(), new Tracker(Boolean.FALSE), new Tracker(Boolean.FALSE));
    }

    public TrackerSet(Tracker chargingTracker, NetworkTracker networkTracker, Tracker storageTracker, Tracker connectivityTracker) {
        this.chargingTracker = chargingTracker;
        this.networkTracker = networkTracker;
        this.storageTracker = storageTracker;
        this.connectivityTracker = connectivityTracker;
    }
}
