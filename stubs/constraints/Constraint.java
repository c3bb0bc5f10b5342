// Stands for WorkManager's ConstraintController: whether a work asks for this constraint, and whether the tracker's state holds it back.
package constraints;

import common.ConstraintWork;
import trackers.Tracker;

public abstract class Constraint {
    public final Tracker tracker;

    protected Constraint(Tracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(ConstraintWork work);

    /** True when the state does not meet the constraint (the state is a Boolean "met"). */
    public boolean isConstrained(Object state) {
        return !Boolean.TRUE.equals(state);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
