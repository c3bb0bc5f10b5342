// Stands for WorkManager's WorkSpec as the constraint controllers read it: the work's id and which constraints it asks for.
package common;

public class ConstraintWork {
    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresNetwork;
    public final boolean requiresStorageNotLow;
    public final boolean requiresBatteryNotLow;

    public ConstraintWork(String id, boolean requiresCharging, boolean requiresNetwork, boolean requiresStorageNotLow, boolean requiresBatteryNotLow) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresNetwork = requiresNetwork;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }
}
