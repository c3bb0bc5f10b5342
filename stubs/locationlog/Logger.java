// Stands for the Huawei location kit's log helper (the SDK is not served): info and error go to android.util.Log.
package locationlog;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
