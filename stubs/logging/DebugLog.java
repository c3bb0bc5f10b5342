// Stands for Lottie's Logger (the release build's name DebugLog): debug lines are dropped, warnings go to the log.
package logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void debug() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
