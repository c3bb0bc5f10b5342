package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug log: static calls write the values they are given; an instance logs errors of
 * one service.
 */
public class Logger {
    public static final String TAG = "Velvalix";

    public static void log(Object... values) {
        Log.d(TAG, Arrays.toString(values));
    }

    public static void record(Object... values) {
        Log.v(TAG, Arrays.toString(values));
    }

    public static void logFailure() {
        Log.w(TAG, "failure");
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
