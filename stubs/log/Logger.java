// Stands for two loggers the release build named log.Logger: the consent SDK's logger (debug) and
// Timber's static trace call; both write to android.util.Log.
package log;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    public static void trace(Object[] args) {
        Log.v("Velvalix", Arrays.toString(args));
    }

    public void debug(String message, Throwable cause) {
        Log.d("ConsentSdk", message, cause);
    }
}
