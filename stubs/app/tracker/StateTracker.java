// Stands for WorkManager's ConstraintTracker (R8-renamed library class): listeners under a lock; tracking stops when the last one leaves.
package app.tracker;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class StateTracker {
    public final Object lock = new Object();
    public final Set listeners = new LinkedHashSet();

    public abstract void stopTracking();
}
