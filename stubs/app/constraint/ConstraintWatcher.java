// Stands for WorkManager's constraint controller (R8-renamed library class): its tracker.
package app.constraint;

import app.tracker.StateTracker;

public class ConstraintWatcher {
    public final StateTracker tracker;

    public ConstraintWatcher(StateTracker tracker) {
        this.tracker = tracker;
    }
}
