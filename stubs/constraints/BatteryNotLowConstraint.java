// Stands for WorkManager's BatteryNotLowController.
package constraints;

import common.ConstraintWork;
import trackers.Tracker;

public class BatteryNotLowConstraint extends Constraint {
    public BatteryNotLowConstraint(Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(ConstraintWork work) {
        return work.requiresBatteryNotLow;
    }
}
