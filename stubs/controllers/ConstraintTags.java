// Stands for WorkManager's log tag of the constraints tracker.
package controllers;

public final class ConstraintTags {
    public static final String TAG = "WorkConstraintsTracker";

    private ConstraintTags() {
    }
}
