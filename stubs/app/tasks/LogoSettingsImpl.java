// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

public final class LogoSettingsImpl {
    /** The flush reason when the queue passed its threshold. */
    public static final Object EVENT_THRESHOLD = "EVENT_THRESHOLD";

    private LogoSettingsImpl() {
    }
}
