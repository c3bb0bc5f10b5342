// Stands for WorkManager's StorageNotLowController.
package constraints;

import common.ConstraintWork;
import trackers.Tracker;

public class StorageNotLowConstraint extends Constraint {
    public StorageNotLowConstraint(Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(ConstraintWork work) {
        return work.requiresStorageNotLow;
    }
}
