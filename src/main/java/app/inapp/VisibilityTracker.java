/*
 * Activity lifecycle listener. On each pause and resume it asks audienceChecker.c for a collection
 * based on displayCoordinator and pushes whether that collection is non-empty into the sink. Stop
 * events are accepted but change nothing.
 */
package app.inapp;

import android.app.Activity;

public final class VisibilityTracker extends Ua.e_2 {

    public final Lf.u_2 sink;
    public final Ua.d_2 audienceChecker;
    public final Aa.s_2 displayCoordinator;

    public VisibilityTracker(Lf.u_2 sink, Ua.d_2 audienceChecker,
            Aa.s_2 displayCoordinator) {
        // No constructor argument is null-checked, so a null one fails only at the first pause or
        // resume.
        this.sink = sink;
        this.audienceChecker = audienceChecker;
        this.displayCoordinator = displayCoordinator;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity itself is only null-checked and never passed on; the result depends solely
        // on the checker and the coordinator.
        Boolean hasActivities = !audienceChecker.c(displayCoordinator).isEmpty();
        ((Lf.t_2) sink).l(hasActivities);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The sink must be an Lf.t_2 at runtime, or the cast in the next step throws
        // ClassCastException.
        Boolean hasActivities = !audienceChecker.c(displayCoordinator).isEmpty();
        ((Lf.t_2) sink).l(hasActivities);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stops push nothing, so the sink keeps the value from the last pause or resume.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
