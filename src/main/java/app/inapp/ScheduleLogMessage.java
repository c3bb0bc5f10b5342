/*
 * Lazily builds a log text about one schedule, choosing the template by kind and inserting the
 * schedule's field a.
 */
package app.inapp;

public final class ScheduleLogMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ab.d1_2 schedule;

    public ScheduleLogMessage(ab.d1_2 schedule, int kind) {
        super(0);
        this.kind = kind;
        // Nothing is checked here; a null schedule fails only when invoke reads schedule.a.
        this.schedule = schedule;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> "Schedule " + this.schedule.a + " missed additional audience check.";
            case 1 -> "Schedule " + this.schedule.a + " part of experiment.";
            case 2 -> "Displaying message " + this.schedule.a;
            case 3 -> "Schedule " + this.schedule.a + " display adapter not ready";
            case 4 -> "Schedule " + this.schedule.a + " display coordinator not ready";
            // Any kind outside 0 to 4 lands here; for example, kind 5 or -1 both give the
            // adapter-resolution failure text.
            default -> "Failed to resolve adapter " + this.schedule.a;
        };
    }
}
