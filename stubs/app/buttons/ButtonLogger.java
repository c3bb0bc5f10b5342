// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.buttons;

public final class ButtonLogger {
    private ButtonLogger() {
    }

    public static void logClick(String activityName, String buttonText, float[] features) {
    }
}
