package logs;

import android.util.Log;

import java.util.Arrays;

/**
 * Static log calls: tagged info and error lines, and reports of a few values at debug level.
 */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void report(Object[] values) {
        Log.d("Velvalix", Arrays.toString(values));
    }
}
