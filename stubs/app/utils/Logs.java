// Stands for Lottie's Logger (the release build's name Logs): warnings go to the log.
package app.utils;

import android.util.Log;

public final class Logs {
    private Logs() {}

    public static void warning(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
