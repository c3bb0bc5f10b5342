// Stands for WorkManager's Logger: debug messages go to android.util.Log.
package work;

import android.util.Log;

public class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
