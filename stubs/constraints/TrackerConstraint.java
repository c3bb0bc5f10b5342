// Stands for WorkManager's constraint controllers merged into one (kind 0 charging, 1 network, 2 and 3 network kinds, 4 storage).
package constraints;

import common.ConstraintWork;
import trackers.NetworkTracker;
import trackers.Tracker;

public class TrackerConstraint extends Constraint {
    public final int kind;

    public TrackerConstraint(Tracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    public TrackerConstraint(NetworkTracker tracker) {
        this(tracker, 1);
    }

    @Override
    public boolean hasConstraint(ConstraintWork work) {
        switch (kind) {
            case 0:
                return work.requiresCharging;
            case 4:
                return work.requiresStorageNotLow;
            // All network kinds read requiresNetwork here; WorkManager's controllers each check
            // their own network type.
            default:
                return work.requiresNetwork;
        }
    }
}
