package logs;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug log sink: primary lines at debug level, trace lines at verbose level, under
 * one tag. Each call site passes its values; they are written as one line.
 */
public final class LogWriter {
    private static final String TAG = "Velvalix";

    public static void logPrimary(Object[] args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void logTrace(Object[] args) {
        Log.v(TAG, Arrays.toString(args));
    }

    public static void logTrace(String message) {
        Log.v(TAG, message);
    }
}
